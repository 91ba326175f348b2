/*
 * Adds or removes a shipment from the user's tracked list through the API, reporting progress as a
 * cold flow of Resource states. changeFavoriteList picks the add or delete path. Each path reads
 * the stored user token, emits loading and then calls the service. On success it sets both
 * need-update flags on the shared ShipStatusRepository, so other screens reload tracking data, and
 * then emits success. A failed response emits fail with its message, a thrown exception emits
 * error, and nothing runs until the flow is collected.
 */
package com.rennera.shopmore.repository

import brivevex.model.ApiResponse
import brivevex.model.Resource
import com.rennera.shopmore_api.model.api.ShopMoreApiService
import com.rennera.shopmore_datastore.PreferencesRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class TrackingFavoriteRepository(
    private val apiRepository: ShopMoreApiService,
    private val dataStore: PreferencesRepository,
    private val packageCollectionRepository: ShipStatusRepository
) {
    private fun addToFavoriteListApi(id: Int): Flow<Resource<ApiResponse>> = flow {
        try {
            val token = dataStore.getUserToken.first()
            // An empty token emits only fail, with no loading state and no API call.
            if (token.isEmpty()) {
                emit(Resource.fail("userToken is empty", null))
                return@flow
            }

            emit(Resource.loading(null))

            val apiResponse = apiRepository.postTrackingShipStatus(
                token = token,
                id = id
            )

            if (apiResponse.isSuccess) {
                // The flags are set before success is emitted, so a collector reacting to success
                // already sees them true.
                packageCollectionRepository.needUpdateMainPageTrackingData = true
                packageCollectionRepository.needUpdateMyTrackingData = true
                emit(Resource.success(null))
            } else {
                emit(Resource.fail(apiResponse.errorMessage, null))
            }

        } catch (cause: CancellationException) {
            // Cancellation ends the flow without emitting anything
        } catch (e: Exception) {
            // When the exception has no message, a fixed text is used instead.
            emit(Resource.error(e.message ?: "Error Occurred!", data = null))
        }
    }

    private fun deleteFromFavoriteListApi(id: Int): Flow<Resource<ApiResponse>> = flow {
        try {
            val token = dataStore.getUserToken.first()

            emit(Resource.loading(data = null))

            val apiResponse = apiRepository.postUnTrackingShipStatus(
                token = token ,
                id = id
            )

            if (apiResponse.isSuccess) {
                packageCollectionRepository.needUpdateMainPageTrackingData = true
                packageCollectionRepository.needUpdateMyTrackingData = true
                emit(Resource.success(null ))
            } else {
                emit(Resource.fail(apiResponse.errorMessage, null))
            }

        } catch (cause: CancellationException) {
            // Cancellation ends the flow without emitting anything
        } catch (e: Exception) {
            emit(Resource.error(e.message ?: "Error Occurred!", data = null))
        }
    }

    /**
     * Each call builds a new cold flow, so every collection sends its own request; collecting the
     * same flow twice posts twice.
     */
    fun changeFavoriteList(id: Int, add: Boolean): Flow<Resource<ApiResponse>> {
        return if (add) addToFavoriteListApi(id) else deleteFromFavoriteListApi(id)
    }
}
