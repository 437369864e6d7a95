/*
 * Lets a new user open an account. onCreate checks name, mobile and password in that order, and
 * register posts them to REGISTER_API as form fields. A reply whose success is "1" saves mobile
 * and name in the "myApp" preferences, opens Home and closes this screen; any other reply shows
 * its msg in a dialog.
 */
package com.jalrora

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.jalrora.databinding.ActivityRegisterBinding
import org.json.JSONException
import org.json.JSONObject

/**
 * Opens an account at the server; on success the number is stored as "mobile" and Home opens.
 */
class Register : AppCompatActivity() {

    lateinit var binding: ActivityRegisterBinding
    lateinit var preferences: SharedPreferences

    override fun attachBaseContext(newBase: Context) {
        val prefs = newBase.getSharedPreferences("myApp", MODE_PRIVATE)
        val lang = prefs.getString("lang", "en") ?: "en"
        super.attachBaseContext(LocaleHelper.setLocale(newBase, lang))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The same "myApp" file that attachBaseContext reads "lang" from; StagedBids and Withdraw
        // later read "mobile" from it and send it as phone_number.
        preferences = getSharedPreferences("myApp", MODE_PRIVATE)

        binding.llProceed.setOnClickListener {
            val name = binding.etName.text.toString()
            val mobile = binding.etMobile.text.toString()
            val password = binding.etPassword.text.toString()
            // Only the first empty field gets an error. Nothing is trimmed, so a value of spaces
            // passes on to the server.
            if (TextUtils.isEmpty(name)) {
                binding.etName.error = "Enter Name!!"
            } else if (TextUtils.isEmpty(mobile)) {
                binding.etMobile.error = "Enter Mobile Number!!"
            } else if (TextUtils.isEmpty(password)) {
                binding.etPassword.error = "Enter Password!!"
            } else {
                register(name, mobile, password)
            }
        }
    }

    private fun register(name: String, mobile: String, password: String) {
        val stringRequest = object : StringRequest(Method.POST, Config.REGISTER_API,
            Response.Listener { response ->
                try {
                    val jsonObject = JSONObject(response)
                    // A missing success reads as "" and falls through to the dialog.
                    if (jsonObject.optString("success").equals("1", ignoreCase = true)) {
                        // Only mobile and name are stored locally; the password is sent and not
                        // kept.
                        preferences.edit().putString("mobile", mobile).putString("name", name).apply()
                        startActivity(Intent(this, Home::class.java))
                        // finish removes Register from the back stack, so Back from Home does not
                        // return here.
                        finish()
                    } else {
                        val builder = AlertDialog.Builder(this)
                        builder.setTitle("Info !")
                        builder.setMessage(jsonObject.optString("msg"))
                        builder.setPositiveButton("OK") { dialogInterface, _ -> dialogInterface.cancel() }
                        builder.create().show()
                    }
                } catch (e: JSONException) {
                    // A reply that is not JSON is only logged; the user sees nothing.
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { error ->
                Toast.makeText(applicationContext, "Register error$error", Toast.LENGTH_LONG).show()
            }) {
            // The number typed as mobile is sent under the key phone_number.
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["name"] = name
                params["phone_number"] = mobile
                params["password"] = password
                return params
            }
        }
        Volley.newRequestQueue(this).add(stringRequest)
    }
}
