package com.jalrora

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import org.json.JSONException
import org.json.JSONObject

/**
 * The launcher: Register on a first run, else the wallet, the main games and the ways to Starline,
 * Deshawar and Wallet.
 */
class Home : AppCompatActivity() {

    lateinit var preferences: SharedPreferences
    lateinit var tvWallet: TextView
    lateinit var gameRecycle: RecyclerView

    override fun attachBaseContext(newBase: Context) {
        val prefs = newBase.getSharedPreferences("myApp", MODE_PRIVATE)
        val lang = prefs.getString("lang", "en") ?: "en"
        super.attachBaseContext(LocaleHelper.setLocale(newBase, lang))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preferences = getSharedPreferences("myApp", MODE_PRIVATE)

        // No "mobile" stored means no account on this device yet.
        if (preferences.getString("mobile", "").isNullOrEmpty()) {
            startActivity(Intent(this, Register::class.java))
            // Finishing here means Back from Register can't return to a blank Home.
            finish()
            return
        }

        setContentView(R.layout.activity_home)
        tvWallet = findViewById(R.id.tvWallet)
        gameRecycle = findViewById(R.id.gameRecycle)
        // The cached wallet is shown until the server's reply replaces it.
        tvWallet.text = preferences.getString("wallet", "0")

        findViewById<View>(R.id.tv1).setOnClickListener {
            startActivity(Intent(this, Starline::class.java))
        }

        findViewById<View>(R.id.tv2).setOnClickListener {
            startActivity(Intent(this, Deshawar::class.java))
        }

        findViewById<View>(R.id.tv3).setOnClickListener {
            startActivity(Intent(this, Wallet::class.java))
        }

        getWallet()
    }

    /**
     * Stores what the other screens read (wallet, status, bid limits, the server's time), then
     * lists the games, whose open/closed state rests on that start_time.
     */
    private fun getWallet() {
        val stringRequest = object : StringRequest(Method.POST, Config.WALLET_API,
            Response.Listener { response ->
                Log.d("wallet", response)
                try {
                    val data = JSONObject(response).getJSONObject("data")
                    val editor = preferences.edit()
                    // optString stores "" for any key the reply lacks.
                    for (key in arrayOf("wallet", "status", "min_bid", "max_bid", "start_time")) {
                        editor.putString(key, data.optString(key))
                    }
                    editor.apply()
                    tvWallet.text = data.optString("wallet")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // The Deshawar list's rows and rules, but a tap opens SelectGame.
                Deshawar.getGames(this, Config.GAMES_API, gameRecycle, SelectGame::class.java)
            },
            Response.ErrorListener { }) {
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["phone_number"] = preferences.getString("mobile", "").toString()
                return params
            }
        }
        Volley.newRequestQueue(this).add(stringRequest)
    }
}
