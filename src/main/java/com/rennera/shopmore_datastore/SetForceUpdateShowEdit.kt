/*
 * Sets the force-update flag in the MutablePreferences it is given, which takes effect only when
 * the edit that supplied them completes.
 */
package com.rennera.shopmore_datastore

import androidx.datastore.preferences.core.MutablePreferences

suspend fun setForceUpdateShowEdit(
    shouldForceUpdateShow: Boolean,
    prefs: MutablePreferences
) {
    prefs.set(AppPreferences.KEY_SHOULD_FORCE_UPDATE_SHOW, shouldForceUpdateShow)
}
