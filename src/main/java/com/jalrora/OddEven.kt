/*
 * Collects odd or even digit bids for one game session, stages them in the local play_game table,
 * and submits them to a server. The points button checks the entry against the min_bid and max_bid
 * preferences and then inserts five rows, one per odd or even digit, all with the same points.
 * Every insert or delete calls loadStagedBids, which reloads the table into the shared list, sums
 * totPoints, refreshes the grid and shows or hides the final button. The final button turns the
 * rows into a JSON array and calls getWallet, which calls setBid only when the wallet covers
 * totPoints. A successful bid empties the table. The views, list and database live in the
 * companion object, so onCreate must assign them before anything reads them.
 */
package com.jalrora

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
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
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.jalrora.databinding.ActivityOddEvenBinding
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * Implements PlayAdapter.OnDeleteListener so the grid adapter can report a staged row to remove
 * through onDelete.
 */
class OddEven : AppCompatActivity(), PlayAdapter.OnDeleteListener {
    var game: String? = null
    var sqLiteDatabase: SQLiteDatabase? = null
    lateinit var sharedPreferences: SharedPreferences
    lateinit var ivBack: ImageView
    private var typeVal: TextView? = null
    var tvTitle: TextView? = null
    var tvDate: TextView? = null
    private var sessionLayout: LinearLayout? = null
    /**
     * Holds "Open" or "Close", set in onCreate from the time check and changed by
     * onRadioButtonClicked. Any other value, including the initial empty string, sends the submit
     * listener down its close branch, so digits land in the close-digit column.
     */
    private var sessionType = ""
    /**
     * Set to "Odd" or "Even" by onOddButtonClicked; the submit listener checks binding.rbOdd and
     * binding.rbEven directly.
     */
    private var oddType = ""
    var adapter: ArrayAdapter<String>? = null
    private var gameType: String? = null
    private var startTime: String? = null
    var gameName: String? = null
    var closeTime: String? = null
    private var rbOpen: RadioButton? = null
    private var rbClose: RadioButton? = null
    private var etPoints: EditText? = null
    private var btSubmit: TextView? = null
    private var bidGrid: NonScrolGridView? = null
    private lateinit var binding: ActivityOddEvenBinding
    // The screen's one request queue, stopped when the screen is destroyed.
    private lateinit var requestQueue: RequestQueue

    /**
     * Runs before onCreate, so it reads the "myApp" preferences from newBase rather than from the
     * activity. "lang" falls back to "en" when it is absent or null, and the context returned by
     * LocaleHelper.setLocale becomes the base for this screen's resources.
     */
    override fun attachBaseContext(newBase: Context) {
        val pref = newBase.getSharedPreferences("myApp", MODE_PRIVATE)
        val lang = pref.getString("lang", "en") ?: "en"
        super.attachBaseContext(LocaleHelper.setLocale(newBase, lang))
    }

    @SuppressLint("Range")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         binding = ActivityOddEvenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Created before any listener can call getWallet or setBid, both of which add to this
        // queue.
        requestQueue = Volley.newRequestQueue(applicationContext)
        sharedPreferences = getSharedPreferences("myApp", MODE_PRIVATE)
        typeVal = findViewById(R.id.typeVal);
        rbOpen = findViewById(R.id.rbOpen)
        rbClose = findViewById(R.id.rbClose)
        // totalPt, btSubmitFinal and later database, list and playAdapter are companion fields, so
        // this assignment points them at this instance's views; onDestroy compares against it.
        totalPt = findViewById(R.id.totalPt)
        gameType = ""
        etPoints = findViewById(R.id.etPoints)
        btSubmit = findViewById(R.id.btSubmit)
        btSubmitFinal = findViewById(R.id.btSubmitFinal)
        sessionLayout = findViewById(R.id.sessionLayout)
        ivBack = findViewById(R.id.ivBack)
        tvTitle = findViewById(R.id.tvTitle)

        ivBack.setOnClickListener { finish() }
        val extras = intent.extras
        if (extras != null) {
            // The game name and type read here are copied into every JSON bid object built by the
            // final submit.
            gameName = extras.getString("gameNm")
            gameType = extras.getString("gameType")
            startTime = extras.getString("stTime")
            closeTime = extras.getString("clTime")
            game = extras.getString("game")
            // the open session is only selectable while the start time has not passed
            if (Config.check(
                    sharedPreferences.getString("start_time", "").toString(),
                    startTime.toString()
                ).equals("yes", ignoreCase = true)
            ) {
                // Open is possible, so both radios stay usable and open is preselected.
                rbOpen!!.isChecked = true
                rbClose!!.isChecked = false
                rbOpen!!.isClickable = true
                sessionType = "Open"
            } else {
                // The open session is no longer allowed, so close is checked and rbOpen stops
                // taking clicks. If the intent has no extras, neither branch runs and sessionType
                // stays empty.
                rbOpen!!.isChecked = false
                rbClose!!.isChecked = true
                rbOpen!!.isClickable = false
                sessionType = "Close"
            }

        }
        tvDate = findViewById(R.id.tvDate)
        // Formats today as dd-MM-yyyy, for example 05-03-2024. This text is stored as push_Date on
        // every row staged from this screen.
        val date = SimpleDateFormat(
            "dd-MM-yyyy", Locale.getDefault()
        ).format(Date())
        tvDate!!.text = date
        // Same text onOddButtonClicked shows for rbOdd, so the displayed digits match an odd
        // selection from the start.
        binding.digitList.setText("1 3 5 7 9");
        // click listener for submit button
        btSubmit!!.setOnClickListener {
            // tvDate is filled in above, so in normal use this check passes.
            if (TextUtils.isEmpty(tvDate!!.text.toString().trim { it <= ' ' })) {
                tvDate!!.error = "Enter Valid Phone Number!!"
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.etPoints.text.toString().trim { it <= ' ' })) {
                binding.etPoints.error = "Enter Points!!"
                return@setOnClickListener
            }
            // The trimmed text is both parsed for the range check and stored.
            val pt: String = binding.etPoints.text.toString().trim { it <= ' ' }
            // Both limits are inclusive and re-read from preferences on each click. With min_bid
            // "10" and max_bid "1000", points of 10 or 1000 are staged, while 9 opens the info
            // dialog instead.
            val ptInt = pt.toInt()
            if (ptInt >= sharedPreferences.getString("min_bid", "").toString()
                    .toInt() && ptInt <= sharedPreferences.getString("max_bid", "")
                    .toString().toInt()
            ) {
                // Odd stages digits 1, 3, 5, 7 and 9, which is five rows. With points 10, that
                // adds 50 to totPoints. In the open session the digit goes into the open-digit
                // column and the close column gets "NA"; both pana columns are always "NA".
                if (binding.rbOdd.isChecked) {
                    if (sessionType.equals("Open", ignoreCase = true)) {
                        var digit = 1
                        while (digit <= 9) {
                            saveEntry(
                                tvDate!!.text.toString(),
                                sessionType,
                                "NA",
                                "NA",
                                digit.toString(),
                                "NA",
                                pt,
                                tvTitle!!.text.toString()
                            )
                            digit += 2
                        }
                    } else {
                        // Close session: the same five odd digits go into the close-digit column,
                        // with "NA" in the open-digit column.
                        var digit = 1
                        while (digit <= 9) {
                            saveEntry(
                                tvDate!!.text.toString(),
                                sessionType,
                                "NA",
                                "NA",
                                "NA",
                                digit.toString(),
                                pt,
                                tvTitle!!.text.toString()
                            )
                            digit += 2
                        }
                    }
                }
                // Checked with its own if rather than else. If neither rbOdd nor rbEven is
                // checked, the click stages nothing.
                if (binding.rbEven.isChecked) {
                    if (sessionType.equals("Open", ignoreCase = true)) {
                        // Even stages 0, 2, 4, 6 and 8 with the same column rules as odd.
                        var digit = 0
                        while (digit <= 8) {
                            saveEntry(
                                tvDate!!.text.toString(),
                                sessionType,
                                "NA",
                                "NA",
                                digit.toString(),
                                "NA",
                                pt,
                                tvTitle!!.text.toString()
                            )
                            digit += 2
                        }
                    } else {
                        var digit = 0
                        while (digit <= 8) {
                            saveEntry(
                                tvDate!!.text.toString(),
                                sessionType,
                                "NA",
                                "NA",
                                "NA",
                                digit.toString(),
                                pt,
                                tvTitle!!.text.toString()
                            )
                            digit += 2
                        }
                    }
                }
            } else {
                // Out-of-range points only show the limits; nothing is inserted and the points
                // field keeps its text.
                val builder =
                    AlertDialog.Builder(this)
                builder.setTitle("Info")
                builder.setMessage(
                    "Minimum bid points " + sharedPreferences.getString("min_bid", "") +
                            " Maximum bid points " + sharedPreferences.getString("max_bid", "")
                )
                builder.setPositiveButton("OK") { dialogInterface, _ -> dialogInterface.cancel() }
                val alert = builder.create()
                alert.show()
            }
        }
        // database must be set before loadStagedBids below and before either submit button is
        // used, since both read it through the companion object.
        database = DatabaseGamePlay(this)
        sqLiteDatabase = database!!.writableDatabase
        // Empties play_game each time the screen is created, so rows staged on an earlier visit or
        // an earlier instance are not shown or submitted.
        sqLiteDatabase!!.execSQL("DELETE FROM play_game")
        // Closed straight away; saveEntry, loadStagedBids, deleteRow and setBid each open and
        // close their own connection.
        sqLiteDatabase!!.close()
        bidGrid = findViewById(R.id.list)
        list = ArrayList()
        // The adapter must exist before loadStagedBids runs, because that method calls
        // notifyDataSetChanged on it.
        playAdapter = PlayAdapter(this, list!!, this)
        loadStagedBids()
        // The adapter is attached after the first load, so the grid starts from the already-filled
        // list.
        bidGrid!!.adapter = playAdapter
        // Reads every staged row, newest first. It builds one JSON object per row with the phone
        // number, game name, game type, session, panas, digits and points under "points_action",
        // then hands the whole array to getWallet.
        btSubmitFinal!!.setOnClickListener {
            var sqdatabase: SQLiteDatabase? = null
            var c: Cursor? = null
            try {
                sqdatabase = database!!.writableDatabase
                c =
                    sqdatabase.rawQuery(
                        "select * from play_game ORDER BY id DESC",
                        null
                    )
                // With no staged rows, only the info dialog appears and no request is made.
                if (c.count > 0) {
                    val cartArr = JSONArray()
                    if (c.moveToFirst()) {
                        do {
                            val PushSession =
                                c.getString(c.getColumnIndex("push_session"))
                            val PushOpenpanas =
                                c.getString(c.getColumnIndex("push_open_pana"))
                            val PushClosepanas =
                                c.getString(c.getColumnIndex("push_close_pana"))
                            val OpenDigits =
                                c.getString(c.getColumnIndex("push_open_digit"))
                            val CloseDigits =
                                c.getString(c.getColumnIndex("push_close_digit"))
                            val PushPoints =
                                c.getString(c.getColumnIndex("push_points"))
                            val order = JSONObject()
                            order.put(
                                "phone_number",
                                sharedPreferences.getString("mobile", "")
                            )
                            order.put(
                                "game_name",
                                gameName
                            )
                            order.put("game_type", gameType)
                            order.put("session", PushSession)
                            order.put("open_pana", PushOpenpanas)
                            order.put(
                                "open_digit", OpenDigits
                            )
                            order.put(
                                "close_pana", PushClosepanas
                            )
                            order.put(
                                "close_digit",
                                CloseDigits
                            )
                            order.put(
                                "points_action",
                                PushPoints
                            )
                            cartArr.put(order)
                        } while (c.moveToNext())
                    }
                    // The array goes out as a string. getWallet passes it on to setBid only after
                    // the wallet check succeeds.
                    getWallet(cartArr.toString())
                } else {
                    val builder =
                        AlertDialog.Builder(this)
                    builder.setTitle("Info")
                    builder.setMessage("Please Add Class here...")
                    builder.setPositiveButton("OK") { dialogInterface, _ -> dialogInterface.cancel() }
                    val alert = builder.create()
                    alert.show()
                }
            } catch (e: SQLiteException) {
                e.printStackTrace()
            } catch (e: JSONException) {
                e.printStackTrace()
            } finally {
                // Cursor and connection are released on success and on either caught exception.
                c?.close()
                if (sqdatabase!!.isOpen) sqdatabase.close()
            }
        }
    }

    override fun onDestroy() {
        // Answers still on their way are dropped with the queue's threads, and the shared state is
        // let go of while it is still this screen's, so the finished screen can be freed.
        requestQueue.cancelAll(RequestQueue.RequestFilter { true })
        requestQueue.stop()
        // Clears the shared state only while the companion totalPt is still this instance's view.
        // If a newer OddEven has already run onCreate and reassigned these fields, its state is
        // left in place.
        if (totalPt === findViewById(R.id.totalPt)) { database = null; totalPt = null; btSubmitFinal = null; list = null; playAdapter = null }
        super.onDestroy()
    }

    // function to save data in sqlite database
    private fun saveEntry(
        push_Date: String, push_session: String,
        push_open_pana: String, push_close_pana: String,
        push_open_digit: String, push_close_digit: String,
        Points: String, pushType: String
    ) {
        // insert into sqlite database
        var sqliteDB: SQLiteDatabase? = null
        try {
            sqliteDB = database!!.writableDatabase
            val contentValue = ContentValues()
            contentValue.put("push_Date", push_Date)
            contentValue.put("push_session", push_session)
            contentValue.put("push_open_pana", push_open_pana)
            contentValue.put("push_close_pana", push_close_pana)
            contentValue.put("push_open_digit", push_open_digit)
            contentValue.put("push_close_digit", push_close_digit)
            contentValue.put("push_points", Points)
            contentValue.put("push_type", pushType)
            sqliteDB.insert("play_game", null, contentValue)
        } catch (sqliteException: SQLiteException) {
            sqliteException.printStackTrace()
        } finally {
            if (sqliteDB!!.isOpen) sqliteDB.close()
        }
        // reset the values
        etPoints!!.setText("")
        loadStagedBids()
    }

    /**
     * Resets sessionType first and sets it only for a checked rbOpen or rbClose. A click from any
     * other view leaves it empty, which the submit listener treats as close.
     */
    fun onRadioButtonClicked(view: View) {
        // Is the button now checked?
        val checked = (view as RadioButton).isChecked
        // Check which radio button was clicked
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
    // on clicking radio button
    fun onOddButtonClicked(view: View) {
        // Is the button now checked?
        val checked = (view as RadioButton).isChecked
        // Check which radio button was clicked
        oddType = ""
        when (view.getId()) {
            R.id.rbOdd -> if (checked) {
                oddType = "Odd"
                binding.digitList.setText("1 3 5 7 9");
            }
            R.id.rbEven -> if (checked) {
                oddType = "Even"
                binding.digitList.setText("0 2 4 6 8")
            }
        }
    }


    /**
     * Sends the JSON array string to Config.ADD_BID through BidStringRequest. On success "1", it
     * sets totalPt to 0.0, deletes every staged row and reloads, which hides the final button
     * because the table is now empty, then shows the server's msg. Any other success value shows
     * msg in an info dialog, and the staged rows stay.
     */
    private fun setBid(str: String) {
        val sRequest: BidStringRequest =
            object : BidStringRequest(str, Config.ADD_BID,
                Response.Listener { response ->
                    try {
                        val jsonObject = JSONObject(response)
                        val msg = jsonObject.optString("msg")
                        if (jsonObject.optString("success").equals("1", ignoreCase = true)) {
                            totalPt!!.setText("0.0")
                            sqLiteDatabase = database!!.writableDatabase
                            sqLiteDatabase!!.execSQL("DELETE FROM play_game")
                            sqLiteDatabase!!.close()
                            loadStagedBids()
                            val builder = AlertDialog.Builder(this@OddEven)
                            builder.setTitle("Success !")
                            builder.setMessage(msg)
                            builder.setPositiveButton("OK") { dialogInterface, _ -> dialogInterface.cancel() }
                            val alert = builder.create()
                            alert.show()
                        } else {
                            val builder = AlertDialog.Builder(this@OddEven)
                            builder.setTitle("Info !")
                            builder.setMessage(jsonObject.optString("msg"))
                            builder.setPositiveButton("OK") { dialogInterface, _ -> dialogInterface.cancel() }
                            val alert = builder.create()
                            alert.show()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                },
                Response.ErrorListener { error ->
                    Toast.makeText(
                        applicationContext,
                        "Register error$error", Toast.LENGTH_LONG
                    ).show()
                }) {
        }
        // 60000 ms timeout with no retry: a bid that timed out may still have been placed, so it is
        // never sent again.
        sRequest.retryPolicy = DefaultRetryPolicy(
            60000,
            0,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        requestQueue.add(sRequest)
    }




    /**
     * POSTs the phone number to Config.WALLET_API and reads data.wallet. It caches that value
     * under "wallet" in preferences and compares it as an Int with totPoints from the last
     * loadStagedBids. For example, a wallet of "500" against totPoints 150 calls setBid, while
     * "100" shows the funds dialog.
     */
    private fun getWallet(str: String) {
        //Create a Request
        val sRequest: StringRequest = object : StringRequest(Request.Method.POST, Config.WALLET_API,
            Response.Listener { response ->
                try {
                    val jsonObject = JSONObject(response).getJSONObject("data")
                    val editor: SharedPreferences.Editor = sharedPreferences.edit()
                    editor.putString(
                        "wallet",
                        jsonObject.optString("wallet")
                    ).apply()
                    val wallet = jsonObject.optString("wallet")
                    // A wallet that is not a plain integer, such as "500.5", throws
                    // NumberFormatException. The second catch turns that into a toast, and no bid
                    // is sent.
                    val walletAmount = wallet.toInt()
                    if (walletAmount >= totPoints) {
                        setBid(str)
                    } else {
                        val builder =
                            AlertDialog.Builder(
                                this@OddEven
                            )
                        builder.setTitle("Info !")
                        builder.setMessage("in sufficient Fund.")
                        builder.setPositiveButton("OK") { dialogInterface, _ -> dialogInterface.cancel() }
                        val alert = builder.create()
                        alert.show()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    Toast.makeText(applicationContext, "Wallet error $e", Toast.LENGTH_LONG).show()
                } catch (e: NumberFormatException) {
                    Toast.makeText(applicationContext, "Wallet error $e", Toast.LENGTH_LONG).show()
                }
            },
            Response.ErrorListener { error ->
                Toast.makeText(
                    applicationContext,
                    "Register error$error", Toast.LENGTH_LONG
                ).show()
            }) {
            // Volley form-encodes this map as the POST body, so the only field sent is
            // phone_number, which is empty when no "mobile" is stored.
            public override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["phone_number"] = sharedPreferences.getString("mobile", "")
                    .toString()
                return params
            }
        }
        requestQueue.add(sRequest)
    }

    override fun onBackPressed() {
        // Closes the screen the same way the back icon does, with no confirmation even when rows
        // are staged.
        finish()
    }

    // returns "true" if store contains test (ignoring case), otherwise "false"
    fun game(test: String?, store: Array<String>): String {
        // Scans every element without stopping early. A null test never matches, so game(null,
        // arrayOf("a")) returns "false", and game("abc", arrayOf("ABC")) returns "true".
        var valid = "false"
        for (i in store.indices) {
            if (store[i].equals(test, ignoreCase = true)) {
                valid = "true"
            }
        }
        return valid
    }

    companion object {
        /**
         * These views and the list live in the companion object so the static loadStagedBids
         * and deleteRow can refresh the screen. onCreate must assign them before either runs.
         */
        var btSubmitFinal: TextView? = null
        var totalPt: TextView? = null
        var list: ArrayList<PlayData>? = null
        private var playAdapter: PlayAdapter? = null
        var database: DatabaseGamePlay? = null
        /**
         * Sum of push_points over all staged rows, rebuilt from zero on every loadStagedBids.
         * getWallet compares the wallet against it.
         */
        private var totPoints: Int = 0

        @SuppressLint("SetTextI18n")
        private fun loadStagedBids() {
            totPoints = 0
            list!!.clear()
            var sqdatabase: SQLiteDatabase? = null
            var c: Cursor? = null
            try {
                sqdatabase = database!!.writableDatabase
                c = sqdatabase.rawQuery(
                    "select * from play_game ORDER BY id DESC", null
                )
                if (c != null) {
                    if (c.moveToFirst()) {
                        do {
                            val Id = c.getString(c.getColumnIndex("id"))
                            val date =
                                c.getString(c.getColumnIndex("push_date"))
                            val PushSession =
                                c.getString(c.getColumnIndex("push_session"))
                            val PushOpenpanas =
                                c.getString(c.getColumnIndex("push_open_pana"))
                            val PushClosepanas =
                                c.getString(c.getColumnIndex("push_close_pana"))
                            val OpenDigits =
                                c.getString(c.getColumnIndex("push_open_digit"))
                            val CloseDigits =
                                c.getString(c.getColumnIndex("push_close_digit"))
                            val PushPoints =
                                c.getString(c.getColumnIndex("push_points"))
                            val PushType =
                                c.getString(c.getColumnIndex("push_type"))
                            val playData = PlayData()
                            playData.id = Id
                            playData.date = date
                            playData.session = PushSession
                            playData.open_pana = PushOpenpanas
                            playData.close_pana = PushClosepanas
                            playData.open_digit = OpenDigits
                            playData.close_digit = CloseDigits
                            playData.points = PushPoints
                            playData.push_type = PushType
                            list!!.add(playData)
                            // The stored points come only from the range-checked pt string, so
                            // each row parses as an Int.
                            totPoints += PushPoints!!.toInt()
                        } while (c.moveToNext())
                    }
                }
            } catch (e: SQLiteException) {
                e.printStackTrace()
            } finally {
                if (sqdatabase!!.isOpen) sqdatabase.close()
            }
            playAdapter!!.notifyDataSetChanged()
            // With rows, the final button shows and totalPt displays the sum. With none, the
            // button hides and totalPt keeps its previous text, which setBid sets to 0.0 before
            // its reload.
            if (c!!.count > 0) {
                btSubmitFinal!!.visibility = View.VISIBLE
                totalPt!!.text = "$totPoints"
            } else {
                btSubmitFinal!!.visibility = View.GONE
            }
            c.close()
        }

        @JvmStatic
        fun deleteRow(value: String) {
            val sqliteDB: SQLiteDatabase = database!!.writableDatabase
            // here delete row based on row id
            sqliteDB.execSQL(
                "DELETE FROM play_game WHERE id=?", arrayOf<Any>(value)
            )
            sqliteDB.close()
            // after deleting row reflect changes in recycler view
            loadStagedBids()
        }
    }

    override fun onDelete(itemId: String) {
        // Routes the adapter's delete callback to the shared deleteRow, using the row id string
        // the adapter supplies.
        deleteRow(itemId)
    }
}
