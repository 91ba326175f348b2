/*
 * Feeds FCM intents straight into FirebaseMessageService through Robolectric's service controller.
 * It checks what follows: the notification posted for a push, where its tap leads, and the token
 * stored for a new-token event. deliver builds, creates and starts the service with one intent.
 * push shapes that intent with gcm.n keys and packs the title and link as JSON into body_loc_key.
 * The tap is followed by building MainPageActivity from the notification's saved content intent
 * and polling for the notification tab and its WebView URL.
 */
package com.rennera.shopmore.push

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.webkit.WebView
import app.res.IdRes
import com.google.firebase.messaging.FirebaseMessagingService
import com.rennera.shopmore.AppTestSupport
import com.rennera.shopmore.util.FirebaseMessageService
import com.rennera.shopmore.view.mainpage.MainPageActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {
    @get:Rule val app = AppTestSupport()

    private fun deliver(intent: Intent) {
        // startCommand(0, 1) passes flags 0 and start id 1; each call hands the service one
        // message.
        Robolectric.buildService(FirebaseMessageService::class.java, intent).create().startCommand(0, 1)
    }

    private fun push(title: String, body: String, link: String) = deliver(Intent(FirebaseMessagingService.ACTION_RECEIVE)
        .putExtra("gcm.n.title", title)
        .putExtra("gcm.n.body", body)
        .putExtra("gcm.n.body_loc_key", "{\"Title\":\"$title\",\"Link\":\"$link\"}"))

    @Test
    fun pushIsPostedAndItsTapOpensTheNotificationTabAtItsLink() {
        app.storeLoggedInMember("0912345678")
        // The link uses the test server's own port, so the WebView's loaded URL can be compared
        // exactly.
        val base = "https://127.0.0.1:${app.server.port()}/news?id="
        push("新活動", "會員限定優惠", base + "1")
        push("包裹已到店", "請於七天內取貨", base + "2")

        // The one notification shows the second push, and its tap opens the second push's link.
        val manager = app.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() proves two pushes leave one notification, the second replacing the first.
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("包裹已到店", shadowOf(posted).contentTitle)
        assertEquals("請於七天內取貨", shadowOf(posted).contentText)

        // savedIntent is the Intent inside the PendingIntent; starting the activity with it stands
        // for the user's tap.
        val tap = shadowOf(posted.contentIntent).savedIntent
        val activity = Robolectric.buildActivity(MainPageActivity::class.java, tap).setup().get()
        app.waitUntil { activity.viewBinding.bottomNavi.selectedItemId == IdRes.fragment_notification }
        var web: WebView? = null
        app.waitUntil {
            // The WebView sits two fragment levels down, reached through the primary navigation
            // fragment of the activity and then of that fragment.
            web = activity.supportFragmentManager.primaryNavigationFragment
                ?.childFragmentManager?.primaryNavigationFragment?.view as? WebView
            web != null && shadowOf(web).lastLoadedUrl == base + "2"
        }
    }

    @Test
    fun newTokenIsStoredForLoginToSend() {
        deliver(Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra(FirebaseMessagingService.EXTRA_TOKEN, "fcm-token-1"))
        // Each poll blocks to read the current value of the stored-token flow.
        app.waitUntil { runBlocking { app.preferences().getFcmToken.first() } == "fcm-token-1" }
    }
}
