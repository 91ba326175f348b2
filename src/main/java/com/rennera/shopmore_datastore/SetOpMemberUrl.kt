/*
 * Stores the op member URL string exactly as passed, with no format check, replacing the old
 * value.
 */
package com.rennera.shopmore_datastore

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun SetOpMemberUrl(prefs: MutablePreferences, url: String) {
    prefs[AppPreferences.KEY_OP_MEMBER_URL] = url
}
