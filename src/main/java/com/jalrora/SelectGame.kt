/*
 * Shows one market's menu of bet types and opens the matching play screen when one is tapped. It
 * reads the game name and the open and close times from the launching intent's extras. It passes
 * the stored start_time and the open time to Config.check, and shows the half sangam, full sangam,
 * jodi, odd-even and red-bracket options only when that call returns "yes". Every option starts
 * its screen with the same five extras, and the language saved in shared preferences sets the
 * locale before the screen is built.
 */
package com.jalrora

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.jalrora.databinding.ActivitySelectGameBinding

class SelectGame : AppCompatActivity() {
    private lateinit var binding: ActivitySelectGameBinding
    lateinit var sharedPreferences: SharedPreferences

    var gameName: String? = null
    private var startTime: String? = null
    private var closeTime: String? = null
    private var timeValue: String? = null

    lateinit var ivBack: ImageView
    lateinit var tvTitle: TextView
    /**
     * This runs before onCreate, so the locale comes from the raw base context's preferences. A
     * missing "lang" falls back to "en".
     */
    override fun attachBaseContext(newBase: Context) {
        val prefs = newBase.getSharedPreferences("myApp", Context.MODE_PRIVATE)
        val lang = prefs.getString("lang", "en")
        super.attachBaseContext(LocaleHelper.setLocale(newBase, lang ?: "en"))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectGameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This must be set before the start_time lookup below reads from it.
        sharedPreferences = getSharedPreferences("myApp", MODE_PRIVATE)
        ivBack= findViewById(R.id.ivBack)
        tvTitle= findViewById(R.id.tvTitle)
        ivBack.setOnClickListener {
            finish()
        }

        val extras = intent.extras

        // If the activity starts without extras, nothing below runs: the title stays unset, every
        // option keeps its layout visibility, and no tap listener is attached.
        if (extras != null){
            gameName = extras.getString("gameName")
            startTime = extras.getString("stTimeN")
            closeTime = extras.getString("clTimeN")

            // A missing stTimeN extra reaches Config.check as the text "null", because toString on
            // a null String? gives that.
            timeValue = Config.check(sharedPreferences.getString("start_time", "").toString(), startTime.toString())

            tvTitle.text = gameName

            // equals is null-safe on String?, and "YES" or "Yes" also match. Any other answer
            // makes the five options GONE, so they can neither be seen nor tapped.
            if(timeValue.equals("yes", ignoreCase = true)){
                binding.halfSangam.visibility= View.VISIBLE
                binding.fullSangam.visibility= View.VISIBLE
                binding.jodiDigit.visibility= View.VISIBLE
                binding.oddEven.visibility= View.VISIBLE
                binding.redBracket.visibility= View.VISIBLE
            }else{
                binding.halfSangam.visibility= View.GONE
                binding.fullSangam.visibility= View.GONE
                binding.jodiDigit.visibility= View.GONE
                binding.oddEven.visibility= View.GONE
                binding.redBracket.visibility= View.GONE
            }

            // Each option sends gameNm, gameType, stTime, clTime and game. These outgoing keys
            // differ from the incoming gameName, stTimeN and clTimeN.
            binding.singleDigit.setOnClickListener {
                // Inside the click lambda, this is the activity, used as the Intent's Context. The
                // local intent hides the activity's own intent property.
                val intent = Intent(this, Play::class.java)
                intent.putExtra("gameNm", gameName)
                intent.putExtra("gameType", "Single Digit")
                intent.putExtra("stTime", startTime)
                intent.putExtra("clTime", closeTime)
                intent.putExtra("game", "Digit")
                startActivity(intent)
            }

            binding.singlePana.setOnClickListener {
                val intent = Intent(this, Play::class.java)
                intent.putExtra("gameNm", gameName)
                intent.putExtra("gameType", "Single Pana")
                intent.putExtra("stTime", startTime)
                intent.putExtra("clTime", closeTime)
                intent.putExtra("game", "Pana")
                startActivity(intent)
            }

            binding.doublePana.setOnClickListener {
                val intent = Intent(this, Play::class.java)
                intent.putExtra("gameNm", gameName)
                intent.putExtra("gameType", "Double Pana")
                intent.putExtra("stTime", startTime)
                intent.putExtra("clTime", closeTime)
                intent.putExtra("game", "Pana")
                startActivity(intent)
            }

            binding.triplePana.setOnClickListener {
                val intent = Intent(this, Play::class.java)
                intent.putExtra("gameNm", gameName)
                intent.putExtra("gameType", "Triple Pana")
                intent.putExtra("stTime", startTime)
                intent.putExtra("clTime", closeTime)
                intent.putExtra("game", "Pana")
                startActivity(intent)
            }

            // Half sangam opens HalfPlay and full sangam opens FullPlay, and both send game
            // "Pana".
            binding.halfSangam.setOnClickListener {
                val intent = Intent(this, HalfPlay::class.java)
                intent.putExtra("gameNm", gameName)
                intent.putExtra("gameType", "Half Sangam")
                intent.putExtra("stTime", startTime)
                intent.putExtra("clTime", closeTime)
                intent.putExtra("game", "Pana")
                startActivity(intent)
            }

            binding.fullSangam.setOnClickListener {
                val intent = Intent(this, FullPlay::class.java)
                intent.putExtra("gameNm", gameName)
                intent.putExtra("gameType", "Full Sangam")
                intent.putExtra("stTime", startTime)
                intent.putExtra("clTime", closeTime)
                intent.putExtra("game", "Pana")
                startActivity(intent)
            }

            binding.jodiDigit.setOnClickListener {
                val intent = Intent(this, Play::class.java)
                intent.putExtra("gameNm", gameName)
                intent.putExtra("gameType", "Jodi Digit")
                intent.putExtra("stTime", startTime)
                intent.putExtra("clTime", closeTime)
                intent.putExtra("game", "Digit")
                startActivity(intent)
            }

            // Odd-even and red bracket send the same gameType and game as single digit, but each
            // opens its own screen.
            binding.oddEven.setOnClickListener {
                val intent = Intent(this, OddEven::class.java)
                intent.putExtra("gameNm", gameName)
                intent.putExtra("gameType", "Single Digit")
                intent.putExtra("stTime", startTime)
                intent.putExtra("clTime", closeTime)
                intent.putExtra("game", "Digit")
                startActivity(intent)
            }



            binding.redBracket.setOnClickListener {
                val intent = Intent(this, RedBracket::class.java)
                intent.putExtra("gameNm", gameName)
                intent.putExtra("gameType", "Single Digit")
                intent.putExtra("stTime", startTime)
                intent.putExtra("clTime", closeTime)
                intent.putExtra("game", "Digit")
                startActivity(intent)
            }


            // Like single digit and the three pana options, the SP motor, DP motor and SP-DP-TP
            // options are never hidden by the time check.
            binding.spMotor.setOnClickListener {
                val intent = Intent(this, SpMotor::class.java)
                intent.putExtra("gameNm", gameName)
                intent.putExtra("gameType", "Single Pana")
                intent.putExtra("stTime", startTime)
                intent.putExtra("clTime", closeTime)
                intent.putExtra("game", "Pana")
                startActivity(intent)
            }

            binding.dpMotor.setOnClickListener {
                val intent = Intent(this, DpMotor::class.java)
                intent.putExtra("gameNm", gameName)
                intent.putExtra("gameType", "Double Pana")
                intent.putExtra("stTime", startTime)
                intent.putExtra("clTime", closeTime)
                intent.putExtra("game", "Pana")
                startActivity(intent)
            }


            // Only this option sends the gameType "Pana".
            binding.spDpTp.setOnClickListener {
                val intent = Intent(this, SpDpTp::class.java)
                intent.putExtra("gameNm", gameName)
                intent.putExtra("gameType", "Pana")
                intent.putExtra("stTime", startTime)
                intent.putExtra("clTime", closeTime)
                intent.putExtra("game", "Pana")
                startActivity(intent)
            }
        }
    }
}
