/*
 * Screen states for the discount view: idle, or a list of ad banners.
 */
package app.discount

import com.rennera.shopmore_api.data.AdBanner

sealed class DiscountState{
    object Idle: DiscountState()
    data class DiscountNews(val adList: List<AdBanner>) : DiscountState()
}
