/*
 * Shows the Deshawar screen: the stored wallet balance, links to the bids and wins history, and a
 * list of games fetched from the server. attachBaseContext applies the stored language before
 * anything is inflated. onCreate then binds the views and calls getGames, whose Volley response is
 * parsed into GameData rows and handed to a DeshawarAdapter. Both steps read the same "myApp"
 * preferences file.
 */
package com.jalrora

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.jalrora.databinding.ActivityDeshawarBinding
import org.json.JSONException
import org.json.JSONObject

class Deshawar : AppCompatActivity() {

    lateinit var binding : ActivityDeshawarBinding

    lateinit var preferences : SharedPreferences

    /**
     * This runs before onCreate, so preferences isn't set yet and the language is read from base;
     * a missing or null "lang" falls back to "en".
     */
    override fun attachBaseContext(base: Context) {
        val prefs = base.getSharedPreferences("myApp", MODE_PRIVATE)
        val lang = prefs.getString("lang", "en") ?: "en"
        val context = LocaleHelper.setLocale(base, lang)
        // super gets the context LocaleHelper returns, not base, so this activity resolves its
        // resources through that wrapped context.
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeshawarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        preferences = getSharedPreferences("myApp",MODE_PRIVATE)

        // The value is read once, when the screen opens, and isn't refreshed while it stays open;
        // a missing value shows "0".
        binding.tvWallet.text = preferences.getString("wallet","0")

        binding.ivBack.setOnClickListener{
            finish()
        }

        binding.btnBids.setOnClickListener{
            startActivity(Intent(this, DeshawarBids::class.java))
        }

        binding.btnWins.setOnClickListener{
            startActivity(Intent(this, DeshawarWins::class.java))
        }

        // Passing DeshawarGame makes a tap on an open row start the Deshawar game screen.
        getGames(this, Config.DESHAWAR_GAMES_API, binding.gameRecycle, DeshawarGame::class.java)
    }

    companion object {
        /**
         * Posts an empty form body to url and fills recycler with the games of the "result" array, a
         * tap on an open one opening game; a network error is shown in a toast and the list stays
         * empty. Home lists the main games with it too.
         */
        fun getGames(activity: Activity, url: String, recycler: RecyclerView, game: Class<out Activity>){
            // The anonymous subclass exists only to override getParams; Volley delivers both
            // listeners on the main thread, so they can touch the recycler and show toasts.
            val stringRequest = object : StringRequest(Method.POST,url,
                Response.Listener {response ->
                    Log.d("gameList", response)
                    try {
                        val obj = JSONObject(response)

                        // getJSONArray throws when "result" is missing or isn't an array; the
                        // catch below swallows that, so no adapter is set and no toast appears.
                        val jsonArray = obj.getJSONArray("result")
                        val list : MutableList<GameData> = ArrayList()
                        val size = jsonArray.length()

                        // Every element must be an object, because getJSONObject throws otherwise
                        // and the whole list is dropped, not just that row.
                        for (i in 0 until size){
                            val jsonObject : JSONObject = jsonArray.getJSONObject(i)
                            val dataModel = GameData()

                            // optString returns an empty string for a missing key, so every field is
                            // non-null even when the server omits it; only the panas, which the
                            // Deshawar list lacks, stay null there.
                            dataModel.gameName= jsonObject.optString("games_name")
                            dataModel.openTime= jsonObject.optString("open_time")
                            dataModel.closeTime= jsonObject.optString("close_time")
                            dataModel.openPana= jsonObject.optString("open_pana", null)
                            dataModel.openDigit= jsonObject.optString("open_digit")
                            dataModel.closeDigit= jsonObject.optString("close_digit")
                            dataModel.closePana= jsonObject.optString("close_pana", null)
                            dataModel.gameStatus= jsonObject.optString("game_status")
                            dataModel.marketStatus= jsonObject.optString("market_status")

                            list.add(dataModel)
                        }

                        // The adapter is installed only after the whole array parses; an empty
                        // "result" still installs one with zero rows.
                        val deshawarAdapter = DeshawarAdapter(list, activity, game)
                        recycler.adapter=deshawarAdapter
                        val layoutManager = LinearLayoutManager(activity)
                        recycler.layoutManager=layoutManager

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                },
                Response.ErrorListener { error ->
                    Toast.makeText(activity, "Error $error", Toast.LENGTH_LONG).show()
                }) {
                override fun getParams(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()

                    return params
                }
            }

            // Each call builds a new request queue on this activity rather than sharing one.
            val requestQueue = Volley.newRequestQueue(activity)
            requestQueue.add(stringRequest)
        }
    }
}
