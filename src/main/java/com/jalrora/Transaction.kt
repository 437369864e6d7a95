/*
 * Shows the user's transactions between two dates picked on screen. It fetches them with a form
 * POST to Config.TRANSACTION_API and lists them through TransactionAdapter. onCreate wires the
 * views, the bottom navigation and two date pickers, fills both dates with today and runs a first
 * search; Search runs it again with the field values. getBids reads startDate, endDate and the
 * stored mobile number when Volley builds the body, and its listener rebuilds list and the adapter
 * from scratch. The queue must exist before the first getBids call, and onDestroy cancels and
 * stops it.
 */
package com.jalrora

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.jalrora.databinding.ActivityTransactionBinding
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class Transaction : AppCompatActivity() {

    /**
     * Both hold dd-MM-yyyy text sent as date1 and date2. They are set to today in onCreate and
     * overwritten from the fields only when Search passes its checks.
     */
    var startDate: String? = null
    var endDate: String? = null

    lateinit var sharedPreferences: SharedPreferences
    lateinit var binding: ActivityTransactionBinding

    /**
     * Runs before onCreate, so the context returned by LocaleHelper.setLocale for the stored
     * "lang" value (default "en") becomes the base for every later resource lookup.
     */
    override fun attachBaseContext(newBase: Context) {
        val preferences = newBase.getSharedPreferences("myApp", MODE_PRIVATE)
        val lang = preferences.getString("lang", "en") ?: "en"
        val context = LocaleHelper.setLocale(newBase, lang)
        super.attachBaseContext(context)
    }

    private var datepicker: DatePickerDialog? = null
    private var transactionRecycle: RecyclerView? = null
    private var edtStartDate: EditText? = null
    private var edtEndDate: EditText? = null
    private var btnSearch: TextView? = null
    lateinit var ivBack: ImageView
    /**
     * Replaced by a fresh list on every parsed response.
     */
    var list: MutableList<TransactionData> = ArrayList()
    // The screen's one request queue, stopped when the screen is destroyed.
    private lateinit var requestQueue: RequestQueue

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransactionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Created here because the getBids call at the end of onCreate needs it.
        requestQueue = Volley.newRequestQueue(applicationContext)

        sharedPreferences = this.getSharedPreferences("myApp", MODE_PRIVATE)
        transactionRecycle = findViewById(R.id.recycler_view)
        edtStartDate = findViewById(R.id.edtStartDate)
        edtEndDate = findViewById(R.id.edtEndDate)
        btnSearch = findViewById(R.id.btnSearch)
        ivBack = findViewById(R.id.ivBack)

        // Marked selected before the listener is attached, so this selection does not run the
        // listener.
        binding.bottom.selectedItemId = R.id.itemHistory
        binding.bottom.itemRippleColor = null
        binding.bottom.itemBackground = null
        binding.bottom.elevation = 0f
        // Home and Bids finish this screen, while Wallet and Rates open on top of it, so Back
        // returns here. Returning true keeps the tapped item shown as selected.
        binding.bottom.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.itemHome -> {
                    startActivity(Intent(this, Home::class.java))
                    finish()
                    true
                }

                R.id.itemWallet -> {
                    startActivity(Intent(this, Wallet::class.java))
                    true
                }

                R.id.itemRate -> {
                    startActivity(Intent(this, Rates::class.java))
                    true
                }

                R.id.itemBids -> {
                    startActivity(Intent(this, Bids::class.java))
                    finish()
                    true
                }

                R.id.itemHistory -> {
                    true
                }

                else -> {
                    true
                }
            }
        }

        ivBack.setOnClickListener {
            finish()
        }

        edtStartDate?.setOnClickListener { view: View? ->
            val cldr = Calendar.getInstance()
            // The picker opens on today's date.
            val day = cldr[Calendar.DAY_OF_MONTH]
            val month = cldr[Calendar.MONTH]
            val year = cldr[Calendar.YEAR]
            // date picker dialog
            datepicker = DatePickerDialog(
                this@Transaction,
                { view: DatePicker?, year1: Int, monthOfYear: Int, dayOfMonth: Int ->
                    val cal = Calendar.getInstance()
                    // Clearing to the epoch first zeroes the milliseconds, which the six-field set
                    // below leaves alone. The set then fixes the year, the zero-based month, the
                    // day and midnight. A monthOfYear of 2 comes out as 03 through the MM pattern.
                    cal.timeInMillis = 0
                    cal[year1, monthOfYear, dayOfMonth, 0, 0] = 0
                    val chosenDate = cal.time
                    val dateFormat = SimpleDateFormat("dd-MM-yyyy")
                    // Only the field text changes; startDate is read from the field when Search is
                    // pressed.
                    val date = dateFormat.format(chosenDate)
                    edtStartDate!!.setText(date)
                }, year, month, day
            )
            datepicker!!.show()
        }

        edtEndDate?.setOnClickListener { view: View? ->
            val cldr = Calendar.getInstance()
            val day = cldr[Calendar.DAY_OF_MONTH]
            val month = cldr[Calendar.MONTH]
            val year = cldr[Calendar.YEAR]
            // date picker dialog
            datepicker = DatePickerDialog(
                this@Transaction,
                { view: DatePicker?, year1: Int, monthOfYear: Int, dayOfMonth: Int ->
                    val cal = Calendar.getInstance()
                    cal.timeInMillis = 0
                    cal[year1, monthOfYear, dayOfMonth, 0, 0] = 0
                    val chosenDate = cal.time
                    val dateFormat = SimpleDateFormat("dd-MM-yyyy")
                    // Only the field text changes; endDate is read from the field when Search is
                    // pressed.
                    val date = dateFormat.format(chosenDate)
                    edtEndDate!!.setText(date)
                }, year, month, day
            )
            datepicker!!.show()
        }

        btnSearch?.setOnClickListener { view: View? ->
            if (TextUtils.isEmpty(edtStartDate!!.text.toString().trim { it <= ' ' })) {
                edtStartDate!!.error = "Select Valid Date"
                return@setOnClickListener
            } else {
                startDate = edtStartDate!!.text.toString().trim { it <= ' ' }
            }

            if (TextUtils.isEmpty(edtEndDate!!.text.toString().trim { it <= ' ' })) {
                edtEndDate!!.error = "Select Valid Date"
                return@setOnClickListener
            } else {
                endDate = edtEndDate!!.text.toString().trim { it <= ' ' }
            }

            getBids()
        }

        // The list stays hidden until a response with at least one row arrives.
        transactionRecycle!!.visibility = View.GONE

        // Both dates start as today, so the first search covers a single day.
        val now = Date()
        startDate = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(now)
        edtStartDate!!.setText(startDate)

        endDate = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(now)
        edtEndDate!!.setText(endDate)

        getBids()
    }

    /**
     * Each call goes through the screen's queue. Results replace the list; they are not appended.
     */
    private fun getBids() {
        val postRequest: StringRequest =
            object : StringRequest(Method.POST, Config.TRANSACTION_API, Response.Listener { response ->
                try {
                    // Text that is not JSON, or has no "result" key, throws JSONException, which
                    // is only printed; the adapter and visibility keep their earlier state.
                    val data = JSONObject(response)
                    list = ArrayList()
                    // Whether result arrives as an array or as text, getString yields its text,
                    // and an empty array's text equals "[]".
                    if (data.getString("result").equals("[]", ignoreCase = true)) {
                        transactionRecycle!!.visibility = View.GONE
                    } else {
                        transactionRecycle!!.visibility = View.VISIBLE
                        val jsonArray = JSONArray(data.getString("result"))
                        var i = 0
                        val length = jsonArray.length()
                        // Each item must carry all five keys. One missing key throws out of the
                        // loop, and the rows parsed so far are never shown, because the adapter is
                        // set only after the loop. updated_amount and time are stored but
                        // TransactionAdapter does not display them.
                        while (i < length) {
                            val item = jsonArray.getJSONObject(i)
                            val model = TransactionData()
                            model.amount = item.getString("amount")
                            model.updated_amount = item.getString("updated_amount")
                            model.remark = item.getString("remark")
                            model.date = item.getString("date")
                            model.time = item.getString("time")
                            list.add(model)
                            i++
                        }
                        val adapter = TransactionAdapter(list)
                        transactionRecycle!!.adapter = adapter
                        // A span count of 1 gives one row per line.
                        val gridLayoutManager = GridLayoutManager(this, 1)
                        transactionRecycle!!.layoutManager = gridLayoutManager
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }, Response.ErrorListener { error ->
                // The old rows are hidden, so they are not taken for this search's answer.
                transactionRecycle!!.visibility = View.GONE
                Toast.makeText(applicationContext, "Error $error", Toast.LENGTH_LONG).show()
            }) {
                override fun getBodyContentType(): String {
                    return "application/x-www-form-urlencoded; charset=UTF-8"
                }

                // Volley calls this when it builds the body, so it sends the dates current at that
                // moment. The phone number is the stored "mobile" value, or an empty string when
                // none is stored.
                override fun getParams(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    params["phone_number"] = sharedPreferences!!.getString("mobile", "").toString()
                    params["date1"] = startDate!!
                    params["date2"] = endDate!!
                    return params
                }
            }
        // Each attempt may wait 60000 ms before timing out, with Volley's default retry count and
        // backoff multiplier.
        postRequest.retryPolicy = DefaultRetryPolicy(
            60000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        requestQueue.add(postRequest)
    }

    override fun onDestroy() {
        // The queue's threads, and the answers still on their way, go with the screen.
        requestQueue.cancelAll(RequestQueue.RequestFilter { true })
        requestQueue.stop()
        super.onDestroy()
    }
}
