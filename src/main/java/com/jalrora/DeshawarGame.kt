/*
 * Shows the two game choices, Single and Jodi, for the market passed in, and opens DeshawarSingle
 * for either one. Both choices forward the stTimeN extra as openTime and the gameName extra
 * unchanged, differing only in the gameType string, which is what tells DeshawarSingle which game
 * was picked.
 */
package com.jalrora

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jalrora.databinding.ActivityDeshawarGameBinding

class DeshawarGame : AppCompatActivity() {
    lateinit var binding: ActivityDeshawarGameBinding

    /**
     * Applies the language saved under lang before the activity's own Context exists, with en as
     * the default.
     */
    override fun attachBaseContext(newBase: Context) {
        val sp = newBase.getSharedPreferences("myApp", MODE_PRIVATE)
        val lang = sp.getString("lang", "en")
        val updatedContext = LocaleHelper.setLocale(newBase, lang ?: "en")
        super.attachBaseContext(updatedContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeshawarGameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener {
            finish()
        }

        // Read once in onCreate; an absent extra gives null, which is passed on in the next Intent
        // as is.
        val openTime = intent.getStringExtra("stTimeN")
        val gameName = intent.getStringExtra("gameName")
        binding.llSingle.setOnClickListener {
            val intent = Intent(this, DeshawarSingle::class.java)
            intent.putExtra("openTime", openTime)
            intent.putExtra("gameName", gameName)
            intent.putExtra("gameType", "Single")
            startActivity(intent)
        }

        binding.llJodi.setOnClickListener {
            val intent = Intent(this, DeshawarSingle::class.java)
            intent.putExtra("openTime", openTime)
            intent.putExtra("gameName", gameName)
            intent.putExtra("gameType", "Jodi")
            startActivity(intent)
        }
    }
}
