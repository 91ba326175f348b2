/*
 * Wraps three order API calls (price calculation, placing an order, deleting an order) as cold
 * flows of Resource states. Each flow reads the user token once, emits loading, calls the API
 * service with that token, then emits success or fail depending on the result's success flag.
 * Exceptions other than cancellation become an error state; cancellation ends the flow without
 * emitting anything.
 */
package com.rennera.shopmore.repository

import brivevex.model.Resource
import com.rennera.shopmore_api.model.api.ShopMoreApiService
import com.rennera.shopmore_datastore.PreferencesRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import java.util.concurrent.CancellationException

class BrivevexOrderRepository(
    private val apiRepository: ShopMoreApiService,
    private val dataStore: PreferencesRepository,
) {
    fun getBrivevexOrderCalcFromApi(
        packageId: List<Int>
    ) = flow {
        try {
            // The token is read before loading is emitted, so if reading it throws, the collector
            // gets an error state with no loading state before it.
            val userToken = dataStore.getUserToken.first()
            emit(Resource.loading(null))

            val apiRes = apiRepository.postBrivevexOrderCalc(userToken, packageId)

            if (apiRes.isSuccess)
                emit(Resource.success(apiRes.response))
            else
                emit(Resource.fail(apiRes.errorMessage, null))
        } catch (e: CancellationException) {
            // do nothing
        } catch (e: Exception) {
            // Falls back to fixed text when the exception has no message.
            emit(Resource.error(e.message ?: "Error Occurred!", null))
        }
    }

    fun postBrivevexOrder(
        invoiceType: String,
        businessNumber: String,
        invoiceTitle: String,
        packageId: List<Int>
    ) = flow {
        try {
            val userToken = dataStore.getUserToken.first()
            emit(Resource.loading(null))

            val apiRes =
                apiRepository.postBrivevexOrder(
                    userToken,
                    invoiceType,
                    businessNumber,
                    invoiceTitle,
                    packageId
                )

            if (apiRes.isSuccess)
                // The response body is read into a string here; if there is no body, success
                // carries null.
                emit(Resource.success(apiRes.response?.string()))
            else
                emit(Resource.fail(apiRes.errorMessage, null))
        } catch (e: CancellationException) {
            // do nothing
        } catch (e: Exception) {
            emit(Resource.error(e.message ?: "Error Occurred!", null))
        }
    }

    fun deleteBrivevexOrder(
        orderNo: String
    ) = flow {
        try {
            val userToken = dataStore.getUserToken.first()
            emit(Resource.loading(null))

            val apiRes = apiRepository.deleteBrivevexOrder(userToken, orderNo)

            if (apiRes.isSuccess)
                // Success carries no data, so the collector sees only that the delete went
                // through.
                emit(Resource.success(null))
            else
                emit(Resource.fail(apiRes.errorMessage, null))
        } catch (e: CancellationException) {
            // do nothing
        } catch (e: Exception) {
            emit(Resource.error(e.message ?: "Error Occurred!", null))
        }
    }
}
