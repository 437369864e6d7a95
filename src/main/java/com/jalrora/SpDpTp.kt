/*
 * Lets the user stage bids on three-digit panas for one game and then place them all at once.
 * Submitting a digit and a points value expands into every pana of the selected kind (single,
 * double or triple) whose digit sum ends in that digit, and each one is inserted as a row in the
 * local play_game table; loadStagedBids then rebuilds the on-screen list and the points total from
 * that table. The final submit turns the staged rows into a JSON array and asks the wallet
 * endpoint for the current balance. Only if the balance covers the total does it post the array to
 * the bid endpoint, and the table is emptied once the server reports success. The database helper,
 * list, adapter, total view, final button and point total live in the companion object so the
 * static reload and delete paths can reach them; onCreate must set all of them before the first
 * reload, and it empties the table each time the screen is created.
 */
package com.jalrora

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import android.content.SharedPreferences

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.jalrora.databinding.ActivitySpDpTpBinding

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.jvm.JvmStatic

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Registered with its own adapter as the delete listener, so a row removed from the grid goes
 * through onDelete to the shared deleteRow and the list is then reloaded.
 */
class SpDpTp : AppCompatActivity(), PlayAdapter.OnDeleteListener {

    private lateinit var binding: ActivitySpDpTpBinding
    /**
     * Used by onCreate and by setBid's reply handler; saveEntry declares a local with the same
     * name and does not touch this field.
     */
    var sqLiteDatabase: SQLiteDatabase? = null
    private var rbOpen: RadioButton? = null
    private var rbClose: RadioButton? = null
    /**
     * Holds "Open", "Close" or "" and is read on every staged pana; any value other than "Open"
     * (ignoring case), including "", fills the close pana side.
     */
    private var sessionType = ""
    /**
     * Starts as "Single Pana"; the submit handler runs the single or double loops only for those
     * exact names, and every other value, "" included, runs the triple loops.
     */
    private var gameType = ""
    private var etPoints: EditText? = null
    private var btSubmit: TextView? = null

    lateinit var ivBack: ImageView
    private var sessionLayout: LinearLayout? = null
    private var startTime: String? = null
    var closeTime: String? = null
    var game: String? = null
    var gameName: String? = null
    var tvTitle: TextView? = null
    var adapter: ArrayAdapter<String>? = null
    var tvDate: TextView? = null
    lateinit var sharedPreferences: SharedPreferences
    private var typeVal: TextView? = null
    /**
     * Grid that shows the staged rows through playAdapter.
     */
    private var bidGrid: NonScrolGridView? = null
    // The screen's one request queue, stopped when the screen is destroyed.
    private lateinit var requestQueue: RequestQueue


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpDpTpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Created with the application context; every request of this screen goes on this queue so
        // onDestroy can cancel them together.
        requestQueue = Volley.newRequestQueue(applicationContext)

        sharedPreferences = getSharedPreferences("myApp", Context.MODE_PRIVATE)

        typeVal = findViewById(R.id.typeVal)
        rbOpen = findViewById(R.id.rbOpen)
        rbClose = findViewById(R.id.rbClose)
        // totalPt and btSubmitFinal (below) are companion fields, assigned here so the static
        // loadStagedBids can update them.
        totalPt = findViewById(R.id.totalPt)
        gameType = ""

        etPoints = findViewById(R.id.etPoints)
        btSubmit = findViewById(R.id.btSubmit)
        btSubmitFinal = findViewById(R.id.btSubmitFinal)
        sessionLayout = findViewById(R.id.sessionLayout)
        ivBack = findViewById(R.id.ivBack)
        tvTitle = findViewById(R.id.tvTitle)

        ivBack.setOnClickListener {
            finish()
        }

        val extras = intent.extras
        if (extras != null) {
            gameName = extras.getString("gameNm")
            startTime = extras.getString("stTime")
            closeTime = extras.getString("clTime")
            game = extras.getString("game")

            // When the screen is opened with extras, the open session is preselected and its
            // button made unclickable, and sessionType is set to match.
            rbOpen!!.isChecked = true
            rbClose!!.isChecked = false
            rbOpen!!.isClickable = false
            sessionType = "Open"
        }

        // Single pana is the preselected kind, and gameType is set to the same value so the first
        // submit uses it without any button click.
        binding.rbSp.isChecked = true
        gameType = "Single Pana"

        tvDate = findViewById(R.id.tvDate)

        // Today's date in day-month-year form with dashes; it is stored as push_Date on every
        // staged row.
        val df = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val pushDate = df.format(Date())
        tvDate!!.text = pushDate

        // Validates the inputs, then stages one play_game row per matching pana; nothing is sent
        // to the server from here.
        btSubmit!!.setOnClickListener(View.OnClickListener {

            if (TextUtils.isEmpty(tvDate!!.text.toString().trim())) {
                tvDate!!.error = "Enter Valid Phone Number!!"
                return@OnClickListener
            }

            if (TextUtils.isEmpty(binding.etPoints.text.toString().trim())) {
                binding.etPoints.error = "Enter Points!!"
                return@OnClickListener
            }

            if (TextUtils.isEmpty(binding.etDigit.text.toString().trim())) {
                binding.etDigit.error = "Enter Valid Digit!!"
                return@OnClickListener
            }

            // Points must lie in the closed range min_bid to max_bid from preferences; with "10"
            // and "5000" stored, 10 and 5000 pass while 9 or 5001 shows the dialog below. The
            // points text and both stored bounds are parsed as Int, so they have to hold whole
            // numbers.
            if (binding.etPoints.text.toString().trim().toInt() >= sharedPreferences.getString(
                    "min_bid",
                    ""
                ).toString().toInt() && binding.etPoints.text.toString().trim().toInt() <= sharedPreferences.getString(
                    "max_bid",
                    ""
                ).toString().toInt()
            ) {

                // Read once before the loops because saveEntry clears the points field after each
                // insert; every pana staged by this submit gets this same value.
                val points = binding.etPoints.text.toString().trim()
                // Compared against total % 10, which is always 0 to 9, so a digit above 9 stages
                // nothing.
                val digit = binding.etDigit.text.toString().toInt()

                // Save every pana of the chosen type whose digit sum ends in the entered digit; each
                // row keeps that type as its push_type, and its bid is sent under it
                if (gameType.equals("Single Pana")) {
                    // Declared outside the loops: the side chosen by sessionType is overwritten on
                    // each match while the other side stays "NA" for every row of this submit.
                    var openPana = "NA"
                    var closePana = "NA"

                    // Single pana is three different digits, with a starting at 1. For digit 6
                    // this stages, among others, 123 (sum 6), 150 (sum 6) and 169 (sum 16 ends in
                    // 6).
                    for (a in 1..9) {
                        for (b in 0..9) {
                            for (c in 0..9) {

                                // With c nonzero, a <= b <= c together with a != b and b != c
                                // leaves only strictly rising digits such as 123.
                                if (c != 0) {
                                    if (a <= b && b <= c) {
                                        if (((a == b) || (b == c))) {

                                        } else {
                                            val total = a + b + c

                                            if (total % 10 == digit) {
                                                val pana = "" + a + b + c
                                                if (sessionType.equals("Open", ignoreCase = true)) {
                                                    openPana = pana
                                                } else {
                                                    closePana = pana
                                                }
                                                saveEntry(
                                                    tvDate!!.text.toString(),
                                                    sessionType,
                                                    openPana,
                                                    closePana,
                                                    "NA",
                                                    "NA",
                                                    points,
                                                    gameType
                                                )
                                            }
                                        }
                                    }
                                } else {
                                    // Here c is 0, and since a starts at 1 and a <= b, b can't be
                                    // 0, so b == c never holds; the check keeps a < b with zero as
                                    // the last digit, e.g. 240.
                                    if (a <= b) {
                                        if ((a == b) || (b == c)) {

                                        } else {
                                            val total = a + b + c
                                            if (total % 10 == digit) {
                                                val pana = "" + a + b + c

                                                if (sessionType.equals("Open", ignoreCase = true)) {
                                                    openPana = pana
                                                } else {
                                                    closePana = pana
                                                }
                                                saveEntry(
                                                    tvDate!!.text.toString(),
                                                    sessionType,
                                                    openPana,
                                                    closePana,
                                                    "NA",
                                                    "NA",
                                                    points,
                                                    gameType
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (gameType.equals("Double Pana")) {
                    // Same open/close "NA" handling as in the single pana branch.
                    var openPana = "NA"
                    var closePana = "NA"

                    // Double pana is exactly two equal digits, with a starting at 1.
                    for (a in 1..9) {
                        for (b in 0..9) {
                            for (c in 0..9) {

                                // With b nonzero the kept forms are a = b < c (112), a < b = c
                                // (122) and a = b with c zero (110); a < b with c zero fails the
                                // equality test. For digit 2 this gives 110, 228 and 499 among
                                // others.
                                if (b != 0) {
                                    if (a <= b && (b <= c || c == 0)) {
                                        if (((a == b) || (b == c))
                                            && !((a == b) && (b == c))
                                        ) {
                                            val total = a + b + c

                                            if (total % 10 == digit) {
                                                val pana = "" + a + b + c
                                                if (sessionType.equals("Open", ignoreCase = true)) {
                                                    openPana = pana
                                                } else {
                                                    closePana = pana
                                                }
                                                saveEntry(
                                                    tvDate!!.text.toString(),
                                                    sessionType,
                                                    openPana,
                                                    closePana,
                                                    "NA",
                                                    "NA",
                                                    points,
                                                    gameType
                                                )
                                            }
                                        }
                                    }
                                } else {
                                    // Here b is 0 and a is at least 1, so a == b is false and only
                                    // c == 0 passes: the forms 100 through 900, e.g. 200 for digit
                                    // 2.
                                    if (((a == b) || (b == c))
                                        && !((a == b) && (b == c))
                                    ) {
                                        val total = a + b + c

                                        if (total % 10 == digit) {
                                            val pana = "" + a + b + c
                                            if (sessionType.equals("Open", ignoreCase = true)) {
                                                openPana = pana
                                            } else {
                                                closePana = pana
                                            }
                                            saveEntry(
                                                tvDate!!.text.toString(),
                                                sessionType,
                                                openPana,
                                                closePana,
                                                "NA",
                                                "NA",
                                                points,
                                                gameType
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Reached for "Triple Pana" and for any other gameType value.
                    var openPana = "NA"
                    var closePana = "NA"

                    // Triple pana is three equal digits; a starts at 0 so that 000 is reached
                    // through the c == 0 branch. Because 3 × a mod 10 takes each value 0 to 9 once
                    // as a runs 0..9, exactly one triple matches each digit: 3 stages only 111,
                    // and 1 stages only 777.
                    for (a in 0..9) {
                        for (b in 0..9) {
                            for (c in 0..9) {

                                // With c nonzero and all digits equal, this gives 111 to 999.
                                if (c != 0) {
                                    if (a <= b && b <= c) {
                                        if (((a == b) && (b == c))
                                        ) {
                                            val total = a + b + c

                                            if (total % 10 == digit) {
                                                val pana = "" + a + b + c
                                                if (sessionType.equals("Open", ignoreCase = true)) {
                                                    openPana = pana
                                                } else {
                                                    closePana = pana
                                                }
                                                saveEntry(
                                                    tvDate!!.text.toString(),
                                                    sessionType,
                                                    openPana,
                                                    closePana,
                                                    "NA",
                                                    "NA",
                                                    points,
                                                    gameType
                                                )
                                            }
                                        }
                                    }
                                } else {
                                    // Here c is 0, so all-equal means 000.
                                    if (((a == b) && (b == c))
                                    ) {
                                        val total = a + b + c

                                        if (total % 10 == digit) {
                                            val pana = "" + a + b + c
                                            if (sessionType.equals("Open", ignoreCase = true)) {
                                                openPana = pana
                                            } else {
                                                closePana = pana
                                            }
                                            saveEntry(
                                                tvDate!!.text.toString(),
                                                sessionType,
                                                openPana,
                                                closePana,
                                                "NA",
                                                "NA",
                                                points,
                                                gameType
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Shows the stored bounds exactly as they are saved in preferences.
                val builder = AlertDialog.Builder(this)
                builder.setTitle("Info")
                builder.setMessage(
                    "Minimum bid points ${
                        sharedPreferences.getString(
                            "min_bid",
                            ""
                        )
                    } Maximum bid points ${
                        sharedPreferences.getString(
                            "max_bid",
                            ""
                        )
                    }"
                )
                builder.setPositiveButton("OK") { dialog, which ->
                    dialog.cancel()
                }
                builder.show()
            }
        })

        // Assigns the shared helper before anything reads it. The table is then emptied on every
        // creation, so rows staged on an earlier visit are neither shown nor sent.
        database = DatabaseGamePlay(this)

        sqLiteDatabase = database!!.writableDatabase
        sqLiteDatabase!!.execSQL("DELETE FROM play_game")
        sqLiteDatabase!!.close()

        bidGrid = findViewById(R.id.list)

        // The list and adapter must exist before loadStagedBids, which dereferences both; this
        // activity is passed to the adapter as its delete listener.
        list = ArrayList()

        playAdapter = PlayAdapter(this, list!!, this)


        // On a fresh screen the table is empty, so this hides the final submit button until
        // something is staged.
        loadStagedBids()
        bidGrid!!.adapter = playAdapter

        // Builds the JSON array from the staged rows, then checks the wallet; the bids are posted
        // only from getWallet's reply.
        btSubmitFinal!!.setOnClickListener(View.OnClickListener {
            var dbb: SQLiteDatabase? = null
            var cursor: Cursor? = null
            try {
                dbb = database!!.writableDatabase
                // Newest first, the same order as the grid.
                cursor = dbb!!.rawQuery("select * from play_game ORDER BY id DESC", null)
                if (cursor.count > 0) {

                    val jsonArray = JSONArray()

                    if (cursor.moveToFirst()) {
                        do {
                            val push_session =
                                cursor.getString(cursor.getColumnIndex("push_session"))
                            val push_open_pana =
                                cursor.getString(cursor.getColumnIndex("push_open_pana"))
                            val push_close_pana =
                                cursor.getString(cursor.getColumnIndex("push_close_pana"))
                            val push_open_digit =
                                cursor.getString(cursor.getColumnIndex("push_open_digit"))
                            val push_close_digit =
                                cursor.getString(cursor.getColumnIndex("push_close_digit"))
                            val push_points = cursor.getString(cursor.getColumnIndex("push_points"))

                            val jsonObject = JSONObject()

                            // Phone number from preferences, "" when none is stored.
                            jsonObject.put("phone_number", sharedPreferences.getString("mobile", ""))
                            // gameName comes from the "gameNm" extra; org.json's put with a null
                            // value removes the key, so without that extra game_name is left out
                            // of every object.
                            jsonObject.put("game_name", gameName)
                            // Taken per row from push_type, so one submission can carry rows of
                            // different pana kinds.
                            jsonObject.put("game_type", cursor.getString(cursor.getColumnIndex("push_type")))

                            jsonObject.put("session", push_session)
                            jsonObject.put("open_pana", push_open_pana)
                            jsonObject.put("open_digit", push_open_digit)
                            jsonObject.put("close_pana", push_close_pana)
                            jsonObject.put("close_digit", push_close_digit)
                            jsonObject.put("points_action", push_points)
                            jsonArray.put(jsonObject)

                        } while (cursor.moveToNext())
                    }

                    // The array travels as text through getWallet to setBid, where it becomes the
                    // raw request body.
                    val pointBid = jsonArray.toString()

                    getWallet(pointBid)

                } else {
                    // With no staged rows, only this dialog is shown and no request is made.
                    val builder = AlertDialog.Builder(this)
                    builder.setTitle("Info")
                    builder.setMessage("Please Add Class here...")
                    builder.setPositiveButton("OK") { dialog, which ->
                        dialog.cancel()
                    }
                    builder.show()

                }
            } catch (e: SQLiteException) {
                e.printStackTrace()
            } catch (e: JSONException) {
                e.printStackTrace()
            } finally {
                // Cursor and connection are closed before any network reply arrives; setBid's
                // handler opens its own connection when it needs the table.
                cursor?.close()
                if (dbb!!.isOpen) {
                    dbb.close()
                }
            }
        })
    }

    override fun onDestroy() {
        // Answers still on their way are dropped with the queue's threads, and the shared state is
        // let go of while it is still this screen's, so the finished screen can be freed.
        requestQueue.cancelAll(RequestQueue.RequestFilter { true })
        requestQueue.stop()
        // Identity check against this screen's own view: if a newer instance has been created
        // since, its onCreate has replaced totalPt, the check fails, and the newer screen's shared
        // state is left in place.
        if (totalPt === findViewById(R.id.totalPt)) { database = null; totalPt = null; btSubmitFinal = null; list = null; playAdapter = null }
        super.onDestroy()
    }

    /**
     * Runs before onCreate, so preferences are read from newBase rather than the sharedPreferences
     * field; "en" is used when no "lang" is stored.
     */
    override fun attachBaseContext(newBase: Context) {
        val sp = newBase.getSharedPreferences("myApp", Context.MODE_PRIVATE)
        val language = sp.getString("lang", "en") ?: "en"
        super.attachBaseContext(LocaleHelper.setLocale(newBase, language))
    }


    /**
     * Inserts one staged bid and reloads the grid; every call opens and closes its own connection.
     * Callers always pass "NA" for both digit columns and the current gameType as push_type.
     */
    private fun saveEntry(
        push_Date: String,
        push_session: String,
        push_open_pana: String,
        push_close_pana: String,
        push_open_digit: String,
        push_close_digit: String,
        push_points: String,
        gameType: String
    ) {

        var sqLiteDatabase: SQLiteDatabase? = null
        try {
            sqLiteDatabase = database!!.writableDatabase

            val values = ContentValues()
            values.put("push_Date", push_Date)
            values.put("push_session", push_session)
            values.put("push_open_pana", push_open_pana)
            values.put("push_close_pana", push_close_pana)
            values.put("push_open_digit", push_open_digit)
            values.put("push_close_digit", push_close_digit)
            values.put("push_points", push_points)
            values.put("push_type", gameType)

            // A failed insert leaves no row, and the reload below shows the table exactly as it
            // is.
            sqLiteDatabase!!.insert("play_game", null, values)

        } catch (e: SQLiteException) {
            e.printStackTrace()
        } finally {
            if (sqLiteDatabase!!.isOpen) {
                sqLiteDatabase.close()
            }
        }

        // Clears the points field; the submit loop already holds the value, so later rows of the
        // same submit keep it.
        etPoints!!.setText("")

        // Runs once per staged pana, so the list and total are reread after every insert.
        loadStagedBids()

    }

    /**
     * Resets sessionType first, so it stays "" when the view is neither session button or is not
     * checked.
     */
    fun onRadioButtonClicked(view: View) {
        val checked = (view as RadioButton).isChecked
        sessionType = ""
        when (view.getId()) {
            R.id.rbOpen -> if (checked) {
                sessionType = "Open"
            }
            R.id.rbClose -> if (checked) {
                sessionType = "Close"
            }
        }
    }

    /**
     * Resets gameType first; a "" left here sends the next submit through the triple pana branch.
     */
    fun onSpButtonClicked(view: View) {
        val checked = (view as RadioButton).isChecked
        gameType = ""
        when (view.getId()) {
            R.id.rbSp -> if (checked) {
                gameType = "Single Pana"
            }
            R.id.rbDp -> if (checked) {
                gameType = "Double Pana"
            }
            R.id.rbTp -> if (checked) {
                gameType = "Triple Pana"
            }
        }
    }

    /**
     * Posts the JSON array to Config.ADD_BID and, on success, empties the local table.
     */
    private fun setBid(bidData: String) {
        val url = Config.ADD_BID

        val response =
            Response.Listener<String> { response ->
                try {
                    val jsonObject = JSONObject(response)
                    val msg = jsonObject.optString("msg")
                    // Success only when "success" is the string "1"; a missing key gives "" from
                    // optString and lands in the else branch.
                    if (jsonObject.optString("success").equals("1", ignoreCase = true)) {
                        // After the delete below, the reload finds no rows, hides the final button
                        // and leaves this "0.0" text untouched, because loadStagedBids writes the
                        // total only when rows exist.
                        totalPt!!.text = "0.0"
                        sqLiteDatabase = database!!.writableDatabase
                        sqLiteDatabase!!.execSQL("DELETE FROM play_game")
                        sqLiteDatabase!!.close()

                        loadStagedBids()

                        val builder = AlertDialog.Builder(this)
                        builder.setTitle("Success !")
                        builder.setMessage(msg)
                        builder.setPositiveButton("OK") { dialog, which ->
                            dialog.cancel()
                        }
                        builder.show()
                    } else {

                        val builder = AlertDialog.Builder(this)
                        builder.setTitle("Info !")
                        builder.setMessage(jsonObject.optString("msg"))
                        builder.setPositiveButton("OK") { dialog, which ->
                            dialog.cancel()
                        }
                        builder.show()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        // Network and server errors only show a toast; the staged rows stay in the table so the
        // user can submit again.
        val errorListener =
            Response.ErrorListener { error ->
                Toast.makeText(
                    applicationContext,
                    "Register error$error",
                    Toast.LENGTH_LONG
                ).show()
            }

        // Sends the collected bids as the request body
        val bidRequest: StringRequest = object : StringRequest(
            Method.POST,
            url,
            response,
            errorListener) {

            // The body is the JSON array text encoded as UTF-8, so no form parameters are sent
            // with this request.
            override fun getBody(): ByteArray {
                return bidData.toByteArray(Charsets.UTF_8)
            }

            // Declares the body as JSON to match the array text above.
            override fun getBodyContentType(): String {
                return "application/json; charset=utf-8"
            }
        }
        // No retry: a bid that timed out may still have been placed, so it is never sent again.
        bidRequest.retryPolicy = DefaultRetryPolicy(60000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        // Being on this screen's queue means onDestroy cancels it if the screen closes before the
        // reply.
        requestQueue.add(bidRequest)
    }

    /**
     * Fetches the balance for the stored phone number, caches it under "wallet", and calls setBid
     * only when it covers totPoints.
     */
    private fun getWallet(bidData: String) {
        val response =
            Response.Listener<String> { response ->
                try {
                    val jsonObject = JSONObject(response)
                    // A reply without a "data" object throws JSONException, which ends in the
                    // wallet error toast below.
                    val dataObj = jsonObject.getJSONObject("data")

                    val editor = sharedPreferences.edit()
                    editor.putString("wallet", dataObj.optString("wallet"))
                    editor.apply()

                    val walletAmt = dataObj.optString("wallet")

                    // totPoints is the sum that the last loadStagedBids computed. A wallet of
                    // "500" places a 450-point batch, while a 600-point batch gets the dialog; a
                    // value that isn't a whole number, such as "150.50", ends in the
                    // NumberFormatException toast instead.
                    if (walletAmt.toInt() >= totPoints) {
                        setBid(bidData)
                    } else {

                        val builder = AlertDialog.Builder(this)
                        builder.setTitle("Info !")
                        builder.setMessage("in sufficient Fund.")
                        builder.setPositiveButton("OK") { dialog, which ->
                            dialog.cancel()
                        }
                        builder.show()

                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                    // The JSON error case shows the same toast as the number case, so both
                    // failures look alike to the user.
                    Toast.makeText(applicationContext, "Wallet error $e", Toast.LENGTH_LONG).show()
                } catch (e: NumberFormatException) {
                    Toast.makeText(applicationContext, "Wallet error $e", Toast.LENGTH_LONG).show()
                }
            }
        val errorListener =
            Response.ErrorListener { error ->
                Toast.makeText(
                    applicationContext,
                    "Register error$error",
                    Toast.LENGTH_LONG
                ).show()
            }

        // A form-encoded POST; getParams supplies the only field.
        val request: StringRequest = object : StringRequest(
            Method.POST,
            Config.WALLET_API,
            response,
            errorListener) {

            // phone_number comes from preferences and is "" when nothing is stored.
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> =
                    HashMap()

                params["phone_number"] = sharedPreferences.getString("mobile", "").toString()

                return params
            }
        }

        requestQueue.add(request)
    }

    /**
     * Returns the text "true" if test equals any item ignoring case, else "false"; an empty array
     * or a null test gives "false", and the loop always checks every item.
     */
    fun game(test: String?, store: Array<String>): String {
        var existGames = "false"
        for (item in store) {
            if (item.equals(test, ignoreCase = true)) {
                existGames = "true"
            }
        }
        return existGames
    }

    /**
     * Static state shared by every instance of the screen, so deleteRow and loadStagedBids can
     * work without an instance; onCreate fills it and onDestroy clears it.
     */
    companion object {

        /**
         * Sum of push_points over all staged rows, reset and recomputed by each loadStagedBids and
         * read by getWallet.
         */
        private var totPoints = 0
        /**
         * totalPt and btSubmitFinal are this screen's views, held statically so loadStagedBids can
         * update them.
         */
        var totalPt: TextView? = null
        var btSubmitFinal: TextView? = null
        /**
         * The adapter's backing list: it is cleared and refilled in place, so the adapter keeps
         * the same instance.
         */
        var list: ArrayList<PlayData>? = null
        private var playAdapter: PlayAdapter? = null

        var database: DatabaseGamePlay? = null

        /**
         * Rebuilds list and totPoints from play_game, newest first, then refreshes the adapter and
         * shows or hides the final submit button. It requires database, list, playAdapter,
         * btSubmitFinal and totalPt to be set.
         */
        private fun loadStagedBids() {
            list!!.clear()
            totPoints = 0

            var cursor: Cursor? = null
            var db: SQLiteDatabase? = null

            try {
                db = database!!.writableDatabase
                cursor = db!!.rawQuery(
                    "select * from play_game ORDER BY id DESC",
                    null
                )

                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        // The inner loop rewinds to the first row and walks to the end, so the
                        // outer moveToNext then finds no row and the outer body runs once; with
                        // three rows, exactly three items are added.
                        do {
                            // on below line we are adding the data from cursor to our array list.
                            if (cursor.moveToFirst()) {
                                do {
                                    val id = cursor.getString(cursor.getColumnIndex("id"))
                                    val push_Date =
                                        cursor.getString(cursor.getColumnIndex("push_date"))
                                    val push_session =
                                        cursor.getString(cursor.getColumnIndex("push_session"))
                                    val push_open_pana =
                                        cursor.getString(cursor.getColumnIndex("push_open_pana"))
                                    val push_close_pana =
                                        cursor.getString(cursor.getColumnIndex("push_close_pana"))
                                    val push_open_digit =
                                        cursor.getString(cursor.getColumnIndex("push_open_digit"))
                                    val push_close_digit =
                                        cursor.getString(cursor.getColumnIndex("push_close_digit"))
                                    val push_points =
                                        cursor.getString(cursor.getColumnIndex("push_points"))
                                    val push_type =
                                        cursor.getString(cursor.getColumnIndex("push_type"))


                                    val playData =
                                        PlayData().apply {
                                            setId(id)
                                            setDate(push_Date)
                                            setSession(push_session)
                                            setOpen_pana(push_open_pana)
                                            setClose_pana(push_close_pana)
                                            setOpen_digit(push_open_digit)
                                            setClose_digit(push_close_digit)
                                            setPoints(push_points)
                                            setPush_type(push_type)

                                        }
                                    list!!.add(playData)

                                    // push_points was stored from the range-checked points text,
                                    // so it parses as Int here.
                                    totPoints += push_points.toInt()


                                } while (cursor.moveToNext())
                            }
                        } while (cursor.moveToNext())
                    }
                }

            } catch (e: SQLiteException) {
                e.printStackTrace()
            } finally {
                if (db!!.isOpen) {
                    db.close()
                }
            }

            // Called even when the query failed, so the grid then shows the list as cleared above.
            playAdapter!!.notifyDataSetChanged()

            // With rows, the button is shown and the total written; with none, only the button is
            // hidden and the total text keeps its previous value.
            if (cursor!!.count > 0) {
                btSubmitFinal!!.visibility = View.VISIBLE
                totalPt!!.text = "" + totPoints




            } else {
                btSubmitFinal!!.visibility = View.GONE
            }
            cursor.close()
        }

        /**
         * Deletes the staged row whose id matches, passing it as a bound argument, then reloads
         * the list and total.
         */
        @JvmStatic
        fun deleteRow(value: String) {

            // Uses the shared helper, so it needs onCreate to have run.
            val db = database!!.writableDatabase
            // on below line we are passing our table name and id of our staged bid and deleting it.
            db.execSQL("DELETE FROM play_game WHERE id=?", arrayOf<Any>(value))
            // after deleting we are closing our database.

            db.close()
            // in the end we are reloading the staged bids
            // method to refresh our list view.
            loadStagedBids()

        }
    }

    /**
     * Called by PlayAdapter with the id of the row the user removed.
     */
    override fun onDelete(itemId: String) {
        deleteRow(itemId)
    }

}
