/*
 * Stores the home tab list string, replacing any previously saved value for it.
 */
package com.rennera.shopmore_datastore

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun SetHomeTabList(prefs: MutablePreferences, homeTabList: String) {
    prefs[AppPreferences.KEY_HOME_TAB_LIST] = homeTabList
}
