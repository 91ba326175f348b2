package com.rennera.shopmore

import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.rennera.shopmore_datastore.PreferencesRepository
import com.rennera.shopmore_datastore.getDataStore
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.keystore.AndroidKeyStoreStandIn
import stubs.server.StubServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Shared support for the app's Robolectric tests. Use it as a rule:
 *
 *     @RunWith(RobolectricTestRunner::class)
 *     class LoginTest {
 *         @get:Rule val app = AppTestSupport()
 *
 *         @Test fun x() {
 *             app.storeLoggedInMember("0912345678")        // keyIsLogin + a token the server issued
 *             val activity = Robolectric.buildActivity(SomeActivity::class.java).setup().get()
 *             app.waitUntil { app.nextStartedActivity()?.component?.className == Other::class.java.name }
 *             assertTrue(app.textsOf(app.latestDialog()!!).contains("…"))
 *             assertEquals("…", app.server.member("0912345678").name)
 *         }
 *     }
 *
 * Before each test: the stand-in server (StubServer.shared(), at the tests' shopmore.api_url) is started if needed
 * (waiting while another test run on this machine holds the port) and reset to its seed data, and the app's DataStore is cleared. The preferencesDataStore delegate keeps one
 * DataStore per process, so a new app directory per test would not clear it: it is cleared with edit { clear() }.
 * The device's Android Keystore, which Robolectric lacks, is put in place empty (stubs/sdk AndroidKeyStoreStandIn).
 * After each test: stopKoin() (MyApplication starts Koin once per test).
 *
 * waitUntil idles the main looper, advances the looper clock by the same short step (so delay() on the main
 * dispatcher elapses) and sleeps that step (so coroutines on Dispatchers.IO, which call the real server, get on),
 * until the condition holds or the timeout passes (then it fails the test).
 */
class AppTestSupport : ExternalResource() {

    val server: StubServer get() = StubServer.shared()

    val app: Application get() = ApplicationProvider.getApplicationContext()

    public override fun before() {
        try {
            startServer().reset()
            runBlocking { getDataStore(app).edit { it.clear() } }
            AndroidKeyStoreStandIn.install()
        } catch (e: Throwable) {
            stopKoin() // after() does not run when before() fails
            throw e
        }
    }

    /** The port is fixed by shopmore.api_url: while another test run on this machine holds it, wait for it. */
    private fun startServer(): StubServer {
        val end = System.currentTimeMillis() + 120_000
        while (true) {
            try {
                return StubServer.shared()
            } catch (e: IllegalStateException) {
                if (System.currentTimeMillis() > end) throw e
                Thread.sleep(500)
            }
        }
    }

    public override fun after() {
        stopKoin()
    }

    /** Stores a logged-in member as a login would: a token the server issued for [account], keyIsLogin true. */
    fun storeLoggedInMember(account: String): String {
        val token = server.issueToken(account)
        runBlocking {
            PreferencesRepository(app).run {
                saveUserToken(token)
                saveIsLogin(true)
            }
        }
        return token
    }

    fun preferences(): PreferencesRepository = PreferencesRepository(app)

    fun waitUntil(timeoutMs: Long = 10_000, stepMs: Long = 20, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met within $timeoutMs ms")
            Thread.sleep(stepMs)
        }
    }

    /** The next activity started from anywhere in the app (consumed), or null. */
    fun nextStartedActivity(): Intent? = shadowOf(app).nextStartedActivity

    /** Waits for the next started activity and returns its intent. */
    fun awaitStartedActivity(timeoutMs: Long = 10_000): Intent {
        var intent: Intent? = null
        waitUntil(timeoutMs) { intent = nextStartedActivity(); intent != null }
        return intent!!
    }

    /** Waits until an activity of [activityClass] is started (skipping others started meanwhile) and returns its intent. */
    fun awaitStarted(activityClass: Class<*>, timeoutMs: Long = 10_000): Intent {
        var intent: Intent? = null
        waitUntil(timeoutMs) {
            intent = generateSequence { nextStartedActivity() }.firstOrNull { it.component?.className == activityClass.name }
            intent != null
        }
        return intent!!
    }

    /** The latest dialog shown (StatusAlertDialog and other dialogs), or null. */
    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

    /** The text of the latest toast, or null. */
    fun latestToast(): String? = ShadowToast.getTextOfLatestToast()

    /** The texts of every visible TextView (buttons too) in a dialog. */
    fun textsOf(dialog: Dialog): List<String> = textsOf(dialog.window!!.decorView)

    /** The texts of every visible TextView (buttons too) under a view. */
    fun textsOf(view: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && !v.text.isNullOrEmpty()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }

    /** Types [text] into the first EditText under [view] (an EditText, or a custom input view holding one). */
    fun typeInto(view: View, text: String) {
        fun find(v: View): EditText? = when (v) {
            is EditText -> v
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        (find(view) ?: throw AssertionError("no text field in $view")).setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The member profile (JSON) the server answers GetCurrentUser with for this token, or null if it refuses it. */
    fun currentUserOf(token: String): String? {
        val connection = URL(MyApplication.API_URL + "/api/Authorize/GetCurrentUser").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer $token")
        return try {
            if (connection.responseCode == 200) connection.inputStream.bufferedReader().use { it.readText() } else null
        } finally {
            connection.disconnect()
        }
    }

    /** Clicks the visible view of a dialog whose text is [text]. */
    fun clickText(dialog: Dialog, text: String) {
        fun find(v: View): View? {
            if (v.visibility != View.VISIBLE) return null
            if (v is TextView && v.text?.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        val view = find(dialog.window!!.decorView) ?: throw AssertionError("no \"$text\" in the dialog")
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
