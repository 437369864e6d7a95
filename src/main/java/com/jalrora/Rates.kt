/*
 * Shows the server's rate for each of seven bet types in a plain list, in the language stored as
 * "lang". onCreate sets the layout and back button, then getRates posts to RATES_API with no
 * parameters. The reply's data object supplies one value per type, and the list gets its adapter
 * only once the reply parses.
 */
package com.jalrora

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

/**
 * The server's rate for each bet type: what one point wins.
 */
class Rates : AppCompatActivity() {

    /**
     * A missing or null "lang" falls back to "en"; the locale is applied before super, so the
     * screen's resources load in it.
     */
    override fun attachBaseContext(newBase: Context) {
        val prefs = newBase.getSharedPreferences("myApp", MODE_PRIVATE)
        val lang = prefs.getString("lang", "en") ?: "en"
        super.attachBaseContext(LocaleHelper.setLocale(newBase, lang))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rates)
        findViewById<View>(R.id.ivBack).setOnClickListener {
            finish()
        }
        getRates()
    }

    private fun getRates() {
        val stringRequest = object : StringRequest(Method.POST, Config.RATES_API,
            Response.Listener { response ->
                try {
                    val data = JSONObject(response).getJSONObject("data")
                    // Each bet type's key is its name in lower case with "_" for the space.
                    val rates = arrayOf("Single Digit", "Jodi Digit", "Single Pana", "Double Pana",
                        "Triple Pana", "Half Sangam", "Full Sangam").map {
                        // Locale.US keeps the lowercasing independent of the device language. For
                        // example, "Half Sangam" looks up "half_sangam", and a missing key gives
                        // "Half Sangam : 1 x " with nothing after it.
                        it + " : 1 x " + data.optString(it.lowercase(Locale.US).replace(' ', '_'))
                    }
                    findViewById<ListView>(R.id.list).adapter =
                        ArrayAdapter(this, android.R.layout.simple_list_item_1, rates)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { }) {}
        Volley.newRequestQueue(this).add(stringRequest)
    }
}
