/*
 * Gets a Google ID token through Credential Manager and passes it to a caller-supplied callback.
 * The constructor builds a credential request once from the server client id resource. startLogin
 * suspends while the system account picker is shown, then handleSignIn checks that the response is
 * a Google ID token credential. If it is, handleSignIn stores the display name in name and passes
 * the ID token to tokenCallback. GetCredentialException, parsing errors and unexpected credential
 * types are only logged. In those cases the callback is not called and name keeps its previous
 * value.
 */
package com.rennera.third_party_login

import android.app.Activity
import android.util.Log
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException

class GoogleLoginHelper(
    private val activity: Activity,
) {
    val TAG = "Google Login Widget"

    private val credentialManager = CredentialManager.create(activity)
    private lateinit var googleIdOption: GetGoogleIdOption
    private lateinit var request: GetCredentialRequest
    /**
     * Starts empty and is set only on a successful sign-in. A null display name becomes "" through
     * orEmpty.
     */
    var name = ""

    /**
     * Defaults to a no-op, so setTokenCallback has to be called before startLogin for the token to
     * reach anyone.
     */
    private var tokenCallback: (String) -> Unit = {}

    init {
        setUp()
    }

    private fun handleFailure(result: GetCredentialException) {
        Log.e(TAG, result.stackTraceToString())
    }

    private fun handleSignIn(result: GetCredentialResponse) {
        // Handle the successfully returned credential.
        val credential = result.credential

        when (credential) {
            // GoogleIdToken credential
            is CustomCredential -> {
                // Only this credential type is parsed; any other custom credential falls through
                // to the error log.
                if (credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
                    try {
                        // A malformed data bundle throws GoogleIdTokenParsingException, which is
                        // caught below without calling the callback.
                        val googleIdTokenCredential = GoogleIdTokenCredential
                            .createFrom(credential.data)
                        // Set before the callback runs, so the callback can already read the new
                        // name.
                        name = googleIdTokenCredential.displayName.orEmpty()
                        tokenCallback(googleIdTokenCredential.idToken)
                    } catch (e: GoogleIdTokenParsingException) {
                        Log.e(TAG, "Received an invalid google id token response", e)
                    }
                } else {
                    // Catch any unrecognized credential type here.
                    Log.e(TAG, "Unexpected type of credential")
                }
            }

            else -> {
                // Catch any unrecognized credential type here.
                Log.e(TAG, "Unexpected type of credential")
            }
        }
    }

    private fun setUp() {
        val serverClientId = activity.getString(R.string.google_server_client_id)
        // Because authorized-account filtering is off, the picker offers every Google account on
        // the device, not only accounts that previously signed in to the app.
        googleIdOption = GetGoogleIdOption.Builder()
            .setFilterByAuthorizedAccounts(false)
            .setServerClientId(serverClientId)
            .build()

        val requestBuilder = GetCredentialRequest.Builder()
        request = requestBuilder.addCredentialOption(googleIdOption).build()
    }

    fun setTokenCallback(callback: (String) -> Unit) {
        tokenCallback = callback
    }

    /**
     * GetCredentialException is caught, including when the user dismisses the picker. Any other
     * exception propagates to the calling coroutine.
     */
    suspend fun startLogin() {
        try {
            val result = credentialManager.getCredential(
                // Use activity based context to avoid undefined system UI
                // launching behavior.
                context = activity,
                request = request,
            )
            handleSignIn(result)
        } catch (e: GetCredentialException) {
            handleFailure(e)
        }
    }
}
