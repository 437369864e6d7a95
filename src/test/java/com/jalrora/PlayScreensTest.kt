/*
 * Tests the five bet screens that stage many bids at once, OddEven, RedBracket, SpMotor, DpMotor
 * and SpDpTp, opened as SelectGame opens them for KALYAN MORNING (10:00 AM - 11:00 AM). A test
 * stages bids with stage() and reads the staged list with rows(). It then submits and checks the
 * outcome at the server with assertSubmitted(): the bids placed, the wallet debited and the list
 * emptied. Other tests cover validation, the close session after the open time and a total the
 * wallet can't cover. Two more use small local servers from answering(), which take the app's
 * requests once jalrora.port names their port.
 */
package com.jalrora

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/** OddEven, RedBracket, SpMotor, DpMotor and SpDpTp: stage, list, delete and submit bids against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PlayScreensTest {
    /**
     * The account every test signs in as and whose bids and wallet are checked.
     */
    private val mobile = "9000000001"

    @Before fun setUp() { Support.startServer() }
    @After fun tearDown() { Support.server.stop() }

    /** Signs in with the stand-in's clock at clock, then opens the screen as SelectGame does for KALYAN MORNING. */
    private fun open(type: Class<out Activity>, gameType: String = "", game: String = "", clock: String = "09:00 AM"): Activity {
        // The clock defaults to 09:00 AM, before KALYAN MORNING opens, so the Open session is the
        // default.
        Support.post("admin/clock", "time" to clock)
        Support.signIn(mobile)
        return Support.open(type, "gameNm" to "KALYAN MORNING", "gameType" to gameType, "stTime" to "10:00 AM",
            "clTime" to "11:00 AM", "game" to game)
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Types the digits (where the screen has them) and points, then taps Add. */
    private fun stage(a: Activity, points: String, digits: String? = null) {
        // Only the motor screens and SpDpTp have a digit field; OddEven and RedBracket pass null.
        digits?.let { a.findViewById<EditText>(R.id.etDigit).setText(it) }
        a.findViewById<EditText>(R.id.etPoints).setText(points)
        a.findViewById<View>(R.id.btSubmit).performClick()
        // Runs the main looper's pending tasks so the staged rows and total are in place before
        // the test reads them.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The staged list as the screen shows it: one "type : number" text a row, newest first. */
    private fun rows(a: Activity): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        val list = a.findViewById<NonScrolGridView>(R.id.list)
        // Reads the tvS text of each attached row of the grid.
        return (0 until list.childCount).map { (list.getChildAt(it).findViewById<TextView>(R.id.tvS)).text.toString() }
    }

    /** Taps Submit and waits for the screen's answer dialog. */
    private fun submit(a: Activity): String {
        a.findViewById<View>(R.id.btSubmitFinal).performClick()
        // The screen checks the wallet and places the bids over the network before it shows its
        // answer, so the dialog is waited for.
        Support.waitFor { Support.dialogMessage() != null }
        return Support.dialogMessage()!!
    }

    private fun serverBids(): List<JSONObject> =
        Support.post("bids", "phone_number" to mobile).getJSONArray("result").let { r -> (0 until r.length()).map { r.getJSONObject(it) } }

    private fun wallet() = Support.post("wallet", "phone_number" to mobile).getJSONObject("data").getString("wallet")

    /** Submits; the server has placed the bids (their fields joined give numbers) and debited the wallet; the list is empty. */
    private fun assertSubmitted(a: Activity, count: Int, total: Int, numbers: Collection<String>, vararg fields: String) {
        assertEquals("$count bids placed for $total points", submit(a))
        // Each bid's fields are joined in the given order and both sides sorted, so order doesn't
        // matter; for RedBracket, open_digit "0" and close_digit "5" give "05".
        assertEquals(numbers.sorted(), serverBids().map { b -> fields.joinToString("") { b.getString(it) } }.sorted())
        // The account starts at 1000, so 50 points leave "950".
        assertEquals("${1000 - total}", wallet())
        assertEquals(emptyList<String>(), rows(a))
        // Submit hides itself once the list is empty.
        assertEquals(View.GONE, a.findViewById<View>(R.id.btSubmitFinal).visibility)
    }

    @Test fun oddEvenStagesFiveDigitsAndSubmitsThem() {
        val a = open(OddEven::class.java, "Single Digit", "Digit")
        assertTrue(a.findViewById<RadioButton>(R.id.rbOpen).isChecked)
        // The spaces around the points are accepted. Odd is the default, so one tap stages 1, 3,
        // 5, 7 and 9, shown newest first.
        stage(a, " 10 ")
        assertEquals(listOf("9", "7", "5", "3", "1").map { "Odd Even : $it" }, rows(a))
        // Five bids of 10 points make 50.
        assertEquals("50", a.text(R.id.totalPt))
        // Choosing Even after staging only changes the digits on show; the staged odd digits are
        // what get submitted.
        a.findViewById<View>(R.id.rbEven).performClick()
        assertEquals("0 2 4 6 8", a.text(R.id.digitList))
        assertSubmitted(a, 5, 50, listOf("1", "3", "5", "7", "9"), "open_digit")
        // All five go out as Single Digit in the Open session, with close_digit "NA".
        assertEquals(setOf("Single Digit/Open/NA"), serverBids().map { it.getString("game_type") + "/" + it.getString("session") + "/" + it.getString("close_digit") }.toSet())
    }

    @Test fun redBracketStagesPairsAndTheServerGetsThem() {
        val a = open(RedBracket::class.java, "Single Digit", "Digit")
        // The half bracket lists five pairs; staging adds each pair and its reverse, ten rows of
        // 20 points for 200.
        assertEquals("05 16 27 38 49", a.text(R.id.digitList1))
        stage(a, "20")
        val pairs = listOf("05", "16", "27", "38", "49", "50", "61", "72", "83", "94")
        assertEquals(pairs.reversed().map { "Red Bracket : $it" }, rows(a))
        assertEquals("200", a.text(R.id.totalPt))
        a.findViewById<View>(R.id.rbFull).performClick()
        assertEquals("00 11 22 33 44", a.text(R.id.digitList1))
        assertEquals("55 66 77 88 99", a.text(R.id.digitList2))
        stage(a, "20")
        // Full adds the ten doubles 00 to 99, so the list holds 20 rows for 400 points, newest
        // first.
        val full = (0..9).map { "$it$it" }
        assertEquals(full.reversed().map { "Red Bracket : $it" }, rows(a).take(10))
        assertEquals("400", a.text(R.id.totalPt))
        assertSubmitted(a, 20, 400, pairs + full, "open_digit", "close_digit")
    }

    @Test fun spMotorStagesEverySinglePanaOfTheDigits() {
        val a = open(SpMotor::class.java, "Single Pana", "Pana")
        // From 1230 each choice of three of the four digits, kept in typed order, is staged: 123,
        // 120, 130 and 230, shown newest first; 4 × 10 = 40.
        stage(a, "10", "1230")
        assertEquals(listOf("230", "130", "120", "123").map { "SP Motor : $it" }, rows(a))
        assertEquals("40", a.text(R.id.totalPt))
        assertSubmitted(a, 4, 40, listOf("123", "120", "130", "230"), "open_pana")
    }

    @Test fun dpMotorStagesDoublePanasAndDeletesOne() {
        val a = open(DpMotor::class.java, "Double Pana", "Pana")
        stage(a, "10", "123")
        // 123 gives the six panas that double one of its digits, in an order the test does not
        // rely on.
        val panas = listOf("112", "113", "122", "133", "223", "233")
        assertEquals(panas.sorted(), rows(a).map { it.removePrefix("DP Motor : ") }.sorted())
        val list = a.findViewById<NonScrolGridView>(R.id.list)
        val gone = rows(a)[0].removePrefix("DP Motor : ")
        // The row's delete asks for confirmation; its positive button removes the row, leaving 5
        // rows and 50 points.
        list.getChildAt(0).findViewById<View>(R.id.ivDelete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(5, rows(a).size)
        assertEquals("50", a.text(R.id.totalPt))
        assertSubmitted(a, 5, 50, panas - gone, "open_pana")
    }

    @Test fun spDpTpStagesThePanasOfTheChosenTypeWhoseSumEndsInTheDigit() {
        val a = open(SpDpTp::class.java, "Pana", "Pana")
        a.findViewById<View>(R.id.rbDp).performClick()
        stage(a, "10", "2")
        // Every double pana from Play.numbers whose digits add to a number ending in 2, such as a
        // sum of 12 or 22, is staged by digit 2.
        val panas = Play.numbers("Double Pana").filter { p -> p.sumOf { it - '0' } % 10 == 2 }
        assertEquals(panas.map { "Double Pana : $it" }.sorted(), rows(a).sorted())
        // Each row is sent under the type it was staged with, not the one chosen when it is submitted.
        a.findViewById<View>(R.id.rbTp).performClick()
        // With Triple Pana chosen, digit 0 stages one row, 000.
        stage(a, "10", "0")
        assertEquals("Triple Pana : 000", rows(a)[0])
        // One more row than the double panas, each at 10 points.
        assertSubmitted(a, panas.size + 1, 10 * (panas.size + 1), panas + "000", "open_pana")
        assertEquals((panas.map { "$it Double Pana" } + "000 Triple Pana").sorted(),
            serverBids().map { it.getString("open_pana") + " " + it.getString("game_type") }.sorted())
    }

    /**
     * Each screen with the digits it stages from, null where it has no digit field.
     */
    private val screens = listOf<Pair<Class<out Activity>, String?>>(OddEven::class.java to null, RedBracket::class.java to null, SpMotor::class.java to "1230",
        DpMotor::class.java to "123", SpDpTp::class.java to "2")

    @Test fun emptyFieldsAndPointsOutsideTheLimitsStageNothing() {
        for ((type, digits) in screens) {
            // Opened with empty gameType and game, since only validation is checked.
            val a = open(type)
            stage(a, "", digits)
            assertEquals("Enter Points!!", a.findViewById<EditText>(R.id.etPoints).error?.toString())
            if (digits != null) {
                // SpDpTp with no digit says "Enter Valid Digit!!"; the motors, given two digits,
                // ask for three.
                stage(a, "10", digits.take(if (type == SpDpTp::class.java) 0 else 2))
                assertEquals(if (type == SpDpTp::class.java) "Enter Valid Digit!!" else "Enter Min 3 Digit!!",
                    a.findViewById<EditText>(R.id.etDigit).error?.toString())
            }
            // 9 and 10001 fall just outside the limits 10 and 10000; each is refused with a dialog
            // that is dismissed before the next try.
            for (points in listOf("9", "10001")) {
                stage(a, points, digits)
                assertEquals("Minimum bid points 10 Maximum bid points 10000", Support.dialogMessage())
                ShadowDialog.getLatestDialog().dismiss()
            }
            // No refused attempt staged anything; the class name is the failure message.
            assertEquals(type.simpleName, emptyList<String>(), rows(a))
        }
    }

    @Test fun afterTheOpenTimeOddEvenStagesCloseBidsAndRowsShowTheCloseSide() {
        val a = open(OddEven::class.java, "Single Digit", "Digit", clock = "10:30 AM")
        // At 10:30 AM the open session is past, so Close is preselected and Open cannot be chosen.
        assertTrue(a.findViewById<RadioButton>(R.id.rbClose).isChecked)
        assertFalse(a.findViewById<RadioButton>(R.id.rbOpen).isClickable)
        a.findViewById<View>(R.id.rbEven).performClick()
        stage(a, "10")
        assertEquals(listOf("8", "6", "4", "2", "0").map { "Odd Even : $it" }, rows(a))
        // The even digits go out as close_digit, and open_digit stays NA.
        assertSubmitted(a, 5, 50, listOf("0", "2", "4", "6", "8"), "close_digit")
        assertEquals(setOf("Close/NA"), serverBids().map { it.getString("session") + "/" + it.getString("open_digit") }.toSet())
        val sp = open(SpMotor::class.java)
        // SpMotor also stages after the open time once Close is chosen.
        sp.findViewById<View>(R.id.rbClose).performClick()
        stage(sp, "10", "123")
        assertEquals(listOf("SP Motor : 123"), rows(sp))
    }

    @Test fun aTotalTheWalletCannotCoverIsRefused() {
        for ((type, digits) in screens) {
            val a = open(type)
            // 10000 points a row make a total far above the 1000 balance; OddEven's five rows
            // alone need 50000.
            stage(a, "10000", digits)
            assertEquals("in sufficient Fund.", submit(a))
            ShadowDialog.getLatestDialog().dismiss()
            // A refused submit keeps the staged rows.
            assertTrue(rows(a).isNotEmpty())
        }
        // Nothing reached the server and the balance is untouched.
        assertEquals(emptyList<JSONObject>(), serverBids())
        assertEquals("1000", wallet())
    }

    /** A server on a free port of this machine that answers every request with body, once onRequest(path) returns. */
    private fun answering(body: String, onRequest: (String) -> Unit = {}): HttpServer =
        HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // Port 0 takes a free port; a cached pool lets a blocked handler wait without holding
            // up other requests.
            executor = Executors.newCachedThreadPool()
            // onRequest runs before the answer is written, so a handler that blocks there delays
            // the response.
            createContext("/") { exchange ->
                onRequest(exchange.requestURI.path)
                val bytes = body.toByteArray()
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }

    @Test fun anOddEvenBidThatTimesOutIsNotSentAgain() {
        val a = open(OddEven::class.java, "Single Digit", "Digit")
        stage(a, "10")
        // posts counts the bid posts the slow server receives; answer holds each of them until it
        // is opened or 90 s pass.
        val posts = AtomicInteger()
        val answer = CountDownLatch(1)
        // A server that takes the bid but answers only after the screen's 60 s timeout.
        val slow = answering("""{"data":{"wallet":"1000"},"success":"1","msg":"placed"}""") { path ->
            if (path == "/add_bid") { posts.incrementAndGet(); answer.await(90, TimeUnit.SECONDS) }
        }
        // The app sends its requests to the port in jalrora.port, so this points the screen at the
        // slow server.
        System.setProperty("jalrora.port", slow.address.port.toString())
        try {
            a.findViewById<View>(R.id.btSubmitFinal).performClick()
            // The wait is given 75, above the screen's 60 s timeout, so the timeout toast has time
            // to appear.
            Support.waitFor(75) { Support.toast() != null }
            assertTrue(Support.toast()!!.contains("TimeoutError"))
            Support.settle(1000)
            // After a further pause the bid has still reached the server only once: the timeout
            // did not resend it.
            assertEquals(1, posts.get())
        } finally {
            // Releases the held handler before stopping the server and its threads, then points
            // the app back at Support's server.
            answer.countDown()
            slow.stop(0)
            (slow.executor as ExecutorService).shutdownNow()
            System.setProperty("jalrora.port", Support.server.port().toString())
        }
    }

    @Test fun aWalletThatIsNotAWholeNumberIsReportedAndNothingIsSent() {
        // Every answer carries a wallet of "1000.50", not a whole number.
        val decimal = answering("""{"data":{"wallet":"1000.50"}}""")
        try {
            for ((type, digits) in screens) {
                val a = open(type)
                stage(a, "10", digits)
                // Switched only after open and stage, which use Support's server, so only the
                // submit meets the decimal wallet.
                System.setProperty("jalrora.port", decimal.address.port.toString())
                // Counted before the tap, so a toast left from an earlier screen doesn't end the
                // wait.
                val toasts = ShadowToast.shownToastCount()
                a.findViewById<View>(R.id.btSubmitFinal).performClick()
                Support.waitFor { ShadowToast.shownToastCount() > toasts }
                assertTrue(type.simpleName, Support.toast()!!.startsWith("Wallet error"))
                // The staged rows stay after the refusal.
                assertTrue(rows(a).isNotEmpty())
                // Back to Support's server before the next screen is opened.
                System.setProperty("jalrora.port", Support.server.port().toString())
            }
        } finally {
            decimal.stop(0)
            (decimal.executor as ExecutorService).shutdownNow()
        }
        // Support's server received no bids from any of the five screens.
        assertEquals(emptyList<JSONObject>(), serverBids())
    }
}
