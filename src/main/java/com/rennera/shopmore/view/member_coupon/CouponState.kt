/*
 * Models the coupon screen's UI states: idle, a loaded coupon list, or a deletion outcome.
 */
package com.rennera.shopmore.view.member_coupon

import brivevex.model.MyCoupon

sealed class CouponState {
    object IdleState : CouponState()
    data class CouponListState(val couponList: List<MyCoupon>) : CouponState()
    data class DeleteCouponState(val isSuccess: Boolean) : CouponState()

}
