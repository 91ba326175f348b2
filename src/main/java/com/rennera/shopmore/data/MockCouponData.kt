/*
 * Holds display fields for one coupon entry, and every field defaults to empty or false.
 */
package com.rennera.shopmore.data

class MockCouponData(val shopName: String = "",
                     val isClaimed: Boolean = false,
                     val couponTitle: String = "",
                     val couponDate: String = "",
                     val couponCode: String = ""
){

}
