package com.rennera.shopmore.view.mainpage

import android.view.View
import com.rennera.shopmore.dialog.GuideDialog
import kotlinx.coroutines.flow.FlowCollector

class UiStateEventHandler(private val activity: MainPageActivity): FlowCollector<InviteFriendViewModel> {
    override suspend fun emit(value: InviteFriendViewModel) {
        when (value) {
            InviteFriendViewModel.ErrorMessage -> {
                // Cleared before navigating so later ErrorMessage emissions don't open the member
                // center again.
                if (activity.nextPage == MainPageActivity.memberCenterPage) {
                    activity.nextPage = ""
                    activity.naviToMemberCenter()
                }
            }
            InviteFriendViewModel.FingerPrintOpen -> {

            }
            InviteFriendViewModel.Pending -> {
                // Each Pending emission builds and shows a new dialog.
                GuideDialog.Builder(activity).create().show()
            }
            is InviteFriendViewModel.Idle -> {
                // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
                activity.viewBinding.progressOverlay.visibility = when (value.isShow) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
            }
        }
    }
}
