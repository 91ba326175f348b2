package com.rennera.shopmore.view.open_biometric

/**
 * Only two states exist; neither carries whether the check passed.
 */
sealed class OpenBiometricUiState {
    object Idle : OpenBiometricUiState()
    object Completed : OpenBiometricUiState()
}
