/*
 * Tests turning fingerprint login on and off from the settings list of the member centre. The
 * first test lets Robolectric's biometric shadows report an enrolled finger and a successful
 * prompt, then finishes the flow on the password screen the app opens. It checks the stored flag,
 * the decrypted account and password, and which preference keys hold the encrypted data. It then
 * resumes the main page and turns the feature off through the warning dialog. The second test
 * opens the password screen directly and expects a wrong password to store nothing.
 */
package com.rennera.shopmore.member

import android.hardware.biometrics.BiometricManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.rennera.shopmore.AppTestSupport
import com.rennera.shopmore.R
import com.rennera.shopmore.repository.EncryptedLoginStore
import com.rennera.shopmore.repository.PassData
import com.rennera.shopmore.view.mainpage.MainPageActivity
import com.rennera.shopmore.view.open_biometric.OpenBiometricActivity
import com.rennera.shopmore_datastore.getDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt

/** Fingerprint login on and off from the member centre's settings. */
@RunWith(RobolectricTestRunner::class)
class BiometricSettingTest {

    @get:Rule
    val app = AppTestSupport()

    /**
     * Reads the stored flag once by blocking on the first value of the preference flow.
     */
    private fun hasFingerPrint() = runBlocking { app.preferences().getHasFingerPrint.first() }

    /** The fingerprint row of the settings list (its third row). */
    private fun fingerprintRow(activity: MainPageActivity): View {
        // The list is measured and laid out by hand at a fixed size so its rows are bound and
        // attached as children. Without that pass getChildAt would have no rows to return.
        val rv = activity.requireViewById<RecyclerView>(R.id.rv_setting)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        return rv.getChildAt(2)
    }

    /** Types [password] on the screen the app opens after the prompt and taps its button; returns the screen. */
    private fun confirmPassword(password: String): OpenBiometricActivity {
        // The screen is built here with a default intent, not taken from the intent the app
        // started, and setup() runs it through create, start and resume.
        val activity = Robolectric.buildActivity(OpenBiometricActivity::class.java).setup().get()
        app.typeInto(activity.findViewById(R.id.edit_password)!!, password)
        activity.findViewById<View>(R.id.btn_open)!!.performClick()
        // The screen finishing is the signal that its handling of the password has completed,
        // whether it succeeded or not.
        app.waitUntil { activity.isFinishing }
        return activity
    }

    @Test
    fun aFingerAndThePasswordTurnItOnAndTheWarningTurnsItOff() {
        app.storeLoggedInMember("0912345678")
        Shadow.extract<ShadowBiometricManager>(app.app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true) // a finger is enrolled
        val main: ActivityController<MainPageActivity> = Robolectric.buildActivity(MainPageActivity::class.java).setup()
        val activity = main.get()
        activity.requireViewById<BottomNavigationView>(R.id.bottom_navi).selectedItemId = R.id.fragment_member_center
        // The visible log-out button marks the member-centre fragment as loaded, so its settings
        // list is ready to be read.
        app.waitUntil { activity.findViewById<View>(R.id.btn_log_out)?.visibility == View.VISIBLE }
        assertTrue(app.textsOf(fingerprintRow(activity)).contains("未開啟"))

        fingerprintRow(activity).performClick()
        // The click must raise a biometric prompt before the shadow can report a successful scan.
        app.waitUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully() // the finger on the sensor
        app.awaitStarted(OpenBiometricActivity::class.java)
        // Pausing and stopping the main page matches it going into the background while the
        // password screen is in front.
        main.pause().stop()
        confirmPassword("abc123")

        assertTrue(hasFingerPrint())
        // The pair read back through the encrypted store must equal the account and password
        // typed, which proves the data can be decrypted again.
        assertEquals(PassData("0912345678", "abc123"), runBlocking { EncryptedLoginStore(app.preferences()).getDecryptData() })
        // the key stays in the key store: the preferences hold the cipher text and its IV alone
        val stored = runBlocking { getDataStore(app.app).data.first() }.asMap().keys.map { it.name }
        // Exactly two keys carry the prefix: any additional key, such as a stored key, would make
        // this list longer and fail.
        assertEquals(listOf("keyFingerPrintLoginIv", "keyFingerPrintLoginPassData"), stored.filter { it.startsWith("keyFingerPrintLogin") }.sorted())

        // Bringing the main page back to the front lets the list rebind, so the row shows the new
        // state.
        main.restart().start().resume() // back on the member centre
        app.waitUntil { app.textsOf(fingerprintRow(activity)).contains("已開啟") }
        fingerprintRow(activity).performClick()
        val warning = app.latestDialog()!!
        assertTrue(app.textsOf(warning).contains("確定要關閉生物辨識登入嗎？"))
        app.clickText(warning, "確定")
        // The flag is cleared first, and the row text is checked separately because it updates
        // after the flag.
        app.waitUntil { !hasFingerPrint() }
        app.waitUntil { app.textsOf(fingerprintRow(activity)).contains("未開啟") }
    }

    @Test
    fun aWrongPasswordLeavesItOff() {
        app.storeLoggedInMember("0912345678")

        confirmPassword("wrong1")

        assertFalse(hasFingerPrint())
        // An empty string means no encrypted login data was written for the wrong password.
        assertEquals("", runBlocking { app.preferences().getFingerPrintLoginPassData.first() })
    }
}
