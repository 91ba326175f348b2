/*
 * Sealed set of login states, so a when expression over them can cover every case.
 */
package com.rennera.shopmore.view.login

sealed class LoginState {
    data object Idle : LoginState()
    data object LoginSuccess : LoginState()
    data object ThirdPartyLoginFail : LoginState()
    data object FingerPrintOpen : LoginState()
    /**
     * The only state that carries data: a message.
     */
    data class NormalLoginFail(val message: String) : LoginState()
}
