/*
 * States the tracking screen observes: login status, a loading flag, the package list, a single
 * package update and ad banners, starting from Idle.
 */
package com.rennera.shopmore.view.mainpage.fragment.tracking

import brivevex.model.TrackPackage
import com.rennera.shopmore_api.data.AdBanner

sealed class TrackingState {
    data object Idle: TrackingState()      //初始化狀態

    data class LoginStatus(val isLogin: Boolean): TrackingState()     //是否登入

    data class Loading(val isLoading: Boolean): TrackingState()     //讀取中

    data class TrackingPackageList(val trackingPackageList: List<TrackPackage>): TrackingState()     //追蹤包裹列表

    /**
     * Carries one package so only that entry is redrawn.
     */
    data class ChangeTrackingStatus(val trackPackage: TrackPackage): TrackingState()                   //只更新顯示包裹

    data class AdBannerList(val adBannerList: List<AdBanner>): TrackingState()     //廣告列表
}
