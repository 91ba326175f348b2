package com.rennera.shopmore.view.verify_code.verify_phone_mail

sealed class VerifyPhoneMailState {
    object Idle : VerifyPhoneMailState()

    class ResendVerifyCodeState(val success: Boolean) : VerifyPhoneMailState()
    class SendVerifyCodeState(val success: Boolean) : VerifyPhoneMailState()

    /**
     * Ticks carry formattedTime with finished false. The final value has finished true and no
     * time.
     */
    class CountDownTime(
        val formattedTime: String? = null,
        val finished: Boolean = false
    ) : VerifyPhoneMailState()
}
