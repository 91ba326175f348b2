/*
 * Checks the notification settings screen against the test server's push list for one member. The
 * test seeds that list, opens the screen and reads the switches, then taps two of them. After each
 * tap it waits on the server's list rather than on the UI, so a toggle only counts once its
 * request has landed.
 */
package com.rennera.shopmore.member

import android.view.View
import com.rennera.shopmore.AppTestSupport
import com.rennera.shopmore.view.notification_setting.NotificationSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The notification switches: read from the server's push settings, each toggle posted or deleted there. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingTest {

    @get:Rule
    val app = AppTestSupport()

    @Test
    fun theSwitchesShowTheServersSettingsAndTogglingChangesThem() {
        app.storeLoggedInMember("0912345678")
        val push = app.server.member("0912345678").push
        // Clearing before adding gives a known starting set, whatever push settings the member was
        // seeded with.
        push.clear()
        push.addAll(listOf("COMMON", "OFFICIAL"))

        val activity = Robolectric.buildActivity(NotificationSettingActivity::class.java).setup().get()
        val screen = activity.viewBinding
        app.waitUntil { screen.switchAppNotification.isChecked }
        assertEquals(View.VISIBLE, screen.llChildSwitch.visibility)
        assertTrue(screen.switchCommonNotification.isChecked)
        assertTrue(screen.switchOfficialNotification.isChecked)
        assertFalse(screen.switchShippingNotification.isChecked)
        assertFalse(screen.switchActivityNotification.isChecked)

        screen.switchShippingNotification.performClick()
        app.waitUntil { "SHIP_STATUS" in push }
        screen.switchCommonNotification.performClick()
        app.waitUntil { "COMMON" !in push }
        // Tapping shipping added SHIP_STATUS and tapping common removed COMMON, while OFFICIAL was
        // left as it was.
        assertEquals(setOf("OFFICIAL", "SHIP_STATUS"), push.toSet())
    }
}
