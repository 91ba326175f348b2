// Stand-in for Google's account provider behind androidx.credentials (Google Play services' sign-in, a client
// of Google's servers, cannot be had here). androidx.credentials finds it by the class name in the manifest
// meta-data "androidx.credentials.CREDENTIAL_PROVIDER_KEY" of GoogleAccountProviderHolder (used where the
// system has no credential service of its own). getCredential with a GetGoogleIdOption answers with a
// GoogleIdTokenCredential for the first Google account on the device (AccountManager, type "com.google";
// display name from the account's user data "name"), its ID token an unsigned JWT whose claims name the
// account (iss, aud = the server client id, sub, email, name). No Google account: NoCredentialException.
package standin.google

import android.accounts.AccountManager
import android.content.Context
import android.os.CancellationSignal
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import org.json.JSONObject
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.Executor

class GoogleAccountCredentialProvider(@Suppress("UNUSED_PARAMETER") context: Context) : CredentialProvider {
    override fun isAvailableOnDevice(): Boolean = true

    override fun onGetCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
    ) {
        val option = request.credentialOptions
            .firstOrNull { it.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL }
            ?.let { it as? GetGoogleIdOption ?: GetGoogleIdOption.createFrom(it.requestData) }
        val accounts = AccountManager.get(context).getAccountsByType(GOOGLE_ACCOUNT_TYPE)
        if (option == null || accounts.isEmpty()) {
            executor.execute { callback.onError(NoCredentialException("No Google account to sign in with")) }
            return
        }
        val account = accounts.first()
        val name = AccountManager.get(context).getUserData(account, "name")
        val claims = JSONObject()
            .put("iss", "https://accounts.google.com")
            .put("aud", option.serverClientId)
            .put("sub", subject(account.name))
            .put("email", account.name)
            .put("name", name)
        option.nonce?.let { claims.put("nonce", it) }
        val idToken = base64(JSONObject().put("alg", "none").put("typ", "JWT").toString()) + "." +
            base64(claims.toString()) + "."
        val credential = GoogleIdTokenCredential.Builder()
            .setId(account.name)
            .setIdToken(idToken)
            .setDisplayName(name)
            .build()
        executor.execute { callback.onResult(GetCredentialResponse(credential)) }
    }

    override fun onCreateCredential(
        context: Context,
        request: CreateCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>,
    ) {
        executor.execute { callback.onError(CreateCredentialUnsupportedException("Not supported by this provider")) }
    }

    override fun onClearCredential(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>,
    ) {
        executor.execute { callback.onResult(null) }
    }

    /** A stable numeric id per account, as Google's `sub` claim is. */
    private fun subject(accountName: String): String =
        MessageDigest.getInstance("SHA-256").digest(accountName.toByteArray())
            .take(9).joinToString("") { (it.toInt() and 0xff).toString().padStart(3, '0') }

    private fun base64(text: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(text.toByteArray())

    private companion object {
        const val GOOGLE_ACCOUNT_TYPE = "com.google"
    }
}
