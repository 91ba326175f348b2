/*
 * Records the fingerprint flag as a Boolean, overwriting the prior value in these preferences.
 */
package com.rennera.shopmore_datastore

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun SetHasFingerPrint(prefs: MutablePreferences, hasFingerPrint: Boolean) {
    prefs[AppPreferences.KEY_HAS_FINGER_PRINT] = hasFingerPrint
}
