/*
 * Loads the signed-in user's coupons and revokes a coupon through the API, publishing each outcome
 * to one StateFlow that the screen observes. Each public call builds a cold flow that reads the
 * stored token, emits loading, calls the service and then emits success, fail or error. The call
 * collects that flow in viewModelScope and maps each status to a CouponState. Both calls write the
 * same state, so whichever finishes last decides what the UI shows.
 */
package com.rennera.shopmore.view.member_coupon

import brivevex.model.ResourceStatus
import brivevex.model.MyCoupon
import brivevex.model.Resource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennera.shopmore_api.model.api.ShopMoreApiService
import com.rennera.shopmore_datastore.PreferencesRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CouponViewModel(
    val apiRepository: ShopMoreApiService,
    val dataStore: PreferencesRepository
) : ViewModel() {

    /**
     * Holds IdleState until the first list or delete result arrives; uiState exposes it under a
     * read-only type.
     */
    private val _state = MutableStateFlow<CouponState>(CouponState.IdleState)
    val uiState: StateFlow<CouponState> = _state

    private fun getMyCoupon(): Flow<Resource<Array<MyCoupon>>> = flow {
        try {
            // The token is read before loading is emitted, so a failure here goes straight to
            // ERROR with no LOADING first.
            val token = dataStore.getUserToken.first()
            emit(Resource.loading(null))
            val responseBody = apiRepository.getMyCoupon(token)
            if (responseBody.isSuccess) {
                val result = responseBody.response
                emit(
                    Resource.success(result)
                )
            } else {
                // A non-success response emits FAIL with no data; the collectors below ignore its
                // message.
                emit(Resource.fail("", null))
            }
        } catch (e: CancellationException) {
            // Cancellation ends the flow without emitting
        } catch (e: Exception) {
            // Any exception other than cancellation becomes ERROR, carrying the exception message
            // or a fallback text when that is null.
            emit(Resource.error(e.message ?: "Error Occurred!", null))
        }
    }

    private fun postRevokeCouponCode(id: String): Flow<Resource<Unit>> = flow {
        try {
            val token = dataStore.getUserToken.first()
            emit(Resource.loading(null))
            val responseBody = apiRepository.postRevokeCouponCode(token, id)
            if (responseBody.isSuccess) {
                emit(
                    Resource.success(null)
                )
            } else {
                emit(Resource.fail("", null))
            }
        } catch (e: CancellationException) {
            // Cancellation ends the flow without emitting
        } catch (e: Exception) {
            emit(Resource.error(e.message ?: "Error Occurred!", null))
        }
    }

    /**
     * Each call starts a new independent collection, so repeated calls run concurrently.
     */
    fun deleteCoupon(id: String) {
        postRevokeCouponCode(id).onEach { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> {

                }
                ResourceStatus.SUCCESS -> {
                    // A successful revoke replaces any list state currently shown with a delete
                    // result.
                    _state.value = CouponState.DeleteCouponState(true)
                }
                // An exception during revoke reports a failed result, the same as FAIL.
                ResourceStatus.ERROR -> {
                    _state.value = CouponState.DeleteCouponState(false)
                }
                ResourceStatus.FAIL -> {
                    _state.value = CouponState.DeleteCouponState(false)
                }
                ResourceStatus.LOGOUT -> {

                }
            }
        }.launchIn(viewModelScope)
    }

    fun getCouponList() {
        getMyCoupon().onEach { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> {

                }
                ResourceStatus.SUCCESS -> {
                    // A success with null data still yields a list, e.g. a null response becomes
                    // CouponListState of an empty list.
                    val couponList = resource.data?.toList() ?: emptyList()
                    _state.value = CouponState.CouponListState(couponList)
                }
                ResourceStatus.ERROR -> {
                    // Errors and failures both show an empty list, which looks the same as a user
                    // with no coupons.
                    _state.value = CouponState.CouponListState(emptyList())
                }
                ResourceStatus.FAIL -> {
                    _state.value = CouponState.CouponListState(emptyList())
                }
                ResourceStatus.LOGOUT -> {

                }
            }
        }.launchIn(viewModelScope)
    }

}
