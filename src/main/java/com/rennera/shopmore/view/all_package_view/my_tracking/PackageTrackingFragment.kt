/*
 * Shows the user's tracked packages in five status tabs and renders whatever state the view model
 * emits. onViewCreated builds the tabs from two parallel lists, routes tab selection to
 * viewModel.switchList with an analytics event, and wires the adapter's row callbacks. It then
 * starts collecting uiState, and each TrackingState is applied by TrackingStateCollector.
 * selectTab is shared by the tab listener and both adapter callbacks, so row actions log the event
 * name for the current tab.
 */
package com.rennera.shopmore.view.all_package_view.my_tracking

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.collections.sortedWith
import kotlin.comparisons.compareValues
import org.koin.androidx.viewmodel.ext.android.viewModel

class PackageTrackingFragment : Fragment() {


    // 啟用 ViewMode 物件的委託
    private val viewModel: TrackingViewModel by viewModel()

    /**
     * Created in onViewCreated; the collector and callbacks reach it with ?. so they do nothing
     * while it is still null.
     */
    private var adapter: TrackPackageListAdapter? = null

    // Index of the selected tab, used to choose the analytics event names
    private var selectTab = 0

    /**
     * Throws if read before onCreateView or after onDestroyView. TrackingStateCollector reads it,
     * and is collected on the view's lifecycle, so it only runs inside that window.
     */
    val viewBinding get() = _binding!!

    private var _binding: AllPackageListBinding? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment system adds the returned root to the
        // container itself.
        _binding = AllPackageListBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, reading viewBinding throws until the next onCreateView.
        _binding=null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from PackageDetailActivity, so the list is
        // requested again each time the fragment comes back.
        viewModel.getList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order here must match the positions handled in onTabSelected (0 delivery through 4
        // returned) and the badge indexes in TrackingStateCollector.
        val images = listOf(
            Drawables.ic_delivery_selector,
            Drawables.ic_arrived_selector,
            Drawables.ic_pick_up_selector,
            Drawables.ic_returning_selector,
            Drawables.ic_returned_selector
        )

        val titles = listOf(
            getString(StringResources.package_delivery),
            getString(StringResources.package_arrived),
            getString(StringResources.package_pick_up),
            getString(StringResources.package_returning),
            getString(StringResources.package_returned)
        )

        // titles is read by the same index, so both lists must keep the same length or
        // titles[index] throws.
        images.forEachIndexed { index, image ->
            val tab: TabLayout.Tab = viewBinding.includedTab.tabLayout.newTab()

            // Inflated without a parent because TabLayout hosts it as the tab's custom view.
            val tabView = PackageItemBinding.inflate(layoutInflater)
            tabView.imgTab.setImageResource(image)
            tabView.tvTab.text = titles[index]

            tab.customView = tabView.root
            viewBinding.includedTab.tabLayout.addTab(tab)
        }

        viewBinding.includedTab.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab or a position above 4 matches no branch, so neither selectTab nor the
                // list changes.
                val position = tab?.position
                when(position) {
                    0 -> {
                        selectTab = 0
                        AnalyticsHelper.logEvent("Fshipped")
                        viewModel.switchList(PackageStatus.DELIVERY)
                    }
                    1 -> {
                        selectTab = 1
                        AnalyticsHelper.logEvent("FDelivered")
                        viewModel.switchList(PackageStatus.ARRIVED)
                    }
                    2 -> {
                        selectTab = 2
                        AnalyticsHelper.logEvent("FReceived")
                        viewModel.switchList(PackageStatus.PICK_UP)
                    }
                    3 -> {
                        selectTab = 3
                        AnalyticsHelper.logEvent("FBack")
                        viewModel.switchList(PackageStatus.RETURNING)
                    }
                    4 -> {
                        selectTab = 4
                        AnalyticsHelper.logEvent("FReturned")
                        viewModel.switchList(PackageStatus.RETURNED)
                    }
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // TabLayout selects the first added tab before this listener was attached, so the event
        // for the default tab is logged here instead.
        AnalyticsHelper.logEvent("Fshipped")

        adapter = TrackPackageListAdapter(requireActivity())
        viewBinding.rvPackageCardList.layoutManager =  LinearLayoutManager(requireActivity())
        viewBinding.rvPackageCardList.adapter = adapter
        // The event depends on the current tab, e.g. with selectTab 2 it logs "FRdetail" before
        // opening the detail screen.
        adapter?.setDetailCallback { packageId ->
            when (selectTab) {
                0 -> AnalyticsHelper.logEvent("Fdetail")
                1 -> AnalyticsHelper.logEvent("FDdetail")
                2 -> AnalyticsHelper.logEvent("FRdetail")
                3 -> AnalyticsHelper.logEvent("FBdetail")
                4 -> AnalyticsHelper.logEvent("FRRdetail")
            }
            nextToPackageDetail(packageId)
        }
        // The view model does the change; the fragment reacts later when a ChangeTrackingStatus
        // state arrives.
        adapter?.setChangeTrackingShipStatusCallback { position, trackPackage ->
            when (selectTab) {
                0 -> AnalyticsHelper.logEvent("Ftrace")
                1 -> AnalyticsHelper.logEvent("FDtrace")
                2 -> AnalyticsHelper.logEvent("FRtrace")
                3 -> AnalyticsHelper.logEvent("FBtrace")
                4 -> AnalyticsHelper.logEvent("FRRtrace")
            }
            viewModel.changeTrackingShipStatus(position, trackPackage)
        }

        collectState()

    }

    private fun collectState() {
        // Collection is cancelled when the view is destroyed, which keeps the collector's
        // viewBinding reads inside the binding's lifetime; it keeps running while the fragment is
        // merely stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect(TrackingStateCollector(this@PackageTrackingFragment))
        }
    }
    private fun nextToPackageDetail(packageId: Int) {
        val intent = Intent(requireActivity(), PackageDetailActivity::class.java)
        // The detail screen receives the id as an Int extra under the key "packageId".
        intent.putExtra("packageId", packageId)
        startActivity(intent)

    }

    /**
     * Turns each emitted state into UI changes on the fragment it holds; it runs in the coroutine
     * launched by collectState.
     */
    private class TrackingStateCollector(
        private val fragment: PackageTrackingFragment
    ) : FlowCollector<TrackingState> {
        override suspend fun emit(value: TrackingState) {
            when (value) {
                // Idle changes nothing on screen.
                TrackingState.Idle -> Unit
                is TrackingState.BadgeState -> {
                    // Badge i goes to tab i; getTabAt returns null for an index beyond the five
                    // tabs, and that null is passed on to addBadgeToTab.
                    value.badgeList.forEachIndexed { index, integer ->
                        val tab = fragment.viewBinding.includedTab.tabLayout.getTabAt(index)
                        AppUtils.addBadgeToTab(fragment.requireActivity(), tab, integer)
                    }
                }

                is TrackingState.PackageState -> {
                    // sortedWith returns a new sorted list and is stable, so packages with equal
                    // ppsDate keep their incoming order.
                    fragment.adapter?.setPackageList(value.packageData.sortedWith(PackageDateComparator()))
                }

                is TrackingState.ChangeTrackingStatus -> {
                    fragment.adapter?.unTrackPackageStatus()
                }

                TrackingState.Logout -> {
                    // A new dialog is created and shown on every Logout emission.
                    GuideDialog.Builder(fragment.requireActivity()).create().show()
                }
            }
        }

        // Sorts packages by ppsDate, newest first
        private class PackageDateComparator : Comparator<TrackPackage> {

            override fun compare(o1: TrackPackage, o2: TrackPackage): Int {
                // Arguments are swapped so the later date wins: if o1 is older,
                // compareValues(o2.ppsDate, o1.ppsDate) is positive and o1 sorts after o2.
                return compareValues(o2.ppsDate, o1.ppsDate)
            }
        }
    }
}
