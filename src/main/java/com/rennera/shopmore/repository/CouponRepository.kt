/*
 * Exposes two coupon API calls, listing coupons by type and posting a coupon id, as cold flows of
 * Resource states. Each flow reads the stored user token, emits loading, then emits success with
 * the response body or fail with the server's error message. Thrown exceptions become a single
 * error emission. Each collection repeats the token read and the request.
 */
package com.rennera.shopmore.repository

import brivevex.model.Resource
import com.rennera.shopmore_api.data.ApiResponseWithBody
import com.rennera.shopmore_api.model.api.ShopMoreApiService
import com.rennera.shopmore_datastore.PreferencesRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import java.util.concurrent.CancellationException

class CouponRepository(val apiRepository: ShopMoreApiService, val dataStore: PreferencesRepository) {

    private fun getCouponListFromApi(type: Int) = flow {
        try {
            // The token is read before loading is emitted, so a failing token read produces only
            // an error state with no loading state before it.
            val token = dataStore.getUserToken.first()
            emit(Resource.loading(null))
            val apiResponse: ApiResponseWithBody<*> =
                apiRepository.getQueryCoupon(token, type)
            if(apiResponse.isSuccess)
               emit(Resource.success(apiResponse.response))
            else
               emit(Resource.fail(apiResponse.errorMessage, null))
        } catch (ex: CancellationException) {
            // Cancellation ends the flow without emitting anything.
        } catch (e: Exception) {
            // An exception with a null message still yields an error state, using this fixed text.
            emit(Resource.error(e.message ?: "Error Occurred!", null))
        }
    }

    private fun postReviceCoupon(id: String) = flow {
        try {
            val token = dataStore.getUserToken.first()
            emit(Resource.loading(null))
            val apiResponse: ApiResponseWithBody<*> =
                apiRepository.postReviceCoupon(token, id)
            if(apiResponse.isSuccess)
                emit(Resource.success(apiResponse.response))
            else
                emit(Resource.fail(apiResponse.errorMessage, null))
        } catch (ex: CancellationException) {
            // Cancellation ends the flow without emitting anything.
        } catch (e: Exception) {
            emit(Resource.error(e.message ?: "Error Occurred!", null))
        }
    }

    fun enableCoupon(id: String) = postReviceCoupon(id)

    fun getCouponList(type: Int) = getCouponListFromApi(type)

}
