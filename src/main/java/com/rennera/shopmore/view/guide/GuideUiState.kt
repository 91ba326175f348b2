/*
 * Lists the states the guide screen can show: idle, user data cleared, third-party login result,
 * and logout.
 */
package com.rennera.shopmore.view.guide

import androidx.compose.runtime.Immutable

sealed class GuideUiState {
    @Immutable
    data object Idle : GuideUiState()

    @Immutable
    data object ClearUserData : GuideUiState()

    @Immutable
    data class ThirdPartyLoginStatus(val isSuccess: Boolean) : GuideUiState()

    @Immutable
    data object Logout : GuideUiState()

}
