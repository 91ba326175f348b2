/*
 * Writes the login flag as a Boolean; it stays until overwritten or cleared by RemoveIsLogin.
 */
package com.rennera.shopmore_datastore

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun SetIsLogin(prefs: MutablePreferences, isLogin: Boolean) {
    prefs[AppPreferences.KEY_IS_LOGIN] = isLogin
}
