/*
 * Binds a third-party login to the signed-in account as a cold flow of Resource states. The stored
 * user token is read from the preferences store and sent with the ThirdPartyLogin to the binding
 * endpoint. The response's success flag then decides between success and fail.
 */
package com.rennera.shopmore.repository

import brivevex.model.Resource
import brivevex.model.ThirdPartyLogin
import com.rennera.shopmore_api.model.api.ShopMoreApiService
import com.rennera.shopmore_datastore.PreferencesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import java.util.concurrent.CancellationException

class ThirdPartyRepository(
    val apiRepository: ShopMoreApiService,
    val dataStore: PreferencesRepository
) {
    fun thirdPartyBinding(
        thirdPartyLogin: ThirdPartyLogin
    ): Flow<Resource<Unit>> = flow {
        try {
            // The token is read before loading is emitted, so if this read fails, the collector
            // gets an error with no loading state before it.
            val token = dataStore.getUserToken.first()
            emit(Resource.loading(null))
            val response = apiRepository.postBindingAccount(
                token = token,
                thirdPartyLogin = thirdPartyLogin
            )
            if (response.isSuccess) {
                emit(Resource.success(null))
            } else {
                emit(Resource.fail("",null))
            }
        } catch (e: CancellationException) {
            // Cancellation ends the flow without emitting anything
        } catch (e: Exception) {
            emit(Resource.error(e.message?: "Error Occurred!",null))
        }
    }
}
