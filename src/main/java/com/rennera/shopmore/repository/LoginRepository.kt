/*
 * Wraps the login-related remote calls and stored preferences in cold flows for callers to
 * collect. Each network flow emits a loading Resource, then either success with the response
 * string or fail, and turns any other exception into an error Resource carrying the exception
 * message or a default text. Both login calls first read the stored FCM token and attach it to the
 * request. The website call stores the returned URL so that getOPWebSiteUrl can read it later.
 */
package com.rennera.shopmore.repository

import brivevex.model.Login
import brivevex.model.Resource
import brivevex.model.ThirdPartyLogin
import com.rennera.shopmore_api.model.api.ShopMoreApiService
import com.rennera.shopmore_datastore.PreferencesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import java.util.concurrent.CancellationException

class LoginRepository(
    val apiRepository: ShopMoreApiService,
    val dataStore: PreferencesRepository
    ) {

    fun checkIsFingerPrintLoginOpen(): Flow<Boolean> = flow {
        // Emits only the value current at collection time and then completes, so the flow does not
        // follow later changes to the setting.
        emit(dataStore.getHasFingerPrint.first())
    }

    suspend fun getOPWebSiteApi(): Flow<Resource<String>> = flow {
        try {
            emit(Resource.loading(null))
            val result = apiRepository.getOPWebsite()
            if (result.isSuccess) {
                // A null response is saved as an empty string, while the success Resource still
                // carries the null.
                dataStore.saveOPMemberUrl(result.response ?: "")
                emit(Resource.success(result.response))
            } else {
                emit(Resource.fail("", null))
            }
        } catch (e: CancellationException) {
            // cancellation ends the flow without emitting anything
        } catch (exception: Exception) {
            emit(Resource.error(exception.message ?: "Error Occurred!", null))
        }
    }

    /**
     * Reads the URL that getOPWebSiteApi saves, suspending until the store yields its first value.
     */
    suspend fun getOPWebSiteUrl(): String = dataStore.getOPMemberUrl.first()

    fun postLogin(login: Login): Flow<Resource<String>> = flow {
        try {
            // The token is read before loading is emitted, so an exception here produces an error
            // with no loading before it.
            val fcmToken = dataStore.getFcmToken.first()
            val mLogin = login.copy(fcmToken = fcmToken)
            emit(Resource.loading(null))
            val result = apiRepository.postLogin(mLogin)
            if (result.isSuccess) {
                emit(Resource.success(result.response))
            } else {
                // Unlike the other two calls, this failure passes the server's errorMessage on to
                // the caller.
                emit(Resource.fail(result.errorMessage, null))
            }
        } catch (e: CancellationException) {
            // cancellation ends the flow without emitting anything
        } catch (exception: Exception) {
            emit(Resource.error(exception.message ?: "Error Occurred!", null))
        }
    }

    fun postThirdPartyLogin(thirdPartyLoginData: ThirdPartyLogin): Flow<Resource<String>> = flow {
        try {
            val fcmToken = dataStore.getFcmToken.first()
            // The copy puts the stored FCM token into the fcmToken field, replacing whatever the
            // caller set there.
            val mLogin = thirdPartyLoginData.copy(fcmToken = fcmToken)
            emit(Resource.loading(null))
            val result = apiRepository.postThirdPartyLogin(mLogin)
            if (result.isSuccess) {
                emit(Resource.success(result.response))
            } else {
                emit(Resource.fail("", null))
            }
        } catch (e: CancellationException) {
            // cancellation ends the flow without emitting anything
        } catch (exception: Exception) {
            emit(Resource.error(exception.message ?: "Error Occurred!", null))
        }
    }

    suspend fun saveLoginStatus(isLogin: Boolean, token: String) {
        dataStore.saveIsLogin(isLogin)
        // An empty token leaves the stored token unchanged, so the login flag can be updated on
        // its own.
        if (token.isNotEmpty()) dataStore.saveUserToken(token)
    }

}
