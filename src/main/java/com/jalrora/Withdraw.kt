/*
 * Sends a withdrawal request. Once an amount is typed, the button posts phone_number, amount and
 * the chosen remark to WITHDRAW_API through Add.send, which is also given tvWithdrawMessage.
 */
package com.jalrora

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.jalrora.Add.Companion.send
import com.jalrora.databinding.ActivityWithdrawBinding

class Withdraw : AppCompatActivity() {
    private lateinit var binding: ActivityWithdrawBinding
    lateinit var sharedPreferences: SharedPreferences

    override fun attachBaseContext(newBase: Context) {
        val preferences = newBase.getSharedPreferences("myApp", MODE_PRIVATE)
        val lang = preferences.getString("lang", "en") ?: "en"
        super.attachBaseContext(LocaleHelper.setLocale(newBase, lang))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWithdrawBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sharedPreferences = getSharedPreferences("myApp", MODE_PRIVATE)

        binding.ivBack.setOnClickListener { finish() }

        // The server debits the wallet, or refuses an amount larger than it; its msg says which.
        binding.btnWithdraw.setOnClickListener {
            // The amount is trimmed first, so spaces alone count as empty; any other text, numeric
            // or not, goes to the server as typed.
            if (TextUtils.isEmpty(binding.amount.text.toString().trim())) {
                binding.amount.error = "Enter Amount"
                return@setOnClickListener
            }
            val params = HashMap<String, String>()
            // A missing "mobile" is sent as an empty string.
            params["phone_number"] = sharedPreferences.getString("mobile", "").toString()
            params["amount"] = binding.amount.text.toString().trim()
            params["remark"] = binding.spRemark.selectedItem.toString()
            // The trailing lambda is empty, so this screen takes no further step after send.
            send(Config.WITHDRAW_API, params, binding.tvWithdrawMessage) {}
        }
    }
}
