package com.jalrora

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.jalrora.databinding.ActivityDeshawarSingleBinding

/**
 * Stages, lists and submits the bids of one Deshawar game: "Single" (the "gameType" extra) one digit 0-9 for the
 * Open or the Close session, "Jodi" a pair 00-99 (its first digit open, its second close) with no session to choose.
 */
class DeshawarSingle : AppCompatActivity() {
    private lateinit var binding: ActivityDeshawarSingleBinding
    private var sessionType = "Open"
    private lateinit var staging: StagedBids

    override fun attachBaseContext(newBase: Context) {
        val lang = newBase.getSharedPreferences("myApp", MODE_PRIVATE).getString("lang", "en") ?: "en"
        super.attachBaseContext(LocaleHelper.setLocale(newBase, lang))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeshawarSingleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener { finish() }

        val gameName = intent.getStringExtra("gameName")
        // A missing extra becomes the text "null", which is not "Jodi", so the screen behaves as
        // Single.
        val gameType = intent.getStringExtra("gameType").toString()
        binding.gameName.text = gameName
        val jodi = gameType == "Jodi"
        // For Jodi, sessionType stays "Open" because the choice is hidden.
        if (jodi) binding.sessionLayout.visibility = View.GONE
        // This matches sessionType's starting value of "Open".
        binding.rbOpen.isChecked = true
        val numbers = Play.numbers(if (jodi) "Jodi Digit" else "Single Digit")

        val list = ArrayList<DeshawarPlayData>()
        val adapter = DeshawarSingleAdapter(this, list)
        binding.list.adapter = adapter
        // The callback rebuilds the shown list from the rows StagedBids passes in.
        staging = StagedBids(this, binding.totalPt, binding.btnSubmitFinal) { rows ->
            list.clear()
            for (row in rows) {
                val data = DeshawarPlayData()
                data.id = row.getAsString("id")
                data.session = row.getAsString("push_session")
                data.open_digit = row.getAsString("push_open_digit")
                data.close_digit = row.getAsString("push_close_digit")
                data.points = row.getAsString("push_points")
                list.add(data)
            }
            adapter.notifyDataSetChanged()
        }
        // The staging is published so that deleteRow can reach it.
        stagedBids = staging

        binding.btnSubmit.setOnClickListener {
            val number = binding.atNumber.text.toString().trim()
            if (!numbers.contains(number)) {
                binding.atNumber.error = "Enter Valid Digit!!"
                return@setOnClickListener
            }
            // For Jodi, "47" gives open "4" and close "7". For Single, "5" gives ("5","NA") for
            // Open and ("NA","5") for Close.
            val digits = if (jodi) number.chunked(1) else if (sessionType == "Open") listOf(number, "NA") else listOf("NA", number)
            // Neither game takes a pana, so the pana is always "NA".
            staging.save(binding.etPoints, sessionType, "NA", digits[0], digits[1], gameType)
        }
        binding.btnSubmitFinal.setOnClickListener { staging.submit(gameName, gameType) }
    }

    override fun onDestroy() {
        // The shared staging is let go of while it is still this screen's, so the finished screen can be freed.
        if (stagedBids === staging) stagedBids = null
        super.onDestroy()
    }

    fun onRadioButtonClicked(view: View) {
        // Any button other than rbClose means Open.
        sessionType = if (view.id == R.id.rbClose) "Close" else "Open"
    }

    companion object {
        // The screen's staging, for deleteRow: DeshawarSingleAdapter deletes through it, with no screen at hand.
        private var stagedBids: StagedBids? = null

        @JvmStatic
        fun deleteRow(value: String) {
            // This throws when no DeshawarSingle currently holds the staging.
            stagedBids!!.delete(value)
        }
    }
}
