/*
 * Idle is the resting state; Success and SendMessageFail are held briefly before resetting.
 */
package com.rennera.shopmore.view.modify_account_password.modify_account

sealed class ModifyAccountUiState {
    object Idle : ModifyAccountUiState()
    internal object Success : ModifyAccountUiState()

    data class SendMessageFail(val message: String) : ModifyAccountUiState()
}
