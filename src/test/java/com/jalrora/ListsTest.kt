/*
 * Exercises the Deshawar and Starline market lists, the bet-type screens a running game leads to,
 * SelectGame's twelve bet types, DeshawarJodi and the push service. Most tests share one path.
 * They set the server clock, sign in, post a result, open a list and wait for its rows, then tap
 * and compare the started intent's class and string extras. market() runs that path, then starts
 * the intent a running game's tap gave, so the test can go on into the bet-type screen.
 */
package com.jalrora

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.FirebaseMessagingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** The game lists of Deshawar and Starline, the bet-type screens they lead to, DeshawarJodi and the push service. */
@RunWith(RobolectricTestRunner::class)
class ListsTest {
    @Before fun start() { Support.startServer() }
    @After fun stop() = Support.server.stop()

    /** Opens the list, waits for its games; the row of each game by name. */
    private fun games(type: Class<out Activity>, vararg names: String): Pair<Activity, Map<String, View>> {
        // Returns the screen and its attached rows keyed by game name; a game whose row is not
        // attached is absent from the map.
        val activity = Support.open(type)
        val list = activity.findViewById<RecyclerView>(R.id.gameRecycle)
        Support.waitFor { Support.texts(list).containsAll(names.toList()) }
        return activity to (0 until list.childCount).map { list.getChildAt(it) }
            .associateBy { it.findViewById<TextView>(R.id.gameName).text.toString() }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Taps the view with id inside view and returns what Support.next reports as started, null
     * when the tap started nothing.
     */
    private fun tap(activity: Activity, view: View, id: Int): Intent? { view.findViewById<View>(id).performClick(); return Support.next(activity) }

    /** Starts the activity that intent names, as Android would. */
    private fun follow(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /**
     * A null intent fails at the !!. Each extra's key is the assertion message, so a failure names
     * the extra, and a null expected value requires the extra to be missing.
     */
    private fun assertOpens(intent: Intent?, type: Class<*>, vararg extras: Pair<String, String?>) {
        assertEquals(type.name, intent!!.component!!.className)
        extras.forEach { (k, v) -> assertEquals(k, v, intent.getStringExtra(k)) }
    }

    /**
     * The same dd-MM-yyyy form the results are posted with.
     */
    private val today get() = java.text.SimpleDateFormat("dd-MM-yyyy").format(java.util.Date())

    /**
     * A market's list at the stand-in's clock: wallet, rows (result, time, state), a closed game's toast, the running
     * game's tap with its extras, Bids and Wins; then the bet-type screen that tap opens.
     */
    private fun market(clock: String, list: Class<out Activity>, result: Array<Pair<String, String>>,
                       running: Pair<String, List<String>>, closed: Pair<String, List<String>>,
                       game: Class<*>, extras: Array<Pair<String, String>>, bids: Class<*>, wins: Class<*>): Activity {
        // The clock is set before signing in and opening the list, so the rows' states are worked
        // out at that time.
        Support.post("admin/clock", "time" to clock)
        Support.signIn()
        // Only the closed game gets a result; its fields are the given pairs.
        Support.post("admin/result", "game_name" to closed.first, "date" to today, *result)
        val (screen, rows) = games(list, running.first, closed.first)
        // 1000 is the balance the signed-in account starts with.
        assertEquals("1000", screen.findViewById<TextView>(R.id.tvWallet).text.toString())
        for ((name, shown) in listOf(running, closed))
            assertEquals(shown, listOf(R.id.result, R.id.time, R.id.marketStatus).map { rows[name]!!.text(it) })
        // A closed game's tap starts nothing and leaves the "Market Closed.." toast.
        assertEquals(null, tap(screen, rows[closed.first]!!, R.id.ivPlay))
        assertEquals("Market Closed..", Support.toast())
        val next = tap(screen, rows[running.first]!!, R.id.ivPlay)
        assertOpens(next, game, "gameName" to running.first, *extras)
        assertOpens(tap(screen, screen.window.decorView, R.id.btnBids), bids)
        assertOpens(tap(screen, screen.window.decorView, R.id.btnWins), wins)
        // next is non-null here, since assertOpens above would have failed otherwise.
        return follow(next!!)
    }

    @Test fun deshawarListsItsGamesAndOpensTheRunningOne() {
        // At 11:15 PM DESHAWAR (05:00 AM - 11:30 PM) is running and shows "**" for no result. GALI
        // closed at 11:00 PM and shows its open digit 4 and close digit 7 as "47".
        val types = market("11:15 PM", Deshawar::class.java, arrayOf("open_digit" to "4", "close_digit" to "7"),
            "DESHAWAR" to listOf("**", "05:00 AM - 11:30 PM", "Running"), "GALI" to listOf("47", "06:00 AM - 11:00 PM", "Closed"),
            DeshawarGame::class.java, arrayOf("stTimeN" to "05:00 AM", "clTimeN" to "11:30 PM"), DeshawarBids::class.java, DeshawarWins::class.java)
        // Both Deshawar bet types open the same screen and differ only in gameType; openTime
        // carries the game's open time.
        for ((id, type) in listOf(R.id.llSingle to "Single", R.id.llJodi to "Jodi"))
            assertOpens(tap(types, types.window.decorView, id), DeshawarSingle::class.java,
                "gameName" to "DESHAWAR", "openTime" to "05:00 AM", "gameType" to type)
    }

    @Test fun starlineListsItsGamesAndOpensTheRunningOne() {
        // A Starline row shows one time and its result as digit-pana, so digit 5 and pana 140 show
        // as "5-140".
        val types = market("01:00 PM", Starline::class.java, arrayOf("digit" to "5", "pana" to "140"),
            "STARLINE 02 PM" to listOf("*-***", "02:00 PM", "Running"), "STARLINE 11 AM" to listOf("5-140", "11:00 AM", "Closed"),
            StarlineGame::class.java, arrayOf("stTimeN" to "02:00 PM"), StarlineBids::class.java, StarlineWins::class.java)
        // All four Starline bet types open StarlinePlay, told apart by gameType.
        for ((id, type) in listOf(R.id.singleDigit to "Single Digit", R.id.singlePana to "Single Pana",
                R.id.doublePana to "Double Pana", R.id.triplePana to "Triple Pana"))
            assertOpens(tap(types, types.window.decorView, id), StarlinePlay::class.java,
                "gameName" to "STARLINE 02 PM", "openTime" to "02:00 PM", "gameType" to type)
    }

    @Test fun statusZeroHidesTheStateAndOpensTheChart() {
        Support.post("admin/clock", "time" to "10:00 AM")
        // Signs in with status "0" in place of the default.
        Support.signIn("9000000001", "status" to "0")
        for ((type, name) in listOf(Deshawar::class.java to "GALI", Starline::class.java to "STARLINE 02 PM")) {
            val (activity, rows) = games(type, name)
            // With status "0" the state is GONE and, in both lists, the play icon opens Chart.
            assertEquals(View.GONE, rows[name]!!.findViewById<View>(R.id.marketStatus).visibility)
            assertOpens(tap(activity, rows[name]!!, R.id.ivPlay), Chart::class.java, "gameName" to name)
        }
    }

    /**
     * For each SelectGame button: the activity it must open and the gameType and game extras it
     * must carry. The motor, odd-even and bracket screens reuse a plain type such as "Single Pana"
     * or "Single Digit".
     */
    private val betTypes = listOf(
        Triple(R.id.singleDigit, Play::class.java, "Single Digit" to "Digit"), Triple(R.id.singlePana, Play::class.java, "Single Pana" to "Pana"),
        Triple(R.id.doublePana, Play::class.java, "Double Pana" to "Pana"), Triple(R.id.triplePana, Play::class.java, "Triple Pana" to "Pana"),
        Triple(R.id.spMotor, SpMotor::class.java, "Single Pana" to "Pana"), Triple(R.id.dpMotor, DpMotor::class.java, "Double Pana" to "Pana"),
        Triple(R.id.spDpTp, SpDpTp::class.java, "Pana" to "Pana"), Triple(R.id.halfSangam, HalfPlay::class.java, "Half Sangam" to "Pana"),
        Triple(R.id.fullSangam, FullPlay::class.java, "Full Sangam" to "Pana"), Triple(R.id.jodiDigit, Play::class.java, "Jodi Digit" to "Digit"),
        Triple(R.id.oddEven, OddEven::class.java, "Single Digit" to "Digit"), Triple(R.id.redBracket, RedBracket::class.java, "Single Digit" to "Digit"))

    private fun selectGame(now: String): Activity {
        Support.post("admin/clock", "time" to now)
        Support.signIn()
        // The extras Home gives when KALYAN MORNING (10:00 AM - 11:00 AM) is tapped.
        return Support.open(SelectGame::class.java, "gameName" to "KALYAN MORNING", "stTimeN" to "10:00 AM", "clTimeN" to "11:00 AM")
    }

    @Test fun selectGameOpensEachBetTypeWithItsExtras() {
        // 09:00 AM is before the open time, so every bet type is visible.
        val select = selectGame("09:00 AM")
        assertEquals("KALYAN MORNING", select.findViewById<TextView>(R.id.tvTitle).text.toString())
        for ((id, type, kind) in betTypes)
            // A tap does not finish SelectGame, so the same screen serves all twelve.
            assertOpens(tap(select, select.window.decorView, id), type, "gameNm" to "KALYAN MORNING", "gameType" to kind.first,
                "stTime" to "10:00 AM", "clTime" to "11:00 AM", "game" to kind.second)
    }

    @Test fun selectGameHidesTheFiveOpenOnlyTypesAfterTheOpenTime() {
        // At 10:30 AM, past the open time and before the close, the five types in hidden are GONE
        // and the other seven stay VISIBLE.
        val select = selectGame("10:30 AM")
        val hidden = listOf(R.id.halfSangam, R.id.fullSangam, R.id.jodiDigit, R.id.oddEven, R.id.redBracket)
        // The destructuring takes only the Triple's first part, the view id.
        for ((id) in betTypes)
            assertEquals(if (id in hidden) View.GONE else View.VISIBLE, select.findViewById<View>(id).visibility)
    }

    @Test fun deshawarJodiOpens() {
        // Started with no intent extras and no server use; only the root layout is checked.
        val jodi = Robolectric.buildActivity(DeshawarJodi::class.java).setup().get()
        assertTrue(jodi.findViewById<View>(R.id.main) is ConstraintLayout)
    }

    @Test fun pushServiceLogsANewTokenAndAMessage() {
        val app = RuntimeEnvironment.getApplication()
        for (intent in listOf(Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "tok-1"),
                Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("title", "Result").putExtra("body", "GALI 47")))
            // Each intent is set to the service's class and delivered through startCommand as
            // Android would. The token intent reaches the new-token callback; the event intent,
            // with its title and body extras, reaches the message callback.
            Robolectric.buildService(SellerFirebaseService::class.java, intent.setClass(app, SellerFirebaseService::class.java))
                .create().startCommand(0, 1)
        // The log tag is matched as it stands, trailing space included.
        assertEquals(listOf("Refreshed token :: tok-1", "Message :: RemoteMessage{body=GALI 47, title=Result}"),
            ShadowLog.getLogsForTag("SellerFirebaseService ").map { it.msg })
    }
}
