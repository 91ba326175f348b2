/*
 * States for verifying a forgot-password code: the initial state, logout, the result of the first
 * send, the result of a resend, and the resend countdown.
 */
package com.rennera.shopmore.view.verify_code.verify_forget_password

sealed class VerifyForgetPasswordState {

    object Initial : VerifyForgetPasswordState()

    object Logout : VerifyForgetPasswordState() // 需重新登入

    /**
     * The token is carried whether or not isSuccess is true.
     */
    data class SendVerifyCodeState(
        val isSuccess: Boolean,
        val token: String
    ) : VerifyForgetPasswordState()

    data class ResendVerifyCodeState(val isSuccess: Boolean) : VerifyForgetPasswordState()

    data class CountDown(
        val countDown: String = "", // 重新發送驗證碼的倒數時間
        val isResendButtonEnable: Boolean = false, // 重新發送驗證碼按鈕是否可點擊
    ) : VerifyForgetPasswordState()
}
