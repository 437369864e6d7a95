/*
 * Covers the bid and win histories, the transaction list with its bottom bar, and the Wallet
 * screen, all for one account signed in before each test. Bids and results are placed straight at
 * the server. A history screen is then opened and its date search exercised through history(),
 * which checks the rows the server's answer fills in. Two tests look past the screen: one stops
 * the server mid-use, and one counts Volley's dispatcher threads to see how many request queues a
 * screen runs.
 */
package com.jalrora

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.android.volley.NetworkDispatcher
import org.json.JSONArray
import org.json.JSONObject

/** The histories (Deshawar, Starline, transactions), Transaction's bottom navigation and the Wallet. */
@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    /**
     * The account every test signs in as and places bids for.
     */
    private val mobile = "9000000001"
    private val today get() = java.text.SimpleDateFormat("dd-MM-yyyy").format(java.util.Date())

    @Before fun start() { Support.startServer(); Support.signIn(mobile) }
    @After fun stop() = Support.server.stop()

    /** One bid of 10 points placed at the stand-in, as a play screen sends it. */
    private fun bid(game: String, type: String, vararg fields: Pair<String, String>) {
        // Every digit and pana field starts as "NA", the session as Open and the points as 10; the
        // given fields then replace the values they name.
        val o = JSONObject(mapOf("phone_number" to mobile, "game_name" to game, "game_type" to type, "session" to "Open",
            "open_pana" to "NA", "open_digit" to "NA", "close_pana" to "NA", "close_digit" to "NA", "points_action" to "10"))
        fields.forEach { (k, v) -> o.put(k, v) }
        // Sent as a one-element JSON array in bid_data; the server must answer success "1".
        assertEquals("1", Support.post("add_bid", "bid_data" to JSONArray().put(o).toString()).getString("success"))
    }

    /**
     * Opens a history: today's rows show; a search with an empty date is refused (the rows stay); a past range is
     * empty; a range up to today shows them again.
     */
    private fun history(type: Class<out Activity>, vararg row: String): Activity {
        val screen = Support.open(type)
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        val (from, to) = listOf(R.id.edtStartDate, R.id.edtEndDate).map { screen.findViewById<EditText>(it) }
        // Shown means the list is visible and holds every expected text, in any order.
        val shown = { list.visibility == View.VISIBLE && Support.texts(list).containsAll(row.toList()) }
        // Both fields open on today's date.
        assertEquals(listOf(today, today), listOf(from.text.toString(), to.text.toString()))
        Support.waitFor(shown)
        fun search(start: String, end: String) {
            from.setText(start); to.setText(end); screen.findViewById<View>(R.id.btnSearch).performClick()
        }
        // A start of one space counts as empty and is flagged on the start field; an empty end is
        // flagged on the end field.
        for ((start, end, field) in listOf(Triple(" ", "31-12-2020", from), Triple("01-01-2030", "", to))) {
            search(start, end)
            assertEquals("Select Valid Date", field.error)
            Support.settle(300)
            // A refused search leaves the earlier rows on screen.
            assertTrue(shown())
        }
        search("01-01-2020", "31-12-2020")
        // A range that misses today's rows hides the list rather than showing it empty.
        Support.waitFor { list.visibility == View.GONE }
        search("01-01-2020", today)
        Support.waitFor(shown)
        return screen
    }

    @Test fun deshawarBidsAndWinsListTheirRows() {
        bid("DESHAWAR", "Single", "open_digit" to "4")
        history(DeshawarBids::class.java, "DESHAWAR", "Single", "Open Digit : 4", "Close Digit : NA", "10 Points", today)
        // The result matches the bid's open digit 4, so the win is 10 points × 9 = 90, the 1 x 9
        // the rates screen lists for a single digit.
        Support.post("admin/result", "game_name" to "DESHAWAR", "date" to today, "open_digit" to "4", "close_digit" to "7")
        history(DeshawarWins::class.java, "DESHAWAR", "Open Digit : 4", "10 Points", "90 Win Points")
    }

    @Test fun starlineBidsAndWinsListTheirRows() {
        bid("STARLINE 02 PM", "Single Digit", "digit" to "5")
        history(StarlineBids::class.java, "STARLINE 02 PM", "Single Digit", "Digit : 5", "10 Points", today)
        // Digit 5 matches the bid, so again 10 × 9 = 90 win points.
        Support.post("admin/result", "game_name" to "STARLINE 02 PM", "date" to today, "digit" to "5", "pana" to "140")
        history(StarlineWins::class.java, "STARLINE 02 PM", "Digit : 5", "Pana : NA", "90 Win Points")
    }

    @Test fun aHistoryWithNothingInItShowsNoRows() {
        // With no bids each history hides its list; the class name is the failure message.
        for (type in listOf(DeshawarBids::class.java, DeshawarWins::class.java, StarlineBids::class.java, StarlineWins::class.java, Transaction::class.java)) {
            val list = Support.open(type).findViewById<RecyclerView>(R.id.recycler_view)
            Support.settle(300)
            assertEquals(type.simpleName, View.GONE, list.visibility)
        }
    }

    @Test fun transactionsListTheMoneyAndTheBottomBarNavigates() {
        bid("GALI", "Jodi", "open_digit" to "4", "close_digit" to "7")
        Support.post("admin/result", "game_name" to "GALI", "date" to today, "open_digit" to "4", "close_digit" to "7")
        // The bid shows as -10 and the Jodi win as 900, which is 10 points at the Jodi rate of 90.
        val transactions = history(Transaction::class.java, "Bid placed", "-10", "Win GALI Jodi", "900")
        val bar = transactions.findViewById<BottomNavigationView>(R.id.bottom)
        // History is the item selected on this screen.
        assertEquals(R.id.itemHistory, bar.selectedItemId)
        bar.findViewById<View>(R.id.itemWallet).performClick()
        assertEquals(Wallet::class.java.name, Support.next(transactions)!!.component!!.className)
        bar.findViewById<View>(R.id.itemRate).performClick()
        assertEquals(Rates::class.java.name, Support.next(transactions)!!.component!!.className)
        // Each item is tried on a fresh Transaction, since Home and Bids finish the screen they
        // leave.
        for ((item, type) in listOf(R.id.itemHome to Home::class.java, R.id.itemBids to Bids::class.java)) {
            val screen = Support.open(Transaction::class.java)
            screen.findViewById<BottomNavigationView>(R.id.bottom).findViewById<View>(item).performClick()
            assertEquals(type.name, Support.next(screen)!!.component!!.className)
            assertTrue(screen.isFinishing)
        }
    }

    /**
     * Counts live Volley network dispatcher threads across the JVM; a started RequestQueue adds
     * its dispatchers and stopping it ends them.
     */
    private fun dispatchers() = Thread.getAllStackTraces().keys.count { it is NetworkDispatcher && it.isAlive }

    @Test fun aFailedTransactionSearchSaysSoAndHidesTheOldRows() {
        bid("GALI", "Jodi", "open_digit" to "4", "close_digit" to "7")
        val screen = Support.open(Transaction::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        Support.waitFor { list.visibility == View.VISIBLE }
        // With the server gone the search fails; the screen toasts an "Error " message and hides
        // its old rows.
        Support.server.stop()
        screen.findViewById<View>(R.id.btnSearch).performClick()
        Support.waitFor { Support.toast() != null }
        assertTrue(Support.toast()!!.startsWith("Error "))
        assertEquals(View.GONE, list.visibility)
    }

    @Test fun deshawarWinsSearchesThroughOneQueueThatStopsWhenTheScreenCloses() {
        val before = dispatchers()
        val controller = Robolectric.buildActivity(DeshawarWins::class.java).setup()
        repeat(3) {
            controller.get().findViewById<View>(R.id.btnSearch).performClick()
            Support.settle(300)
        }
        // A default Volley RequestQueue runs four network dispatchers. Four more threads after the
        // load and three searches means all of them went through one queue.
        assertEquals(before + 4, dispatchers())
        controller.destroy()
        // Destroying the screen stops that queue, so the count falls back.
        Support.waitFor { dispatchers() == before }
    }

    @Test fun walletShowsTheStoredBalanceAndOpensItsFiveScreens() {
        // Sets the saved wallet; the screen shows it from the preferences.
        Support.prefs("wallet" to "1250")
        val wallet = Support.open(Wallet::class.java)
        assertEquals(listOf("Wallet", "1250"), Support.texts(wallet.findViewById(R.id.llTitle)))
        // Each of the five entries starts its own screen.
        for ((id, type) in listOf(R.id.llAdd to Add::class.java, R.id.llWithdraw to Withdraw::class.java,
                R.id.llTransaction to Transaction::class.java, R.id.llBids to Bids::class.java, R.id.llWins to Wins::class.java)) {
            wallet.findViewById<View>(id).performClick()
            assertEquals(type.name, Support.next(wallet)!!.component!!.className)
        }
    }
}
