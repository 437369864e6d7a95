/*
 * Lets the user stage bids for one Starline game and bet type, then submit them together. The
 * typed number must match one of Play.numbers for the type; the same numbers feed the field's
 * suggestions. Each valid entry goes to StagedBids.save with its points, and the StagedBids
 * callback rebuilds the PlayData list after every change.
 */
package com.jalrora

import android.content.Context
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import com.jalrora.databinding.ActivityStarlinePlayBinding

/**
 * Stages, lists and submits the bids of one Starline game and one bet type (the "gameType" extra, its title): the
 * number typed must be one of that type's numbers (Play.numbers), which the field suggests.
 */
class StarlinePlay : AppCompatActivity(), PlayAdapter.OnDeleteListener {
    private lateinit var binding: ActivityStarlinePlayBinding
    private lateinit var stagedBids: StagedBids

    override fun attachBaseContext(newBase: Context) {
        val lang = newBase.getSharedPreferences("myApp", MODE_PRIVATE).getString("lang", "en") ?: "en"
        super.attachBaseContext(LocaleHelper.setLocale(newBase, lang))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStarlinePlayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener { finish() }

        val gameName = intent.getStringExtra("gameName")
        // toString on a missing extra yields the text "null", which then serves as the title and
        // as the type passed to Play.numbers.
        val gameType = intent.getStringExtra("gameType").toString()
        binding.tvTitle.text = gameType
        val numbers = Play.numbers(gameType)
        binding.autoCompleteTextView.setAdapter(ArrayAdapter(this, android.R.layout.simple_list_item_1, numbers))

        val list = ArrayList<PlayData>()
        val playAdapter = PlayAdapter(this, list, this)
        binding.list.adapter = playAdapter
        // Constructing StagedBids empties play_game and calls this callback at once, so list and
        // playAdapter must exist before this line.
        stagedBids = StagedBids(this, binding.totalPt, binding.btSubmitFinal) { rows ->
            list.clear()
            for (row in rows) {
                val playData = PlayData()
                playData.id = row.getAsString("id")
                playData.open_digit = row.getAsString("push_open_digit")
                playData.open_pana = row.getAsString("push_open_pana")
                playData.points = row.getAsString("push_points")
                playData.push_type = row.getAsString("push_type")
                list.add(playData)
            }
            playAdapter.notifyDataSetChanged()
        }
        binding.tvDate.text = stagedBids.date

        binding.btSubmit.setOnClickListener {
            val number = binding.autoCompleteTextView.text.toString().trim()
            // The match is exact on the trimmed text, so a number must be chosen or typed just as
            // the list holds it.
            if (!numbers.contains(number)) {
                binding.autoCompleteTextView.error = "Enter Valid Digit!!"
                return@setOnClickListener
            }
            // Starline plays the Open session only: a digit goes in open_digit, a pana in open_pana.
            val digit = gameType == "Single Digit"
            stagedBids.save(
                binding.etPoints, "Open", if (digit) "NA" else number, if (digit) number else "NA", "NA", gameType
            )
        }
        binding.btSubmitFinal.setOnClickListener { stagedBids.submit(gameName, gameType) }
    }

    override fun onDelete(itemId: String) {
        stagedBids.delete(itemId)
    }
}
