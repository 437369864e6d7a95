package com.jalrora

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.jalrora.stub.GameServer
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/**
 * What the screens' tests share: the game server's stand-in on a free port (Config.BASE_URL reaches it
 * through the "jalrora.port" setting), its calls, the "myApp" preferences, and waiting for Volley's answers.
 */
object Support {
    lateinit var server: GameServer

    fun startServer(): GameServer {
        // Port 0 takes any free port. The port actually bound is read back and published so that
        // Config.BASE_URL points at it.
        server = GameServer.start(0)
        System.setProperty("jalrora.port", server.port().toString())
        return server
    }

    /** A form POST to the stand-in (admin calls, or reading what it holds); its JSON answer. */
    fun post(path: String, vararg fields: Pair<String, String>): JSONObject {
        val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { out ->
            out.write(fields.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }.toByteArray())
        }
        // A 404 or 500 answer makes inputStream throw, so an unknown path or a server error fails
        // the test instead of giving JSON.
        return JSONObject(connection.inputStream.bufferedReader().readText())
    }

    /** Registers a user at the stand-in and stores what Home would leave in the preferences. */
    fun signIn(mobile: String = "9000000001", vararg extra: Pair<String, String>) {
        // The register answer is ignored, so signing in twice with one number still reads its
        // wallet.
        post("register", "name" to "Test", "phone_number" to mobile, "password" to "secret")
        // getJSONObject throws when the number is unknown, because that answer has no "data".
        val data = post("wallet", "phone_number" to mobile).getJSONObject("data")
        // The extra pairs come last, so they override keys of the same name.
        prefs("mobile" to mobile, "wallet" to data.getString("wallet"), "status" to data.getString("status"),
            "start_time" to data.getString("start_time"), "min_bid" to data.getString("min_bid"),
            "max_bid" to data.getString("max_bid"), *extra)
    }

    fun prefs(vararg values: Pair<String, String>) {
        val editor = RuntimeEnvironment.getApplication()
            .getSharedPreferences("myApp", Context.MODE_PRIVATE).edit()
        values.forEach { (k, v) -> editor.putString(k, v) }
        // commit writes synchronously, so the values are stored before the next activity reads
        // them.
        editor.commit()
    }

    fun <T : Activity> open(type: Class<T>, vararg extras: Pair<String, String>): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), type)
        extras.forEach { (k, v) -> intent.putExtra(k, v) }
        // setup() takes the activity through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Runs the main looper, its clock going on as the real one does, until condition holds (Volley answers on
     *  it), failing after seconds (twenty unless given). */
    fun waitFor(condition: () -> Boolean) = waitFor(20, condition)

    fun waitFor(seconds: Long, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            // This advances the paused main looper by 20 ms and runs what fell due. The sleep
            // gives Volley's network threads time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            // The deadline is checked after the condition, so a condition that comes true at the
            // last moment still passes.
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
            Thread.sleep(20)
        }
    }

    /** Lets answers that may or may not come land: the main looper runs for a while. */
    fun settle(millis: Long = 800) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** The message of the dialog shown last, or null. */
    fun dialogMessage(): String? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** The activity that this one started last, as Android would start it. */
    fun next(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    /** Every visible text under view, in layout order. */
    fun texts(view: View): List<String> = when {
        // Nothing under a hidden view is collected, whatever its own visibility.
        view.visibility != View.VISIBLE -> emptyList()
        // Empty text falls back to the hint, and blank results are dropped.
        view is TextView -> listOf(view.text.toString().ifEmpty { view.hint?.toString() ?: "" }).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
