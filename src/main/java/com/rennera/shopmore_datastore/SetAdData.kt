/*
 * Stores the ad data string, replacing any earlier value under that key.
 */
package com.rennera.shopmore_datastore

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun SetAdData(prefs: MutablePreferences, adData: String) {
    prefs[AppPreferences.KEY_AD_DATA] = adData
}
