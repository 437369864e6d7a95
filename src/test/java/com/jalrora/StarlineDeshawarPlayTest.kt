/*
 * Opens StarlinePlay and DeshawarSingle the way their game screens do. It taps a bet-type button
 * on StarlineGame or DeshawarGame, takes the intent that tap starts, and builds the play screen
 * from it. A local GameServer is started and a default user signed in before each test. Because
 * the two play screens use different view ids for the number field and buttons, view() tries the
 * Starline id and falls back to the Deshawar one. This lets stage, submit and deleteNewest serve
 * both screens. The results are checked on screen and then against the server's starline_bids,
 * deshawar_bids, wallet and the two wins screens.
 */
package com.jalrora

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** StarlinePlay and DeshawarSingle, opened as StarlineGame and DeshawarGame open them. */
@RunWith(RobolectricTestRunner::class)
class StarlineDeshawarPlayTest {
    /**
     * This is the date the bid queries and admin/result use, in dd-MM-yyyy.
     */
    private val today = SimpleDateFormat("dd-MM-yyyy", Locale.US).format(Date())

    @Before
    fun start() {
        Support.startServer()
        // With no argument this signs in 9000000001, the number held() and wallet() query.
        Support.signIn()
    }

    @After
    fun stop() = Support.server.stop()

    // The bet types' buttons on StarlineGame and DeshawarGame.
    private val buttons = mapOf("Single Digit" to R.id.singleDigit, "Single Pana" to R.id.singlePana,
        "Double Pana" to R.id.doublePana, "Triple Pana" to R.id.triplePana, "Single" to R.id.llSingle, "Jodi" to R.id.llJodi)

    /** Taps the bet type on the game's screen and opens the play screen with the intent that it sends. */
    private fun <T : Activity> play(game: Activity, type: String, screen: Class<T>): T {
        // An unmapped type fails here with a NullPointerException before anything opens.
        game.findViewById<View>(buttons[type]!!).performClick()
        // Android never starts the activity under Robolectric, so the recorded intent is used to
        // build it by hand.
        val intent = Support.next(game)!!
        // This checks that the tapped button leads to the expected screen before building it.
        assertEquals(screen.name, intent.component!!.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    private fun starline(type: String): Activity = play(Support.open(StarlineGame::class.java,
        "stTimeN" to "06:00 PM", "gameName" to "STARLINE 06 PM"), type, StarlinePlay::class.java)

    /**
     * DeshawarGame takes the same extra keys as StarlineGame, with Deshawar values.
     */
    private fun deshawar(type: String): Activity = play(Support.open(DeshawarGame::class.java,
        "stTimeN" to "05:00 AM", "gameName" to "DESHAWAR"), type, DeshawarSingle::class.java)

    // The two screens name their number field and buttons apart.
    private fun Activity.view(starlineId: Int, deshawarId: Int): TextView =
        findViewById(starlineId) ?: findViewById(deshawarId)

    private fun stage(a: Activity, number: String, points: String) {
        a.view(R.id.autoCompleteTextView, R.id.atNumber).setText(number)
        a.findViewById<EditText>(R.id.etPoints).setText(points)
        a.view(R.id.btSubmit, R.id.btnSubmit).performClick()
        // The short settle lets the Add handling and any dialog reach the main looper before the
        // test reads the screen.
        Support.settle(100)
    }

    private fun submit(a: Activity, answer: String) {
        a.view(R.id.btSubmitFinal, R.id.btnSubmitFinal).performClick()
        // Waiting on a substring covers both a placed message and a refusal such as "in sufficient
        // Fund.".
        Support.waitFor { Support.dialogMessage()?.contains(answer) == true }
    }

    private fun deleteNewest(a: Activity) {
        // Child 0 is the newest row, since the lists put new rows first.
        a.findViewById<ViewGroup>(R.id.list).getChildAt(0).findViewById<View>(R.id.ivDelete).performClick()
        // The confirm dialog appears only after the looper runs, so it must settle before the
        // dialog is read.
        Support.settle(100)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Support.settle(100)
    }

    /**
     * Each row gives its visible texts in order, so one row adds several strings.
     */
    private fun rows(a: Activity) = Support.texts(a.findViewById(R.id.list))
    private fun total(a: Activity) = a.findViewById<TextView>(R.id.totalPt).text.toString()

    private fun held(path: String): JSONArray =
        Support.post(path, "phone_number" to "9000000001", "date1" to today, "date2" to today).getJSONArray("result")

    private fun wallet() = Support.post("wallet", "phone_number" to "9000000001").getJSONObject("data").getString("wallet")

    /**
     * The bid is taken as Any because JSONArray's get is indexed that way; a field absent from the
     * bid throws.
     */
    private fun fields(bid: Any, vararg names: String) = names.map { (bid as JSONObject).getString(it) }

    @Test
    fun starlineStagesDeletesAndSubmitsADigitAndAPana() {
        val a = starline("Single Digit")
        assertEquals("Single Digit", a.findViewById<TextView>(R.id.tvTitle).text.toString())
        stage(a, "5", "10")
        stage(a, "7", "20")
        // Two rows of three texts each, newest (7) first.
        assertEquals(listOf("Single Digit : 7", "Points : 20", "Delete", "Single Digit : 5", "Points : 10", "Delete"), rows(a))
        assertEquals("30", total(a))
        // This removes the 20-point row, leaving 10.
        deleteNewest(a)
        assertEquals(listOf("Single Digit : 5", "Points : 10", "Delete"), rows(a))
        assertEquals("10", total(a))
        // A successful submit empties the list and hides the final button.
        submit(a, "1 bid placed for 10 points")
        assertEquals(emptyList<String>(), rows(a))
        assertEquals(View.GONE, a.findViewById<View>(R.id.btSubmitFinal).visibility)

        val p = starline("Single Pana")
        stage(p, "128", "30")
        assertEquals(listOf("Single Pana : 128", "Points : 30", "Delete"), rows(p))
        submit(p, "1 bid placed for 30 points")
        val bids = held("starline_bids")
        val names = arrayOf("game_name", "game_type", "digit", "pana", "points_action")
        // The server returns these in placing order, the digit bid first.
        assertEquals(listOf("STARLINE 06 PM", "Single Digit", "5", "NA", "10"), fields(bids[0], *names))
        assertEquals(listOf("STARLINE 06 PM", "Single Pana", "NA", "128", "30"), fields(bids[1], *names))
        // 1000 − 10 − 30 = 960.
        assertEquals("960", wallet())
    }

    @Test
    fun deshawarSingleStagesDeletesAndSubmitsOpenAndClose() {
        val a = deshawar("Single")
        assertEquals("DESHAWAR", a.findViewById<TextView>(R.id.gameName).text.toString())
        stage(a, "4", "10")
        // The session is switched to Close before the second and third bids, so only the first is
        // Open.
        a.findViewById<View>(R.id.rbClose).performClick()
        stage(a, "6", "20")
        stage(a, "8", "30")
        // This removes the 30-point "8" row, leaving 10 + 20 = 30.
        deleteNewest(a) // DeshawarSingleAdapter deletes through DeshawarSingle.deleteRow
        assertEquals(listOf("Close : 6", "Points : 20", "Session : Close", "Delete",
            "Open : 4", "Points : 10", "Session : Open", "Delete"), rows(a))
        assertEquals("30", total(a))
        submit(a, "2 bids placed for 30 points")
        val bids = held("deshawar_bids")
        val names = arrayOf("game_name", "game_type", "session", "open_digit", "close_digit", "points_action")
        // Here the newest bid, the Close one, comes back first.
        assertEquals(listOf("DESHAWAR", "Single", "Close", "NA", "6", "20"), fields(bids[0], *names))
        assertEquals(listOf("DESHAWAR", "Single", "Open", "4", "NA", "10"), fields(bids[1], *names))
        assertEquals("970", wallet())
    }

    @Test
    fun deshawarJodiStagesDeletesAndSubmits() {
        val a = deshawar("Jodi")
        // Jodi has no session choice and is recorded as Open.
        assertEquals(View.GONE, a.findViewById<View>(R.id.sessionLayout).visibility)
        stage(a, "47", "10")
        stage(a, "09", "20")
        deleteNewest(a)
        assertEquals(listOf("Open : 47", "Points : 10", "Session : Open", "Delete"), rows(a))
        submit(a, "1 bid placed for 10 points")
        val bid = held("deshawar_bids")[0]
        // A Jodi "47" is held as open digit 4 and close digit 7.
        assertEquals(listOf("Jodi", "4", "7", "10"), fields(bid, "game_type", "open_digit", "close_digit", "points_action"))
    }

    @Test
    fun aNumberOutsideItsTypeIsRefusedAndStarlineSuggestsTheType() {
        // The screens are lambdas so that each one opens only when its turn in the loop comes.
        for ((a, number) in listOf({ starline("Single Pana") } to "112", { starline("Triple Pana") } to "123",
            { starline("Single Digit") } to "12", { deshawar("Single") } to "12", { deshawar("Jodi") } to "7")) {
            val screen = a()
            stage(screen, number, "10")
            assertEquals("Enter Valid Digit!!", screen.view(R.id.autoCompleteTextView, R.id.atNumber).error)
            assertEquals(emptyList<String>(), rows(screen))
        }
        val suggestions = starline("Double Pana").findViewById<AutoCompleteTextView>(R.id.autoCompleteTextView).adapter
        // Starline offers exactly the Double Pana numbers that Play.numbers gives, in the same
        // order.
        assertEquals(Play.numbers("Double Pana").toList(), (0 until suggestions.count).map { suggestions.getItem(it) })
    }

    @Test
    fun pointsOutsideTheBidLimitsOrTheWalletAreRefused() {
        val limits = "Minimum bid points 10 Maximum bid points 10000"
        val a = starline("Single Digit")
        stage(a, "5", "")
        assertEquals("Enter Points!!", a.findViewById<EditText>(R.id.etPoints).error)
        for (points in listOf("9", "10001")) {
            // The values 9 and 10001 fall just outside 10 to 10000, so both are refused by a
            // dialog that must be closed before the next stage.
            stage(a, "5", points)
            assertEquals(limits, Support.dialogMessage())
            ShadowDialog.getLatestDialog().dismiss()
        }
        assertEquals(emptyList<String>(), rows(a))

        val d = deshawar("Single")
        stage(d, "3", "5")
        assertEquals(limits, Support.dialogMessage())
        ShadowDialog.getLatestDialog().dismiss()
        // Each 600 is within the limits, but together 1200 exceeds the 1000 wallet.
        stage(d, "3", "600")
        stage(d, "4", "600")
        submit(d, "in sufficient Fund.")
        // Two rows of four texts stay staged after the refusal.
        assertEquals(8, rows(d).size)
        assertEquals(0, held("deshawar_bids").length())
        assertEquals("1000", wallet())
    }

    @Test
    fun winsListTheWinningBidsAfterTheResult() {
        val s = starline("Single Digit")
        stage(s, "5", "10")
        submit(s, "placed")
        val d = deshawar("Jodi")
        stage(d, "47", "20")
        submit(d, "placed")
        // Starline results take a digit and a pana, while Deshawar takes an open and a close
        // digit.
        Support.post("admin/result", "game_name" to "STARLINE 06 PM", "date" to today, "digit" to "5", "pana" to "140")
        Support.post("admin/result", "game_name" to "DESHAWAR", "date" to today, "open_digit" to "4", "close_digit" to "7")

        val sw = Support.open(StarlineWins::class.java)
        // A 10-point digit win shows 90.
        Support.waitFor { Support.texts(sw.window.decorView).contains("90 Win Points") }
        assertEquals(true, Support.texts(sw.window.decorView).containsAll(listOf("STARLINE 06 PM", "Digit : 5", "10 Points")))
        val dw = Support.open(DeshawarWins::class.java)
        // The 20-point Jodi win shows 1800, which is 90 per point.
        Support.waitFor { Support.texts(dw.window.decorView).contains("1800 Win Points") }
        assertEquals(true, Support.texts(dw.window.decorView)
            .containsAll(listOf("DESHAWAR", "Jodi", "Open Digit : 4", "Close Digit : 7", "20 Points")))
    }
}
