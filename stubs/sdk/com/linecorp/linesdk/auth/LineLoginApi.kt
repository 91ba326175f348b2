// Stand-in for the LINE SDK's LineLoginApi (the SDK is not served here; its login is a client of LINE's
// servers). The login intent opens the stand-in login screen, LineAuthenticationActivity, whose result
// carries the LineLoginResult under the extra "authentication_result", as the real SDK's result does.
package com.linecorp.linesdk.auth

import android.content.Context
import android.content.Intent
import com.linecorp.linesdk.auth.internal.LineAuthenticationActivity

object LineLoginApi {
    @JvmStatic
    fun getLoginIntent(context: Context, channelId: String, params: LineAuthenticationParams): Intent =
        Intent(context, LineAuthenticationActivity::class.java)
            .putExtra(LineAuthenticationActivity.EXTRA_CHANNEL_ID, channelId)
            .putExtra(LineAuthenticationActivity.EXTRA_SCOPES, ArrayList(params.scopes))

    @JvmStatic
    fun getLoginResultFromIntent(intent: Intent?): LineLoginResult {
        if (intent == null) return LineLoginResult.internalError("Callback intent is null")
        @Suppress("DEPRECATION")
        return intent.getSerializableExtra(LineAuthenticationActivity.EXTRA_RESULT) as? LineLoginResult
            ?: LineLoginResult.internalError("Authentication result is not found.")
    }
}
