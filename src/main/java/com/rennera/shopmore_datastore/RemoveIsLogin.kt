/*
 * Deletes the login flag entry from the given preferences; a missing key is harmless.
 */
package com.rennera.shopmore_datastore

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun RemoveIsLogin(prefs: MutablePreferences) {
    prefs.remove(AppPreferences.KEY_IS_LOGIN)
}
