/*
 * States the verify screen can show: idle, logged out, an account, results of sending or resending
 * a code, and a countdown tick with its resend flag.
 */
package com.rennera.shopmore.view.verify_code.verify_phone_mail

sealed class VerifyPhoneMailState {
    object Idle : VerifyPhoneMailState()
    object Logout : VerifyPhoneMailState()
    data class Account(val account : String) : VerifyPhoneMailState()
    data class SendVerifyCodeState(val isSuccess : Boolean) : VerifyPhoneMailState()
    data class ResendVerifyCodeState(val isSuccess: Boolean) : VerifyPhoneMailState()
    data class CountDownTime(val countDown: String = "", val isResendButtonEnable: Boolean = false) : VerifyPhoneMailState()
}
