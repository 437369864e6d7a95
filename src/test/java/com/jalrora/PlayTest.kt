/*
 * Drives Play, HalfPlay and FullPlay under Robolectric against a local GameServer that is started
 * before each test and stopped after it. Each test sets the server's clock and signs in one user,
 * then opens a screen with KALYAN MORNING extras. It stages bids by typing a number and points and
 * tapping Add, then submits. It checks both the screen (rows, total, error, dialog) and what the
 * server then holds through the bids, wins and wallet calls. The wallet figures assume the 1000 a
 * fresh sign-in leaves.
 */
package com.jalrora

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Play, HalfPlay and FullPlay, opened with the extras SelectGame sends, against the game server's stand-in. */
@RunWith(RobolectricTestRunner::class)
class PlayTest {
    /**
     * The number that signs in must match the one that bids() and wallet() query, or they read
     * another user's data.
     */
    private val mobile = "9000000001"
    /**
     * This is the dd-MM-yyyy form that the bids query and admin/result take as their date.
     */
    private val today = SimpleDateFormat("dd-MM-yyyy", Locale.US).format(Date())

    @Before
    fun setUp() {
        Support.startServer()
        // This runs before any screen opens because signIn copies the server's start_time into the
        // preferences that the screens read.
        clock("09:00 AM")
    }

    @After
    fun tearDown() = Support.server.stop()

    /** Sets the stand-in's time and signs in, so "start_time" is that time (KALYAN MORNING opens at 10:00 AM). */
    private fun clock(time: String) {
        // The clock is set before signIn so that the wallet answer signIn stores already carries
        // the new start_time; calling it again later overwrites the stored value.
        Support.post("admin/clock", "time" to time)
        Support.signIn(mobile)
    }

    /**
     * The "game" extra follows the type: "Jodi Digit" gives Digit, while "Half Sangam" or "Triple
     * Pana" gives Pana.
     */
    private fun <T : Activity> open(type: Class<T>, gameType: String): T = Support.open(type, "gameNm" to "KALYAN MORNING",
        "gameType" to gameType, "stTime" to "10:00 AM", "clTime" to "11:00 AM", "game" to if ("Digit" in gameType) "Digit" else "Pana")

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * This is null when no error is set, which badPanasAreRefusedInTheSangams relies on for
     * etDigit.
     */
    private fun Activity.error(id: Int) = findViewById<TextView>(id).error?.toString()

    /** Types the number(s) and points and taps Add. */
    private fun Activity.add(number: String, points: String, closePana: String? = null) {
        type(R.id.autoCompleteTextView, number)
        // Only HalfPlay and FullPlay take a second number, so closePana stays null for Play.
        if (closePana != null) type(R.id.etDigit, closePana)
        type(R.id.etPoints, points)
        findViewById<View>(R.id.btSubmit).performClick()
    }

    private fun Activity.rows(): List<PlayData> {
        // Rows are read through the adapter, not child views, so they count even though the grid
        // is never laid out.
        val adapter = findViewById<NonScrolGridView>(R.id.list).adapter
        return (0 until adapter.count).map { adapter.getItem(it) as PlayData }
    }

    /** Taps Submit and waits for the server's answer. */
    private fun Activity.submit(): String {
        // Closing the last dialog first keeps an earlier "placed" dialog from satisfying the wait
        // below at once.
        ShadowDialog.getLatestDialog()?.dismiss()
        findViewById<View>(R.id.btSubmitFinal).performClick()
        // A refused submit never shows "placed", so this times out after twenty seconds instead of
        // returning.
        Support.waitFor { Support.dialogMessage()?.contains("placed") == true }
        return Support.dialogMessage()!!
    }

    /**
     * Passing "wins" reuses the same phone and date query for the winning bids.
     */
    private fun bids(path: String = "bids") =
        Support.post(path, "phone_number" to mobile, "date1" to today, "date2" to today).getJSONArray("result")
            .let { a -> (0 until a.length()).map { a.getJSONObject(it) } }

    /**
     * Example: a Jodi 47 bid gives "Open NA 4 NA 7".
     */
    private fun JSONObject.numbers() = listOf("session", "open_pana", "open_digit", "close_pana", "close_digit")
        .joinToString(" ") { optString(it) }

    private fun wallet() = Support.post("wallet", "phone_number" to mobile).getJSONObject("data").getString("wallet")

    @Test
    fun digitPanaAndJodiAreStagedDeletedAndSubmitted() {
        for ((gameType, number) in listOf("Single Digit" to "5", "Single Pana" to "128", "Jodi Digit" to "47")) {
            val play = open(Play::class.java, gameType)
            assertEquals(gameType, play.text(R.id.tvTitle))
            // Jodi has no session choice; the other two types show it.
            assertEquals(gameType != "Jodi Digit", play.findViewById<View>(R.id.sessionLayout).isShown)
            play.add(number, "20")
            play.add(number, "10")
            // The two staged rows give 20 + 10 = 30.
            assertEquals("30", play.text(R.id.totalPt))
            // The row's own delete button, confirmed: the 20-point row goes.
            val list = play.findViewById<NonScrolGridView>(R.id.list)
            // Newest rows come first, so position 1 is the earlier 20-point row.
            list.adapter.getView(1, null, list).findViewById<View>(R.id.ivDelete).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // This lets the confirmed delete update the list and the total before they are read.
            Support.settle(100)
            assertEquals("10", play.text(R.id.totalPt))
            assertEquals("1 bid placed for 10 points", play.submit())
            assertEquals(0, play.rows().size)
            // Once the submit succeeds, the rows are cleared and the Submit button hides.
            assertEquals(View.GONE, play.findViewById<View>(R.id.btSubmitFinal).visibility)
        }
        val placed = bids().map { it.getString("game_type") + ": " + it.numbers() + " " + it.getString("points_action") }
        assertEquals(listOf("Single Digit: Open NA 5 NA NA 10", "Single Pana: Open 128 NA NA NA 10",
            "Jodi Digit: Open NA 4 NA 7 10"), placed)
        // Three 10-point bids take 30 from 1000.
        assertEquals("970", wallet())
    }

    @Test
    fun numbersOutsideTheTypeAndBadPointsAreRefused() {
        // Each triple is a type, a number it must refuse, and how many suggestions its field
        // offers.
        for ((gameType, bad, count) in listOf(Triple("Single Digit", "12", 10), Triple("Single Pana", "321", 120),
            Triple("Double Pana", "123", 90), Triple("Triple Pana", "112", 10), Triple("Jodi Digit", "7", 100))) {
            val play = open(Play::class.java, gameType)
            assertEquals(count, play.findViewById<AutoCompleteTextView>(R.id.autoCompleteTextView).adapter.count)
            play.add(bad, "10")
            // The game type is the assertion message, so a failure names the type.
            assertEquals(gameType, "Enter Valid Number!!", play.error(R.id.autoCompleteTextView))
            assertEquals(0, play.rows().size)
        }
        val play = open(Play::class.java, "Double Pana")
        play.add("100", "")
        assertEquals("Enter Points!!", play.error(R.id.etPoints))
        // Five is below the minimum of 10, so a dialog refuses it and nothing is staged.
        play.add("100", "5")
        assertEquals("Minimum bid points 10 Maximum bid points 10000", Support.dialogMessage())
        assertEquals(0, play.rows().size)
        // Staged beyond the wallet (1000): the wallet check stops it before ADD_BID.
        play.add("100", "1001")
        play.findViewById<View>(R.id.btSubmitFinal).performClick()
        Support.waitFor { Support.dialogMessage() == "in sufficient Fund." }
        assertEquals(0, bids().size)
    }

    @Test
    fun closeIsForcedAfterTheOpenTime() {
        // At 10:30 AM the 10:00 AM open time has passed, and signing in again stores that
        // start_time.
        clock("10:30 AM")
        for ((gameType, number, staged) in listOf(Triple("Single Digit", "5", "Close NA NA NA 5"),
            Triple("Triple Pana", "000", "Close NA NA 000 NA"))) {
            val play = open(Play::class.java, gameType)
            assertFalse(play.findViewById<RadioButton>(R.id.rbOpen).isChecked)
            assertFalse(play.findViewById<RadioButton>(R.id.rbOpen).isClickable)
            assertEquals(true, play.findViewById<RadioButton>(R.id.rbClose).isChecked)
            play.add(number, "10")
            val row = play.rows().single()
            // The staged row carries Close with its number in the close field.
            assertEquals(staged, listOf(row.session, row.open_pana, row.open_digit, row.close_pana, row.close_digit).joinToString(" "))
        }
    }

    @Test
    fun halfAndFullSangamAreStagedAndSubmitted() {
        val half = open(HalfPlay::class.java, "Half Sangam")
        assertEquals(listOf("Half Sangam", today, "Enter Open Digit", "Enter Close Pana"), Support.texts(half.window.decorView).take(4))
        // This is open digit 5 with close pana 128.
        half.add("5", "10", "128")
        assertEquals("1 bid placed for 10 points", half.submit())
        val full = open(FullPlay::class.java, "Full Sangam")
        assertEquals("Enter Open Pana", full.findViewById<TextView>(R.id.autoCompleteTextView).hint)
        full.add("123", "20", "555")
        assertEquals("1 bid placed for 20 points", full.submit())
        assertEquals(listOf("Half Sangam: Open NA 5 128 NA", "Full Sangam: Open 123 NA 555 NA"),
            bids().map { it.getString("game_type") + ": " + it.numbers() })
        // The 10 and 20 points come to 30, leaving 970.
        assertEquals("970", wallet())
    }

    @Test
    fun badPanasAreRefusedInTheSangams() {
        val half = open(HalfPlay::class.java, "Half Sangam")
        half.add("12", "10", "128")
        assertEquals("Enter Valid Number!!", half.error(R.id.autoCompleteTextView))
        half.add("5", "10", "821")
        assertEquals("Enter Valid Number!!", half.error(R.id.etDigit))
        val full = open(FullPlay::class.java, "Full Sangam")
        full.add("5", "10", "128")
        assertEquals("Enter Valid Number!!", full.error(R.id.autoCompleteTextView))
        // FullPlay stops at the bad open pana, so the close field gets no error.
        assertNull(full.error(R.id.etDigit))
        assertEquals(0, half.rows().size + full.rows().size)
    }

    @Test
    fun aDeclaredResultPaysTheMatchingBid() {
        val play = open(Play::class.java, "Single Digit")
        play.add("5", "10")
        play.add("3", "10")
        play.submit()
        // Open digit 5 matches the first bid and not the "3" bid.
        Support.post("admin/result", "game_name" to "KALYAN MORNING", "date" to today, "open_pana" to "140",
            "open_digit" to "5")
        val wins = bids("wins")
        assertEquals(listOf("Open NA 5 NA NA 90"), wins.map { it.numbers() + " " + it.getString("winning_points") })
        // A 10-point win of 90 gives 1000 − 20 + 90 = 1070.
        assertEquals("1070", wallet())
    }
}
