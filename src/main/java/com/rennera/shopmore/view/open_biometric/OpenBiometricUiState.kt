package com.rennera.shopmore.view.open_biometric

/**
 * None of the states carries whether the check passed.
 */
sealed class OpenBiometricUiState {
    object Idle : OpenBiometricUiState()
    object Completed : OpenBiometricUiState()
    object Logout : OpenBiometricUiState()
}
