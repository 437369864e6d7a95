/*
 * Shows the starline game list with the saved wallet balance, plus buttons to the starline bid and
 * win histories. onCreate builds one Volley queue and posts an empty form to
 * Config.STARLINE_GAMES_API. Each object in the reply's "result" array becomes a GameData, and the
 * list is shown through a StarlineAdapter in a vertically laid-out RecyclerView. onDestroy cancels
 * pending requests and stops the queue, so a late reply is not delivered to this screen's views.
 */
package com.jalrora

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.volley.AuthFailureError
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.jalrora.databinding.ActivityStarlineBinding

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

class Starline : AppCompatActivity() {
    lateinit var preferences: SharedPreferences
    lateinit var binding: ActivityStarlineBinding

    /**
     * Each successful reply replaces this with a fresh list instead of adding to the old one.
     */
    var list: MutableList<GameData> = ArrayList()
    // The screen's one request queue, stopped when the screen is destroyed.
    private lateinit var queue: RequestQueue

    override fun attachBaseContext(newBase: Context) {
        val prefs = newBase.getSharedPreferences("myApp", Context.MODE_PRIVATE)
        val lang = prefs.getString("lang", "en")
        super.attachBaseContext(LocaleHelper.setLocale(newBase, lang ?: "en"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStarlineBinding.inflate(layoutInflater)
        setContentView(binding.root)
        queue = Volley.newRequestQueue(this)

        preferences = getSharedPreferences("myApp", MODE_PRIVATE)

        // The balance is whatever was last stored under "wallet", or "0" if nothing was stored.
        // This screen never refreshes it.
        binding.tvWallet.text= preferences.getString("wallet", "0")

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.btnBids.setOnClickListener {
            startActivity(Intent(this, StarlineBids::class.java))
        }

        binding.btnWins.setOnClickListener {
            startActivity(Intent(this, StarlineWins::class.java))
        }

        // This call must come after the queue is created above, because getGames adds its request
        // to that lateinit queue.
        getGames()

    }

    private fun getGames() {
        val url = Config.STARLINE_GAMES_API

        val stringRequest: StringRequest = object : StringRequest(Method.POST, url, Response.Listener { response ->
            Log.d("gameList", response)
            try {
                // If the body is not JSON or has no "result" array, a JSONException is thrown and
                // only printed. In that case no adapter is set and the list shows nothing.
                val jsonObject = JSONObject(response)
                val jsonArray = jsonObject.getJSONArray("result")

                list= ArrayList()
                for (i in 0 until jsonArray.length()) {
                    // Missing fields do not throw, because optString returns a default instead.
                    // Only an array entry that is not an object makes getJSONObject throw.
                    val gameObject = jsonArray.getJSONObject(i)
                    val data = GameData()
                    data.setGameName(gameObject.optString("games_name"))
                    data.setOpenTime(gameObject.optString("open_time"))
                    data.setOpenDigit(gameObject.optString("digit"))
                    data.setOpenPana(gameObject.optString("pana"))
                    data.setGameStatus(gameObject.optString("game_status"))
                    data.setMarketStatus(gameObject.optString("market_status"))
                    list.add(data)
                }

                // A new adapter and layout manager are set on every reply. Here this refers to the
                // activity.
                val adapter = StarlineAdapter(list, this)
                binding.gameRecycle.adapter = adapter
                val linearLayoutManager = LinearLayoutManager(this)
                binding.gameRecycle.layoutManager = linearLayoutManager
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }, Response.ErrorListener { error ->
            Toast.makeText(applicationContext, "Error $error", Toast.LENGTH_LONG).show()
        }) {
            @Throws(AuthFailureError::class)
            override fun getParams(): Map<String, String> {
                // The request carries no form fields, so the server receives an empty POST body.
                val params: MutableMap<String, String> = HashMap()
                return params
            }
        }

        queue.add(stringRequest)
    }

    override fun onDestroy() {
        // The queue's threads, and the answer still on its way, go with the screen.
        queue.cancelAll(RequestQueue.RequestFilter { true })
        queue.stop()
        super.onDestroy()
    }

}
