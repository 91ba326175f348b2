/*
 * The states DispatchViewModel emits for DispatchListFragment to render, each carrying only the
 * data its branch in collectState needs.
 */
package com.rennera.shopmore.view.all_package_view.my_dispatch

import brivevex.model.TrackPackage

sealed class DispatchState {
    /**
     * Carries no data; the fragment skips it.
     */
    data object Idle : DispatchState()
    data class Loading(val isLoading: Boolean) : DispatchState()
    data class ChangeTrackingStatus(val trackPackage: TrackPackage) : DispatchState()
    data class PackageState(val packageData: List<TrackPackage>) : DispatchState()
    data class BadgeState(val badgeList: List<Int>) : DispatchState()
    data object Logout : DispatchState()
}
