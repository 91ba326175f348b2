/*
 * Sealed set of member center screen states; the view model publishes exactly one at a time
 * through its state flow, starting from Idle.
 */
package com.rennera.shopmore.view.mainpage.fragment.member_center

sealed class MemberCenterState {
    data class ShowMemberOption(val isLogin: Boolean, val hasFingerPrint: Boolean, val name: String) : MemberCenterState()
    data object Idle : MemberCenterState()
    data object Logout : MemberCenterState()
    data class LogoutStatue(val isSuccess: Boolean) : MemberCenterState()
    data class RenewMemberName(val name: String) : MemberCenterState()
}
