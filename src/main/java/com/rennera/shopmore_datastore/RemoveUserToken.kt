/*
 * Deletes the stored user token entry from the given preferences; a missing key is harmless.
 */
package com.rennera.shopmore_datastore

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun RemoveUserToken(prefs: MutablePreferences) {
    prefs.remove(AppPreferences.KEY_USER_TOKEN)
}
