/*
 * A hub screen that shows the stored wallet balance and opens the add, withdraw, transaction, bids
 * and wins screens. None of these taps finish this screen, so Back from each of them returns here.
 */
package com.jalrora

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jalrora.databinding.ActivityWalletBinding

class Wallet : AppCompatActivity() {
    /**
     * Applies the stored language the same way as Transaction, before any resource is read.
     */
    override fun attachBaseContext(newBase: Context) {
        val preferences = newBase.getSharedPreferences("myApp", MODE_PRIVATE)
        val lang = preferences.getString("lang", "en") ?: "en"
        val context = LocaleHelper.setLocale(newBase, lang)
        super.attachBaseContext(context)
    }

    private lateinit var binding: ActivityWalletBinding
    private lateinit var preferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)

        preferences = this.getSharedPreferences("myApp", MODE_PRIVATE)

        // Read once in onCreate with "0" as the default, so a balance stored while this screen
        // stays open shows only after the screen is recreated.
        binding.tvWallet.text = preferences.getString("wallet", "0")

        binding.llAdd.setOnClickListener {
            startActivity(Intent(this, Add::class.java))
        }

        binding.llWithdraw.setOnClickListener {
            startActivity(Intent(this, Withdraw::class.java))
        }

        binding.llTransaction.setOnClickListener {
            startActivity(Intent(this, Transaction::class.java))
        }

        binding.llBids.setOnClickListener {
            startActivity(Intent(this, Bids::class.java))
        }

        binding.llWins.setOnClickListener {
            startActivity(Intent(this, Wins::class.java))
        }

        binding.ivBack.setOnClickListener {
            finish()
        }
    }
}
