/*
 * The invite screen is idle, logged out, or showing a loaded code and text.
 */
package com.rennera.shopmore.view.invite_friend

sealed class InviteFriendState {
    data object Idle : InviteFriendState()
    data object Logout : InviteFriendState()
    data class InviteCode(
        val inviteCode: String,
        val inviteContent: String
    ) : InviteFriendState()
}
