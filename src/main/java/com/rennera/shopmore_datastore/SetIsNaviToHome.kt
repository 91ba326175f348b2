/*
 * Sets the NaviToHome Boolean flag in the given preferences, replacing any value stored there
 * before.
 */
package com.rennera.shopmore_datastore

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun SetIsNaviToHome(prefs: MutablePreferences, isNaviToHome: Boolean) {
    prefs[AppPreferences.KEY_IS_NAVI_TO_HOME] = isNaviToHome
}
