/*
 * Describes what the package query screen shows: idle, a query result, or the outcome of a request
 * to add a favorite.
 */
package com.rennera.shopmore.view.query_package

import brivevex.model.TrackPackage

sealed class PackageQueryState {


    data object QueryIdle : PackageQueryState() {
        override fun toString(): String {
            return "Idle"
        }
    }

    /**
     * Carries the query strings that matched nothing next to the packages found, so one state can
     * show both.
     */
    data class PackageList(
        val noResultPackageList: List<String>,
        val packageList: List<TrackPackage>,
    ) : PackageQueryState()

    data object AddItemToFavorite: PackageQueryState(){
        override fun toString(): String {
            return "AddItemToFavorite"
        }
    }
    data object NoAccessToAddFavorite: PackageQueryState(){
        override fun toString(): String {
            return "NoAccessToAddFavorite"
        }
    }
}
