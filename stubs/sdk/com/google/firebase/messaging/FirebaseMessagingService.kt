// Stand-in for firebase-messaging's FirebaseMessagingService. The real service is fed by Google Play
// services from Google's push servers, which cannot be had here. This one is a plain Service delivered the
// way the system delivers the real one: an intent to the app's service (action
// com.google.firebase.MESSAGING_EVENT in the manifest) with action "com.google.android.c2dm.intent.RECEIVE"
// and the push fields as extras becomes onMessageReceived(RemoteMessage(extras)); action
// "com.google.firebase.messaging.NEW_TOKEN" with extra "token" becomes onNewToken(token). Unlike the real
// SDK it handles the intent at once on the calling thread, and never posts notifications by itself.
package com.google.firebase.messaging

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import java.security.SecureRandom
import java.util.Base64

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_RECEIVE -> onMessageReceived(RemoteMessage(intent.extras ?: Bundle()))
            ACTION_NEW_TOKEN -> intent.getStringExtra(EXTRA_TOKEN)?.let { onNewToken(it) }
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }

    companion object {
        const val ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE"
        const val ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN"
        const val ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT"
        const val EXTRA_TOKEN = "token"

        /**
         * The real SDK creates a registration token on the app's first start and hands it to the app's
         * service; the stand-in makes a random one, keeps it, and sends it to the service the same way.
         */
        internal fun issueTokenIfNew(context: Context) {
            val prefs = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
            if (prefs.getString(EXTRA_TOKEN, null) != null) return
            val service = context.packageManager
                .queryIntentServices(Intent(ACTION_MESSAGING_EVENT).setPackage(context.packageName), 0)
                .firstOrNull()?.serviceInfo ?: return
            val bytes = ByteArray(32).also { SecureRandom().nextBytes(it) }
            val token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
            prefs.edit().putString(EXTRA_TOKEN, token).apply()
            context.startService(
                Intent(ACTION_NEW_TOKEN).setClassName(service.packageName, service.name).putExtra(EXTRA_TOKEN, token)
            )
        }
    }
}
