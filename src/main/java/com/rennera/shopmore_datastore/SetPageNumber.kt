/*
 * Stores the page number as an Int exactly as passed, with no range check applied.
 */
package com.rennera.shopmore_datastore

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun SetPageNumber(prefs: MutablePreferences, pageNumber: Int) {
    prefs[AppPreferences.KEY_PAGE_NUMBER] = pageNumber
}
