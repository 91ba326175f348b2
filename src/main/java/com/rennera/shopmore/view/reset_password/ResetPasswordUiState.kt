/*
 * States that the reset screen's collector turns into dialogs, or ignores for Idle.
 */
package com.rennera.shopmore.view.reset_password

sealed class ResetPasswordUiState {

    data class ResetPasswordStatus(
        val isSuccess: Boolean
    ) : ResetPasswordUiState()

    object Idle : ResetPasswordUiState()

    object Logout : ResetPasswordUiState() // 需重新登入

}
