/*
 * Stages a user's bids in play_game and submits them as one batch. On open the table is emptied.
 * Each valid entry passes through stage, which subclasses override, into saveEntry, which inserts
 * a row and reloads the list and total through the companion's loadStagedBids. The final submit
 * turns every row into a JSON bid, fetches the wallet, and posts the batch only if the wallet
 * covers the total; a "1" answer empties the table. The companion holds the database, list,
 * adapter, total and two views, so deleteRow can work with no screen instance; they must be set
 * before any load.
 */
package com.jalrora

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Stages bids of one bet type (Single Digit, Single Pana, Double Pana, Triple Pana, Jodi Digit) in the local
 * play_game table, lists and totals them, and submits them together. HalfPlay and FullPlay build on it.
 */
open class Play : AppCompatActivity(), PlayAdapter.OnDeleteListener {
    lateinit var sharedPreferences: SharedPreferences
    var gameName: String? = null
    var gameType: String? = null
    var startTime: String? = null
    var closeTime: String? = null
    var game: String? = null
    /**
     * This stays "" until setSession or a radio click sets it, and HalfPlay always sets "Open".
     */
    var sessionType = ""
    lateinit var tvTitle: TextView
    lateinit var tvDate: TextView
    lateinit var etPoints: EditText
    lateinit var autoCompleteTextView: AutoCompleteTextView

    /** This screen's layout; HalfPlay and FullPlay have their own. */
    open val layout get() = R.layout.activity_play

    /** The numbers the first (here the only) number field takes. */
    open fun valid(): Array<String> = numbers(gameType)

    override fun attachBaseContext(newBase: Context) {
        val lang = newBase.getSharedPreferences("myApp", MODE_PRIVATE).getString("lang", "en") ?: "en"
        super.attachBaseContext(LocaleHelper.setLocale(newBase, lang))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The overridable layout is inflated first, so each layout must carry every id looked up
        // below.
        setContentView(layout)
        sharedPreferences = getSharedPreferences("myApp", MODE_PRIVATE)
        tvTitle = findViewById(R.id.tvTitle)
        tvDate = findViewById(R.id.tvDate)
        etPoints = findViewById(R.id.etPoints)
        autoCompleteTextView = findViewById(R.id.autoCompleteTextView)
        // These two views go into companion fields, so the static loader can reach them; a newer
        // Play screen replaces them.
        totalPt = findViewById(R.id.totalPt)
        btSubmitFinal = findViewById(R.id.btSubmitFinal)
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        val extras = intent.extras
        // Without extras gameType stays null, so valid() is empty and every number fails the
        // check.
        if (extras != null) {
            gameName = extras.getString("gameNm")
            gameType = extras.getString("gameType")
            startTime = extras.getString("stTime")
            closeTime = extras.getString("clTime")
            game = extras.getString("game")
            tvTitle.text = gameType
            setSession()
        }
        autoCompleteTextView.setAdapter(ArrayAdapter(this, android.R.layout.simple_list_item_1, valid()))
        // The date uses the default locale that LocaleHelper set, and it is stored with each row
        // as push_date.
        tvDate.text = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date())
        findViewById<TextView>(R.id.btSubmit).setOnClickListener {
            val points = etPoints.text.toString().trim()
            // The limits come from preferences that Home saved from the wallet answer. With min 10
            // and max 5000, points of 5 or of 6000 only show the alert.
            val min = sharedPreferences.getString("min_bid", "").toString().toInt()
            val max = sharedPreferences.getString("max_bid", "").toString().toInt()
            if (points.isEmpty()) {
                etPoints.error = "Enter Points!!"
            } else if (game(autoCompleteTextView.text.toString().trim(), valid()) != "true") {
                autoCompleteTextView.error = "Enter Valid Number!!"
            } else if (points.toInt() < min || points.toInt() > max) {
                alert("Info", "Minimum bid points $min Maximum bid points $max")
            } else {
                // The number is stored as typed, because game() compared it ignoring case.
                stage(autoCompleteTextView.text.toString().trim(), points)
            }
        }
        // Rows staged on an earlier visit are never listed or submitted from this one.
        database = DatabaseGamePlay(this)
        // Each use block closes the handle it opened, so every access asks writableDatabase again.
        database!!.writableDatabase.use { it.execSQL("DELETE FROM play_game") }
        list = ArrayList()
        // The list and adapter must exist before loadStagedBids, which dereferences both.
        playAdapter = PlayAdapter(this, list!!, this)
        loadStagedBids()
        findViewById<NonScrolGridView>(R.id.list).adapter = playAdapter
        btSubmitFinal!!.setOnClickListener {
            val bids = JSONArray()
            database!!.writableDatabase.use { db ->
                db.rawQuery("select * from play_game ORDER BY id DESC", null).use { c ->
                    while (c.moveToNext()) {
                        // One JSON bid per row, newest first, each carrying the phone, the game
                        // name and type, and the row's five fields.
                        val bid = JSONObject()
                        bid.put("phone_number", sharedPreferences.getString("mobile", ""))
                        bid.put("game_name", gameName)
                        bid.put("game_type", gameType)
                        for (field in arrayOf("session", "open_pana", "open_digit", "close_pana", "close_digit")) {
                            // Each key maps to its column, so "session" is read from push_session.
                            bid.put(field, c.getString(c.getColumnIndexOrThrow("push_$field")))
                        }
                        // The points are sent under the key "points_action".
                        bid.put("points_action", c.getString(c.getColumnIndexOrThrow("push_points")))
                        bids.put(bid)
                    }
                }
            }
            // A non-empty batch goes to the wallet check first; an empty one only shows an alert.
            if (bids.length() > 0) getWallet(bids.toString()) else alert("Info", "Please Add Class here...")
        }
    }

    /** Open while the open time has not passed, else Close only; Jodi Digit has no session choice. */
    open fun setSession() {
        // "yes" means the stored server start_time is earlier than this game's stTime. For
        // example, "10:00 AM" against "11:30 AM" gives Open. An unreadable time gives Close.
        val open = Config.check(sharedPreferences.getString("start_time", "").toString(), startTime.toString())
            .equals("yes", ignoreCase = true)
        sessionType = if (open) "Open" else "Close"
        findViewById<RadioButton>(R.id.rbOpen).isChecked = open
        findViewById<RadioButton>(R.id.rbClose).isChecked = !open
        // Only Open is blocked after its time, and Close stays selectable either way.
        findViewById<RadioButton>(R.id.rbOpen).isClickable = open
        // Jodi hides the choice, but sessionType still follows the time.
        if (gameType == "Jodi Digit") findViewById<View>(R.id.sessionLayout).visibility = View.GONE
    }

    /** A digit goes to the session's digit, a pana to its pana; a jodi's two digits to open and close digit. */
    open fun stage(number: String, points: String) {
        val open = sessionType.equals("Open", ignoreCase = true)
        val mine = { side: Boolean -> if (side) number else "NA" }
        // The number's length picks the fields. "7" in Open gives open_digit 7 and close_digit NA;
        // "45" gives open_digit 4 and close_digit 5; "123" in Close gives close_pana 123 and
        // open_pana NA.
        when (number.length) {
            1 -> saveEntry(sessionType, "NA", "NA", mine(open), mine(!open), points)
            2 -> saveEntry(sessionType, "NA", "NA", number.take(1), number.drop(1), points)
            else -> saveEntry(sessionType, mine(open), mine(!open), "NA", "NA", points)
        }
    }

    /**
     * The date and type come from the screen's tvDate and tvTitle. The inputs are cleared and the
     * list is reloaded after each insert.
     */
    fun saveEntry(session: String, openPana: String, closePana: String, openDigit: String, closeDigit: String, points: String) {
        val values = ContentValues()
        values.put("push_date", tvDate.text.toString())
        values.put("push_session", session)
        values.put("push_open_pana", openPana)
        values.put("push_close_pana", closePana)
        values.put("push_open_digit", openDigit)
        values.put("push_close_digit", closeDigit)
        values.put("push_points", points)
        values.put("push_type", tvTitle.text.toString())
        database!!.writableDatabase.use { it.insert("play_game", null, values) }
        etPoints.setText("")
        autoCompleteTextView.setText("")
        loadStagedBids()
    }

    fun onRadioButtonClicked(view: View) {
        val checked = (view as RadioButton).isChecked
        // The session is reset first, so a button that is now unchecked leaves no session.
        sessionType = ""
        when (view.getId()) {
            R.id.rbOpen -> if (checked) sessionType = "Open"
            R.id.rbClose -> if (checked) sessionType = "Close"
        }
    }

    private fun alert(title: String, message: String) {
        AlertDialog.Builder(this).setTitle(title).setMessage(message)
            .setPositiveButton("OK") { dialog, _ -> dialog.cancel() }.show()
    }

    /**
     * Both requests share this listener for network errors.
     */
    private val onError = Response.ErrorListener { error ->
        Toast.makeText(applicationContext, "Register error$error", Toast.LENGTH_LONG).show()
    }

    /** Posts the batch to ADD_BID, with no retry (a bid that timed out may still have been placed); only a success
     *  of "1" clears the staged rows. */
    private fun setBid(bids: String) {
        Volley.newRequestQueue(applicationContext).add(BidStringRequest(bids, Config.ADD_BID, { response ->
            try {
                // On "1" the rows are deleted, so the total drops to 0 and the final submit hides.
                // Any other answer keeps the rows for another try.
                val jsonObject = JSONObject(response!!)
                if (jsonObject.optString("success").equals("1", ignoreCase = true)) {
                    database!!.writableDatabase.use { it.execSQL("DELETE FROM play_game") }
                    loadStagedBids()
                    alert("Success !", jsonObject.optString("msg"))
                } else {
                    alert("Info !", jsonObject.optString("msg"))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }, onError).apply { retryPolicy = DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT) })
    }

    /** Fetches the wallet (and stores it), then places the bids only if it covers the total. */
    private fun getWallet(bids: String) {
        Volley.newRequestQueue(this).add(object : StringRequest(Method.POST, Config.WALLET_API, { response ->
            try {
                val wallet = JSONObject(response).getJSONObject("data").optString("wallet")
                // The fetched wallet is stored even when it is too small for the batch.
                sharedPreferences.edit().putString("wallet", wallet).apply()
                // totPoints is the sum from the last load. A wallet of 300 against a total of 350
                // shows the insufficient-fund alert, and a non-numeric wallet ends in the toast
                // below.
                if (wallet.toInt() >= totPoints) setBid(bids) else alert("Info !", "in sufficient Fund.")
            } catch (e: JSONException) {
                e.printStackTrace()
                Toast.makeText(applicationContext, "Wallet error $e", Toast.LENGTH_LONG).show()
            } catch (e: NumberFormatException) {
                Toast.makeText(applicationContext, "Wallet error $e", Toast.LENGTH_LONG).show()
            }
        }, onError) {
            override fun getParams(): Map<String, String> =
                hashMapOf("phone_number" to sharedPreferences.getString("mobile", "").toString())
        })
    }

    // returns "true" if store contains test (ignoring case), otherwise "false"
    fun game(test: String?, store: Array<String>): String {
        // Every item is scanned, and a null test matches none; callers compare the string with
        // "true".
        var sum = "false"
        for (item in store) {
            if (item.equals(test, ignoreCase = true)) sum = "true"
        }
        return sum
    }

    override fun onDelete(itemId: String) {
        // PlayAdapter reports a delete here, and the row goes through the static deleteRow.
        deleteRow(itemId)
    }

    companion object {
        var btSubmitFinal: TextView? = null
        var totalPt: TextView? = null
        var list: ArrayList<PlayData>? = null
        private var playAdapter: PlayAdapter? = null
        var database: DatabaseGamePlay? = null
        /**
         * This is the sum of push_points over the staged rows, rebuilt on each load.
         */
        private var totPoints = 0

        /** Rebuilds the list and the total from play_game; the final submit shows only when rows are staged. */
        @SuppressLint("SetTextI18n")
        private fun loadStagedBids() {
            // The total and list are reset first, so each load reflects only the current rows.
            totPoints = 0
            list!!.clear()
            database!!.writableDatabase.use { db: SQLiteDatabase ->
                db.rawQuery("select * from play_game ORDER BY id DESC", null).use { c ->
                    while (c.moveToNext()) {
                        val row = PlayData()
                        row.id = c.getString(c.getColumnIndexOrThrow("id"))
                        row.date = c.getString(c.getColumnIndexOrThrow("push_date"))
                        row.session = c.getString(c.getColumnIndexOrThrow("push_session"))
                        row.open_pana = c.getString(c.getColumnIndexOrThrow("push_open_pana"))
                        row.close_pana = c.getString(c.getColumnIndexOrThrow("push_close_pana"))
                        row.open_digit = c.getString(c.getColumnIndexOrThrow("push_open_digit"))
                        row.close_digit = c.getString(c.getColumnIndexOrThrow("push_close_digit"))
                        row.points = c.getString(c.getColumnIndexOrThrow("push_points"))
                        row.push_type = c.getString(c.getColumnIndexOrThrow("push_type"))
                        list!!.add(row)
                        // Points were checked as whole numbers within the limits before insert, so
                        // each converts here.
                        totPoints += row.points.toInt()
                    }
                }
            }
            playAdapter!!.notifyDataSetChanged()
            totalPt!!.text = "$totPoints"
            // Final submit shows only while rows are staged.
            btSubmitFinal!!.visibility = if (list!!.isEmpty()) View.GONE else View.VISIBLE
        }

        @JvmStatic
        fun deleteRow(value: String) {
            // The id is bound as an argument and is the primary key, so at most one row goes.
            database!!.writableDatabase.use { it.execSQL("DELETE FROM play_game WHERE id=?", arrayOf<Any>(value)) }
            loadStagedBids()
        }

        /**
         * The numbers that a bet type takes: Single Digit 0-9, Jodi Digit 00-99, and for the panas three digits in
         * panna order (1 to 9, then 0): all different (Single Pana), exactly two alike (Double Pana) or all alike
         * (Triple Pana).
         */
        @JvmStatic
        fun numbers(gameType: String?): Array<String> {
            // The digit 0 comes last, so panas read like "120", not "012".
            val order = "1234567890"
            val panas = ArrayList<String>()
            for (a in order.indices) for (b in a until order.length) for (c in b until order.length) {
                // Distinct indices give the kind: "123" has none alike, "112" has one pair, "111"
                // is all alike. That yields 120 Single, 90 Double and 10 Triple panas.
                val alike = 3 - setOf(a, b, c).size
                val kind = when (alike) { 0 -> "Single Pana"; 1 -> "Double Pana"; else -> "Triple Pana" }
                if (kind == gameType) panas.add("" + order[a] + order[b] + order[c])
            }
            // An unknown or null type falls to the pana branch, whose list is then empty.
            return when (gameType) {
                "Single Digit" -> Array(10) { "$it" }
                "Jodi Digit" -> Array(100) { String.format("%02d", it) }
                else -> panas.toTypedArray()
            }
        }
    }
}
