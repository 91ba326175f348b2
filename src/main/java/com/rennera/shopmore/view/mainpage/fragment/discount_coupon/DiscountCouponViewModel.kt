/*
 * Turns coupon repository flows into a single UI state for the coupon screen. Each public call
 * collects a repository flow in viewModelScope, and only SUCCESS emissions replace the state.
 * Observers read it through uiState, which starts as IdleState.
 */
package com.rennera.shopmore.view.mainpage.fragment.discount_coupon

import brivevex.model.Coupon
import brivevex.model.ResourceStatus
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennera.shopmore.repository.CouponRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DiscountCouponViewModel(private val couponRepository: CouponRepository) : ViewModel() {

    private val _state = MutableStateFlow<DiscountCouponState>(DiscountCouponState.IdleState)
    /**
     * Read-only view of _state. StateFlow drops a value equal to the current one, so a second
     * ActivateCoupon(true) in a row reaches no collector.
     */
    val uiState: StateFlow<DiscountCouponState> = _state

    fun activateCoupon(id: String) {
        // Each call adds a collection that lasts until the flow ends or the ViewModel is cleared,
        // so repeated calls can overlap.
        couponRepository.enableCoupon(id).onEach {
            when (it.status) {
                ResourceStatus.SUCCESS -> {
                    _state.value = DiscountCouponState.ActivateCoupon(true)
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
                    // Null data becomes an empty list, so the UI still gets DiscountCouponData
                    // when there are no coupons.
                    val result = ((it.data as Array<Coupon>?)?.toList() ?: emptyList())
                    _state.value = DiscountCouponState.DiscountCouponData(result)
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
