/*
 * States for the verification-code screen: empty, logout, an error message, the account, and
 * snapshots of the view and the resend countdown. The defaults describe a screen that is not
 * loading, shows no dialog and has resend disabled.
 */
package com.rennera.shopmore.view.verify_code

sealed class VerifyCodeState {
    object Empty : VerifyCodeState()

    object Logout : VerifyCodeState() // 需重新登入

    data class Fail(val msg: String) : VerifyCodeState() // 輸入錯誤提示訊息

    data class Account(
        val account: String
    ) : VerifyCodeState() // 帳號

    data class ViewState(
        val isLoading: Boolean = false,
        val shouldShowDialog: Boolean = false, // 是否顯示 dialog
        val name: String = "",
    ) : VerifyCodeState() // 畫面狀態

    /**
     * The countdown is held as display text, not a number.
     */
    data class CountDownTime(
        val countDown: String = "", // 重新發送驗證碼的倒數時間
        val isResendButtonEnable: Boolean = false, // 重新發送驗證碼按鈕是否可點擊
    ) : VerifyCodeState()
}
