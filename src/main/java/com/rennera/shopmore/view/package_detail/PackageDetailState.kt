/*
 * Defines the distinct UI states for the package detail screen, each carrying one result: loaded
 * details, favorite status or login status.
 */
package com.rennera.shopmore.view.package_detail

import com.rennera.shopmore.data.PackageDetail

sealed class PackageDetailState {
    data object Idle: PackageDetailState()
    data class PackageDetailData(val packageDetail: PackageDetail): PackageDetailState()
    data class FavoriteStatus(val isAddToFavorite: Boolean): PackageDetailState()
    data class LoginStatus(val isLogin: Boolean): PackageDetailState()
}
