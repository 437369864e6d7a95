/*
 * Drives the sign-up, home, rates and chart screens inside Robolectric against the local server
 * that Support starts before each test and stops after it. Each test first sets the server's state
 * through its admin calls (clock, results, registrations). It then acts on views and checks what
 * followed: the next started intent, the texts on screen, the saved preferences, a toast or a
 * dialog. The screens fill from network answers after setup, so the helpers wait with
 * Support.waitFor instead of reading views at once.
 */
package com.jalrora

import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.time.LocalDate
import java.time.format.DateTimeFormatter

// A phone tall enough to show all three main games.
@org.robolectric.annotation.Config(qualifiers = "w360dp-h800dp")
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The "myApp" preferences hold the signed-in user; one test compares prefs.all as a whole, so
     * an extra saved key also fails it.
     */
    private val prefs get() = app.getSharedPreferences("myApp", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        Support.startServer()
    }

    @After
    fun tearDown() {
        Support.server.stop()
    }

    /** Home started by intent, once its games are on screen. */
    private fun home(intent: Intent = Intent(app, Home::class.java)): Home {
        val home = Robolectric.buildActivity(Home::class.java, intent).setup().get()
        // RAJDHANI NIGHT is the last of the three rows the home list shows, so its text is taken
        // as the sign that the list has been filled from the server's answer.
        Support.waitFor { Support.texts(home.gameRecycle).contains("RAJDHANI NIGHT") }
        return home
    }

    /** Taps the play icon of the row of game; the activity that the tap started, if any. */
    private fun tap(home: Home, game: String): Intent? {
        // Only rows attached to the RecyclerView are searched, which is why the class asks for a
        // screen tall enough for all three; first throws if no attached row has that name.
        val rows = home.gameRecycle
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.gameName).text == game }
            .findViewById<View>(R.id.ivPlay).performClick()
        return Support.next(home)
    }

    /**
     * For screens that start their next activity only after a network answer: waitFor returns once
     * the block yields true, and by then intent holds the started activity.
     */
    private fun nextIn(activity: android.app.Activity): Intent {
        var intent: Intent? = null
        Support.waitFor { intent = Support.next(activity); intent != null }
        return intent!!
    }

    @Test
    fun firstStartOpensRegister() {
        // The manifest's launcher intent; with no user saved, Home sends it on to Register and
        // finishes itself.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val home = Robolectric.buildActivity(Home::class.java, launch).setup().get()
        assertEquals(Register::class.java.name, Support.next(home)!!.component!!.className)
        assertTrue(home.isFinishing)
    }

    @Test
    fun registerOpensHomeWithGamesAndSettings() {
        // At 04:00 PM MILAN DAY (03:00 PM - 05:00 PM) is Running, while KALYAN MORNING has closed
        // and RAJDHANI NIGHT has not opened, so both of those show Closed.
        Support.post("admin/clock", "time" to "04:00 PM")
        // Dated today in dd-MM-yyyy. The home row joins the result as open pana, open digit with
        // close digit, close pana: 123, 6 and 4, 789 show as "123-64-789".
        Support.post("admin/result", "game_name" to "KALYAN MORNING",
            "date" to LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy")),
            "open_pana" to "123", "open_digit" to "6", "close_digit" to "4", "close_pana" to "789")
        val register = Support.open(Register::class.java)
        register.binding.etName.setText("Ravi")
        register.binding.etMobile.setText("9000000002")
        register.binding.etPassword.setText("secret")
        register.binding.llProceed.performClick()
        // Registration answers over the network, so the next activity is waited for rather than
        // read at once.
        val intent = nextIn(register)
        assertEquals(Home::class.java.name, intent.component!!.className)
        assertTrue(register.isFinishing)

        val home = home(intent)
        assertEquals(listOf("Jalrora", "1000", "Starline", "Deshawar", "Wallet",
            "KALYAN MORNING", "123-64-789", "10:00 AM - 11:00 AM", "Closed",
            "MILAN DAY", "***-**-***", "03:00 PM - 05:00 PM", "Running",
            "RAJDHANI NIGHT", "***-**-***", "09:30 PM - 11:55 PM", "Closed"), Support.texts(home.window.decorView))
        // start_time is the server clock set above, and min_bid and max_bid are the limits the
        // play screens enforce.
        assertEquals(mapOf("mobile" to "9000000002", "name" to "Ravi", "wallet" to "1000", "status" to "1",
            "min_bid" to "10", "max_bid" to "10000", "start_time" to "04:00 PM"), prefs.all)
        assertEquals("1000", Support.post("wallet", "phone_number" to "9000000002").getJSONObject("data").getString("wallet"))
    }

    @Test
    fun registerRefusesAnEmptyFieldAndATakenNumber() {
        val register = Support.open(Register::class.java)
        val b = register.binding
        // Each tap stops at the first empty field, checked in the order name, mobile, password.
        b.llProceed.performClick()
        assertEquals("Enter Name!!", b.etName.error)
        b.etName.setText("Ravi")
        b.llProceed.performClick()
        assertEquals("Enter Mobile Number!!", b.etMobile.error)
        b.etMobile.setText("9000000001")
        b.llProceed.performClick()
        assertEquals("Enter Password!!", b.etPassword.error)
        Support.settle(300)
        // After the refused taps the server still has no account for the number: its wallet call
        // answers success "0".
        assertEquals("0", Support.post("wallet", "phone_number" to "9000000001").getString("success"))

        // The number is registered directly at the server, so the app's own attempt meets a
        // duplicate.
        Support.post("register", "name" to "Other", "phone_number" to "9000000001", "password" to "x")
        b.etPassword.setText("secret")
        b.llProceed.performClick()
        Support.waitFor { Support.dialogMessage() == "Mobile number already registered" }
        assertNull(Support.next(register))
        assertNull(prefs.getString("mobile", null))
    }

    @Test
    fun tapsOpenSelectGameToastOrChartAndTheOtherMarkets() {
        // Signed in first so Home shows its games instead of forwarding to Register.
        Support.signIn()
        Support.post("admin/clock", "time" to "04:00 PM")
        val home = home()

        val game = tap(home, "MILAN DAY")!!
        assertEquals(SelectGame::class.java.name, game.component!!.className)
        assertEquals(listOf("MILAN DAY", "03:00 PM", "05:00 PM"),
            listOf("gameName", "stTimeN", "clTimeN").map { game.getStringExtra(it) })
        // Tapping a closed market starts nothing and only shows a toast; the two closed markets
        // give different messages.
        assertNull(tap(home, "KALYAN MORNING"))
        assertEquals("Market Closed..", Support.toast())
        assertNull(tap(home, "RAJDHANI NIGHT"))
        assertEquals("Market Closed for Today", Support.toast())

        // With status "0" the play icon opens Chart for the game, even for a market that is
        // closed.
        Support.prefs("status" to "0")
        val chart = tap(home, "KALYAN MORNING")!!
        assertEquals(Chart::class.java.name, chart.component!!.className)
        assertEquals("KALYAN MORNING", chart.getStringExtra("gameName"))

        // The three top labels each start one screen; they are tapped in order and compared as a
        // list.
        assertEquals(listOf(Starline::class.java, Deshawar::class.java, Wallet::class.java).map { it.name },
            listOf(R.id.tv1, R.id.tv2, R.id.tv3).map {
                home.findViewById<View>(it).performClick()
                Support.next(home)!!.component!!.className
            })
    }

    @Test
    fun ratesShowsTheServersRates() {
        val rates = Support.open(Rates::class.java)
        // The title is there before the answer, so more than one text means the rates have
        // arrived.
        Support.waitFor { Support.texts(rates.window.decorView).size > 1 }
        assertEquals(listOf("Game Rates", "Single Digit : 1 x 9", "Jodi Digit : 1 x 90", "Single Pana : 1 x 140",
            "Double Pana : 1 x 280", "Triple Pana : 1 x 700", "Half Sangam : 1 x 1000", "Full Sangam : 1 x 10000"),
            Support.texts(rates.window.decorView))
        rates.findViewById<View>(R.id.ivBack).performClick()
        assertTrue(rates.isFinishing)
    }

    @Test
    fun chartLoadsTheGamesChart() {
        val chart = Support.open(Chart::class.java, "gameName" to "MILAN DAY")
        assertEquals(listOf("MILAN DAY"), Support.texts(chart.window.decorView))
        val url = shadowOf(chart.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        // The game name is URL-encoded into the chart address, the space becoming %20.
        assertEquals(Config.CHART_URL + "MILAN%20DAY", url)
        // The page is fetched again here, straight from the server, to check it is that game's
        // chart.
        assertTrue(URL(url).readText().contains("<h2>MILAN DAY</h2>"))
        chart.findViewById<View>(R.id.ivBack).performClick()
        assertTrue(chart.isFinishing)
    }
}
