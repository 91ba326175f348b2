package com.rennera.shopmore.start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.time.Duration
import kotlin.system.exitProcess

/**
 * Starts the program (README "Start"): the stand-in server at shopmore.api_url, then, under Robolectric as the
 * host, MyApplication and the manifest's launcher activity; each activity the app goes on to is launched in turn.
 * Prints every screen that shows and its visible texts. Not a test (its name is not one surefire runs).
 */
object Start {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore().run(StartHost::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(RobolectricTestRunner::class)
class StartHost {
    @Test
    fun start() {
        val server = StubServer.shared()
        println("stand-in server: https://127.0.0.1:${server.port()}")
        val app = ApplicationProvider.getApplicationContext<Application>()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screens = 0
        while (intent != null && screens < 4) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            screens++
            shadowOf(Looper.getMainLooper()).idle()
            var shown = texts(activity.window.decorView)
            println("screen: ${type.simpleName}")
            shown.forEach { println("  $it") }
            intent = settle(app, 6_000)
            // the system's permission dialog: the user allows
            while (intent != null && intent.component == null) {
                val request = shadowOf(activity).lastRequestedPermission
                if (request == null) { println("system: ${intent.action} (not answered)"); intent = null; break }
                println("system: asks for ${request.requestedPermissions.joinToString()} -> allowed")
                shadowOf(app).grantPermissions(*request.requestedPermissions)
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
                intent = settle(app, 6_000)
            }
            if (intent == null && texts(activity.window.decorView) != shown) {
                shown = texts(activity.window.decorView)
                println("screen: ${type.simpleName} (after it settled)")
                shown.forEach { println("  $it") }
            }
        }
        stopKoin()
        server.stop()
    }

    /** Runs the main looper (its clock with it) and lets background work go on, until an activity is started. */
    private fun settle(app: Application, ms: Long): Intent? {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun texts(v: View): List<String> {
        if (v.visibility != View.VISIBLE) return emptyList()
        val out = ArrayList<String>()
        if (v is TextView && !v.text.isNullOrEmpty()) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) out.addAll(texts(v.getChildAt(i)))
        return out
    }
}
