/*
 * Stages and submits bids for three-digit panas in which exactly two digits match, built from a
 * set of digits the user types. Pressing the add button checks the points against the min and max
 * limits held in shared preferences. It then expands the digits into every such pana and inserts
 * one row per pana into the local play_game table, after which loadStagedBids reloads the list,
 * the total and the final-submit button. The final button turns all rows into a JSON array and
 * asks the wallet endpoint for the balance; only if that covers the staged total is the array
 * posted to the bid endpoint, and the table is cleared on success. The table, list, adapter and
 * two views live in the companion object so the static deleteRow, reached through onDelete, can
 * rebuild the list; onCreate must set them before the first load, and onDestroy lets them go.
 */
package com.jalrora

import android.content.ContentValues
import android.content.Context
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
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.jalrora.databinding.ActivityDpMotorBinding
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Also receives delete callbacks from PlayAdapter; sessionType, the views and the companion state
 * are read by both the add path and the final-submit path.
 */
class DpMotor : AppCompatActivity() , PlayAdapter.OnDeleteListener {

    /**
     * Read for "min_bid", "max_bid" and "mobile", and written with "wallet" after each balance
     * check.
     */
    lateinit var sharedPreferences: SharedPreferences
    var sqLiteDatabase: SQLiteDatabase? = null
    var gameName:String?=null
    private var gameType:String?=null
    private var startTime:String?=null
    var closeTime:String?=null

    var adapter: ArrayAdapter<String>? = null

    private var rbOpen:RadioButton? = null
    private var rbClose:RadioButton? = null
    private var etPoints:EditText? = null

    /**
     * "Open" or "Close" picks which pana field a new row fills. It starts empty and becomes "Open"
     * only when the screen is opened with extras, so without extras and without a radio click the
     * rows get the close pana.
     */
    private var sessionType = ""
    private var oddType = ""

    var tvDate:TextView?=null
    var tvTitle:TextView?=null
    lateinit var ivBack:ImageView

    var game:String?=null
    private var bidGrid: NonScrolGridView? = null
    private lateinit var binding : ActivityDpMotorBinding
    private var typeVal : TextView? = null
    private var btSubmit: TextView? = null
    // The screen's one request queue, stopped when the screen is destroyed.
    private lateinit var requestQueue: RequestQueue

    /**
     * Runs before onCreate, so it opens the "myApp" preferences itself from newBase; the stored
     * "lang" code, or "en" when none is stored, goes to LocaleHelper.setLocale, and the context
     * that call returns is the one attached.
     */
    override fun attachBaseContext(newBase: Context) {
        val prefs = newBase.getSharedPreferences("myApp", Context.MODE_PRIVATE)
        val language = prefs.getString("lang", "en") ?: "en"
        super.attachBaseContext(LocaleHelper.setLocale(newBase, language))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDpMotorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Created here and used by getWallet and setBid; onDestroy cancels and stops it.
        requestQueue = Volley.newRequestQueue(applicationContext)

        sharedPreferences = getSharedPreferences("myApp", MODE_PRIVATE)

        typeVal = findViewById(R.id.typeVal);

        rbOpen = findViewById(R.id.rbOpen);
        rbClose = findViewById(R.id.rbClose);

        // totalPt and btSubmitFinal are companion fields, so each new screen replaces the views
        // that loadStagedBids updates.
        totalPt = findViewById(R.id.totalPt);
        gameType = "";
        etPoints = findViewById(R.id.etPoints);
        btSubmit = findViewById(R.id.btSubmit);
        btSubmitFinal = findViewById(R.id.btSubmitFinal);
        sessionLayout = findViewById(R.id.sessionLayout);

        ivBack =findViewById(R.id.ivBack)
        tvTitle =findViewById(R.id.tvTitle)

        ivBack.setOnClickListener {
            finish()
        }


        val bundle = intent.extras
        // With extras present, the game data is read and the session is fixed to Open with the
        // open button made unclickable; keys missing from the bundle leave those fields null.
        bundle?.let {
            gameName = it.getString("gameNm")
            game = it.getString("game")
            gameType = it.getString("gameType")
            startTime = it.getString("stTime")
            closeTime = it.getString("clTime")

            rbOpen!!.isChecked = true
            rbClose!!.isChecked = false

            rbOpen!!.isClickable = false
            sessionType = "Open"
        }


        // Strips repeated characters as they are typed, so the digits reaching the pana loop are
        // distinct, e.g. typing "1213" leaves "123". setText fires this watcher again, but the
        // second pass finds no duplicates and rewrites nothing, so it does not loop.
        binding.etDigit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val inputText = s.toString()
                val uniqueText = removeDuplicateDigits(inputText)
                if (inputText != uniqueText) {
                    binding.etDigit.setText(uniqueText)
                    binding.etDigit.setSelection(uniqueText.length) // Move cursor to end
                }
            }
        })


        tvDate = findViewById(R.id.tvDate)
        val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val currentDateandTime: String = dateFormat.format(Date())
        tvDate!!.text = currentDateandTime


        // The checks run in order and stop at the first failure: date, then points, then at least
        // three digits; only after all three pass are the points compared with the stored limits.
        btSubmit!!.setOnClickListener(View.OnClickListener {
            if (TextUtils.isEmpty(tvDate!!.text.toString().trim())) {
                tvDate!!.error = "Enter Valid Phone Number!!"
            } else if (TextUtils.isEmpty(binding.etPoints.text.toString().trim())) {
                binding.etPoints.error = "Enter Points!!"
            } else if (TextUtils.isEmpty(binding.etDigit.text.toString().trim()) || binding.etDigit.text.toString()
                    .trim().length < 3
            ) {
                binding.etDigit.error = "Enter Min 3 Digit!!"
            } else {
                val bid_amount: Int = binding.etPoints.text.toString().trim().toInt()

                // The limits are read as strings from preferences and parsed on each press, and
                // both bounds are inclusive: with min_bid "10" and max_bid "5000", a bid of 10
                // passes and a bid of 5 shows the dialog.
                if (bid_amount < sharedPreferences.getString("min_bid", "").toString().toInt()
                    || bid_amount > sharedPreferences.getString("max_bid", "").toString().toInt()
                ) {
                    val builder = AlertDialog.Builder(this)
                    // Set the alert dialog title
                    builder.setTitle("Info")

                    // Display a message on alert dialog
                    builder.setMessage(
                        "Minimum bid points " + sharedPreferences.getString(
                            "min_bid",
                            ""
                        ) + " Maximum bid points " + sharedPreferences.getString(
                            "max_bid", ""
                        )
                    )

                    // Set a positive button and its click listener on alert dialog
                    builder.setPositiveButton("OK") { dialog, which ->
                        dialog.cancel()
                    }

                    // Display the alert dialog on app interface
                    builder.show()
                } else {

                    // Read once before the loop because saveEntry empties etPoints after each
                    // insert, so every generated pana gets the same points.
                    val bid_amount1: String = binding.etPoints.text.toString().trim()
                    var oPana = "NA";
                    var cPana = "NA";
                    val chars = binding.etDigit.text.toString().toCharArray()

                    val sortedDigits = chars.sortedWith(Comparator(DpMotorDigitsComparator)) // panna order: 1 to 9, then 0

                    // Generate all possible 3-digit combinations
                    for (i in sortedDigits.indices) {
                        // j starts at i and k starts at j, so each index triple is non-decreasing
                        // and no pana comes out twice. Because the watcher keeps the digits
                        // distinct, two digits match only when two indices are equal, so the test
                        // below keeps i==j<k and i<j==k. For n digits that gives n(n-1) panas
                        // before the leading-zero filter; if the sort yields 1,2,3 they are 112,
                        // 113, 122, 133, 223 and 233.
                        for (j in i until sortedDigits.size) {
                            for (k in j until sortedDigits.size) {
                                val combo = "${sortedDigits[i]}${sortedDigits[j]}${sortedDigits[k]}"

                                // Ensure it is a valid number (no leading zero)
                                if (combo[0] != '0') {
                                    // Exactly two of the three digits must match
                                    if ((sortedDigits[i] == sortedDigits[j] || sortedDigits[j] == sortedDigits[k]) &&
                                        !(sortedDigits[i] == sortedDigits[j] && sortedDigits[j] == sortedDigits[k])
                                    ) {

                                        // sessionType stays the same for the whole loop, so every
                                        // row gets the combo in one pana field and "NA" in the
                                        // other; the two digit fields are always "NA" here.
                                        if (sessionType.equals("Open", ignoreCase = true)) {


                                            oPana = combo
                                        } else {

                                            cPana = combo
                                        }

                                        // One row per pana; each call also reloads the whole list
                                        // and total.
                                        saveEntry(
                                            tvDate!!.text.toString(),
                                            sessionType,
                                            oPana,
                                            cPana,
                                            "NA",
                                            "NA",
                                            bid_amount1,
                                            tvTitle!!.text.toString()
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })


        // Empties play_game when the screen opens, so rows staged on an earlier visit are not sent
        // with this one. The connection is closed at once because every later step opens its own.
        database = DatabaseGamePlay(this)
        sqLiteDatabase = database!!.writableDatabase
        sqLiteDatabase!!.execSQL("DELETE FROM play_game")
        sqLiteDatabase!!.close()

        bidGrid = findViewById(R.id.list);
        list = ArrayList()

        // list and playAdapter must exist, and database must be set, before loadStagedBids runs,
        // since it clears the list and notifies the adapter. With the table just emptied, this
        // first load hides the final-submit button.
        playAdapter = PlayAdapter(this, list!!, this)
        loadStagedBids()
        bidGrid!!.adapter = playAdapter


        // Reads every staged row, newest first, into one JSON object each and hands the array to
        // getWallet; if the table is empty, nothing is sent and an info dialog is shown instead.
        btSubmitFinal!!.setOnClickListener {

            var db: SQLiteDatabase? = null
            var cursor: Cursor? = null
            try {
                db = database!!.writableDatabase
                val selectQuery = "select * from play_game ORDER BY id DESC"
                cursor = db!!.rawQuery(selectQuery, null)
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
                            val push_points =
                                cursor.getString(cursor.getColumnIndex("push_points"))
                            // Each object repeats the phone number and the game fields from this
                            // screen; the row's points go under "points_action".
                            var jsonObject = JSONObject()
                            jsonObject.put(
                                "phone_number",
                                sharedPreferences.getString("mobile", "")
                            )
                            jsonObject.put("game_name", gameName)
                            jsonObject.put("game_type", gameType)
                            jsonObject.put("session", push_session)
                            jsonObject.put("open_pana", push_open_pana)
                            jsonObject.put("open_digit", push_open_digit)
                            jsonObject.put("close_pana", push_close_pana)
                            jsonObject.put("close_digit", push_close_digit)
                            jsonObject.put("points_action", push_points)
                            jsonArray.put(jsonObject)
                        } while (cursor.moveToNext())
                    }

                    val data = jsonArray.toString()
                    // The wallet check runs first, and only after it passes may setBid post this
                    // same string.
                    getWallet(data)

                } else {

                    val builder = AlertDialog.Builder(this)
                    // Set the alert dialog title
                    builder.setTitle("Info")

                    // Display a message on alert dialog
                    builder.setMessage("Please Add Class here...")

                    // Set a positive button and its click listener on alert dialog
                    builder.setPositiveButton("OK") { dialog, which ->
                        dialog.cancel()
                    }


                    // Display the alert dialog on app interface
                    builder.show()

                }
            } catch (se: SQLiteException) {
                // SQL and JSON errors are only printed, so a failed read sends nothing and shows
                // no message.
                se.printStackTrace()
            } catch (e: JSONException) {
                e.printStackTrace()
            } finally {
                cursor?.close()
                // Closes the cursor and the connection whichever branch ran.
                if (db!!.isOpen) {
                    db.close()
                }
            }

        }

    }

    /**
     * Runs the teardown before super.onDestroy.
     */
    override fun onDestroy() {
        // Answers still on their way are dropped with the queue's threads, and the shared state is
        // let go of while it is still this screen's, so the finished screen can be freed.
        requestQueue.cancelAll(RequestQueue.RequestFilter { true })
        requestQueue.stop()
        // The === test compares against the view this screen itself found. If a newer DpMotor has
        // already replaced the companion fields, they are left in place for it.
        if (totalPt === findViewById(R.id.totalPt)) { database = null; totalPt = null; btSubmitFinal = null; list = null; playAdapter = null }
        super.onDestroy()
    }


    /**
     * distinct keeps the first occurrence of each character in order, so "3313" gives "31".
     */
    private fun removeDuplicateDigits(input: String): String {
        val digits = input.toCharArray().distinct() // Get unique digits while preserving order
        return digits.joinToString("")
    }


    /**
     * Inserts one play_game row from the given values, with push_type taken from the title text by
     * the caller. It then clears the points box and rebuilds the list, so the total and the final
     * button follow every insert. An SQLite error on insert is only printed, and the list is still
     * reloaded.
     */
    private fun saveEntry(
        push_Date: String,
        push_session: String,
        push_open_pana: String,
        push_close_pana: String,
        push_open_digit: String,
        push_close_digit: String,
        push_points: String,
        push_type: String
    ) {
        var db: SQLiteDatabase? = null
        try {
            val contentValues: ContentValues

            db = database!!.writableDatabase

            contentValues = ContentValues()
            contentValues.put("push_Date", push_Date)
            contentValues.put("push_session", push_session)
            contentValues.put("push_open_pana", push_open_pana)
            contentValues.put("push_close_pana", push_close_pana)
            contentValues.put("push_open_digit", push_open_digit)
            contentValues.put("push_close_digit", push_close_digit)
            contentValues.put("push_points", push_points)
            contentValues.put("push_type", push_type)
            db!!.insert("play_game", null, contentValues)
        } catch (se: SQLiteException) {
            se.printStackTrace()
        } finally {
            if (db!!.isOpen) {
                db.close()
            }
        }
        etPoints!!.setText("")
        loadStagedBids()
    }

    /**
     * Kept in the companion so the static deleteRow, and through it loadStagedBids, can reach the
     * table, list, adapter and views without an activity instance; each new DpMotor's onCreate
     * overwrites them.
     */
    companion object {

        /**
         * Sum of push_points over the rows last loaded; getWallet checks the balance against this
         * value.
         */
        private var totPoints=0
        var list: ArrayList<PlayData>? = null
        private var playAdapter: PlayAdapter? = null
        var database: DatabaseGamePlay? = null
        var totalPt: TextView? = null
        var btSubmitFinal: TextView? = null

        /**
         * Rebuilds list from play_game newest first, adds each row's points to totPoints and
         * refreshes the adapter. When any row exists, the submit button and total are shown;
         * otherwise the button is hidden and the total text is left as it was. For example, rows
         * with points "10", "10" and "20" give a total of 40.
         */
        private fun loadStagedBids() {
            totPoints =0;
            list!!.clear()


            var sqLiteDatabase: SQLiteDatabase? = null
            var cursor: Cursor? = null
            try {
                sqLiteDatabase = database!!.writableDatabase
                val selectQuery = "select * from play_game ORDER BY id DESC"
                cursor = sqLiteDatabase!!.rawQuery(selectQuery, null)
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        do {

                            val id = cursor.getString(cursor.getColumnIndex("id"));
                            val push_date = cursor.getString(cursor.getColumnIndex(
                                "push_date"));
                            val push_session = cursor.getString(cursor.getColumnIndex(
                                "push_session"));
                            val push_open_pana = cursor.getString(cursor.getColumnIndex(
                                "push_open_pana"));
                            val push_close_pana = cursor.getString(cursor.getColumnIndex(
                                "push_close_pana"));
                            val push_open_digit = cursor.getString(cursor.getColumnIndex(
                                "push_open_digit"));
                            val push_close_digit = cursor.getString(cursor.getColumnIndex(
                                "push_close_digit"));
                            val push_points = cursor.getString(cursor.getColumnIndex(
                                "push_points"));
                            val push_type = cursor.getString(cursor.getColumnIndex(
                                "push_type"));

                            val playData = PlayData()
                            playData.id = id
                            playData.date = push_date
                            playData.session = push_session
                            playData.open_pana = push_open_pana
                            playData.close_pana = push_close_pana
                            playData.open_digit = push_open_digit
                            playData.close_digit = push_close_digit
                            playData.points = push_points

                            playData.push_type = push_type

                            list!!.add(playData)

                            // push_points is stored as text and parsed here; the add handler only
                            // passes a value whose toInt already succeeded.
                            totPoints +=push_points!!.toInt()


                        } while (cursor.moveToNext())
                    }
                }

            } catch (se: SQLiteException) {
                se.printStackTrace()
            } finally {
                if (sqLiteDatabase!!.isOpen) {
                    sqLiteDatabase.close()
                }
            }

            playAdapter!!.notifyDataSetChanged()
            // The row count alone decides whether the final button shows.
            if (cursor!!.count > 0) {
                btSubmitFinal!!.visibility = View.VISIBLE
                totalPt!!.text = "" + totPoints
            } else {
                btSubmitFinal!!.visibility = View.GONE
            }
            cursor.close()
        }


        @JvmStatic
        fun deleteRow(value: String) {
            val db = database!!.writableDatabase
            db.execSQL("DELETE FROM play_game WHERE id=?", arrayOf(value))
            db.close()
            loadStagedBids()
        }


    }


    /**
     * Clears sessionType first, so a click that leaves its button unchecked, or comes from another
     * view id, leaves it empty, and later rows then go to the close pana.
     */
    fun onRadioButtonClicked(view: View) {
        var isChecked = (view as RadioButton).isChecked
        sessionType = ""
        when (view.getId()) {
            R.id.rbOpen -> if (isChecked) {
                sessionType = "Open"
            }

            R.id.rbClose -> if (isChecked) {
                sessionType = "Close"
            }
        }
    }


    /**
     * Posts the JSON array string as the "bid_data" form field. A reply with success "1" (any
     * case) empties play_game, reloads the list and shows the server's msg; any other reply shows
     * msg in an info dialog. A reply that is not JSON is only printed, and network errors show a
     * toast.
     */
    private fun setBid(data: String) {
        val request: StringRequest = object : StringRequest(
            Request.Method.POST,
            Config.ADD_BID,
            Response.Listener { response ->
                try {
                    val obj = JSONObject(response)
                    val msg = obj.optString("msg")
                    if (obj.optString("success").equals("1", ignoreCase = true)) {

                        // Set before the reload because loadStagedBids leaves the total text
                        // unchanged once no rows remain.
                        totalPt!!.text = "0.0";

                        // Clearing the table only after a success reply keeps the staged rows for
                        // another try after a refusal or an error.
                        sqLiteDatabase = database!!.writableDatabase;
                        sqLiteDatabase!!.execSQL("DELETE FROM play_game");
                        sqLiteDatabase!!.close();
                        loadStagedBids();
                        val builder = AlertDialog.Builder(this)
                        // Set the alert dialog title
                        builder.setTitle("Success !")
                        // Display a message on alert dialog
                        builder.setMessage(msg)


                        // Set a positive button and its click listener on alert dialog
                        builder.setPositiveButton("OK") { dialog, which ->
                            dialog.cancel()
                        }


                        // Display the alert dialog on app interface
                        builder.show()
                    } else {
                        val builder = AlertDialog.Builder(this)
                        // Set the alert dialog title
                        builder.setTitle("Info !")
                        // Display a message on alert dialog
                        builder.setMessage(obj.optString("msg"))


                        // Set a positive button and its click listener on alert dialog
                        builder.setPositiveButton("OK") { dialog, which ->
                            dialog.cancel()

                        }

                        // Display the alert dialog on app interface
                        builder.show()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { error ->
                // Handle error
                Toast.makeText(
                    applicationContext,
                    "Register error$error",
                    Toast.LENGTH_LONG
                ).show()
            }) {
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> =
                    HashMap()
                params["bid_data"] = data
                return params
            }
        }
        // No retry: a bid that timed out may still have been placed, so it is never sent again.
        request.retryPolicy = DefaultRetryPolicy(
            60000,
            0,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        requestQueue.add(request)
    }

    /**
     * Posts the stored phone number and expects a "data" object holding "wallet". The balance is
     * saved to preferences before it is parsed, then compared with totPoints, and setBid runs only
     * if the balance covers that total.
     */
    private fun getWallet(jsonArray: String) {
        val request: StringRequest = object : StringRequest(
            Method.POST,
            Config.WALLET_API,
            Response.Listener { response ->

                try {
                    //converting response to json object
                    val obj = JSONObject(response)

                    val data = obj.getJSONObject("data")

                    val editor = sharedPreferences.edit()

                    // Saved even when the parse on the next line fails.
                    editor.putString("wallet", data.optString("wallet")).apply()

                    // The balance must be an integer string: "500" against a total of 300 goes on
                    // to setBid, "250" shows the insufficient-fund dialog, and "500.5" throws
                    // NumberFormatException and ends in the toast.
                    var wallet_amount = data.optString("wallet").toInt();

                    if (wallet_amount>=totPoints) {
                        setBid(jsonArray)
                    } else {
                        val builder = AlertDialog.Builder(this)
                        // Set the alert dialog title
                        builder.setTitle("Info !")
                        // Display a message on alert dialog
                        builder.setMessage("in sufficient Fund.")


                        // Set a positive button and its click listener on alert dialog
                        builder.setPositiveButton("OK") { dialog, which ->
                            dialog.cancel()

                        }

                        // Display the alert dialog on app interface
                        builder.show()
                    }


                } catch (e: JSONException) {
                    // A reply without a "data" object, or one that is not JSON, lands here.
                    e.printStackTrace()
                    Toast.makeText(applicationContext, "Wallet error $e", Toast.LENGTH_LONG).show()
                } catch (e: NumberFormatException) {
                    Toast.makeText(applicationContext, "Wallet error $e", Toast.LENGTH_LONG).show()
                }
            }, Response.ErrorListener { error -> // error occurred
                Toast.makeText(
                    applicationContext,
                    "Register error$error",
                    Toast.LENGTH_LONG
                ).show()
            }) {
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> =
                    HashMap()
                // The same "mobile" value is sent as phone_number in every bid row.
                params["phone_number"] = sharedPreferences.getString("mobile", "").toString()
                return params
            }
        }
        requestQueue.add(request)
    }

    /**
     * Returns the text "true" if any entry of store equals test ignoring case, and "false"
     * otherwise; an empty array or a null test gives "false". The loop does not stop at a match,
     * but the result is the same.
     */
    fun game(test: String?, store: Array<String>): String {
        var yourStoreMatchTheResult: String = "false"


        for (s in store) {
            if (s.equals(test, ignoreCase = true))
            // Found the string we were looking for
            {
                yourStoreMatchTheResult = "true";
            }
        }

        return yourStoreMatchTheResult;
    }

    /**
     * Forwards the adapter's delete to deleteRow, which matches the value against the play_game id
     * column.
     */
    override fun onDelete(itemId: String) {
        deleteRow(itemId)
    }


    private var sessionLayout: LinearLayout? = null
}
