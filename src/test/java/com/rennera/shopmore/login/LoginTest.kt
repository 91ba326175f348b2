/*
 * Robolectric tests of the login screen. The account tests type into the two fields and press
 * login. A correct password must start the main page as a new cleared task, with a stored token
 * the stub server accepts as the member's session. A wrong password, or a stopped server, must
 * show a dialog and start nothing. The fingerprint test stores encrypted credentials and the
 * fingerprint flag before launch, enables biometrics in the shadow, and completes the prompt the
 * screen raises on its own.
 */
package com.rennera.shopmore.login

import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.view.View
import com.rennera.shopmore.AppTestSupport
import com.rennera.shopmore.R
import com.rennera.shopmore.repository.EncryptedLoginStore
import com.rennera.shopmore.view.login.LoginActivity
import com.rennera.shopmore.view.mainpage.MainPageActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt

/** Logging in with account and password, and with the fingerprint. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @get:Rule
    val app = AppTestSupport()

    private fun launch(): LoginActivity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    private fun assertLoggedInAsWang(next: Intent) {
        assertEquals(MainPageActivity::class.java.name, next.component?.className)
        // Only the NEW_TASK and CLEAR_TASK bits are kept from the flags, so other flags do not
        // affect the check, but both must be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        val prefs = app.preferences()
        assertTrue(runBlocking { prefs.getIsLogin.first() })
        // currentUserOf gives the server's profile text for a token, or null when the token is no
        // session.
        val profile = app.currentUserOf(runBlocking { prefs.getUserToken.first() })
        assertNotNull("the stored token is a session of the server", profile)
        assertTrue(profile!!, profile.contains("王小明"))
    }

    @Test
    fun accountAndPasswordLogInAndOpenTheMainPage() {
        val activity = launch()
        app.typeInto(activity.findViewById(R.id.account_input)!!, "0912345678")
        app.typeInto(activity.findViewById(R.id.password_input)!!, "abc123")

        activity.findViewById<View>(R.id.btn_login)!!.performClick()

        assertLoggedInAsWang(app.awaitStartedActivity())
    }

    @Test
    fun aWrongPasswordShowsTheWarningDialog() {
        val activity = launch()
        app.typeInto(activity.findViewById(R.id.account_input)!!, "0912345678")
        // The right account with a password the stub server rejects.
        app.typeInto(activity.findViewById(R.id.password_input)!!, "wrong1")

        activity.findViewById<View>(R.id.btn_login)!!.performClick()

        app.waitUntil { app.latestDialog()?.isShowing == true }
        assertTrue(app.textsOf(app.latestDialog()!!).contains("帳號密碼輸入錯誤"))
        assertNull(app.nextStartedActivity())
        assertFalse(runBlocking { app.preferences().getIsLogin.first() })
    }

    @Test
    fun aLoginThatCannotReachTheServerShowsTheWarningDialog() {
        val activity = launch()
        app.typeInto(activity.findViewById(R.id.account_input)!!, "0912345678")
        app.typeInto(activity.findViewById(R.id.password_input)!!, "abc123")
        // With the server stopped, the request can only fail, so the wait is raised to 30 seconds
        // for the error dialog.
        app.server.stop() // no connection

        activity.findViewById<View>(R.id.btn_login)!!.performClick()

        app.waitUntil(timeoutMs = 30_000) { app.latestDialog()?.isShowing == true }
        assertNull(app.nextStartedActivity())
    }

    @Test
    fun withFingerprintLoginOnThePromptOpensAtOnceAndASuccessLogsIn() {
        runBlocking {
            // Credentials and the fingerprint flag must be stored before launch, because the
            // prompt is expected to open as the screen starts.
            EncryptedLoginStore(app.preferences()).storeEncryptData("0912345678", "abc123")
            app.preferences().saveHasFingerPrint(true)
        }
        // Without this the shadow reports that no biometric can authenticate.
        Shadow.extract<ShadowBiometricManager>(app.app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true) // a finger is enrolled

        val activity = launch()

        app.waitUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.img_finger_print_login)!!.visibility)
        // Completes the current prompt as a successful match; the screen should then log in with
        // the stored credentials.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully() // the finger on the sensor

        assertLoggedInAsWang(app.awaitStartedActivity())
    }
}
