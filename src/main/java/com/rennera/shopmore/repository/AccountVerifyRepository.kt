/*
 * Wraps three verification API calls as cold flows of Resource states: loading first, then success
 * or fail depending on the response's isSuccess flag, or error when a call throws. Account
 * verification first reads the stored user token. Registration reads the stored FCM token and, on
 * success, stores the login flag and the returned token. Each new collection sends the request
 * again.
 */
package com.rennera.shopmore.repository

import brivevex.model.CheckAccountVerifyCode
import brivevex.model.Resource
import brivevex.model.VerifyCode
import com.rennera.shopmore_api.model.api.ShopMoreApiService
import com.rennera.shopmore_datastore.PreferencesRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import java.util.concurrent.CancellationException

class AccountVerifyRepository(
    val apiRepository: ShopMoreApiService,
    val dataStore: PreferencesRepository
) {
    fun sendVerifyCodeForAccount(
        verifyCode: CheckAccountVerifyCode
    ) = flow {

        try {
            // The token is read before loading is emitted, so a failure here produces error with
            // no loading state before it.
            val token = dataStore.getUserToken.first()

            emit(Resource.loading(data = null))

            val response =
                apiRepository.postAccountVerifyCode(token, verifyCode)
            // The fail state carries an empty message, so the collector gets no reason from the
            // server.
            if (response.isSuccess) emit(Resource.success(data = null))
            else emit(Resource.fail(data = null, message = ""))

        } catch (e: CancellationException) {
            // Cancellation ends the flow without emitting anything.
        } catch (exception: Exception) {
            emit(
                Resource.error(
                    data = null,
                    message = exception.message ?: "Error Occurred!"
                )
            )
        }
    }

    fun sendVerifyCodeForForgetPassword(
        account: String,
        code: String,
    ) = flow {

        try {

            emit(Resource.loading(data = null))

            val response =
                apiRepository.postCheckForgetPasswordVerifyCode(account, code)
            // On success the response payload is passed through, unlike account verification,
            // whose success always has null data.
            if (response.isSuccess) emit(Resource.success(response.response))
            else emit(Resource.fail(data = null, message = ""))

        } catch (e: CancellationException) {
            // Cancellation ends the flow without emitting anything.
        } catch (exception: Exception) {
            emit(
                Resource.error(
                    data = null,
                    message = exception.message ?: "Error Occurred!"
                )
            )
        }
    }

    fun sendVerifyForRegister(verifyCode: VerifyCode) = flow {
        try {
            val fcmToken = dataStore.getFcmToken.first()
            // This shadows the parameter with a copy that carries the stored FCM token, and the
            // caller's object is left unchanged.
            val verifyCode = verifyCode.copy(fcmToken = fcmToken)

            emit(Resource.loading(data = null))
            val response =
                apiRepository.postCheckRegistVerifyCode(verifyCode)
            if (response.isSuccess) {
                // Both stores are called before success is emitted, so a collector reacting to
                // success comes after the login flag and token writes.
                dataStore.saveIsLogin(true)
                // A successful response with a null payload still marks the user as logged in but
                // saves no token.
                response.response?.let { token ->
                    dataStore.saveUserToken(token)
                }
                emit(Resource.success(data = response.response))
            } else {
                emit(Resource.fail(data = null, message = response.errorMessage))
            }
        } catch (e: CancellationException) {
            // Cancellation ends the flow without emitting anything.
        } catch (exception: Exception) {
            emit(
                Resource.error(
                    data = null,
                    message = exception.message ?: "Error Occurred!"
                )
            )
        }
    }

}
