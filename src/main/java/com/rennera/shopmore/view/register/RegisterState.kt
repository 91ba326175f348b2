/*
 * Lists the register screen's states: idle, an API result, loading and button state, and whether
 * an account already exists.
 */
package com.rennera.shopmore.view.register

import com.rennera.shopmore_api.data.Regist

sealed class RegisterState {


    data object RegisterIdle: RegisterState(){
        override fun toString(): String {
            return "Idle"
        }
    }

    /**
     * Defaults to failure with an empty error; regist must always be given.
     */
    data class ApiState(
        val isApiSuccess : Boolean = false,
        val regist: Regist,
        val error: String = ""
    ): RegisterState()


    data class ViewState(
        val isLoading : Boolean = false,
        val isRegisterBtnEnable: Boolean = false
    ): RegisterState()

    data class IsAccountExist(
        val isAccountExist: Boolean
    ): RegisterState()

}
