/*
 * Writes the bind list string into the given preferences, overwriting any previous value.
 */
package com.rennera.shopmore_datastore

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun SetBindList(prefs: MutablePreferences, bindList: String) {
    prefs[AppPreferences.KEY_BIND_LIST] = bindList
}
