/*
 * Builds a LINE login intent at construction that the caller launches. The caller then passes the
 * returned ActivityResult to handleSignInResult. On success the callback receives the access token
 * first and the display name second. Cancellation, failure and any exception thrown while reading
 * the result are only logged, and the callback is not called.
 */
package com.rennera.third_party_login

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.activity.result.ActivityResult
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi

class LineLoginHelper(private val activity: Activity) {
    /**
     * Built once in init with only the PROFILE scope, and the same intent is reused for every
     * launch.
     */
    lateinit var signInIntent: Intent

    init {
        setUp()
    }

    private fun setUp() {
        // Line Login Setting
        val channelId = activity.getString(R.string.line_channel_id)
        signInIntent = LineLoginApi.getLoginIntent(
            activity,
            channelId,
            LineAuthenticationParams.Builder()
                .scopes(
                    arrayListOf(
                        Scope.PROFILE,
                    )
                )
                .build()
        )
    }

    fun handleSignInResult(activityResult: ActivityResult, callback: (String?, String?) -> Unit) {
        try {
            // Exceptions raised here or in the callback are caught by the catch below and only
            // logged.
            val loginResult = LineLoginApi.getLoginResultFromIntent(activityResult.data)

            when (loginResult.responseCode) {
                LineApiResponseCode.SUCCESS -> {
                    val userName = loginResult.lineProfile?.displayName
                    val token = loginResult.lineCredential?.accessToken?.tokenString
                    // Either argument can be null if the profile or credential is absent from the
                    // result.
                    callback(token, userName)
                    Log.d("Line Login", "Success")
                }

                LineApiResponseCode.CANCEL -> Log.e("ERROR", "LINE Login Canceled by user.")
                else -> {
                    Log.e("ERROR", "Login FAILED!")
                    Log.e("ERROR", loginResult.errorData.toString())
                }
            }
        } catch (e: Exception) {
            // If the exception has no localized message, nothing is logged.
            e.localizedMessage?.let { Log.e("Line Exception", it) }
        }
    }
}
