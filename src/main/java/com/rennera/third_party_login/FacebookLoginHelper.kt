/*
 * Runs Facebook login for one activity and hands the user's id and name to a caller-supplied
 * callback. Construction creates a CallbackManager and registers a result callback with the shared
 * LoginManager. login() starts the flow with that manager. On success, a Graph "me" request
 * fetches the profile asynchronously, and its response goes to the callback set through
 * setUserInfoCallback. Cancel and error only log and show a toast and never reach the callback.
 * The callback defaults to a no-op, so it should be set before a login can finish.
 */
package com.rennera.third_party_login

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import org.json.JSONObject

class FacebookLoginHelper(private val activity: AppCompatActivity) {
    /**
     * Assigned in setUp during init, so it is ready before login() can be called.
     */
    private lateinit var facebookCallbackManager: CallbackManager
    private var facebookLoginCallback: (String?, String?) -> Unit = { _, _ -> }

    init {
        setUp()
    }

    private fun setUp() {
        facebookCallbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance()
            .registerCallback(
                facebookCallbackManager,
                object : FacebookCallback<LoginResult> {
                    override fun onSuccess(result: LoginResult) {
                        Log.d("Facebook Login", "onSuccess")

                        // Success does not deliver data by itself; the caller receives user info
                        // only after the Graph request below answers.
                        getUser(result.accessToken)
                    }

                    override fun onCancel() {
                        Log.d("Facebook Login", "onCancel")
                        Toast.makeText(activity, "Facebook Login onCancel", Toast.LENGTH_LONG).show()
                    }

                    override fun onError(error: FacebookException) {
                        Log.d("Facebook Login", "onError")
                        Toast.makeText(activity, "Facebook Login onError", Toast.LENGTH_LONG).show()
                    }
                }
            )
    }

    fun getUser(token: AccessToken) {
        // The lambda runs later, after the asynchronous request. If user is null, both id and name
        // are null. If a field is missing, org.json getString throws instead of returning null.
        val request = GraphRequest.newMeRequest(
            token,
            { user: JSONObject?, response: GraphResponse? ->
                val id = user?.getString("id")
                val name = user?.getString("name")
                Log.d("Facebook Login", "Userid $id, Username $name")
                facebookLoginCallback(id, name)
            }
        )
        val parameters = Bundle()
        // The link field is requested, but only id and name are read from the response.
        parameters.putString("fields", "id,name,link")
        request.parameters = parameters
        request.executeAsync()
    }

    fun login() {
        // Only public_profile is requested, so no email or other field is available from the Graph
        // request.
        LoginManager.getInstance()
            .logInWithReadPermissions(activity, facebookCallbackManager, arrayListOf("public_profile"))
    }

    fun setUserInfoCallback(callback: (String?, String?) -> Unit) {
        // Replaces any earlier callback, so only the most recently set one receives results.
        facebookLoginCallback = callback
    }
}
