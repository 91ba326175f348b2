/*
 * Writes the NaviToWebViewPage string into the given preferences, overwriting any earlier value
 * under it.
 */
package com.rennera.shopmore_datastore

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun SetNaviToWebViewPage(prefs: MutablePreferences, naviToWebViewPage: String) {
    prefs[AppPreferences.KEY_NAVI_TO_WEB_VIEW_PAGE] = naviToWebViewPage
}
