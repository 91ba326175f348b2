/*
 * Models the coupon screen's UI states: idle before any result, a loaded coupon list, or an
 * activation outcome.
 */
package com.rennera.shopmore.view.mainpage.fragment.discount_coupon

import brivevex.model.Coupon

sealed class DiscountCouponState {
    object IdleState : DiscountCouponState()
    data class DiscountCouponData(val couponList: List<Coupon>) : DiscountCouponState()
    data class ActivateCoupon(val isSuccess: Boolean) : DiscountCouponState()
}
