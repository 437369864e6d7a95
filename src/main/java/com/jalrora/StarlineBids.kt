/*
 * Lets the user pick a start and end date and lists the Starline bids the server returns for that
 * range and the phone number saved under "mobile". onCreate wires both date fields to pickers and
 * the search button to getBids, then fills both fields with today's date and fetches straight
 * away. getBids posts a form built from startDate and endDate, and on success rebuilds list and
 * sets a new StarlineBidAdapter on the RecyclerView. Empty results and network errors hide the
 * RecyclerView. The single request queue is created in onCreate and cancelled and stopped in
 * onDestroy.
 */
package com.jalrora

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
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
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.jalrora.databinding.ActivityStarlineBidsBinding
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class StarlineBids : AppCompatActivity() {
    // The screen's one request queue, stopped when the screen is destroyed.
    private lateinit var requestQueue: RequestQueue
    lateinit var ivBack : ImageView
    lateinit var sharedPreferences: SharedPreferences
    private var bidRecycle: RecyclerView? = null
    /**
     * Replaced with a fresh list on every parsed response, before the empty check, so it holds
     * only the latest search's rows.
     */
    var list: MutableList<StarlineBidData> = ArrayList()
    /**
     * Hold the dates that were accepted last, as dd-MM-yyyy text. getParams reads them with !!, so
     * both must be set before getBids runs; onCreate sets them before its first call.
     */
    var startDate: String? = null
    var endDate: String? = null
    private var edtStartDate: EditText? = null
    private var edtEndDate: EditText? = null
    private var btnSearch: TextView? = null
    /**
     * Holds only the most recently opened picker, because each click builds a new one.
     */
    private var datepicker: DatePickerDialog? = null

    private lateinit var binding: ActivityStarlineBidsBinding

    /**
     * The language code saved under "lang" in the "myApp" preferences, or "en" when there is none,
     * goes to LocaleHelper.setLocale. The activity attaches the context that call returns, and
     * because this runs before onCreate, the layout inflated there uses it.
     */
    override fun attachBaseContext(newBase: Context) {
        val prefs = newBase.getSharedPreferences("myApp", Context.MODE_PRIVATE)
        val lang = prefs.getString("lang", "en") ?: "en"
        val context = LocaleHelper.setLocale(newBase, lang)
        super.attachBaseContext(context)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStarlineBidsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        requestQueue = Volley.newRequestQueue(applicationContext)
        sharedPreferences = getSharedPreferences("myApp", MODE_PRIVATE)
        bidRecycle = findViewById(R.id.recycler_view)
        edtStartDate = findViewById(R.id.edtStartDate)
        edtEndDate = findViewById(R.id.edtEndDate)
        btnSearch = findViewById(R.id.btnSearch)
        ivBack = findViewById(R.id.ivBack)
        ivBack.setOnClickListener { finish() }
        edtStartDate?.setOnClickListener {
            val mcurrentDate = Calendar.getInstance()
            val mYear = mcurrentDate[Calendar.YEAR]
            val mMonth = mcurrentDate[Calendar.MONTH]
            val mDay = mcurrentDate[Calendar.DAY_OF_MONTH]
            // The picker opens on today's date.
            datepicker = DatePickerDialog(this@StarlineBids,
                { view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int ->
                    val selectedDate = Calendar.getInstance()
                    // Zeroing the time first clears the current clock time and milliseconds, so
                    // the formatted Date depends only on the chosen day. DatePicker's monthOfYear
                    // is zero-based like Calendar's month field, so it goes in unchanged and the
                    // formatter prints it one-based.
                    selectedDate.timeInMillis = 0
                    selectedDate[year, monthOfYear, dayOfMonth, 0, 0] = 0
                    val date = selectedDate.time
                    val sdf = SimpleDateFormat("dd-MM-yyyy")
                    edtStartDate!!.setText(sdf.format(date))

                }, mYear, mMonth, mDay)
            datepicker!!.show()
        }
        edtEndDate?.setOnClickListener {
            val mcurrentDate = Calendar.getInstance()
            val mYear = mcurrentDate[Calendar.YEAR]
            val mMonth = mcurrentDate[Calendar.MONTH]
            val mDay = mcurrentDate[Calendar.DAY_OF_MONTH]
            // This does the same as the start picker, but writes into the end field.
            datepicker = DatePickerDialog(this@StarlineBids, { view, year, monthOfYear, dayOfMonth ->
                val selectedDate = Calendar.getInstance()
                selectedDate.timeInMillis = 0
                selectedDate[year, monthOfYear, dayOfMonth, 0, 0] = 0
                val date = selectedDate.time
                val sdf = SimpleDateFormat("dd-MM-yyyy")
                edtEndDate!!.setText(sdf.format(date))

            }, mYear, mMonth, mDay)

            datepicker!!.show()
        }
        btnSearch?.setOnClickListener {
            // Values are trimmed before they are checked. An empty start field shows an error and
            // stops, so the end field is not checked. getBids runs only when both fields hold
            // text.
            if (!TextUtils.isEmpty(edtStartDate!!.text.toString().trim())) {
                startDate = edtStartDate!!.text.toString().trim()
            } else {
                edtStartDate!!.error = "Select Valid Date"
                return@setOnClickListener
            }
            if (!TextUtils.isEmpty(edtEndDate!!.text.toString().trim())) {
                endDate = edtEndDate!!.text.toString().trim()
                getBids()
            } else {
                edtEndDate!!.error = "Select Valid Date"
                return@setOnClickListener
            }
        }
        // The list stays hidden until a response containing rows arrives.
        bidRecycle!!.visibility = View.GONE
        // Both fields start at today, so the screen loads the current day's bids without any
        // input.
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val currentDateandTime = sdf.format(Date())
        startDate = currentDateandTime
        edtStartDate!!.setText(startDate)
        val currentDateandTime1 = sdf.format(Date())
        endDate = currentDateandTime1
        edtEndDate!!.setText(endDate)
        getBids()
    }

    private fun getBids() {
        val url = Config.STARLINE_BIDS_API
        val stringRequest: StringRequest = object : StringRequest(Method.POST, url,
            object : Response.Listener<String?> {
                @SuppressLint("SetTextI18n")
                override fun onResponse(response: String?) {
                    try {
                        val jsonObject = JSONObject(response!!)
                        list = ArrayList()
                        // "result" is first read as a string. The literal "[]" means no bids, so
                        // the list is hidden and the previous adapter stays in place but unseen.
                        if (jsonObject.getString("result")
                                .equals("[]", ignoreCase = true)
                        ) {
                            bidRecycle!!.visibility = View.GONE
                            return
                        }
                        bidRecycle!!.visibility = View.VISIBLE
                        // Every element must carry all six keys. Any missing key throws
                        // JSONException, which sends the whole response to the catch below, so
                        // none of the rows parsed so far reach the screen.
                        val array = JSONArray(jsonObject.getString("result"))
                        for (i in 0 until array.length()) {
                            val item = array.getJSONObject(i)
                            val model = StarlineBidData()
                            model.gameName = item.getString("game_name")
                            model.gameType = item.getString("game_type")
                            model.digit = item.getString("digit")
                            model.pana = item.getString("pana")
                            // The displayed points come from the "points_action" key.
                            model.points = item.getString("points_action")
                            model.date = item.getString("date")
                            list.add(model)
                        }
                        // Every success sets a new adapter and a one-column grid layout manager
                        // instead of updating the old adapter.
                        val adapter = StarlineBidAdapter(list)
                        bidRecycle!!.adapter = adapter
                        val layoutManager =
                            GridLayoutManager(this@StarlineBids, 1)
                        bidRecycle!!.layoutManager = layoutManager
                    } catch (e: JSONException) {
                        Toast.makeText(this@StarlineBids, e.toString(), Toast.LENGTH_SHORT).show()
                        e.printStackTrace()
                    }
                }
            }, object : Response.ErrorListener {
                override fun onErrorResponse(error: VolleyError) {
                    // The old rows are hidden, so they are not taken for this search's answer.
                    bidRecycle!!.visibility = View.GONE
                    Toast.makeText(applicationContext, "Error $error", Toast.LENGTH_LONG).show()
                }
            }) {
            // The body is form-encoded to match the map that getParams returns.
            override fun getBodyContentType(): String {
                return "application/x-www-form-urlencoded; charset=UTF-8"
            }

            // Volley calls this when it builds the body, so the dates are read at send time. The
            // phone number is the "mobile" preference, or empty when it is absent.
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["phone_number"] =sharedPreferences.getString("mobile","").toString()
                params["date1"] = startDate!!
                params["date2"] = endDate!!
                return params
            }
        }
        // Each attempt has a 60-second timeout, with Volley's default retry count and backoff
        // multiplier.
        val socketTimeout = 60000
        val policy: RetryPolicy =
            DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        stringRequest.retryPolicy = policy
        requestQueue.add(stringRequest)
    }

    override fun onDestroy() {
        // The queue's threads, and the answers still on their way, go with the screen.
        requestQueue.cancelAll(RequestQueue.RequestFilter { true })
        requestQueue.stop()
        super.onDestroy()
    }

    /**
     * Back does the same as the back arrow and just finishes the screen.
     */
    override fun onBackPressed() {
        finish()
    }
}
