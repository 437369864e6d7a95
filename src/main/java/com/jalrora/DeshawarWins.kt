/*
 * Lets the user pick a start and an end date, then fetches the win records between them by POST
 * and lists them. On creation both date fields default to today and a first request goes out at
 * once. The Search button re-reads both fields, stores them in startDate and endDate, and calls
 * getBids. getBids sends the saved phone number and both dates, parses the JSON "result" array
 * into DeshawarBidData rows, and hands them to the adapter from adapter(). Subclasses change the
 * layout, address and row adapter through content(), api and adapter().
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
import com.jalrora.databinding.ActivityDeshawarWinsBinding

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class DeshawarWins : AppCompatActivity() {
    lateinit var ivBack: ImageView
    private var bidRecycle: RecyclerView? = null
    var list: MutableList<DeshawarBidData> = ArrayList()
    lateinit var sharedPreferences: SharedPreferences
    private var edtStartDate: EditText? = null
    private var edtEndDate: EditText? = null
    var startDate: String? = null
    var endDate: String? = null
    private var datepicker: DatePickerDialog? = null
    private var btnSearch: TextView? = null
    private lateinit var binding: ActivityDeshawarWinsBinding
    // The screen's one request queue, stopped when the screen is destroyed.
    private lateinit var requestQueue: RequestQueue
    /**
     * This runs before onCreate, so the stored language is read from newBase's preferences; a
     * missing "lang" entry falls back to "en".
     */
    override fun attachBaseContext(newBase: Context) {
        val sharedPreferences = newBase.getSharedPreferences("myApp", MODE_PRIVATE)
        val lang = sharedPreferences.getString("lang", "en")
        super.attachBaseContext(LocaleHelper.setLocale(newBase, lang ?: "en"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // content() runs first so that every findViewById below searches the layout it returns;
        // that layout must hold recycler_view, edtStartDate, edtEndDate, btnSearch and ivBack, or
        // the lookups and the later !! uses fail.
        setContentView(content())
        // The queue is built before the first getBids call at the end of onCreate, from the
        // application context rather than the activity.
        requestQueue = Volley.newRequestQueue(applicationContext)
        sharedPreferences =  getSharedPreferences("myApp", MODE_PRIVATE)
        bidRecycle = findViewById(R.id.recycler_view)
        edtStartDate = findViewById(R.id.edtStartDate)
        edtEndDate = findViewById(R.id.edtEndDate)
        btnSearch = findViewById(R.id.btnSearch)

        ivBack = findViewById(R.id.ivBack)
        ivBack.setOnClickListener {
            finish()
        }
        edtStartDate?.setOnClickListener {
            val calendarNow = Calendar.getInstance()

            val day = calendarNow[Calendar.DATE]
            val month = calendarNow[Calendar.MONTH]
            val year = calendarNow[Calendar.YEAR]
            // The dialog opens on today's date; the callback's year parameter shadows the outer
            // year.
            datepicker = DatePickerDialog(
                this@DeshawarWins, { view, year, monthOfYear, dayOfMonth ->
                    val calendar = Calendar.getInstance()
                    // Zeroing the time first clears the milliseconds, which the six-argument set
                    // below leaves alone, so the chosen day falls exactly at midnight.
                    calendar.timeInMillis = 0
                    // This sets year, month, day, hour, minute and second; monthOfYear is 0-based
                    // as Calendar expects, so the ninth day of the fourth month arrives as 3 and
                    // prints as 09-04-yyyy.
                    calendar[year, monthOfYear, dayOfMonth, 0, 0] = 0
                    val chosenDate = calendar.time
                    val dateFormat = SimpleDateFormat("dd-MM-yyyy")
                    val date = dateFormat.format(chosenDate)
                    edtStartDate!!.setText(date)
                }, year, month, day
            )
            datepicker!!.show()
        }

        // Works like the start picker but writes to the end field; both pickers share the
        // datepicker field, which only holds the last dialog shown.
        edtEndDate?.setOnClickListener {
            val calendarNow = Calendar.getInstance()

            val day = calendarNow[Calendar.DATE]
            val month = calendarNow[Calendar.MONTH]
            val year = calendarNow[Calendar.YEAR]
            datepicker = DatePickerDialog(
                this@DeshawarWins, { view, year, monthOfYear, dayOfMonth ->
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = 0
                    calendar[year, monthOfYear, dayOfMonth, 0, 0] = 0
                    val chosenDate = calendar.time
                    val dateFormat = SimpleDateFormat("dd-MM-yyyy")
                    val date = dateFormat.format(chosenDate)
                    edtEndDate!!.setText(date)
                }, year, month, day
            )
            datepicker!!.show()
        }

        btnSearch?.setOnClickListener {
            // The checks run in order, so if both fields are blank only the start field gets the
            // error, and no request is sent.
            if (TextUtils.isEmpty(edtStartDate!!.text.toString().trim())) {
                edtStartDate!!.error = "Select Valid Date"
                return@setOnClickListener
            } else {
                startDate = edtStartDate!!.text.toString().trim()
            }

            if (TextUtils.isEmpty(edtEndDate!!.text.toString().trim())) {
                edtEndDate!!.error = "Select Valid Date"
                return@setOnClickListener
            } else {
                endDate = edtEndDate!!.text.toString().trim()
            }
            getBids()
        }

        // The list stays hidden until a response with rows arrives.
        bidRecycle!!.visibility = View.GONE
        // Get the Date object
        val currentDate = Calendar.getInstance().time

        // Create a SimpleDateFormat object with the desired format
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

        // Format the current date
        startDate = sdf.format(currentDate)
        // Both dates use the same dd-MM-yyyy form as the picker, so the server gets one format
        // either way.
        edtStartDate!!.setText(startDate)

        // Get the Date object
        val endDate = Calendar.getInstance().time

        // Create a SimpleDateFormat object with the desired format
        val endSdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

        // Format the current date
        this.endDate = endSdf.format(endDate)
        edtEndDate!!.setText(this.endDate)

        // This first request must come after both dates are set, because getParams dereferences
        // them with !!.
        getBids()
    }

    /**
     * Sends the win-history request.
     */
    private fun getBids() {
        val request: StringRequest =
        object : StringRequest(
            Method.POST, api,
            { response ->
                try {
                    // Volley delivers this listener on the main thread, so the views can be
                    // changed here directly.
                    val responseObject = JSONObject(response)
                    // Each answer gets a fresh list, so rows from an earlier search are never
                    // mixed in; the adapter below receives this same list.
                    list = ArrayList<DeshawarBidData>()

                    // The server marks "no rows" with the literal string "[]"; in that case the
                    // view is only hidden, and the old adapter stays attached.
                    if (responseObject.getString("result")
                            .equals("[]", ignoreCase = true)
                    ) {
                        bidRecycle!!.visibility = View.GONE
                    } else {
                        bidRecycle!!.visibility = View.VISIBLE
                        // getString returns the array's text, which is parsed again here into a
                        // JSONArray.
                        val jsonArray = JSONArray(responseObject.getString("result"))
                        for (i in 0 until jsonArray.length()) {
                            val jsonObject = jsonArray.getJSONObject(i)
                            val data = DeshawarBidData()
                            data.gameName = jsonObject.getString("game_name")
                            data.gameType = jsonObject.getString("game_type")
                            data.openDigit = jsonObject.getString("open_digit")
                            data.closeDigit = jsonObject.getString("close_digit")
                            data.points = jsonObject.getString("points_action")
                            data.date = jsonObject.getString("date")
                            data.winPoints = jsonObject.getString("winning_points")
                            data.read(jsonObject)
                            list.add(data)
                        }
                        // Each answer with rows attaches a new adapter and a one-column grid, so
                        // the list redraws from scratch.
                        val adapter = adapter(this@DeshawarWins.list)
                        bidRecycle!!.adapter = adapter
                        val gridLayoutManager = GridLayoutManager(this@DeshawarWins, 1)
                        bidRecycle!!.layoutManager = gridLayoutManager
                    }
                } catch (e: JSONException) {
                    // A missing key or a malformed body ends parsing here with only a stack trace;
                    // the user sees no message.
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { error ->
                // The old rows are hidden, so they are not taken for this search's answer.
                bidRecycle!!.visibility = View.GONE
                // The toast shows the Volley error's string form.
                Toast.makeText(applicationContext, "Error $error", Toast.LENGTH_LONG).show()
            }) {
            // The form-urlencoded type makes Volley send the getParams map as form fields.
            override fun getBodyContentType(): String {
                return "application/x-www-form-urlencoded; charset=UTF-8"
            }

            // Volley calls this when it builds the body, so startDate and endDate are read as they
            // stand at send time; a missing stored number is sent as an empty string.
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["phone_number"] =
                    sharedPreferences.getString("mobile", "").toString()
                params["date1"] = startDate!!
                params["date2"] = endDate!!
                return params
            }
        }
        // Each attempt may wait up to 60000 ms before timing out, with Volley's default retry
        // count and backoff multiplier.
        request.retryPolicy = DefaultRetryPolicy(
            60000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )

        requestQueue.add(request)
    }

    override fun onDestroy() {
        // The queue's threads, and the answers still on their way, go with the screen.
        requestQueue.cancelAll(RequestQueue.RequestFilter { true })
        // Cancelling before stopping means none of the listeners above runs against this screen's
        // destroyed views.
        requestQueue.stop()
        super.onDestroy()
    }

    /** The layout, the address and the rows' adapter: Deshawar's here, the main markets' in Wins. */
    open fun content(): View {
        binding = ActivityDeshawarWinsBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * This is the address getBids posts to; it is read each time a request is built, so a subclass
     * can override the getter.
     */
    open val api get() = Config.OTHER_WINS_API

    /**
     * Builds the adapter for the parsed rows; the base screen uses DeshawarWinAdapter.
     */
    open fun adapter(list: List<DeshawarBidData>): RecyclerView.Adapter<*> = DeshawarWinAdapter(list)

    /**
     * Back simply closes the screen, as the back icon does.
     */
    override fun onBackPressed() {
        finish()
    }
}
