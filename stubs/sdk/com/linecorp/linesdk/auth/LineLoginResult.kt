// Stand-in for the LINE SDK's LineLoginResult (the SDK is not served here): the outcome of a login, with the
// profile and the credential when it succeeded.
package com.linecorp.linesdk.auth

import com.linecorp.linesdk.LineApiError
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.LineCredential
import com.linecorp.linesdk.LineProfile
import java.io.Serializable

data class LineLoginResult(
    val responseCode: LineApiResponseCode,
    val lineProfile: LineProfile? = null,
    val lineCredential: LineCredential? = null,
    val errorData: LineApiError = LineApiError.DEFAULT,
) : Serializable {
    companion object {
        @JvmStatic
        fun success(profile: LineProfile, credential: LineCredential) =
            LineLoginResult(LineApiResponseCode.SUCCESS, profile, credential)

        @JvmStatic
        fun internalError(message: String) =
            LineLoginResult(LineApiResponseCode.INTERNAL_ERROR, errorData = LineApiError(message))
    }
}
