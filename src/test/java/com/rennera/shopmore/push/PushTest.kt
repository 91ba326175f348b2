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
        Robolectric.buildService(FirebaseMessageService::class.java, intent).create().startCommand(0, 1)
    }

    @Test
    fun newTokenIsStoredForLoginToSend() {
        deliver(Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra(FirebaseMessagingService.EXTRA_TOKEN, "fcm-token-1"))
        app.waitUntil { runBlocking { app.preferences().getFcmToken.first() } == "fcm-token-1" }
    }
}
