/*
 * Starts CheckServerActivity, the launcher, and checks where it goes next. Logged out it goes to
 * the guide and logged in to the main page. Inside a maintenance window it shows a blocking dialog
 * that closes the app, and with newer-version values it shows update dialogs. Remote Config values
 * are set on app.server before launch, so they are in place when the activity starts. launch
 * answers the POST_NOTIFICATIONS request as an allowing user would, and every test routes only
 * after that answer.
 */
package com.rennera.shopmore.start

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import com.rennera.shopmore.AppTestSupport
import com.rennera.shopmore.R
import com.rennera.shopmore.view.check_server.CheckServerActivity
import com.rennera.shopmore.view.guide.GuideActivity
import com.rennera.shopmore.view.mainpage.MainPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The launcher: Remote Config from the stand-in server, the notification permission, maintenance, routing. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @get:Rule
    val app = AppTestSupport()

    /** Launches the launcher activity and answers the notification permission request as the user would. */
    private fun launch(): Activity {
        val activity = Robolectric.buildActivity(CheckServerActivity::class.java).setup().get()
        // The permission is requested after setup, so the test waits for the request to appear.
        app.waitUntil { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // The request itself shows as a started Intent carrying the system's permission action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, app.nextStartedActivity()?.action) // the system's dialog
        // The grant makes later permission checks pass, and the callback hands the activity the
        // answer it waits for.
        shadowOf(app.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        return activity
    }

    @Test
    fun loggedOutTheStartGoesOnToTheGuide() {
        val activity = launch()

        val next = app.awaitStartedActivity()

        assertEquals(GuideActivity::class.java.name, next.component?.className)
        // The launcher finishes itself once it moves on, so back does not return to it.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun loggedInTheStartGoesOnToTheMainPage() {
        app.storeLoggedInMember("0912345678")
        val activity = launch()

        val next = app.awaitStartedActivity()

        assertEquals(MainPageActivity::class.java.name, next.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun insideTheMaintenanceWindowTheMaintenanceDialogClosesTheApp() {
        // The window runs from one hour before now to one hour after (3,600,000 ms each side), so
        // the launch falls inside it. Times are epoch milliseconds written as strings.
        val now = System.currentTimeMillis()
        app.server.setRemoteConfig("systemShutdownNoticeBool", "true")
        app.server.setRemoteConfig(
            "systemShutdownNoticeTimestamp",
            """{"datetimeStart":"${now - 3_600_000}","datetimeEnd":"${now + 3_600_000}"}"""
        )
        val activity = launch()

        app.waitUntil { app.latestDialog()?.isShowing == true }
        val dialog = app.latestDialog()!!
        val texts = app.textsOf(dialog)
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.server_in_maintenance_title)))
        assertTrue(texts.toString(), texts.any { it.endsWith("系統維護中，造成不便敬請見諒") })
        // Not cancelable, so the positive button is the only way out.
        assertFalse(shadowOf(dialog).isCancelable)

        app.clickText(dialog, activity.getString(R.string.positive))

        // Pressing it finishes the launcher and starts nothing, as the next line checks.
        assertTrue(activity.isFinishing)
        assertNull(app.nextStartedActivity())
    }

    @Test
    fun aForcedUpdateShowsTheUpdateDialogWhoseOnlyButtonOpensTheStore() {
        app.server.setRemoteConfig("packageVersion", "4.1.0")
        app.server.setRemoteConfig("forceUpdate", "true")
        val activity = launch()

        app.waitUntil { app.latestDialog()?.isShowing == true }
        val dialog = app.latestDialog()!!
        val texts = app.textsOf(dialog)
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.new_version_reminder)))
        // The next-time button is absent in forced mode, leaving the store button as the only one.
        assertFalse(texts.contains(activity.getString(R.string.new_version_reminder_next_time)))
        assertFalse(shadowOf(dialog).isCancelable)

        app.clickText(dialog, activity.getString(R.string.new_version_reminder_google_play))

        // The store is opened through the market scheme with the app's package id.
        assertEquals("market://details?id=com.rennera.shopmore", app.nextStartedActivity()?.dataString)
    }

    @Test
    fun aSuggestedUpdateCanBeLeftForNextTimeAndTheStartGoesOn() {
        app.server.setRemoteConfig("packageVersion", "4.1.0")
        app.server.setRemoteConfig("newVersionReminderAndroid", "true")
        val activity = launch()

        app.waitUntil { app.latestDialog()?.isShowing == true }
        // Leaving the update for next time lets the start go on; with no member stored, it goes to
        // the guide.
        app.clickText(app.latestDialog()!!, activity.getString(R.string.new_version_reminder_next_time))

        assertEquals(GuideActivity::class.java.name, app.awaitStartedActivity().component?.className)
    }
}
