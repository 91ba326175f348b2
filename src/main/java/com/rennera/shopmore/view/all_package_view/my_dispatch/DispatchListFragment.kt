/*
 * Shows the user's dispatched packages in five status tabs above a list, and renders the states
 * that DispatchViewModel emits. Selecting a tab stores its index in selectTab, logs an analytics
 * event and asks the view model to switch to the matching PackageStatus. Badge counts, loading,
 * list data, tracking changes and logout arrive through uiState, which collectState gathers while
 * the view exists. Adapter callbacks send item taps back here: detail taps open
 * PackageDetailActivity and track taps go to the view model. The list is requested again on every
 * onResume.
 */
package com.rennera.shopmore.view.all_package_view.my_dispatch

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.res.Drawables
import app.res.StringResources
import app.ui.binding.AllPackageListBinding
import app.ui.binding.PackageItemBinding
import brivevex.model.PackageStatus
import brivevex.model.TrackPackage
import com.google.android.material.tabs.TabLayout
import com.rennera.shopmore.adapter.TrackPackageListAdapter
import com.rennera.shopmore.dialog.GuideDialog
import com.rennera.shopmore.util.AnalyticsHelper
import com.rennera.shopmore.util.AppUtils
import com.rennera.shopmore.view.package_detail.PackageDetailActivity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class DispatchListFragment : Fragment() {

    private var _binding: AllPackageListBinding ?= null
    /**
     * Non-null access to the binding; the !! throws if it is used before onCreateView or after
     * onDestroyView clears _binding.
     */
    private val viewBinding get() = _binding!!

    private val viewModel : DispatchViewModel by viewModel()
    private var adapter: TrackPackageListAdapter ?= null

    // Index of the selected status tab, used to pick the analytics event name
    private var selectTab = 0

    /**
     * The event name depends on the tab index, so the tab order built in onViewCreated must match
     * these branches.
     */
    private fun onDetailClicked(position: Int) {

        when (selectTab) {
            0 -> { AnalyticsHelper.logEvent("SSdetail")}
            1 -> { AnalyticsHelper.logEvent("SDdetail")}
            2 -> { AnalyticsHelper.logEvent("SRdetail")}
            3 -> { AnalyticsHelper.logEvent("SBdetail")}
            4 -> { AnalyticsHelper.logEvent("SRRdetail")}
        }

        nextToPackageDetail(position)
    }

    private fun onTrackClicked(position: Int, trackPackage: TrackPackage) {

        when (selectTab) {
            0 -> { AnalyticsHelper.logEvent("SStrace")}
            1 -> { AnalyticsHelper.logEvent("SDtrace")}
            2 -> { AnalyticsHelper.logEvent("SRtrace")}
            3 -> { AnalyticsHelper.logEvent("SBtrace")}
            4 -> { AnalyticsHelper.logEvent("SRRtrace")}
        }

        // The view model answers with a ChangeTrackingStatus state, which collectState passes to
        // the adapter.
        viewModel.changeTrackingShipStatus(position, trackPackage)
    }

    private fun collectState() {
        // Collection is tied to the view lifecycle, so it is cancelled when the view is destroyed
        // and never touches a nulled binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->

                if (state == DispatchState.Idle) return@collect

                // The empty Idle branch below keeps this when exhaustive over the sealed class,
                // even though Idle already returned above.
                when (state) {

                    is DispatchState.BadgeState -> {
                        // Badge i goes on tab i, so badgeList [3, 0, 1] puts 3 on the delivery tab
                        // and 1 on the pick-up tab.
                        for ((i, badgeNum) in state.badgeList.withIndex()) {
                            val tab = viewBinding.includedTab.tabLayout.getTabAt(i)
                            AppUtils.addBadgeToTab(requireActivity(), tab, badgeNum)
                        }
                    }

                    is DispatchState.ChangeTrackingStatus -> {
                        adapter?.refreshTrackingStatus(state.trackPackage)
                    }

                    DispatchState.Idle -> {}

                    is DispatchState.Loading -> {
                        viewBinding.progressBar.isVisible = state.isLoading
                    }

                    is DispatchState.Logout -> {
                        GuideDialog.Builder(requireActivity()).create().show()
                    }

                    is DispatchState.PackageState -> {
                        adapter?.setPackageList(state.packageData)
                    }
                }
            }
        }
    }

    private fun nextToPackageDetail(position: Int) {
        val intent = Intent(requireActivity(), PackageDetailActivity::class.java)
        // The adapter position is sent under the "packageId" extra.
        intent.putExtra("packageId", position)
        startActivity(intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AllPackageListBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Runs on every resume, so the list also reloads after returning from PackageDetailActivity.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tabIconList = listOf(
            Drawables.ic_delivery_selector,
            Drawables.ic_arrived_selector,
            Drawables.ic_pick_up_selector,
            Drawables.ic_returning_selector,
            Drawables.ic_returned_selector
        )

        val tabNameList = listOf(
            getString(StringResources.package_delivery),
            getString(StringResources.package_arrived),
            getString(StringResources.package_pick_up),
            getString(StringResources.package_returning),
            getString(StringResources.package_returned)
        )

        // The tabs are added in list order, and that order defines the indices used by selectTab,
        // the badges and onTabSelected.
        for ((index, drawable) in tabIconList.withIndex()) {
            val newTab = viewBinding.includedTab.tabLayout.newTab()
            val tab = PackageItemBinding.inflate(layoutInflater)
            tab.imgTab.setImageResource(drawable)
            tab.tvTab.text = tabNameList[index]
            newTab.customView = tab.root
            viewBinding.includedTab.tabLayout.addTab(newTab)
        }

        // The listener is registered after the tabs are added, so the first tab's automatic
        // selection fires no callback; selectTab's starting value of 0 matches that tab.
        viewBinding.includedTab.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {

                // A null tab matches no branch, so nothing happens.
                when (tab?.position) {
                    0 -> {
                        selectTab = 0
                        AnalyticsHelper.logEvent("Sshipped")
                        viewModel.switchList(PackageStatus.DELIVERY)
                    }

                    1 -> {
                        selectTab = 1
                        AnalyticsHelper.logEvent("SDelivered")
                        viewModel.switchList(PackageStatus.ARRIVED)
                    }

                    2 -> {
                        selectTab = 2
                        AnalyticsHelper.logEvent("DReceived")
                        viewModel.switchList(PackageStatus.PICK_UP)
                    }

                    3 -> {
                        selectTab = 3
                        AnalyticsHelper.logEvent("SBack")
                        viewModel.switchList(PackageStatus.RETURNING)
                    }

                    4 -> {
                        selectTab = 4
                        AnalyticsHelper.logEvent("SReturned")
                        viewModel.switchList(PackageStatus.RETURNED)
                    }
                }

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        AnalyticsHelper.logEvent("Mysend")

        // The adapter is created before the callbacks are set and before collectState, so emitted
        // lists reach a non-null adapter.
        adapter = TrackPackageListAdapter(requireActivity())

        viewBinding.rvPackageCardList.layoutManager = LinearLayoutManager(requireActivity())
        viewBinding.rvPackageCardList.adapter = adapter
        adapter?.setDetailCallback { position ->
            this@DispatchListFragment.onDetailClicked(position)
        }

        adapter?.setChangeTrackingShipStatusCallback { p, callback ->
            this@DispatchListFragment.onTrackClicked(p, callback)
        }

        // Started last, after the adapter and tabs exist, because the handlers use both.
        collectState()
    }
}
