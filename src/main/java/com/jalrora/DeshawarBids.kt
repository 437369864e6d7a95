/*
 * Shows the signed-in number's bids between two chosen days, fetched from a server and listed in a
 * RecyclerView. On start both date fields are filled with today in dd-MM-yyyy and a search is sent
 * at once; later searches go out from the search button once both fields are checked non-empty.
 * getBids posts the phone number and the two dates, turns the JSON reply into DeshawarBidData rows
 * and hands them to a fresh adapter. The layout, request address and adapter come from three open
 * members, so a subclass can reuse the whole flow with its own screen. The one request queue is
 * made in onCreate before the first search and is cancelled and stopped in onDestroy.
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
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.jalrora.databinding.ActivityDeshawarBidsBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class DeshawarBids : AppCompatActivity() {
    // The screen's one request queue, stopped when the screen is destroyed.
    private lateinit var requestQueue: RequestQueue
    private lateinit var binding: ActivityDeshawarBidsBinding
    private var bidRecycle: RecyclerView? = null
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Replaced by a new list on each reply, so an adapter made from an earlier reply keeps its own
     * rows.
     */
    var list: MutableList<DeshawarBidData> = ArrayList()
    lateinit var ivBack: ImageView
    private var edtStartDate: EditText? = null
    private var edtEndDate: EditText? = null
    private var datepicker: DatePickerDialog? = null
    private var btnSearch: TextView? = null
    /**
     * Held here rather than read from the fields at send time, because Volley calls getParams only
     * when it builds the request body; both hold dd-MM-yyyy text.
     */
    var startDate: String? = null
    var endDate: String? = null


    /**
     * Runs before onCreate, so the stored language is read through newBase; a missing value falls
     * back to en, and the activity is built on whatever Context LocaleHelper.setLocale returns.
     */
    override fun attachBaseContext(newBase: Context) {
        val sp = newBase.getSharedPreferences("myApp", MODE_PRIVATE)
        val lang = sp.getString("lang", "en")
        val updatedContext = LocaleHelper.setLocale(newBase, lang ?: "en")
        super.attachBaseContext(updatedContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // content() is called before setContentView and supplies the root view, so a subclass's
        // override swaps in its own layout.
        val view = content()
        setContentView(view)
        // The queue and the preferences must exist before the getBids call at the end of onCreate,
        // since getBids adds to the queue and getParams reads the phone number from the
        // preferences.
        requestQueue = Volley.newRequestQueue(applicationContext)
        sharedPreferences = getSharedPreferences("myApp", MODE_PRIVATE)

        bidRecycle = findViewById(R.id.recycler_view)
        edtStartDate = findViewById(R.id.edtStartDate)
        edtEndDate = findViewById(R.id.edtEndDate)
        btnSearch = findViewById(R.id.btnSearch)
        ivBack = findViewById(R.id.ivBack)

        ivBack.setOnClickListener { finish() }

        // The picker opens on today's date; the picked day is written into the field, but
        // startDate only changes when search is pressed.
        edtStartDate?.setOnClickListener {
            val calender: Calendar = Calendar.getInstance()
            val day: Int = calender.get(Calendar.DAY_OF_MONTH)
            val month: Int = calender.get(Calendar.MONTH)
            val year: Int = calender.get(Calendar.YEAR)

            datepicker = DatePickerDialog(
                this, { view, year, month, dayOfMonth ->
                    val calendar = Calendar.getInstance()

                    // Zeroing first clears the milliseconds, which the six-part set below leaves
                    // alone, and the set then puts hours, minutes and seconds at 0. The picker's
                    // month is zero-based, so day 5 with month 2 shows as 05-03-yyyy.
                    calendar.timeInMillis = 0
                    calendar[year, month, dayOfMonth, 0, 0] = 0

                    val date = calendar.time

                    val sdf = SimpleDateFormat("dd-MM-yyyy")
                    edtStartDate!!.setText(sdf.format(date))
                }, year, month, day
            )
            datepicker!!.show()
        }
        // Works like the start picker but writes to the end field; endDate is likewise only taken
        // on search.
        edtEndDate?.setOnClickListener {
            val calender: Calendar = Calendar.getInstance()
            val day: Int = calender.get(Calendar.DAY_OF_MONTH)
            val month: Int = calender.get(Calendar.MONTH)
            val year: Int = calender.get(Calendar.YEAR)

            datepicker = DatePickerDialog(
                this, { view, year, month, dayOfMonth ->
                    val calendar = Calendar.getInstance()

                    calendar.timeInMillis = 0
                    calendar[year, month, dayOfMonth, 0, 0] = 0
                    val date = calendar.time

                    val sdf = SimpleDateFormat("dd-MM-yyyy")
                    edtEndDate!!.setText(sdf.format(date))
                }, year, month, day
            )
            datepicker!!.show()
        }

        // Start is checked before end, so with both fields empty only the start field shows the
        // error; no request is sent until both hold text.
        btnSearch?.setOnClickListener {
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
        // The list stays hidden until a reply with rows arrives.
        bidRecycle!!.visibility = View.GONE
        // Both fields start at today in the pattern the pickers use, and the first search runs
        // straight away for that single day.
        val currentdate = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date())
        startDate = currentdate
        edtStartDate!!.setText(startDate)
        val currentdate2 = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date())
        endDate = currentdate2
        edtEndDate!!.setText(endDate)
        getBids()
    }

    private fun getBids() {
        // Read through the open api property, so a subclass posts to its own address.
        val otherBidsApi = api
        val stringRequest: StringRequest =
            object : StringRequest(Request.Method.POST, otherBidsApi, Response.Listener { response ->
                try {
                    val jsonObject = JSONObject(response)
                    list = ArrayList()

                    // getString turns a JSON array into its text, so an empty result array
                    // compares equal to [] and only hides the list, without replacing the adapter.
                    if (jsonObject.getString("result").equals("[]", ignoreCase = true)) {
                        bidRecycle!!.visibility = View.GONE
                    } else {
                        bidRecycle!!.visibility = View.VISIBLE

                        // The non-empty result is parsed again as an array; each object becomes
                        // one DeshawarBidData, and a missing key throws JSONException, dropping
                        // the whole reply.
                        val jsonArray = JSONArray(jsonObject.getString("result"))
                        for (i in 0 until jsonArray.length()) {
                            val jsonObject1 = jsonArray.getJSONObject(i)
                            val bidData = DeshawarBidData()
                            bidData.gameName = jsonObject1.getString("game_name")
                            bidData.gameType = jsonObject1.getString("game_type")
                            bidData.openDigit = jsonObject1.getString("open_digit")
                            bidData.closeDigit = jsonObject1.getString("close_digit")
                            bidData.points = jsonObject1.getString("points_action")
                            bidData.date = jsonObject1.getString("date")
                            bidData.read(jsonObject1)
                            list.add(bidData)
                        }
                        // A fresh adapter is set for each reply, and span count 1 makes the grid a
                        // single column.
                        val adapter = adapter(list)
                        bidRecycle!!.adapter = adapter
                        bidRecycle!!.layoutManager =
                            GridLayoutManager(this@DeshawarBids, 1)
                    }
                } catch (e: JSONException) {
                    // A malformed reply is only logged; the list keeps its previous adapter.
                    e.printStackTrace()
                }


            }, Response.ErrorListener { error ->
                // The old rows are hidden, so they are not taken for this search's answer.
                bidRecycle!!.visibility = View.GONE
                Toast.makeText(applicationContext, "Error $error", Toast.LENGTH_LONG).show()
            }) {
                override fun getBodyContentType(): String {
                    return "application/x-www-form-urlencoded; charset=UTF-8"
                }

                // Sent as a form body; the phone number comes from the mobile preference, empty
                // when unset, and the dates are whatever startDate and endDate hold when Volley
                // builds the body.
                override fun getParams(): Map<String, String> {
                    val params = HashMap<String, String>()
                    params["phone_number"] = sharedPreferences.getString("mobile", "").toString()
                    params["date1"] = startDate!!
                    params["date2"] = endDate!!
                    return params
                }
            }
        // A 60000 ms timeout with Volley's default single retry and backoff of 1: the retry's
        // timeout grows by 60000 x 1 to 120000 ms, so a silent server is given up on after about
        // three minutes.
        val socketTimeout = 60000
        val policy: RetryPolicy = DefaultRetryPolicy(
            socketTimeout,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        stringRequest.retryPolicy = policy
        requestQueue.add(stringRequest)
    }

    override fun onDestroy() {
        // The queue's threads, and the answers still on their way, go with the screen.
        requestQueue.cancelAll(RequestQueue.RequestFilter { true })
        requestQueue.stop()
        super.onDestroy()
    }

    /** The layout, the address and the rows' adapter: Deshawar's here, the main markets' in Bids. */
    open fun content(): View {
        binding = ActivityDeshawarBidsBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Evaluated on each getBids call.
     */
    open val api get() = Config.OTHER_BIDS_API

    /**
     * Called once per non-empty reply with that reply's rows.
     */
    open fun adapter(list: MutableList<DeshawarBidData>): RecyclerView.Adapter<*> = DeshawarBidAdapter(list)

    /**
     * Back closes the screen, as the back icon does.
     */
    override fun onBackPressed() {
        finish()
    }
}
