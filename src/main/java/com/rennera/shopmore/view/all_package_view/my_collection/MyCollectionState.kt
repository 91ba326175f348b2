/*
 * Defines the states the collection screen observes: idle, a loading flag, per-group badge counts,
 * the visible package list, a package whose tracking flag changed, and logout.
 */
package com.rennera.shopmore.view.all_package_view.my_collection

import brivevex.model.TrackPackage

sealed class MyCollectionState {
    data object Idle : MyCollectionState()
    data class Loading(val isLoading: Boolean) : MyCollectionState()
    data class BadgeState(val badgeList:List<Int>):MyCollectionState()
    data class PackageState(val packageData : List<TrackPackage>):MyCollectionState()

    data class ChangeTrackingStatus(val trackPackage: TrackPackage):MyCollectionState()
    data object LogoutEvent : MyCollectionState()
}
