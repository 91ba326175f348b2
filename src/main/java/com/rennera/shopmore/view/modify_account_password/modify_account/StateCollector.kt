package com.rennera.shopmore.view.modify_account_password.modify_account

import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs in the fragment view's lifecycleScope on the main thread, so navigating and showing a Toast need
 * no thread switch.
 */
internal class StateCollector(private val fragment: ModifyAccountFragment) : FlowCollector<ModifyAccountUiState> {
    override suspend fun emit(value: ModifyAccountUiState) {
        when (value) {
            ModifyAccountUiState.Idle -> {}

            ModifyAccountUiState.Success -> fragment.nextToInputCode()

            is ModifyAccountUiState.SendMessageFail -> {
                Toast.makeText(fragment.requireActivity(), value.message, Toast.LENGTH_LONG).show()
            }
        }
    }
}
