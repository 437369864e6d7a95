/*
 * Lets a player enter three or more digits and a point amount, stages one bid row per three-digit
 * combination in the local play_game table, then submits them all at once. Each Add click runs
 * saveEntry once per combination. Each call inserts a row and calls loadStagedBids, which rebuilds
 * the grid list, the total and the final button's visibility. The final button reads the rows back
 * into a JSON array. getWallet fetches the balance and compares it with the staged total, and only
 * then does setBid post the array; a success reply empties the table. The database helper, list,
 * adapter and total views live in the companion object, so the adapter's delete callback can reach
 * them through deleteRow.
 */
package com.jalrora

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.jalrora.databinding.ActivitySpMotorBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The nullable view fields are set in onCreate from findViewById and read with !! afterwards, so
 * none of them may be used before onCreate has run.
 */
class SpMotor : AppCompatActivity(), PlayAdapter.OnDeleteListener {
    private var etPoints: EditText? = null
    private var btSubmit: TextView? = null
    lateinit var ivBack: ImageView
    lateinit var sharedPreferences: SharedPreferences

    private var rbOpen: RadioButton? = null
    private var rbClose: RadioButton? = null
    var sqLiteDatabase: SQLiteDatabase? = null
    private var gameType: String? = null
    var gameName: String? = null
    var game: String? = null
    private var startTime: String? = null
    var closeTime: String? = null
    private var typeVal: TextView? = null
    var tvTitle: TextView? = null
    var tvDate: TextView? = null
    private var sessionLayout: LinearLayout? = null
    var adapter: ArrayAdapter<String>? = null
    private lateinit var binding: ActivitySpMotorBinding
    private var bidGrid: NonScrolGridView? = null
    /**
     * Session stored in every staged row. It is "Open" when the screen starts with extras, and
     * stays empty until a radio button is clicked otherwise. Any value other than "Open" puts the
     * panna on the close side.
     */
    private var sessionType = ""
    private var oddType = ""
    // The screen's one request queue, stopped when the screen is destroyed.
    private lateinit var requestQueue: RequestQueue
    /**
     * PlayAdapter receives this activity as its listener and calls this with the id of a staged
     * row; the row is removed and the grid and total are rebuilt.
     */
    override fun onDelete(itemId: String) {
        deleteRow(itemId)
    }
    /**
     * Applies the saved "lang" preference, or "en" when it is missing, before super, so resources
     * load in that language from the start. Preferences are read from newBase because the
     * activity's own context is not attached yet.
     */
    override fun attachBaseContext(newBase: Context) {
        val sharedPreferences = newBase.getSharedPreferences("myApp", MODE_PRIVATE)
        val language = sharedPreferences.getString("lang", "en")
        super.attachBaseContext(LocaleHelper.setLocale(newBase, language ?: "en"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpMotorBinding.inflate(layoutInflater)
        setContentView(binding.root) // Set the root view from binding
        requestQueue = Volley.newRequestQueue(applicationContext)

        // The same "myApp" file read in attachBaseContext; here it supplies min_bid, max_bid and
        // mobile.
        sharedPreferences = getSharedPreferences("myApp", AppCompatActivity.MODE_PRIVATE)

        typeVal = findViewById<TextView>(R.id.typeVal)
        rbOpen = findViewById<RadioButton>(R.id.rbOpen)
        rbClose = findViewById<RadioButton>(R.id.rbClose)
        totalPt = findViewById<TextView>(R.id.totalPt)
        gameType = ""
        etPoints = findViewById<EditText>(R.id.etPoints)
        btSubmit = findViewById<TextView>(R.id.btSubmit)
        btSubmitFinal = findViewById<TextView>(R.id.btSubmitFinal)
        sessionLayout = findViewById<LinearLayout>(R.id.sessionLayout)
        ivBack = findViewById<ImageView>(R.id.ivBack)
        tvTitle = findViewById<TextView>(R.id.tvTitle)
        ivBack.setOnClickListener { finish() }
        val extras = intent.extras
        if (extras != null) {
            gameName = extras.getString("gameNm")
            gameType = extras.getString("gameType")
            startTime = extras.getString("stTime")
            closeTime = extras.getString("clTime")
            game = extras.getString("game")
            // With extras the session is fixed to Open: rbOpen is checked and made unclickable,
            // and rbClose is only unchecked here.
            rbOpen!!.isChecked = true
            rbClose!!.isChecked = false
            rbOpen!!.isClickable = false
            sessionType = "Open"
        }
        binding.etDigit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Strips repeated characters as the user types, so "1123" becomes "123". setText fires
            // this watcher again, but the second pass finds nothing to change. The comparison
            // below stops the loop there.
            override fun afterTextChanged(s: Editable?) {
                val input = s.toString()
                val filtered = removeDuplicateDigits(input)

                if (input != filtered) {
                    binding.etDigit.setText(filtered)
                    binding.etDigit.setSelection(filtered.length) // cursor ko end me rakho
                }
            }
        })
        tvDate = findViewById<TextView>(R.id.tvDate)
        // The bid date is today's date, shown in tvDate and stored with each staged row.
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val currentDate = sdf.format(Date())
        tvDate!!.text = currentDate
        // The checks run in order and stop at the first failure: date present, points present, at
        // least three digits, then points within min_bid..max_bid from preferences. Rows are
        // staged only when all of them pass.
        btSubmit!!.setOnClickListener {
            if (TextUtils.isEmpty(tvDate!!.text.toString().trim { it <= ' ' })) {
                tvDate!!.error = "Enter Valid Phone Number!!"
            } else if (TextUtils.isEmpty(binding.etPoints.text.toString().trim { it <= ' ' })) {
                binding.etPoints.error = "Enter Points!!"
            } else if (TextUtils.isEmpty(binding.etDigit.text.toString().trim { it <= ' ' }) || binding.etDigit.text.toString().trim { it <= ' ' }.length < 3) {
                binding.etDigit.error = "Enter Min 3 Digit!!"
            } else if (binding.etPoints.text.toString().trim { it <= ' ' }.toInt() < sharedPreferences.getString("min_bid", "").toString().toInt() ||
                binding.etPoints.text.toString().trim { it <= ' ' }.toInt() > sharedPreferences.getString("max_bid", "").toString().toInt()
            ) {

                // Reached when points fall below min_bid or above max_bid, e.g. 5 with a minimum
                // of 10. Values equal to either bound are accepted.
                val builder = AlertDialog.Builder(this@SpMotor)
                builder.setTitle("Info")
                builder.setMessage(
                    "Minimum bid points " + sharedPreferences.getString("min_bid", "") +
                            " Maximum bid points " + sharedPreferences.getString("max_bid", "")
                )
                builder.setPositiveButton(
                    "OK"
                ) { dialog: DialogInterface, id: Int -> dialog.cancel() }
                builder.show()
            } else {
                // The points are read once, trimmed as the checks above read them, before the loop,
                // because saveEntry clears etPoints after the first insert. Every combination
                // therefore gets this same value.
                val point = binding.etPoints.text.toString().trim { it <= ' ' }
                // Digits in panna order, with 0 counted after 9
                val sortedDigits =
                    binding.etDigit.text.toString().toCharArray().sortedWith { x, y ->
                        val rankX = if (x == '0') 10 else x - '0'
                        val rankY = if (y == '0') 10 else y - '0'
                        rankX.compareTo(rankY)
                    }

                // Every ascending triple of positions gives one panna, so n digits stage
                // n(n-1)(n-2)/6 rows. For example, "3052" sorts to 2,3,5,0 and stages 235, 230,
                // 250 and 350.
                for (a in 0 until sortedDigits.size) {
                    for (b in a + 1 until sortedDigits.size) {
                        for (c in b + 1 until sortedDigits.size) {
                            // The digits keep their sorted order, so each set of three is staged
                            // once and never again as a reordering.
                            var open_pana = "${sortedDigits[a]}${sortedDigits[b]}${sortedDigits[c]}"
                            var close_pana = "NA"
                            // Outside the open session the panna goes on the close side
                            if (!sessionType.equals("Open", ignoreCase = true)) {
                                close_pana = open_pana
                                open_pana = "NA"
                            }
                            // Single digits are not part of this bid and are always stored as
                            // "NA".
                            val open_digit = "NA"
                            val close_digit = "NA"

                            // Each call inserts one row and reloads the whole list, so the grid is
                            // rebuilt once per inserted combination.
                            saveEntry(
                                tvDate!!.text.toString(),
                                sessionType, open_pana, close_pana, open_digit, close_digit, point,
                                tvTitle!!.text.toString()
                            )
                        }
                    }
                }
            }
        }

        // Replaces the companion's database helper for this screen. play_game is then emptied, so
        // rows staged on an earlier visit are neither shown nor submitted again.
        database = DatabaseGamePlay(this)
        sqLiteDatabase = database!!.writableDatabase
        sqLiteDatabase!!.execSQL("DELETE FROM play_game")
        sqLiteDatabase!!.close()
        bidGrid = findViewById(R.id.list)
        list = ArrayList()
        // The adapter wraps the shared list itself, so loadStagedBids refills that list in place
        // and only has to notify the adapter.
        playAdapter = PlayAdapter(
            this,
            list!!,
            this
        )
        // Runs after the table was emptied, so it hides the final button and leaves the total view
        // as laid out.
        loadStagedBids()
        bidGrid!!.adapter = playAdapter
        // Final submit: the staged rows are packed into a JSON array, newest id first, and handed
        // to getWallet, which sends them only if the wallet covers totPoints.
        btSubmitFinal!!.setOnClickListener { _: View? ->
            var database2: SQLiteDatabase? = null
            var c: Cursor? = null
            try {
                database2 = database!!.writableDatabase
                c =
                    database2.rawQuery("select * from play_game ORDER BY id DESC", null)
                // With no staged rows nothing is sent, and an info dialog is shown instead.
                if (c.count > 0) {
                    var bids = JSONArray()
                    if (c.moveToFirst()) {
                        do {
                            val push_session =
                                c.getString(c.getColumnIndex("push_session"))
                            val push_open_pana =
                                c.getString(c.getColumnIndex("push_open_pana"))
                            val push_close_pana =
                                c.getString(c.getColumnIndex("push_close_pana"))
                            val push_open_digit =
                                c.getString(c.getColumnIndex("push_open_digit"))
                            val push_close_digit =
                                c.getString(c.getColumnIndex("push_close_digit"))
                            val push_points =
                                c.getString(c.getColumnIndex("push_points"))


                            // Each bid carries the stored mobile number and the game name and type
                            // from the launching extras, alongside the row's own session, pannas,
                            // digits and points.
                            val bid = JSONObject()
                            bid.put(
                                "phone_number",
                                sharedPreferences.getString("mobile", "")
                            )
                            bid.put("game_name", gameName)
                            bid.put("game_type", gameType)
                            bid.put("session", push_session)
                            bid.put("open_pana", push_open_pana)
                            bid.put("open_digit", push_open_digit)
                            bid.put("close_pana", push_close_pana)
                            bid.put("close_digit", push_close_digit)
                            bid.put("points_action", push_points)
                            bids.put(bid)
                        } while (c.moveToNext())
                    }
                    // The table is not cleared here; the rows stay staged until setBid gets a
                    // success reply.
                    getWallet(bids.toString())
                } else {
                    val builder = AlertDialog.Builder(this@SpMotor)
                    builder.setTitle("Info")
                    builder.setMessage("Please Add Class here...")
                    builder.setPositiveButton(
                        "OK"
                    ) { dialog: DialogInterface, id: Int -> dialog.cancel() }
                    builder.show()
                }
            } catch (e: SQLiteException) {
                e.printStackTrace()
            } catch (e: JSONException) {
                e.printStackTrace()
            } finally {
                c?.close()
                // A failure inside the try still closes the cursor and database here. JSON and
                // SQLite errors are only printed, so the user sees no dialog in that case.
                if (database2!!.isOpen) database2.close()
            }
        }
    }

    override fun onDestroy() {
        // Answers still on their way are dropped with the queue's threads, and the shared state is
        // let go of while it is still this screen's, so the finished screen can be freed.
        requestQueue.cancelAll(RequestQueue.RequestFilter { true })
        requestQueue.stop()
        // The shared fields are cleared only while totalPt still points at this screen's view. If
        // a newer SpMotor has already replaced them, its state is left alone.
        if (totalPt === findViewById(R.id.totalPt)) { database = null; totalPt = null; btSubmitFinal = null; list = null; playAdapter = null }
        super.onDestroy()
    }

    /**
     * Keeps the first occurrence of each character in input order: "9919" becomes "91".
     */
    private fun removeDuplicateDigits(input: String): String {
        return input.toCharArray().distinct().joinToString("")
    }
    /**
     * Inserts one staged row, then clears the points field and reloads the grid and total from the
     * table. SQLite errors are printed, and the reload still runs.
     */
    private fun saveEntry(
        push_Date: String, push_session: String, push_open_pana: String,
        push_close_pana: String, push_open_digit: String, push_close_digit: String,
        push_points: String, push_type: String
    ) {
        var database2: SQLiteDatabase? = null
        try {
            database2 = database!!.writableDatabase
            try {
                val cv = ContentValues()
                cv.put("push_Date", push_Date)
                cv.put("push_session", push_session)
                cv.put("push_open_pana", push_open_pana)
                cv.put("push_close_pana", push_close_pana)
                cv.put("push_open_digit", push_open_digit)
                cv.put("push_close_digit", push_close_digit)
                cv.put("push_points", push_points)
                cv.put("push_type", push_type)
                database2.insert("play_game", null, cv)
            } catch (e: SQLiteException) {
                e.printStackTrace()
            }
        } catch (e: SQLiteException) {
            e.printStackTrace()
        } finally {
            if (database2!!.isOpen) database2.close()
        }
        etPoints!!.setText("")
        loadStagedBids()
    }

    /**
     * Click handler for both radio buttons. sessionType is reset first, so a click that leaves a
     * button unchecked leaves it empty, and later pannas are staged on the close side.
     */
    fun onRadioButtonClicked(view: View) {
        val checked = (view as RadioButton).isChecked
        sessionType = ""
        when (view.getId()) {
            R.id.rbOpen -> {
                if (checked) sessionType =
                    "Open"
            }

            R.id.rbClose -> {
                if (checked) sessionType =
                    "Close"
            }
        }
    }

    /**
     * Posts the JSON bid array as the bid_data form field. A reply whose success is "1" shows its
     * msg and empties the staged table. Any other reply shows msg as info and keeps the rows, so
     * they can be submitted again.
     */
    private fun setBid(bid_data: String) {
        val url = Config.ADD_BID
        val stringRequest: StringRequest = object : StringRequest(
            Method.POST, url,
            Response.Listener { response: String? ->
                try {
                    val responseObject = JSONObject(response!!)
                    val msg = responseObject.optString("msg")
                    // optString renders a numeric 1 as "1" too, so either form counts as success.
                    // A missing field gives an empty string and falls to the info branch.
                    if (responseObject.optString("success").equals("1", ignoreCase = true)) {
                        // loadStagedBids leaves totalPt unchanged when no rows remain, so the
                        // total is reset here before the staged rows are deleted.
                        totalPt!!.text = "" + 0.0
                        sqLiteDatabase = database!!.writableDatabase
                        sqLiteDatabase!!.execSQL("DELETE FROM play_game")
                        sqLiteDatabase!!.close()
                        loadStagedBids()

                        val builder = AlertDialog.Builder(this@SpMotor)
                        builder.setTitle("Success !")
                        builder.setMessage(msg)
                        builder.setPositiveButton(
                            "OK"
                        ) { dialog: DialogInterface, id: Int ->
                            dialog.cancel()
                        }
                        builder.show()
                    } else {
                        val builder = AlertDialog.Builder(this@SpMotor)
                        builder.setTitle("Info !")
                        builder.setMessage(responseObject.optString("msg"))
                        builder.setPositiveButton(
                            "OK"
                        ) { dialog: DialogInterface, id: Int ->
                            dialog.cancel()
                        }
                        builder.show()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { error: VolleyError ->
                Toast.makeText(
                    applicationContext,
                    "Register error$error",
                    Toast.LENGTH_LONG
                ).show()
            }) {
            // Volley form-encodes this map into the POST body.
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["bid_data"] = bid_data
                return params
            }
        }
        // The timeout is 60 s with no retry: a bid that timed out may still have been placed, so it
        // is never sent again.
        stringRequest.retryPolicy = DefaultRetryPolicy(60000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        requestQueue.add(stringRequest)
    }

    /**
     * Fetches the balance for the stored mobile number, saves data.wallet to preferences and, when
     * it is at least totPoints, passes the same bid string to setBid. For example, with 4 rows of
     * 100 points, a wallet of 500 sends the bids and a wallet of 300 shows the insufficient-fund
     * dialog.
     */
    private fun getWallet(bid_data: String) {
        val stringRequest: StringRequest = object : StringRequest(
            Method.POST, Config.WALLET_API,
            Response.Listener { response: String? ->
                try {
                    val responseObject = JSONObject(response!!)
                    val jsonObject =
                        responseObject.getJSONObject("data")

                    // The balance is saved even when the bid is then refused.
                    val editor = sharedPreferences.edit()
                    editor.putString(
                        "wallet",
                        jsonObject.optString("wallet")
                    ).apply()
                    // A wallet value that isn't an integer string is reported, and nothing is sent.
                    // The bid is sent only when it covers the staged total, so an equal amount is
                    // accepted.
                    if (jsonObject.optString("wallet").toInt() >= totPoints) {
                        setBid(bid_data)
                    } else {
                        val builder = AlertDialog.Builder(this@SpMotor)
                        builder.setTitle("Info !")
                        builder.setMessage("in sufficient Fund.")
                        builder.setPositiveButton(
                            "OK"
                        ) { dialog: DialogInterface, id: Int ->
                            dialog.cancel()
                        }
                        builder.show()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    Toast.makeText(applicationContext, "Wallet error $e", Toast.LENGTH_LONG).show()
                } catch (e: NumberFormatException) {
                    Toast.makeText(applicationContext, "Wallet error $e", Toast.LENGTH_LONG).show()
                }
            },
            Response.ErrorListener { error: VolleyError ->
                Toast.makeText(
                    applicationContext,
                    "Register error$error",
                    Toast.LENGTH_LONG
                ).show()
            }) {
            // Only the phone number is sent here; the staged bids go in the later setBid request.
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["phone_number"] =
                    sharedPreferences.getString("mobile", "").toString()

                return params
            }
        }
        requestQueue.add(stringRequest)
    }

    /**
     * Returns the strings "true" or "false", not a Boolean. It gives "true" when any entry of
     * store equals test ignoring case, and "false" for an empty array or a null test.
     */
    fun game(test: String?, store: Array<String>): String {
        var valid = "false"
        for (item in store) {
            if (item.equals(test, ignoreCase = true)) valid = "true"
        }
        return valid
    }

    /**
     * This state is shared across instances so the static deleteRow and loadStagedBids can
     * reach the database, list, adapter and views.
     */
    companion object {
        /**
         * Set by each onCreate and cleared by onDestroy. deleteRow and loadStagedBids dereference
         * it with !!, so they must run only while a screen is live.
         */
        var database: DatabaseGamePlay? = null
        var totalPt: TextView? = null
        var btSubmitFinal: TextView? = null
        var list: ArrayList<PlayData>? = null
        private var playAdapter: PlayAdapter? = null
        /**
         * Sum of push_points over the staged rows. Every loadStagedBids recomputes it from zero,
         * and getWallet compares the wallet against it.
         */
        private var totPoints = 0

        /**
         * Deletes one staged row by id, passed as a bound argument, then rebuilds the list and
         * total.
         */
        @JvmStatic
        fun deleteRow(value: String) {
            val sqLiteDatabase = database!!.writableDatabase
            sqLiteDatabase.execSQL("DELETE FROM play_game WHERE id=?", arrayOf<Any>(value))
            sqLiteDatabase.close()
            loadStagedBids()
        }

        /**
         * Rebuilds the shared list from play_game, newest first, and recomputes totPoints.
         * Afterwards the final button is shown with the total when rows exist, and hidden
         * otherwise.
         */
        @SuppressLint("NotifyDataSetChanged")
        private fun loadStagedBids() {
            var database2: SQLiteDatabase? = null
            totPoints = 0
            list!!.clear()
            var c: Cursor? = null
            try {
                database2 = database!!.writableDatabase
                c = database2.rawQuery(
                    "select * from play_game ORDER BY id DESC",
                    null
                )
                // The inner loop reads every row and leaves the cursor past the last one, so the
                // outer moveToNext returns false and each row is read once.
                if (c != null && c.moveToFirst()) {
                    do {
                        if (c.moveToFirst()) {
                            do {
                                val id =
                                    c.getString(c.getColumnIndex("id"))
                                val push_date =
                                    c.getString(c.getColumnIndex("push_date"))
                                val push_session =
                                    c.getString(c.getColumnIndex("push_session"))
                                val push_open_pana =
                                    c.getString(c.getColumnIndex("push_open_pana"))
                                val push_close_pana =
                                    c.getString(c.getColumnIndex("push_close_pana"))
                                val push_open_digit =
                                    c.getString(c.getColumnIndex("push_open_digit"))
                                val push_close_digit =
                                    c.getString(c.getColumnIndex("push_close_digit"))
                                val push_points =
                                    c.getString(c.getColumnIndex("push_points"))
                                val push_type =
                                    c.getString(c.getColumnIndex("push_type"))

                                val playData = PlayData()
                                playData.setId(id)
                                playData.setDate(push_date)
                                playData.setSession(push_session)
                                playData.setOpen_pana(push_open_pana)
                                playData.setClose_pana(push_close_pana)
                                playData.setOpen_digit(push_open_digit)
                                playData.setClose_digit(push_close_digit)
                                playData.setPoints(push_points)
                                playData.setPush_type(push_type)
                                list!!.add(playData)
                                // Points are stored as text and parsed here; three rows of 50 give
                                // totPoints 150.
                                totPoints = totPoints + push_points.toInt()
                            } while (c.moveToNext())
                        }
                    } while (c.moveToNext())
                }
            } catch (e: SQLiteException) {
                e.printStackTrace()
            } finally {
                if (database2!!.isOpen) database2.close()
            }
            // Tells the grid that the shared list was refilled in place.
            playAdapter!!.notifyDataSetChanged()
            // With no rows the total text is left as it was; only the button is hidden.
            if (c!!.count > 0) {
                btSubmitFinal!!.visibility = View.VISIBLE
                val strTot = "" + totPoints
                totalPt!!.text = strTot
            } else {
                btSubmitFinal!!.visibility = View.GONE
            }
            c.close()
        }
    }
}
