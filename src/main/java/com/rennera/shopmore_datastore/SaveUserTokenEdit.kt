/*
 * Writes the user token into the preferences being edited, overwriting any earlier value.
 */
package com.rennera.shopmore_datastore

import androidx.datastore.preferences.core.MutablePreferences

suspend fun saveUserTokenEdit(userToken: String, prefs: MutablePreferences) {
    prefs.set(AppPreferences.KEY_USER_TOKEN, userToken)
}
