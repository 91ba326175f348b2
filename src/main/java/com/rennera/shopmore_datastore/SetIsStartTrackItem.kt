/*
 * Stores the start track item Boolean flag, replacing whatever value that key held before.
 */
package com.rennera.shopmore_datastore

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun SetIsStartTrackItem(prefs: MutablePreferences, isStartTrackItem: Boolean) {
    prefs[AppPreferences.KEY_IS_START_TRACK_ITEM] = isStartTrackItem
}
