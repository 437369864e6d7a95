package com.jalrora

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.system.exitProcess

/**
 * The README's start command: the app in its host, Robolectric. It starts the game server's stand-in, launches the
 * manifest's launcher activity as Android would, follows the activities that it starts, lets the network answers
 * land, then prints the texts that the screen shows and saves a PNG of it as target/start.png. It asserts nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        val server = Support.startServer()
        val context = RuntimeEnvironment.getApplication()
        var intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        var activity: Activity? = null
        // Each started activity may start another, and the last one that starts none is the screen
        // reported. activity stays null only if there is no launch intent.
        while (intent != null) {
            println("start: " + intent.component!!.className)
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, intent).setup().get()
            // Gives the network answers 1.5 s to land before checking what the activity started.
            Support.settle(1500)
            intent = Support.next(activity)
        }
        val screen = activity!!.window.decorView
        Support.texts(screen).forEach { println("  | $it") }
        // The decor view must already be laid out. A zero width or height makes createBitmap
        // throw.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen saved: target/start.png")
        server.stop()
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // Runs the test outside a test task. The process exits 1 on any failure, after
            // printing its traces.
            val result = JUnitCore().run(Start::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
