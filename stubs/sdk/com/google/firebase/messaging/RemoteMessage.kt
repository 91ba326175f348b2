// Stand-in for firebase-messaging's RemoteMessage. The real one arrives from Google's push servers, which
// cannot be had here; this one is built, as the real one is, from the extras of the push intent:
// "google.message_id", "message_type", the notification fields "gcm.n.<field>" (title, body, body_loc_key)
// and the data pairs (every other key not reserved by the push protocol). Only the getters the app calls.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val bundle: Bundle) {
    val messageId: String?
        get() = bundle.getString("google.message_id") ?: bundle.getString("message_id")

    val messageType: String?
        get() = bundle.getString("message_type")

    val data: Map<String, String> by lazy {
        bundle.keySet()
            .filter { key -> key !in RESERVED && !key.startsWith("google.") && !key.startsWith("gcm.") }
            .mapNotNull { key -> bundle.getString(key)?.let { key to it } }
            .toMap()
    }

    /** Present only when the push carries notification fields. */
    val notification: Notification? by lazy {
        if (bundle.keySet().any { it.startsWith(Notification.PREFIX) }) Notification(bundle) else null
    }

    override fun toString(): String = "RemoteMessage(messageId=$messageId, messageType=$messageType, data=$data)"

    class Notification internal constructor(bundle: Bundle) {
        val title: String? = bundle.getString(PREFIX + "title")
        val body: String? = bundle.getString(PREFIX + "body")
        val bodyLocalizationKey: String? = bundle.getString(PREFIX + "body_loc_key")

        internal companion object {
            const val PREFIX = "gcm.n."
        }
    }

    private companion object {
        val RESERVED = setOf("from", "message_type", "collapse_key", "message_id")
    }
}
