/*
 * Saves the FCM token string, replacing whatever value that key held before.
 */
package com.rennera.shopmore_datastore

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun SetFcmToken(prefs: MutablePreferences, fcmToken: String) {
    prefs[AppPreferences.KEY_FCM_TOKEN] = fcmToken
}
