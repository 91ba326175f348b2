// Stand-in for com.google.firebase:firebase-common's FirebaseApp. The real Firebase SDKs are clients of
// Google's servers, which cannot be had here; this keeps only what the app calls: initializeApp(Context),
// plus getInstance()/applicationContext for the other Firebase stand-ins. Like the real SDK's messaging
// auto-init, the first start issues a registration token to the app's FirebaseMessagingService.
package com.google.firebase

import android.content.Context
import com.google.firebase.messaging.FirebaseMessagingService

class FirebaseApp private constructor(val applicationContext: Context) {
    companion object {
        @Volatile
        private var default: FirebaseApp? = null

        /** Each start of the process (each Robolectric test) hands in its own Application. */
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? {
            val app = FirebaseApp(context.applicationContext ?: context)
            default = app
            FirebaseMessagingService.issueTokenIfNew(app.applicationContext)
            return app
        }

        @JvmStatic
        fun getInstance(): FirebaseApp = default
            ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.")
    }
}
