package com.jalrora

import android.content.ContentValues
import android.content.Context
import android.database.DatabaseUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The staging that StarlinePlay and DeshawarSingle share, in the way of the main-market play screens: bids wait in
 * play_game (emptied when the screen starts), are listed newest first with their total, deleted by id, and submitted
 * together to ADD_BID once the wallet covers the total. show fills the screen's own list from the staged rows.
 */
class StagedBids(
    private val activity: AppCompatActivity,
    private val totalPt: TextView,
    private val btSubmitFinal: View,
    private val show: (List<ContentValues>) -> Unit
) {
    /**
     * Each operation opens a writable database and closes it when done.
     */
    private val database = DatabaseGamePlay(activity)
    private val sharedPreferences = activity.getSharedPreferences("myApp", Context.MODE_PRIVATE)
    /**
     * The points total as of the last loadStagedBids; submit compares the wallet against it.
     */
    private var totPoints = 0
    private val error = Response.ErrorListener {
        Toast.makeText(activity, "Register error$it", Toast.LENGTH_LONG).show()
    }

    // Today's date as dd-MM-yyyy, stored with each staged row.
    val date: String = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date())

    init {
        // Bids left from an earlier screen are dropped, and show runs once while the constructor
        // is still running.
        execute("DELETE FROM play_game")
        loadStagedBids()
    }

    private fun execute(sql: String, vararg args: String) {
        val sqLiteDatabase = database.writableDatabase
        sqLiteDatabase.execSQL(sql, args)
        sqLiteDatabase.close()
    }

    /**
     * Stages one bid ("NA" in the fields its kind doesn't use) when the points typed lie within min_bid..max_bid;
     * otherwise etPoints shows "Enter Points!!" or a dialog shows the limits.
     */
    fun save(etPoints: EditText, session: String, openPana: String, openDigit: String, closeDigit: String, type: String) {
        val pt = etPoints.text.toString().trim()
        val min = sharedPreferences.getString("min_bid", "").toString()
        val max = sharedPreferences.getString("max_bid", "").toString()
        if (pt.isEmpty()) {
            etPoints.error = "Enter Points!!"
        } else if (pt.toInt() < min.toInt() || pt.toInt() > max.toInt()) {
            message("Info", "Minimum bid points $min Maximum bid points $max")
        } else {
            val cv = ContentValues()
            cv.put("push_date", date)
            cv.put("push_session", session)
            cv.put("push_open_pana", openPana)
            // Close pana is always "NA" for bids staged here.
            cv.put("push_close_pana", "NA")
            cv.put("push_open_digit", openDigit)
            cv.put("push_close_digit", closeDigit)
            cv.put("push_points", pt)
            cv.put("push_type", type)
            val sqLiteDatabase = database.writableDatabase
            sqLiteDatabase.insert("play_game", null, cv)
            sqLiteDatabase.close()
            // The field is cleared only after the row is inserted; when an error is shown, the
            // typed points stay.
            etPoints.setText("")
            loadStagedBids()
        }
    }

    fun delete(id: String) {
        execute("DELETE FROM play_game WHERE id=?", id)
        loadStagedBids()
    }

    /** Rereads play_game newest first into the screen's list and the total; the submit button shows only with rows. */
    fun loadStagedBids(): List<ContentValues> {
        val rows = ArrayList<ContentValues>()
        val sqLiteDatabase = database.writableDatabase
        val c = sqLiteDatabase.rawQuery("select * from play_game ORDER BY id DESC", null)
        while (c.moveToNext()) {
            val row = ContentValues()
            DatabaseUtils.cursorRowToContentValues(c, row)
            rows.add(row)
        }
        c.close()
        sqLiteDatabase.close()
        // Staged points of 10, 20 and 5 give a total of 35.
        totPoints = rows.sumOf { it.getAsString("push_points").toInt() }
        show(rows)
        totalPt.text = "" + totPoints
        btSubmitFinal.visibility = if (rows.isEmpty()) View.GONE else View.VISIBLE
        return rows
    }

    /** Sends every staged bid, of gameName and kind gameType, when the wallet covers their total. */
    fun submit(gameName: String?, gameType: String?) {
        val bids = JSONArray()
        // Reloading here also refreshes totPoints, so the wallet check covers exactly the rows
        // being sent.
        for (row in loadStagedBids()) {
            val bid = JSONObject()
            bid.put("phone_number", sharedPreferences.getString("mobile", ""))
            bid.put("game_name", gameName)
            bid.put("game_type", gameType)
            for (field in arrayOf("session", "open_pana", "open_digit", "close_pana", "close_digit")) {
                // Row columns carry a push_ prefix that the bid keys drop; for example,
                // push_open_digit becomes open_digit.
                bid.put(field, row.getAsString("push_$field"))
            }
            // Points go out under points_action, not points.
            bid.put("points_action", row.getAsString("push_points"))
            bids.put(bid)
        }
        val request = object : StringRequest(Method.POST, Config.WALLET_API, Response.Listener { response ->
            try {
                val wallet = JSONObject(response).getJSONObject("data").optString("wallet")
                sharedPreferences.edit().putString("wallet", wallet).apply()
                // The wallet is stored even when it falls short. A wallet equal to the total is
                // enough: 100 covers 100.
                if (wallet.toInt() >= totPoints) setBid(bids.toString()) else message("Info !", "in sufficient Fund.")
            } catch (e: JSONException) {
                e.printStackTrace()
                Toast.makeText(activity, "Wallet error $e", Toast.LENGTH_LONG).show()
            } catch (e: NumberFormatException) {
                Toast.makeText(activity, "Wallet error $e", Toast.LENGTH_LONG).show()
            }
        }, error) {
            override fun getParams(): Map<String, String> =
                hashMapOf("phone_number" to sharedPreferences.getString("mobile", "").toString())
        }
        Volley.newRequestQueue(activity).add(request)
    }

    // Only a success of "1" empties play_game; any other answer keeps the bids for another try.
    private fun setBid(bids: String) {
        // All staged bids go in a single request as one JSON array.
        val request = BidStringRequest(bids, Config.ADD_BID, { response ->
            try {
                val jsonObject = JSONObject(response!!)
                if (jsonObject.optString("success").equals("1", ignoreCase = true)) {
                    execute("DELETE FROM play_game")
                    loadStagedBids()
                    message("Success !", jsonObject.optString("msg"))
                } else {
                    message("Info !", jsonObject.optString("msg"))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }, error)
        // No retry: a bid that timed out may still have been placed, so it is never sent again.
        request.retryPolicy = DefaultRetryPolicy(60000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        Volley.newRequestQueue(activity).add(request)
    }

    /**
     * Dismissing the dialog changes nothing else.
     */
    private fun message(title: String, text: String) {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(title)
        builder.setMessage(text)
        builder.setPositiveButton("OK") { dialog, _ -> dialog.cancel() }
        builder.show()
    }
}
