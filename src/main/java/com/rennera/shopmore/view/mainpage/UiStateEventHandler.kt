package com.rennera.shopmore.view.mainpage

import android.view.View
import com.rennera.shopmore.dialog.GuideDialog
import kotlinx.coroutines.flow.FlowCollector

class UiStateEventHandler(private val activity: MainPageActivity): FlowCollector<MainPageState> {
    override suspend fun emit(value: MainPageState) {
        when (value) {
            MainPageState.UserInfo -> {
                // Cleared before navigating so later UserInfo emissions don't open the member
                // center again.
                if (activity.nextPage == MainPageActivity.memberCenterPage) {
                    activity.nextPage = ""
                    activity.naviToMemberCenter()
                }
            }
            MainPageState.Idle -> {

            }
            MainPageState.Logout -> {
                // Each Logout emission builds and shows a new dialog.
                GuideDialog.Builder(activity).create().show()
            }
            is MainPageState.IsShowProgress -> {
                // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
                activity.viewBinding.progressOverlay.visibility = when (value.isShow) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
            }
        }
    }
}
