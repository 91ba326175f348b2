/*
 * Turns each state from the fragment's uiState flow into view updates. Package lists and tracking
 * changes go to the adapter; badge counts, loading and logout change the tabs, the progress bar
 * and the dialogs. It reads the fragment's internal adapter and viewBinding, so it must only run
 * while the view exists, which the fragment's view-lifecycle collection ensures.
 */
package com.rennera.shopmore.view.all_package_view.my_collection

import android.view.View
import com.rennera.shopmore.dialog.GuideDialog
import com.rennera.shopmore.util.AppUtils
import kotlin.collections.asReversed
import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies each [MyCollectionState] to the fragment's views.
 */
class UiStateCollector(
    private val fragment: MyCollectionFragment,
) : FlowCollector<MyCollectionState> {
    override suspend fun emit(value: MyCollectionState) {
        when (value) {
            MyCollectionState.Idle -> {}
            is MyCollectionState.PackageState -> {
                // asReversed gives a reversed view, so the last item of packageData is shown
                // first.
                fragment.adapter?.setPackageList(value.packageData.asReversed())
            }

            is MyCollectionState.BadgeState -> {
                // Counts map to tabs by position; for example, badgeList[1] badges the arrived
                // tab. An index past the tab count yields a null tab from getTabAt.
                value.badgeList.forEachIndexed { index, item ->
                    AppUtils.addBadgeToTab(
                        context = fragment.requireActivity(),
                        tab = fragment.viewBinding.includedTab.tabLayout.getTabAt(index),
                        unreadCount = item
                    )
                }
            }

            is MyCollectionState.ChangeTrackingStatus -> {
                fragment.adapter?.refreshTrackingStatus(value.trackPackage)
            }

            is MyCollectionState.Loading -> {
                fragment.viewBinding.progressBar.apply {
                    // GONE hides the bar without keeping its space.
                    this.visibility = if (value.isLoading) View.VISIBLE else View.GONE
                }
            }

            MyCollectionState.LogoutEvent -> {
                // Each LogoutEvent emission builds and shows a new dialog.
                GuideDialog.Builder(activity = fragment.requireActivity()).create().show()
            }
        }
    }
}
