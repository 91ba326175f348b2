/*
 * States for third-party account binding: idle, bound flags per account type with a separately
 * held count, a bind failure, or a required logout.
 */
package com.rennera.shopmore.view.third_party_binding

import brivevex.model.CommunityAccountType

sealed class BindingState {
    data object Idle : BindingState()

    data class BindingStatus(
        val statusMap: Map<CommunityAccountType, Boolean>, // 第三方帳號綁定狀態, true:已綁定, false:未綁定
        val count: Int, // 第三方帳號綁定數量
    ) : BindingState()

    data object BindAccountFail : BindingState()

    data object Logout : BindingState()
}
