/*
 * Handles Firebase Cloud Messaging callbacks by turning each incoming message into a system
 * notification that opens the main page, and by saving each new token to the injected preferences
 * repository. onMessageReceived makes sure the notification channel exists, reads a link from JSON
 * carried in the notification's body localization key, puts it on the launch intent and posts the
 * notification under a fixed ID.
 */
package com.rennera.shopmore.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.util.Log

import androidx.core.app.NotificationCompat

import app.res.MipmapRes
import app.res.StringResources

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.rennera.shopmore.view.mainpage.MainPageActivity
import com.rennera.shopmore_datastore.PreferencesRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

class FirebaseMessageService : FirebaseMessagingService() {

    val dataStore: PreferencesRepository by inject()

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // 🔹 接收推播內容
        Log.d("Firebase Message : ", message.toString())
        // 🔹 推播 ID
        Log.d("Firebase Message messageId: ", message.messageId.toString())
        // 🔹 Message Type
        Log.d("Firebase Message messageType: ", message.messageType.toString())
        // 🔹 推播 data
        Log.d("Firebase Message data: ", message.data.toString())

        // The channel is registered on every message, and re-creating one with an existing ID
        // keeps the user's settings.
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // 🔹 設定通知欄 channel ID
        notificationManager.createNotificationChannel(
            NotificationChannel(
                getString(StringResources.channel_id),
                "消息", // 用戶看的信道名稱
                NotificationManager.IMPORTANCE_HIGH
            )
        )

        val intent = Intent(
            this,
            MainPageActivity::class.java
        ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        val gson = Gson()
        // A message with no notification part or no localization key gives a null string, which
        // Gson turns into null, so the link extra below is null.
        val notificationData: NotificationData? =
            gson.fromJson(
                message.notification?.bodyLocalizationKey,
                NotificationData::class.java
            )

        intent.putExtra("Notification_Link", notificationData?.Link)

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent, so its link extra is
        // replaced by the latest message's link.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val notification = NotificationCompat.Builder(
            this, getString(
                StringResources.channel_id
            )
        )
            .setContentTitle(message.notification?.title) // 🔹 獲取推播標題
            .setContentText(message.notification?.body) // 🔹 獲取推播內容
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(MipmapRes.ic_launcher) // set icon for notification
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    resources,
                    MipmapRes.ic_launcher
                )
            ) // set large icon
            .setAutoCancel(true) // automatically close popup when user tap
            .setContentIntent(pendingIntent).build()

        // Fixed ID 1 means a newer notification replaces the one still shown.
        notificationManager.notify(1, notification)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d("Firebase Token : ", token)

        // The token is written on the IO dispatcher in a scope not tied to the service's lifetime.
        GlobalScope.launch(Dispatchers.IO) {
            dataStore.saveFcmToken(token) // 處理 token
        }
    }
}
