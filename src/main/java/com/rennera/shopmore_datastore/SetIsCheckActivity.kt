/*
 * Sets the check activity Boolean flag in the given preferences, overwriting its earlier value.
 */
package com.rennera.shopmore_datastore

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun SetIsCheckActivity(prefs: MutablePreferences, isCheckActivity: Boolean) {
    prefs[AppPreferences.KEY_IS_CHECK_ACTIVITY] = isCheckActivity
}
