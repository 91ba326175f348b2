/*
 * Writes the fingerprint login pass data string, replacing any value previously held under that
 * key.
 */
package com.rennera.shopmore_datastore

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun SetFingerPrintLoginPassData(prefs: MutablePreferences, data: String) {
    prefs[AppPreferences.KEY_FINGER_PRINT_LOGIN_PASS_DATA] = data
}
