/*
 * Screen states: nothing pending, request in progress, or finished with a success flag.
 */
package com.rennera.shopmore.view.delete_account

sealed class DeleteAccountUiState {
    object Idle : DeleteAccountUiState()
    object Loading : DeleteAccountUiState()
    data class DeleteAccountStatus(val isSuccess: Boolean) : DeleteAccountUiState()
}
