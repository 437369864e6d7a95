/*
 * Lets a user stage a set of ten two-digit bids for one game and send them as one batch. Pressing
 * btSubmit checks the points against the min_bid and max_bid preferences and writes ten rows to
 * the local play_game table through saveEntry. Each insert refreshes the list, total and final
 * button through loadStagedBids in the companion. Pressing btSubmitFinal turns the staged rows
 * into a JSON array, getWallet fetches the balance and compares it with totPoints, and only then
 * does setBid post the array and, on success, empty the table. The companion holds the database
 * helper, list, adapter and two views, so deleteRow, reached from PlayAdapter through onDelete,
 * can change the table and refresh the screen.
 */
package com.jalrora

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
import com.jalrora.databinding.ActivityRedBracketBinding

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements PlayAdapter.OnDeleteListener so the adapter can hand back the id of a staged row to
 * remove.
 */
class RedBracket : AppCompatActivity(), PlayAdapter.OnDeleteListener {
    private lateinit var binding: ActivityRedBracketBinding
    // The screen's one request queue, stopped when the screen is destroyed.
    private lateinit var requestQueue: RequestQueue

    lateinit var ivBack: ImageView
    private var bidGrid: NonScrolGridView? = null
    /**
     * game, gameName, gameType, startTime and closeTime are read from the launching intent's
     * extras. Only gameName and gameType are copied into each bid object that btSubmitFinal
     * builds.
     */
    var game: String? = null
    var gameName: String? = null
    private var gameType: String? = null
    private var sessionLayout: LinearLayout? = null
    private var startTime: String? = null
    var closeTime: String? = null
    private var typeVal: TextView? = null
    var tvDate: TextView? = null
    var tvTitle: TextView? = null
    private var rbOpen: RadioButton? = null
    private var rbClose: RadioButton? = null
    /**
     * Goes into each staged row as push_session. It starts empty and becomes Open or Close through
     * onCreate or onRadioButtonClicked.
     */
    private var sessionType: String = ""
    /**
     * Set to Odd or Even by onHalfButtonClicked; btSubmit reads the rbHalf and rbFull buttons
     * directly instead of this value.
     */
    private var oddType: String = ""
    private var etPoints: EditText? = null
    private var btSubmit: TextView? = null
    /**
     * Field handle used by onCreate and setBid for the bulk DELETE; each use opens a writable
     * handle and closes it again.
     */
    var sqLiteDatabase: SQLiteDatabase? = null
    lateinit var sharedPreferences: SharedPreferences
    var adapter: ArrayAdapter<String>? = null


    /**
     * Runs before onCreate, so it opens the myApp preferences from newBase itself. The context
     * that LocaleHelper.setLocale returns for the stored lang, or en when none is stored, becomes
     * the base context.
     */
    override fun attachBaseContext(newBase: Context) {
        val prefs = newBase.getSharedPreferences("myApp", MODE_PRIVATE)
        val lang = prefs.getString("lang", "en") ?: "en" // default English
        super.attachBaseContext(LocaleHelper.setLocale(newBase, lang))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRedBracketBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Built on the application context; both getWallet and setBid add their requests to this
        // queue.
        requestQueue = Volley.newRequestQueue(applicationContext)
        sharedPreferences = getSharedPreferences("myApp", Context.MODE_PRIVATE)
        typeVal = findViewById(R.id.typeVal)
        rbOpen = findViewById(R.id.rbOpen)
        rbClose = findViewById(R.id.rbClose)
        // totalPt and btSubmitFinal are companion fields, so these assignments overwrite whatever
        // an earlier instance left there.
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
            gameName = extras.getString("gameNm")
            gameType = extras.getString("gameType")
            startTime = extras.getString("stTime")
            closeTime = extras.getString("clTime")
            game = extras.getString("game")

            // With extras present, Open is selected and rbOpen can no longer be clicked. Without
            // extras, no session is chosen and sessionType stays empty until a radio button is
            // clicked.
            rbOpen!!.isChecked = true
            rbClose!!.isChecked = false
            rbOpen!!.isClickable = false
            sessionType = "Open"
        }

        tvDate = findViewById(R.id.tvDate)
        // Today's date is shown as two-digit day, two-digit month and four-digit year. This text
        // is later stored as push_Date in every staged row.
        val dateFormat: DateFormat = SimpleDateFormat(
            "dd-MM-yyyy", Locale.getDefault()
        )
        val date = Date()
        tvDate!!.text = dateFormat.format(date)


        // The labels start with the Half pairs, the same strings onHalfButtonClicked shows when
        // rbHalf is checked.
        val myList1 = arrayOf("05", "16", "27", "38", "49")
        val list1 = myList1.joinToString(separator = " ")
        binding.digitList1.text = list1


        val myList2 = arrayOf("50", "61", "72", "83", "94")
        val list2 = myList2.joinToString(separator = " ")
        binding.digitList2.text = list2


        btSubmit!!.setOnClickListener {
            // The checks run in order and stop at the first failure: empty date, then empty
            // points, then the bid range.
            if (TextUtils.isEmpty(tvDate!!.text.toString().trim { it <= ' ' })) {
                tvDate!!.error = "Enter Valid Phone Number!!"
            } else if (TextUtils.isEmpty(etPoints!!.text.toString().trim { it <= ' ' })) {
                etPoints!!.error = "Enter Points!!"
            } else if (etPoints!!.text.toString().trim { it <= ' ' }
                    .toInt() < sharedPreferences.getString("min_bid", "").toString()
                    .toInt() || etPoints!!.text.toString().trim { it <= ' ' }
                    .toInt() > sharedPreferences.getString("max_bid", "")
                    .toString()
                    .toInt()
            ) {
                val builder = AlertDialog.Builder(this@RedBracket)
                builder.setTitle("Info")
                builder.setMessage(
                    "Minimum bid points " + sharedPreferences.getString(
                        "min_bid", ""
                    ) + " Maximum bid points " + sharedPreferences.getString("max_bid", "")
                )

                builder.setPositiveButton("OK") { dialog, which -> dialog.cancel() }
                builder.show()
            } else {
                // The points are read once, trimmed as the checks above read them, before the loops,
                // because saveEntry clears etPoints after each insert. Reading the field inside the
                // loop would give an empty string after the first row.
                val points: String = etPoints!!.text.toString().trim { it <= ' ' }

                // Half and Full are separate checks; if neither button is checked, no rows are
                // written. In Half, the first loop stores open 0 to 4 with close 5 to 9, giving
                // 05, 16, 27, 38 and 49. The second loop swaps them, giving 50, 61, 72, 83 and 94,
                // so ten rows carry the same points.
                if (binding.rbHalf.isChecked) {
                    for (i in 0..4) {
                        val openDigit: String = i.toString()
                        val closeDigit: String = (i + 5).toString()
                        // Both pana values are NA on this screen, and push_type is the title text.
                        // Each call reloads the list, so ten rows of 20 points leave a total of
                        // 200.
                        saveEntry(
                            tvDate!!.text.toString(),
                            sessionType,
                            "NA",
                            "NA",
                            openDigit,
                            closeDigit,
                            points,
                            tvTitle!!.text.toString()
                        )
                    }
                    for (i in 0..4) {
                        val openDigit: String = (i + 5).toString()
                        val closeDigit: String = i.toString()
                        saveEntry(
                            tvDate!!.text.toString(),
                            sessionType,
                            "NA",
                            "NA",
                            openDigit,
                            closeDigit,
                            points,
                            tvTitle!!.text.toString()
                        )
                    }

                }

                // Full pairs each digit from 0 to 9 with itself, which gives ten rows: 00 to 44 and
                // 55 to 99, as the digitList1 and digitList2 labels show.
                if (binding.rbFull.isChecked) {
                    for (i in 0..9) {
                        val openDigit: String = i.toString()
                        val closeDigit: String = i.toString()
                        saveEntry(
                            tvDate!!.text.toString(),
                            sessionType,
                            "NA",
                            "NA",
                            openDigit,
                            closeDigit,
                            points,
                            tvTitle!!.text.toString()
                        )
                    }

                }
            }
        }

        // Each time this screen is created, play_game is emptied so the staged list starts blank.
        // database must be set before saveEntry or loadStagedBids runs, because both go
        // through it.
        database = DatabaseGamePlay(this)
        sqLiteDatabase = database!!.writableDatabase
        sqLiteDatabase!!.execSQL("DELETE FROM play_game")
        sqLiteDatabase!!.close()


        // list and playAdapter must exist before loadStagedBids, which clears the list and
        // notifies the adapter. totalPt and btSubmitFinal were assigned earlier for the same
        // reason.
        bidGrid = findViewById(R.id.list)
        list = ArrayList<PlayData>()
        // The adapter gets this activity as its delete listener and holds the same list object
        // that loadStagedBids clears and refills.
        playAdapter = PlayAdapter(this, list!!, this)


        // The table was just emptied, so this first load leaves the list empty and hides
        // btSubmitFinal.
        loadStagedBids()
        bidGrid!!.adapter = playAdapter



        // Reads every staged row, newest id first, and builds one JSON object per row. A non-empty
        // batch goes to getWallet, which decides whether setBid runs; an empty table only shows a
        // dialog.
        btSubmitFinal!!.setOnClickListener {
            // This local handle shadows the sqLiteDatabase field, so the field is left untouched
            // here.
            var sqLiteDatabase: SQLiteDatabase? = null
            var cursor: Cursor? = null

            try {
                sqLiteDatabase = database!!.writableDatabase

                cursor = sqLiteDatabase.rawQuery(
                    "select * from " + "play_game" + " ORDER BY " + "id" + " DESC",
                    null
                )
                // looping through all rows
                if (cursor!!.count > 0) {

                    val arrayObj = JSONArray()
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
                            val points = cursor.getString(cursor.getColumnIndex("push_points"))

                            val obj = JSONObject()
                            // phone_number comes from the mobile preference, with an empty string
                            // when none is stored; game_name and game_type come from the intent
                            // extras.
                            obj.put(
                                "phone_number",
                                sharedPreferences.getString("mobile", "")
                            )
                            obj.put(
                                "game_name",
                                gameName
                            )
                            obj.put(
                                "game_type",
                                gameType
                            )

                            obj.put("session", push_session)
                            obj.put("open_pana", push_open_pana)
                            obj.put("open_digit", push_open_digit)
                            obj.put("close_pana", push_close_pana)
                            obj.put("close_digit", push_close_digit)
                            // The staged points go out under the key points_action.
                            obj.put("points_action", points)
                            arrayObj.put(obj)

                        } while (cursor.moveToNext())
                    }
                    // The whole array is sent as one string, which setBid's getParams posts as
                    // bid_data.
                    val dataobject = arrayObj.toString()
                    // getWallet answers asynchronously, so its comparison uses totPoints as it
                    // stands when the reply arrives. Any delete made in between is counted.
                    getWallet(dataobject)
                } else {
                    val builder = AlertDialog.Builder(this@RedBracket)
                    builder.setTitle("Info")
                    builder.setMessage("Please Add Class here...")

                    builder.setPositiveButton(
                        "OK"
                    ) { dialog, which ->
                        dialog.cancel()
                    }

                    builder.show()
                }
            } catch (e: SQLiteException) {
                e.printStackTrace()
            } catch (e: JSONException) {
                e.printStackTrace()
            } finally {
                // The cursor and the handle opened in this listener are always closed here, even
                // after a SQLite or JSON error.
                cursor?.close()
                if (sqLiteDatabase != null && sqLiteDatabase.isOpen) {
                    sqLiteDatabase.close()
                }
            }
        }
    }

    override fun onDestroy() {
        // Answers still on their way are dropped with the queue's threads, and the shared state is
        // let go of while it is still this screen's, so the finished screen can be freed.
        requestQueue.cancelAll(RequestQueue.RequestFilter { true })
        requestQueue.stop()
        // The companion fields are cleared only when totalPt is still this screen's view. If a
        // newer RedBracket has since run onCreate and replaced them, they are left for that
        // screen.
        if (totalPt === findViewById(R.id.totalPt)) { database = null; totalPt = null; btSubmitFinal = null; list = null; playAdapter = null }
        super.onDestroy()
    }

    /**
     * Inserts one staged row on its own writable handle, closes the handle, then clears etPoints
     * and calls loadStagedBids. This refreshes the list, total and final button after every row. A
     * failed insert is only printed, and the reload still runs.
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
        val sqLiteDatabase: SQLiteDatabase = database!!.writableDatabase
        try {
            val contentValues = ContentValues()
            contentValues.put("push_Date", push_Date)
            contentValues.put("push_session", push_session)
            contentValues.put("push_open_pana", push_open_pana)
            contentValues.put("push_close_pana", push_close_pana)
            contentValues.put("push_open_digit", push_open_digit)
            contentValues.put("push_close_digit", push_close_digit)
            contentValues.put("push_points", push_points)
            contentValues.put("push_type", push_type)

            sqLiteDatabase.insert("play_game", null, contentValues)
        } catch (e: SQLiteException) {
            e.printStackTrace()
        } finally {
            if (sqLiteDatabase.isOpen) {
                sqLiteDatabase.close()
            }
        }

        etPoints!!.setText("")

        loadStagedBids()

    }

    /**
     * sessionType is reset first, so a click that leaves the button unchecked, or comes from any
     * other id, leaves it empty.
     */
    fun onRadioButtonClicked(view: View) {
        // Is the button now checked?
        val checked: Boolean = (view as RadioButton).isChecked
        sessionType = ""
        // Check which radio button was clicked
        when (view.getId()) {
            R.id.rbOpen ->
                if (checked) {
                    sessionType = "Open"
                }

            R.id.rbClose -> if (checked) {
                sessionType = "Close"
            }
        }
    }

    /**
     * Sets oddType and rewrites both digit labels to match the chosen mode: Odd shows the Half
     * pairs and Even shows the Full pairs. Any other id leaves oddType empty and the labels as
     * they were.
     */
    fun onHalfButtonClicked(view: View) {
        // Is the button now checked?
        val checked: Boolean = (view as RadioButton).isChecked
        oddType = ""
        // Check which radio button was clicked
        when (view.getId()) {
            R.id.rbHalf ->
                if (checked) {
                    oddType = "Odd"
                    val myList1 = arrayOf("05", "16", "27", "38", "49")
                    val list1 = myList1.joinToString(separator = " ")
                    binding.digitList1.text = list1


                    val myList2 = arrayOf("50", "61", "72", "83", "94")
                    val list2 = myList2.joinToString(separator = " ")
                    binding.digitList2.text = list2
                }

            R.id.rbFull -> if (checked) {
                oddType = "Even"
                val myList1 = arrayOf("00", "11", "22", "33", "44")
                val list1 = myList1.joinToString(separator = " ")
                binding.digitList1.text = list1


                val myList2 = arrayOf("55", "66", "77", "88", "99")
                val list2 = myList2.joinToString(separator = " ")
                binding.digitList2.text = list2

            }
        }
    }

    /**
     * Posts the batch as bid_data to Config.ADD_BID. A success value of 1 resets the total,
     * empties and reloads the table, and shows msg. Any other value shows msg and keeps the staged
     * rows for another try.
     */
    private fun setBid(dataobject: String) {
        val stringRequest: StringRequest =
        object : StringRequest(Request.Method.POST, Config.ADD_BID, Response.Listener { s ->
            try {
                val jsonObject = JSONObject(s)
                val msg = jsonObject.optString("msg")

                // success is compared as text, ignoring case. A missing key reads as an empty
                // string and takes the Info branch.
                if (jsonObject.optString("success").equals("1", ignoreCase = true)) {
                    // loadStagedBids rewrites totalPt only when rows remain, so after the table is
                    // emptied this 0.0 stays on screen.
                    totalPt!!.setText("0.0")

                    sqLiteDatabase = database!!.writableDatabase
                    sqLiteDatabase!!.execSQL("DELETE FROM play_game")
                    sqLiteDatabase!!.close()

                    loadStagedBids()

                    val builder = AlertDialog.Builder(this@RedBracket)
                    builder.setTitle("Success !")
                    builder.setMessage(msg)

                    builder.setPositiveButton(
                        "OK"
                    ) { dialog, which ->
                        dialog.cancel()
                    }

                    builder.show()
                } else {
                    val builder = AlertDialog.Builder(this@RedBracket)
                    builder.setTitle("Info !")
                    builder.setMessage(
                        jsonObject.optString(
                            "msg"
                        )
                    )


                    builder.setPositiveButton(
                        "OK"
                    ) { dialog, which ->
                        dialog.cancel()
                    }

                    builder.show()
                }
            } catch (e: JSONException) {
                // A reply that is not JSON is only printed; no dialog or toast is shown.
                e.printStackTrace()
            }
        }, Response.ErrorListener { volleyError ->
            Toast.makeText(
                applicationContext,
                "Register error$volleyError", Toast.LENGTH_LONG
            ).show()
        }) {
            // Volley calls this when it builds the request body, and sends the single bid_data
            // field as form data.
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["bid_data"] = dataobject
                return params
            }
        }

        // Allows up to 60000 ms, with no retry: a bid that timed out may still have been placed,
        // so it is never sent again.
        stringRequest.setRetryPolicy(
            DefaultRetryPolicy(
                60000,
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
        )
        requestQueue.add(stringRequest)
    }


    /**
     * Posts the phone number to Config.WALLET_API and calls setBid only when the returned wallet
     * is at least totPoints. For example, a wallet of 150 against a total of 100 sends the bid,
     * while against 200 it shows the insufficient-fund dialog.
     */
    private fun getWallet(dataobject: String) {
        val stringRequest: StringRequest = object : StringRequest(
            Request.Method.POST,
            Config.WALLET_API, Response.Listener { s ->
                try {
                    val jsonObject = JSONObject(s)
                    // "data" must be an object. If it is missing, getJSONObject throws
                    // JSONException, which is caught below and reported, and no bid is sent.
                    val data = jsonObject.getJSONObject("data")
                    // The balance is saved before the comparison, so the preference is updated
                    // even when the bid is refused.
                    sharedPreferences.edit().putString("wallet", data.optString("wallet"))
                        .apply()
                    val wallet = data.optString("wallet")
                    // toInt accepts only a whole number. A value such as 150.5, or an empty string
                    // from a missing key, throws NumberFormatException, which shows a toast and
                    // sends nothing.
                    if (wallet.toInt() >= totPoints) {
                        setBid(dataobject)
                    } else {
                        val builder = AlertDialog.Builder(this@RedBracket)
                        builder.setTitle("Info !")
                        builder.setMessage("in sufficient Fund.")


                        builder.setPositiveButton(
                            "OK"
                        ) { dialog, which ->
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
            }, Response.ErrorListener { volleyError ->
                Toast.makeText(
                    applicationContext,
                    "Register error$volleyError", Toast.LENGTH_LONG
                ).show()
            }) {
            // Read when Volley builds the body, so it uses the mobile preference as it stands at
            // that moment.
            public override fun getParams(): Map<String, String> {
                // Creating Map String Params.
                val params: MutableMap<String, String> = HashMap()

                // Adding All values to Params.
                params["phone_number"] = sharedPreferences.getString("mobile", "").toString()
                return params
            }
        }
        requestQueue.add(stringRequest)
    }

    /**
     * Returns the text true when any element equals test_string ignoring case, and false
     * otherwise. A null test_string or an empty array gives false. The loop keeps going after a
     * match, which does not change the result.
     */
    fun game(test_string: String?, str_array: Array<String>): String {
        var valid = "false"
        // Iteration over String[]
        for (s in str_array) {
            if (s.equals(test_string, ignoreCase = true)) {
                valid = "true"
            }
        }
        return valid
    }


    /**
     * Forwards the adapter's row id to deleteRow, which deletes that row and reloads the list and
     * total.
     */
    override fun onDelete(itemId: String) {
        deleteRow(itemId)
    }

    /**
     * Kept in the companion so deleteRow, a static entry point, can reload the list and total
     * without an activity instance. These fields are assigned in onCreate.
     */
    companion object {
        /**
         * Set in onCreate; every read and write of play_game goes through this helper.
         */
        var database: DatabaseGamePlay? = null
        var list: ArrayList<PlayData>? = null
        private var playAdapter: PlayAdapter? = null
        /**
         * Sum of push_points over the staged rows. It is rebuilt from zero by each loadStagedBids
         * and read by getWallet.
         */
        private var totPoints = 0
        var totalPt: TextView? = null
        var btSubmitFinal: TextView? = null


        /**
         * Rebuilds list and totPoints from play_game, newest id first, and notifies the adapter.
         * It then shows btSubmitFinal with the total when rows exist and hides it otherwise. It
         * needs database, list, playAdapter, totalPt and btSubmitFinal to be set, which onCreate
         * does before the first call.
         */
        private fun loadStagedBids() {
            totPoints = 0
            list!!.clear()
            var cursor: Cursor? = null
            var sqLiteDatabase: SQLiteDatabase? = null
            try {
                sqLiteDatabase = database!!.writableDatabase

                cursor = sqLiteDatabase.rawQuery(
                    "select * from " + "play_game" + " ORDER BY " + "id" + " DESC",
                    null
                )

                if ((cursor != null) && cursor.moveToFirst()) {
                    // The inner loop reads every row. When it ends, the cursor is past the last
                    // row, so the outer moveToNext returns false and each row is added once.
                    do {
                        // looping through all rows
                        if (cursor.moveToFirst()) {
                            do {
                                val id = cursor.getString(cursor.getColumnIndex("id"))
                                val push_Date = cursor.getString(cursor.getColumnIndex("push_date"))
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
                                val playData = PlayData()

                                playData.id = id
                                playData.date = push_Date
                                playData.session = push_session
                                playData.open_pana = push_open_pana
                                playData.close_pana = push_close_pana
                                playData.open_digit = push_open_digit
                                playData.close_digit = push_close_digit
                                playData.points = push_points
                                playData.push_type = push_type

                                list!!.add(playData)

                                // push_points is parsed with toInt, so three rows of 20, 30 and 50
                                // give a total of 100.
                                totPoints += push_points.toInt()
                            } while (cursor.moveToNext())
                        }
                    } while (cursor.moveToNext())
                }

            } catch (e: SQLiteException) {
                e.printStackTrace()
            } finally {
                if (sqLiteDatabase != null) {
                    if (sqLiteDatabase.isOpen) {
                        sqLiteDatabase.close()
                    }
                }
            }

            playAdapter!!.notifyDataSetChanged()


            // With two rows of 20, btSubmitFinal becomes visible and totalPt shows 40. With no
            // rows, the button is hidden and totalPt keeps its previous text.
            if (cursor!!.count > 0) {
                btSubmitFinal!!.visibility = View.VISIBLE
                totalPt!!.setText("" + totPoints)
            } else {
                btSubmitFinal!!.visibility = View.GONE
            }
            cursor.close()
        }


        @JvmStatic
        fun deleteRow(value: String) {
            val sqLiteDatabase: SQLiteDatabase = database!!.writableDatabase
            sqLiteDatabase.execSQL("DELETE FROM play_game WHERE id=?", arrayOf<Any>(value))
            sqLiteDatabase.close()
            loadStagedBids()
        }
    }
}
