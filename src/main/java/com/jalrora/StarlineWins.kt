/*
 * Lists the user's Starline wins for a date range. On create, the screen sets its language, wires
 * up its views, fills both date fields with today's date as dd-MM-yyyy and fetches at once. Each
 * date field opens a picker. The search button checks that both fields are non-empty and fetches
 * again. getBids posts the stored phone number and the two dates as form fields, parses the
 * "result" array into StarlineBidData records and installs a new adapter. An empty result or a
 * network error hides the list. startDate and endDate are shared by the click handlers and
 * getParams, so both must be set before getBids runs.
 */
package com.jalrora

import android.app.DatePickerDialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.View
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
import com.jalrora.databinding.ActivityStarlineWinsBinding

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class StarlineWins : AppCompatActivity() {
    // The screen's one request queue, stopped when the screen is destroyed.
    private lateinit var requestQueue: RequestQueue
    private lateinit var binding: ActivityStarlineWinsBinding
    var list: MutableList<StarlineBidData> = ArrayList()

    lateinit var ivBack: ImageView

    lateinit var sharedPreferences: SharedPreferences
    private var bidRecycle: RecyclerView? = null
    private var edtStartDate: EditText? = null
    private var edtEndDate: EditText? = null
    private var btnSearch: TextView? = null

    /**
     * This runs before onCreate, so every resource the screen loads comes from the stored
     * language, which is "en" when none is saved.
     */
    protected override fun attachBaseContext(newBase: Context) {
        val pref = newBase.getSharedPreferences("myApp", MODE_PRIVATE)
        val languageCode = pref.getString("lang", "en") ?: "en"
        val context = LocaleHelper.setLocale(newBase, languageCode)
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStarlineWinsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The queue is built on the application context so it does not hold the activity. It must
        // exist before the first getBids call below.
        requestQueue = Volley.newRequestQueue(applicationContext)

        // This is the same preferences file read in attachBaseContext. Its "mobile" entry is sent
        // later as the phone number.
        sharedPreferences = getSharedPreferences("myApp", Context.MODE_PRIVATE)

        bidRecycle = findViewById(R.id.recycler_view)

        edtStartDate = findViewById(R.id.edtStartDate)
        edtEndDate = findViewById(R.id.edtEndDate)

        btnSearch = findViewById(R.id.btnSearch)
        ivBack = findViewById(R.id.ivBack)

        ivBack.setOnClickListener {
            finish()
        }

        // The picker always opens on today's date, not on the date already in the field.
        edtStartDate?.setOnClickListener(View.OnClickListener {
            val cldr: Calendar = Calendar.getInstance()
            val day = cldr.get(Calendar.DAY_OF_MONTH)
            val month = cldr.get(Calendar.MONTH)
            val year = cldr.get(Calendar.YEAR)

            datepicker = DatePickerDialog(
                this@StarlineWins,
                { view, year, monthOfYear, dayOfMonth -> // date picker dialog
                    val calendar: Calendar = Calendar.getInstance()
                    // Setting the time to zero clears the milliseconds, which set leaves alone, so
                    // the chosen date is exactly midnight.
                    calendar.timeInMillis = 0
                    calendar.set(year, monthOfYear, dayOfMonth, 0, 0, 0)
                    val chooseDate = calendar.time
                    val dateFormat: DateFormat =
                        SimpleDateFormat("dd-MM-yyyy")
                    val date: String = dateFormat.format(chooseDate)
                    edtStartDate!!.setText(date)
                }, year, month, day
            )
            datepicker!!.show()
        })

        edtEndDate?.setOnClickListener(View.OnClickListener {
            val cldr: Calendar = Calendar.getInstance()
            val day = cldr.get(Calendar.DAY_OF_MONTH)
            val month = cldr.get(Calendar.MONTH)
            val year = cldr.get(Calendar.YEAR)

            datepicker = DatePickerDialog(
                this@StarlineWins,
                { view, year, monthOfYear, dayOfMonth -> // date picker dialog
                    val calendar: Calendar = Calendar.getInstance()
                    calendar.timeInMillis = 0
                    calendar.set(year, monthOfYear, dayOfMonth, 0, 0, 0)
                    val chooseDate = calendar.time
                    val dateFormat: DateFormat =
                        SimpleDateFormat("dd-MM-yyyy")
                    val date: String = dateFormat.format(chooseDate)
                    edtEndDate!!.setText(date)
                }, year, month, day
            )
            datepicker!!.show()
        })
        btnSearch?.setOnClickListener {
            // Only emptiness after trimming is checked. The format, and whether the start date
            // comes before the end date, are not checked here.
            if (TextUtils.isEmpty(edtStartDate!!.getText().toString().trim())) {
                edtStartDate!!.error = "Select Valid Date"
                return@setOnClickListener
            } else {
                // The date is kept in a field because getParams reads it later, when the request
                // is sent.
                startDate = edtStartDate!!.getText().toString().trim()
            }

            if (TextUtils.isEmpty(edtEndDate!!.getText().toString().trim())) {
                edtEndDate!!.error = "Select Valid Date"
                return@setOnClickListener
            } else {
                endDate = edtEndDate!!.getText().toString().trim()
            }


            // A new request is added on each search and earlier ones are not cancelled, so the
            // last answer to arrive sets the list.
            getBids()
        }
        // The list stays hidden until a non-empty response makes it visible.
        bidRecycle!!.visibility = View.GONE

        var dateFormat: SimpleDateFormat = SimpleDateFormat(
            "dd-MM-yyyy",
            Locale.getDefault()
        )

        // The default range runs from today to today.
        startDate = dateFormat.format(Date())
        edtStartDate!!.setText(startDate)

        dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        endDate = dateFormat.format(Date())
        edtEndDate!!.setText(endDate)

        // Both dates were just set, which the non-null assertions in getParams require.
        getBids()

    }


    /**
     * These fields are null until onCreate sets them.
     */
    var startDate: String? = null
    var endDate: String? = null
    private var datepicker: DatePickerDialog? = null

    private fun getBids() {
        // on below line we are calling a string
        // request method to post the data to our API
        // in this we are calling a post method.
        val request: StringRequest = object : StringRequest(
            Method.POST, Config.STARLINE_WINS_API,
            Response.Listener<String> { response ->
                try {
                    val jsonObject = JSONObject(response)
                    // The list is replaced rather than cleared, so any adapter already shown keeps
                    // its own list.
                    list = ArrayList<StarlineBidData>()
                    // getString returns an array as its JSON text, so an empty array compares
                    // equal to "[]" and hides the list. A missing "result" key throws and is
                    // caught below.
                    if (jsonObject.getString("result")
                            .equals("[]", ignoreCase = true)
                    ) {
                        bidRecycle!!.visibility = View.GONE
                    } else {
                        bidRecycle!!.visibility = View.VISIBLE
                        val jsonArray = JSONArray(jsonObject.getString("result"))
                        for (i in 0 until jsonArray.length()) {
                            // Every item must have all seven keys. A missing key throws, which
                            // abandons the response and leaves the old adapter in place while the
                            // list stays visible.
                            val item = jsonArray.getJSONObject(i)
                            val model =
                                StarlineBidData()
                            model.gameName = item.getString("game_name")
                            model.gameType = item.getString("game_type")
                            model.digit = item.getString("digit")
                            model.pana = item.getString("pana")
                            model.points = item.getString("points_action")
                            model.date = item.getString("date")
                            model.winPoints = item.getString("winning_points")
                            list.add(model)
                        }
                        val adapter =
                            StarlineWinAdapter(
                                list
                            )
                        // A fresh adapter is set for each response instead of updating the old
                        // one.
                        bidRecycle!!.adapter = adapter
                        // A grid with one span lays the rows out as a single column.
                        val manager: RecyclerView.LayoutManager = GridLayoutManager(this@StarlineWins, 1)
                        bidRecycle!!.layoutManager = manager
                    }
                } catch (e: JSONException) {
                    // Parse errors are only logged; the user sees nothing.
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { error ->
                // The old rows are hidden, so they are not taken for this search's answer.
                bidRecycle!!.visibility = View.GONE
                Toast.makeText(applicationContext, "Error $error", Toast.LENGTH_LONG).show()
            }) {
            // Volley calls this when it builds the body, so it reads the dates as they are at send
            // time.
            override fun getParams(): Map<String, String> {
                // on below line we are passing parameters.
                val params: MutableMap<String, String> = HashMap()
                // If no "mobile" entry is stored, an empty phone number is sent.
                params["phone_number"] = sharedPreferences.getString("mobile", "").toString()
                params["date1"] = startDate!!
                params["date2"] = endDate!!
                return params
            }

            override fun getBodyContentType(): String {
                return "application/x-www-form-urlencoded; charset=UTF-8"
            }
        }
        // Each attempt may take 60 seconds. With the default single retry and a backoff multiplier
        // of 1, the retry's timeout grows to 120 seconds.
        request.setRetryPolicy(
            DefaultRetryPolicy(
                60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
        )

        requestQueue.add(request)
    }

    override fun onDestroy() {
        // The queue's threads, and the answers still on their way, go with the screen.
        requestQueue.cancelAll(RequestQueue.RequestFilter { true })
        // Requests are cancelled first so that no listener runs after stop.
        requestQueue.stop()
        super.onDestroy()
    }

    /**
     * Back closes only this screen.
     */
    override fun onBackPressed() {
        finish()
    }
}
