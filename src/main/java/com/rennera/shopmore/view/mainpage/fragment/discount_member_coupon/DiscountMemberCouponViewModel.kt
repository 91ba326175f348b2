/*
 * Feeds the member coupon screen from CouponRepository through one StateFlow that starts at Idle.
 * activateCoupon and getCouponList each collect a repository flow in viewModelScope, and only
 * SUCCESS results change the state, so collectors see the latest success from either call.
 */
package com.rennera.shopmore.view.mainpage.fragment.discount_member_coupon

import brivevex.model.Coupon
import brivevex.model.ResourceStatus
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennera.shopmore.repository.CouponRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DiscountMemberCouponViewModel(private val couponRepository: CouponRepository) : ViewModel() {

    private val _state = MutableStateFlow<DiscountMemberCouponState>(DiscountMemberCouponState.Idle)
    /**
     * Exposed read-only. Because StateFlow compares values with equals, setting the same data
     * class value again, such as ActivateCoupon(true) twice, does not notify collectors.
     */
    val uiState: StateFlow<DiscountMemberCouponState> = _state

    fun activateCoupon(id: String) {
        // Every call starts another collection tied to viewModelScope, which is cancelled when the
        // ViewModel is cleared.
        couponRepository.enableCoupon(id).onEach {
            when (it.status) {
                ResourceStatus.SUCCESS -> {
                    _state.value = DiscountMemberCouponState.ActivateCoupon(true)
                }

                ResourceStatus.LOADING -> {

                }

                ResourceStatus.FAIL -> {

                }

                ResourceStatus.ERROR -> {

                }

                ResourceStatus.LOGOUT -> {

                }
            }
        }.launchIn(viewModelScope)

    }

    fun getCouponList() {
        couponRepository.getCouponList(2).onEach {
            when (it.status) {
                ResourceStatus.SUCCESS -> {
                    // A null payload maps to an empty list.
                    val result = ((it.data as Array<Coupon>?)?.toList() ?: emptyList())
                    _state.value = DiscountMemberCouponState.DiscountCouponData(result)
                }

                ResourceStatus.LOGOUT -> {

                }

                ResourceStatus.LOADING -> {

                }

                ResourceStatus.FAIL -> {

                }

                ResourceStatus.ERROR -> {

                }
            }
        }.launchIn(viewModelScope)
    }

}
