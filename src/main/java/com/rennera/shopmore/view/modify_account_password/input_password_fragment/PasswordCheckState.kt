/*
 * UI states for the password check: Idle between checks, or a result with an optional error
 * message.
 */
package com.rennera.shopmore.view.modify_account_password.input_password_fragment

sealed class PasswordCheckState{
    object Idle : PasswordCheckState()

    data class CheckPasswordStatus(
        val isSuccess:Boolean,
        val errorMsg:String = ""
    ) : PasswordCheckState()


}
