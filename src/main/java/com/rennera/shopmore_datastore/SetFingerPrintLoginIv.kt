/*
 * Stores the fingerprint login IV string, overwriting any earlier value under that key.
 */
package com.rennera.shopmore_datastore

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun SetFingerPrintLoginIv(prefs: MutablePreferences, iv: String) {
    prefs[AppPreferences.KEY_FINGER_PRINT_LOGIN_IV] = iv
}
