/*
 * States the tracking screen can render: nothing, a package list, tab badge counts, a
 * tracking-status change, or logout.
 */
package com.rennera.shopmore.view.all_package_view.my_tracking

import brivevex.model.TrackPackage

sealed class TrackingState {

    data object Idle : TrackingState()
    data class PackageState(val packageData: List<TrackPackage>) : TrackingState()
    data class BadgeState(val badgeList: List<Int>) : TrackingState()
    data class ChangeTrackingStatus(val trackPackage: TrackPackage) : TrackingState()
    data object Logout: TrackingState()


}
