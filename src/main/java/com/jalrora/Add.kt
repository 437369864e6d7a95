/*
 * Lets the user add funds. The entered amount and the stored "mobile" are posted through send,
 * which reads the JSON answer and shows its msg under the form. On a "1" success the same amount
 * is added to the "wallet" string in the "myApp" preferences. send is an extension on
 * AppCompatActivity, so any screen can post a form the same way by passing a URL, the form fields,
 * a TextView and a success callback.
 */
package com.jalrora

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import org.json.JSONException
import org.json.JSONObject

class Add : AppCompatActivity() {
    lateinit var sharedPreferences: SharedPreferences
    private lateinit var etAmount: EditText
    private lateinit var tvAddMessage: TextView

    /**
     * The language is read before any resources exist, so the wrapped context picks strings in the
     * stored "lang"; a missing or null value falls back to "en".
     */
    override fun attachBaseContext(newBase: Context) {
        val preferences = newBase.getSharedPreferences("myApp", MODE_PRIVATE)
        val lang = preferences.getString("lang", "en") ?: "en"
        super.attachBaseContext(LocaleHelper.setLocale(newBase, lang))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add)
        // This must be the same "myApp" file the other screens use, or "mobile" and "wallet" would
        // not be found here.
        sharedPreferences = getSharedPreferences("myApp", MODE_PRIVATE)
        etAmount = findViewById(R.id.etAmount)
        tvAddMessage = findViewById(R.id.tvAddMessage)

        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }

        // ADD_FUND_API stands in for the payment gateway: it credits only what was paid, and the
        // wallet so credited is stored for Wallet and the play screens.
        findViewById<TextView>(R.id.btnAdd).setOnClickListener {
            // A blank or whitespace-only amount stops here with a field error, and nothing is
            // sent.
            if (TextUtils.isEmpty(etAmount.text.toString().trim())) {
                etAmount.error = "Enter Amount"
                return@setOnClickListener
            }
            val params = HashMap<String, String>()
            params["phone_number"] = sharedPreferences.getString("mobile", "").toString()
            params["amount"] = etAmount.text.toString().trim()
            send(Config.ADD_FUND_API, params, tvAddMessage) {
                // The local total grows by the amount just sent: a stored "150" plus an amount of
                // "50" is stored as "200", and a missing wallet counts as "0".
                val wallet = sharedPreferences.getString("wallet", "0")!!.toInt() + params["amount"]!!.toInt()
                sharedPreferences.edit().putString("wallet", wallet.toString()).apply()
            }
        }
    }

    companion object {
        /**
         * Posts params to url and shows the server's msg in message; a success ("1") answer is
         * also handed to success. Add and Withdraw send their amounts this way.
         */
        fun AppCompatActivity.send(
            url: String, params: Map<String, String>, message: TextView, success: (JSONObject) -> Unit
        ) {
            val queue = Volley.newRequestQueue(applicationContext)
            // The listener runs only on an HTTP answer. A body that is not JSON is only logged and
            // leaves message unchanged, while network errors go to the toast below.
            val request: StringRequest = object : StringRequest(Method.POST, url,
                Response.Listener { response ->
                    try {
                        val obj = JSONObject(response)
                        // The callback runs before msg is shown, and msg is shown whether or not
                        // success is "1".
                        if (obj.optString("success").equals("1", ignoreCase = true)) {
                            success(obj)
                        }
                        message.text = obj.optString("msg")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                },
                Response.ErrorListener { error ->
                    Toast.makeText(applicationContext, "Error $error", Toast.LENGTH_LONG).show()
                }) {
                // Volley sends this map as the form-encoded POST body.
                override fun getParams(): Map<String, String> {
                    return params
                }
            }
            // The first attempt waits up to 60000 ms; retries and backoff keep Volley's defaults.
            request.retryPolicy = DefaultRetryPolicy(
                60000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            queue.add(request)
        }
    }
}
