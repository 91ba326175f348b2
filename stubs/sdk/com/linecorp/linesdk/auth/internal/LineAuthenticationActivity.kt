// Stand-in for the LINE SDK's login screen (the SDK is not served here; the real screen signs the user in
// with LINE's app or servers, which cannot be had). It answers at once, as the real screen does once the
// user has approved: the result carries a LineLoginResult with the user's profile and an access token.
// The user comes from the extras EXTRA_USER_ID / EXTRA_DISPLAY_NAME / EXTRA_ACCESS_TOKEN when the
// launching intent carries them, else a new user id and a new token are made (the name is then the id);
// EXTRA_CANCEL = true answers as a user who backed out.
package com.linecorp.linesdk.auth.internal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.linecorp.linesdk.LineAccessToken
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.LineCredential
import com.linecorp.linesdk.LineProfile
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineLoginResult
import java.security.SecureRandom
import java.util.Base64

class LineAuthenticationActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getBooleanExtra(EXTRA_CANCEL, false)) {
            setResult(RESULT_CANCELED, Intent().putExtra(EXTRA_RESULT, LineLoginResult(LineApiResponseCode.CANCEL)))
            finish()
            return
        }
        val userId = intent.getStringExtra(EXTRA_USER_ID) ?: ("U" + random(16).joinToString("") { "%02x".format(it) })
        val displayName = intent.getStringExtra(EXTRA_DISPLAY_NAME) ?: userId
        val token = intent.getStringExtra(EXTRA_ACCESS_TOKEN)
            ?: Base64.getUrlEncoder().withoutPadding().encodeToString(random(48))
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        val scopes = intent.getSerializableExtra(EXTRA_SCOPES) as? List<Scope> ?: emptyList()
        val credential = LineCredential(LineAccessToken(token, TOKEN_LIFETIME_MILLIS, System.currentTimeMillis()), scopes)
        val result = LineLoginResult.success(LineProfile(userId, displayName), credential)
        setResult(RESULT_OK, Intent().putExtra(EXTRA_RESULT, result))
        finish()
    }

    private fun random(size: Int) = ByteArray(size).also { SecureRandom().nextBytes(it) }

    companion object {
        const val EXTRA_RESULT = "authentication_result"
        const val EXTRA_CHANNEL_ID = "channel_id"
        const val EXTRA_SCOPES = "scopes"
        const val EXTRA_USER_ID = "user_id"
        const val EXTRA_DISPLAY_NAME = "display_name"
        const val EXTRA_ACCESS_TOKEN = "access_token"
        const val EXTRA_CANCEL = "cancel"
        private const val TOKEN_LIFETIME_MILLIS = 30L * 24 * 60 * 60 * 1000
    }
}
