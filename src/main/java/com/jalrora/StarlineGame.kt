/*
 * Shows a menu of four Starline bet types, and each button starts StarlinePlay for the game this
 * screen was opened with. The open time arrives under "stTimeN" and the game name under
 * "gameName". Both are passed on unchanged, with the time renamed to "openTime", along with a
 * fixed "gameType" label that differs per button.
 */
package com.jalrora

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jalrora.databinding.ActivityStarlineGameBinding

class StarlineGame : AppCompatActivity() {
    lateinit var binding: ActivityStarlineGameBinding

    /**
     * This uses the same locale step as the other screens: "lang" from the "myApp" preferences,
     * defaulting to "en", goes through LocaleHelper.setLocale before onCreate runs.
     */
    override fun attachBaseContext(newBase: Context) {
        val prefs = newBase.getSharedPreferences("myApp", Context.MODE_PRIVATE)
        val lang = prefs.getString("lang", "en") ?: "en"
        val context = LocaleHelper.setLocale(newBase, lang)
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStarlineGameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ivBack.setOnClickListener {
            finish()
        }

        // Both extras are read once here. A missing extra gives null, and that null is passed on
        // to StarlinePlay as it is.
        val openTime = intent.getStringExtra("stTimeN")
        val gameName = intent.getStringExtra("gameName")
        // The gameType strings are exactly what StarlinePlay receives, so changing their text
        // changes what it is given.
        binding.singleDigit.setOnClickListener {
            val intent = Intent(this@StarlineGame, StarlinePlay::class.java)
            intent.putExtra("openTime", openTime)
            intent.putExtra("gameName", gameName)
            intent.putExtra("gameType", "Single Digit")
            startActivity(intent)
        }
        binding.singlePana.setOnClickListener {
            val intent = Intent(this@StarlineGame, StarlinePlay::class.java)
            intent.putExtra("openTime", openTime)
            intent.putExtra("gameName", gameName)
            intent.putExtra("gameType", "Single Pana")
            startActivity(intent)
        }
        binding.doublePana.setOnClickListener {
            val intent = Intent(this@StarlineGame, StarlinePlay::class.java)
            intent.putExtra("openTime", openTime)
            intent.putExtra("gameName", gameName)
            intent.putExtra("gameType", "Double Pana")
            startActivity(intent)
        }
        binding.triplePana.setOnClickListener {
            val intent = Intent(this@StarlineGame, StarlinePlay::class.java)
            intent.putExtra("openTime", openTime)
            intent.putExtra("gameName", gameName)
            intent.putExtra("gameType", "Triple Pana")
            startActivity(intent)
        }
    }

}
