/*
 * Sends each uiState value from PackageDetailViewModel to the matching PackageDetailFragment
 * method and keeps the fragment's isTracking flag in step; Idle does nothing.
 */
package com.rennera.shopmore.view.package_detail

import kotlinx.coroutines.flow.FlowCollector

internal class StateFlowCollector(private val fragment: PackageDetailFragment) : FlowCollector<PackageDetailState> {
    override suspend fun emit(value: PackageDetailState) {
        when (value) {
            is PackageDetailState.Idle -> Unit
            is PackageDetailState.PackageDetailData -> {
                fragment.setView(value.packageDetail)
                // Set after setView so that the next tracking tap sends the loaded state.
                fragment.isTracking = value.packageDetail.isTracking
            }

            is PackageDetailState.LoginStatus -> {
                fragment.checkLogin(value.isLogin)
            }

            is PackageDetailState.FavoriteStatus -> {
                // The flag and the colour change together, so the next tap toggles from the new
                // state.
                fragment.isTracking = value.isAddToFavorite
                fragment.setTrackingColor(value.isAddToFavorite)
            }
        }
    }

}
