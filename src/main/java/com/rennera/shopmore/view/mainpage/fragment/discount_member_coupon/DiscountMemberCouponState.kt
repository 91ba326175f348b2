/*
 * Lists the member coupon screen's UI states: idle, a loaded coupon list, or the result of
 * activating a coupon.
 */
package com.rennera.shopmore.view.mainpage.fragment.discount_member_coupon

import brivevex.model.Coupon

sealed class DiscountMemberCouponState {
    data object Idle : DiscountMemberCouponState()
    data class DiscountCouponData(val couponList: List<Coupon>) :
        DiscountMemberCouponState()
    data class ActivateCoupon(val isSuccess: Boolean) : DiscountMemberCouponState()
}
