/*
 * Closed set of UI states for the change-password screen; the objects override toString with fixed
 * labels, and only a failed change carries a message.
 */
package com.rennera.shopmore.view.modify_account_password.modify_password

sealed class ChangePasswordState {
    data object IdleState : ChangePasswordState() {
        override fun toString(): String = "Idle"
    }
    data object LogoutSuccessState : ChangePasswordState() {
        override fun toString(): String = "LogoutStatusSuccess"
    }
    data object LogoutFailState : ChangePasswordState() {
        override fun toString(): String = "LogoutStatusFail"
    }
    data class ChangePasswordFail(val msg: String) : ChangePasswordState()
}
