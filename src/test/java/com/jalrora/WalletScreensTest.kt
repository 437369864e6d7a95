/*
 * Opens the wallet screens (Add, Withdraw, Transaction, Bids, Wins) the way Wallet's cards do,
 * against a local GameServer that gets a freshly signed-in user each test. fromWallet taps a card,
 * takes the intent Wallet starts, and builds that screen from it. The message helper waits for a
 * screen's message line and then clears it. The rows helper waits for a RecyclerView to be filled,
 * lays it out, and reads its texts. Bids and results are placed directly through add_bid and
 * admin/result, so the Bids and Wins screens have data to show. Balances are checked against the
 * server, starting from 1000.
 */
package com.jalrora

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Add, Withdraw, Bids and Wins, each opened from Wallet's card, against the game server's stand-in. */
@RunWith(RobolectricTestRunner::class)
class WalletScreensTest {
    /**
     * This user is registered by signIn and is the phone number every bid and wallet query uses.
     */
    private val mobile = "9000000008"
    private val today = SimpleDateFormat("dd-MM-yyyy", Locale.US).format(Date())

    @Before
    fun setUp() {
        Support.startServer()
        Support.signIn(mobile)
    }

    @After
    fun tearDown() = Support.server.stop()

    /** Opens Wallet, taps its card, and starts the screen that the card opens, as Android would. */
    private fun <T : Activity> fromWallet(card: Int, type: Class<T>): T {
        val wallet = Support.open(Wallet::class.java)
        wallet.findViewById<View>(card).performClick()
        // The card's intent is recorded but not started, so it is replayed with buildActivity
        // below.
        val intent = Support.next(wallet)!!
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * The balance is read from the server, not from the screen.
     */
    private fun serverWallet() = Support.post("wallet", "phone_number" to mobile).getJSONObject("data").getString("wallet")

    /** What a list screen (Transaction, Bids, Wins) shows once its rows have landed and been laid out. */
    private fun rows(activity: Activity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // The list becomes visible with an adapter only once its data has arrived.
        Support.waitFor { list.visibility == View.VISIBLE && list.adapter != null }
        // A RecyclerView creates its row views only when measured and laid out, so without this
        // texts() would find no rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return Support.texts(list)
    }

    private fun message(activity: Activity, id: Int): String {
        val view = activity.findViewById<TextView>(id)
        Support.waitFor { view.text.isNotEmpty() }
        // The message is cleared after reading, so the next call waits for a new answer rather
        // than returning the old one.
        return view.text.toString().also { view.text = "" }
    }

    /**
     * Every bid is an Open-session bid with no close numbers.
     */
    private fun bid(game: String, type: String, openPana: String, openDigit: String, points: String) = JSONObject()
        .put("phone_number", mobile).put("game_name", game).put("game_type", type).put("session", "Open")
        .put("open_pana", openPana).put("open_digit", openDigit).put("close_pana", "NA").put("close_digit", "NA")
        .put("points_action", points)

    private fun place(vararg bids: JSONObject) =
        assertEquals("1", Support.post("add_bid", "bids" to JSONArray(bids.toList()).toString()).getString("success"))

    @Test
    fun addIsCreditedOnlyOncePaid() {
        val add = fromWallet(R.id.llAdd, Add::class.java)
        add.findViewById<EditText>(R.id.etAmount).setText("500")
        add.findViewById<View>(R.id.btnAdd).performClick()
        // Before admin/paid the payment counts as unpaid and the balance stays 1000.
        assertEquals("Payment not completed", message(add, R.id.tvAddMessage))
        assertEquals("1000", serverWallet())

        Support.post("admin/paid", "paid" to "1")
        add.findViewById<View>(R.id.btnAdd).performClick()
        assertEquals("500 added to the wallet", message(add, R.id.tvAddMessage))
        assertEquals("1500", serverWallet())
        // A newly opened Wallet shows the updated 1500.
        assertEquals("1500", Support.open(Wallet::class.java).findViewById<TextView>(R.id.tvWallet).text.toString())
        val history = rows(fromWallet(R.id.llTransaction, Transaction::class.java))
        assertTrue(history.toString(), history.containsAll(listOf("500", "Fund added", today)))
    }

    @Test
    fun withdrawIsDebitedAndAnAmountOverTheWalletRefused() {
        val withdraw = fromWallet(R.id.llWithdraw, Withdraw::class.java)
        val amount = withdraw.findViewById<EditText>(R.id.amount)
        val methods = withdraw.findViewById<Spinner>(R.id.spRemark)
        assertEquals(listOf("Bank Account", "GPay", "PhonePe", "Paytm"), (0 until methods.count).map { methods.getItemAtPosition(it) })
        // Index 1 is GPay, which then appears as the transaction's remark.
        methods.setSelection(1)
        amount.setText("300")
        withdraw.findViewById<View>(R.id.btnWithdraw).performClick()
        assertEquals("Withdraw request of 300 accepted", message(withdraw, R.id.tvWithdrawMessage))
        // 1000 − 300 = 700.
        assertEquals("700", serverWallet())
        val history = rows(fromWallet(R.id.llTransaction, Transaction::class.java))
        assertTrue(history.toString(), history.containsAll(listOf("-300", "GPay", today)))

        // 701 is one over the 700 balance.
        amount.setText("701")
        withdraw.findViewById<View>(R.id.btnWithdraw).performClick()
        assertEquals("Amount is more than the wallet balance 700", message(withdraw, R.id.tvWithdrawMessage))
        assertEquals("700", serverWallet())
    }

    @Test
    fun bidsListTodaysBidsAndAPastRangeNone() {
        // The DESHAWAR bid is placed too, but only the other two rows are expected on the Bids
        // screen.
        place(bid("KALYAN MORNING", "Single Digit", "NA", "5", "10"), bid("MILAN DAY", "Single Pana", "123", "NA", "20"),
            bid("DESHAWAR", "Single", "NA", "7", "30"))
        val bids = fromWallet(R.id.llBids, Bids::class.java)
        assertEquals(
            listOf("KALYAN MORNING", "Single Digit (Open)", "Open Pana : NA   Open Digit : 5", "Close Digit : NA   Close Pana : NA",
                "10 Points", today, "MILAN DAY", "Single Pana (Open)", "Open Pana : 123   Open Digit : NA",
                "Close Digit : NA   Close Pana : NA", "20 Points", today),
            rows(bids))

        bids.findViewById<EditText>(R.id.edtStartDate).setText("01-01-2020")
        bids.findViewById<EditText>(R.id.edtEndDate).setText("31-01-2020")
        bids.findViewById<View>(R.id.btnSearch).performClick()
        val list = bids.findViewById<RecyclerView>(R.id.recycler_view)
        // A range with no bids hides the list instead of showing it empty.
        Support.waitFor { list.visibility == View.GONE }
    }

    @Test
    fun winsListASettledBidWithPointsTimesRate() {
        place(bid("KALYAN MORNING", "Single Digit", "NA", "5", "10"), bid("KALYAN MORNING", "Single Pana", "123", "NA", "20"))
        // Open digit 5 wins, while pana 123 does not match 140 and is left out of Wins.
        Support.post("admin/result", "game_name" to "KALYAN MORNING", "date" to today, "open_pana" to "140", "open_digit" to "5")
        val wins = fromWallet(R.id.llWins, Wins::class.java)
        assertEquals(
            listOf("KALYAN MORNING", "Single Digit (Open)", "Open Pana : NA   Open Digit : 5", "Close Digit : NA   Close Pana : NA",
                "10 Points", "90 Win Points", today),
            rows(wins))
        // 1000 − 30 placed + 90 won = 1060.
        assertEquals("1060", serverWallet())
    }

    @Test
    fun emptyAmountsAndDatesAreRefused() {
        val add = fromWallet(R.id.llAdd, Add::class.java)
        add.findViewById<View>(R.id.btnAdd).performClick()
        assertEquals("Enter Amount", add.findViewById<EditText>(R.id.etAmount).error.toString())

        val withdraw = fromWallet(R.id.llWithdraw, Withdraw::class.java)
        withdraw.findViewById<View>(R.id.btnWithdraw).performClick()
        assertEquals("Enter Amount", withdraw.findViewById<EditText>(R.id.amount).error.toString())

        // Both screens open with today's start date filled in, which is cleared to force the
        // refusal.
        for (screen in listOf(fromWallet(R.id.llBids, Bids::class.java), fromWallet(R.id.llWins, Wins::class.java))) {
            val start = screen.findViewById<EditText>(R.id.edtStartDate)
            assertEquals(today, start.text.toString())
            start.setText("")
            screen.findViewById<View>(R.id.btnSearch).performClick()
            assertEquals("Select Valid Date", start.error.toString())
        }
        // The settle lets any request that a refused tap might have sent come back before the
        // empty messages and unchanged balance are checked.
        Support.settle()
        assertTrue(add.findViewById<TextView>(R.id.tvAddMessage).text.isEmpty())
        assertTrue(withdraw.findViewById<TextView>(R.id.tvWithdrawMessage).text.isEmpty())
        assertEquals("1000", serverWallet())
    }
}
