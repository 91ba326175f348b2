/*
 * Shows the user's tracked packages in five status tabs and routes taps on list items to package
 * detail, tracking changes, or navigation in the parent fragment. onViewCreated builds the tabs in
 * code, connects the tab listener and the adapter callbacks, and then starts collecting the view
 * model's uiState. UiStateCollector applies each state back onto this fragment's internal
 * viewBinding and adapter. onResume asks the view model to reload the list. selectTab holds the
 * current tab index; the tab listener sets it, and the analytics code in openPackageDetail and
 * trackShipment reads it so each event name matches the visible tab.
 */
package com.rennera.shopmore.view.all_package_view.my_collection

import brivevex.model.PackageStatus
import brivevex.model.TrackPackage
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
import com.google.android.material.tabs.TabLayout
import com.rennera.shopmore.adapter.TrackPackageListAdapter
import com.rennera.shopmore.data.UserDataManager
import com.rennera.shopmore.dialog.StatusAlertDialog
import com.rennera.shopmore.util.AnalyticsHelper
import com.rennera.shopmore.util.AppUtils
import com.rennera.shopmore.view.mainpage.fragment.all_package.AllPackageFragment
import com.rennera.shopmore.view.package_detail.PackageDetailActivity
import com.rennera.shopmore.view.package_information_setting.PackageInformationSettingComposeActivity
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyCollectionFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep destroyed
     * views. viewBinding throws if read outside that window.
     */
    private var _binding: AllPackageListBinding? = null
    internal val viewBinding get() = _binding!!
    private val viewModel: MyCollectionViewModel by viewModel()
    private val userDataManager: UserDataManager by inject()
    internal var adapter: TrackPackageListAdapter? = null
    /**
     * Tab index 0–4, in the order the tabs are built in onViewCreated. It is a fragment field, so
     * it outlives view recreation and is re-selected at the end of onViewCreated.
     */
    private var selectTab = 0

    private fun collectState() {
        // Collection is tied to the view lifecycle, so it stops with the view and UiStateCollector
        // is not driven against a torn-down binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect(UiStateCollector(this@MyCollectionFragment))
        }
    }

    private fun nextToPackageDetail(packageId: Int) {
        startActivity(
            Intent(requireActivity(), PackageDetailActivity::class.java).apply {
                // The id travels as the "packageId" extra.
                this.putExtra("packageId", packageId)
            }
        )
    }

    /**
     * Opens the settings screen with no extras; the positive button of the prompt in onViewCreated
     * calls it.
     */
    private fun openPackageSettings(view: View) {
        startActivity(
            Intent(
                requireActivity(),
                PackageInformationSettingComposeActivity::class.java,
            )
        )
    }

    /**
     * 顯示包裹明細
     */
    private fun openPackageDetail(packageId: Int) {
        // The event name comes from the current tab; for example, selectTab 2 (picked up) logs
        // "PRdetail". Any other value logs nothing, but navigation still happens.
        when (selectTab) {
            0 -> AnalyticsHelper.logEvent("Pdetail")
            1 -> AnalyticsHelper.logEvent("PDdetail")
            2 -> AnalyticsHelper.logEvent("PRdetail")
            3 -> AnalyticsHelper.logEvent("PBdetail")
            4 -> AnalyticsHelper.logEvent("PRRdetail")
            else -> {}
        }
        nextToPackageDetail(packageId)
    }

    /**
     * 物流訂閱
     */
    private fun trackShipment(packageId: Int, trackPackage: TrackPackage) {
        // Same tab-to-prefix mapping as openPackageDetail, using the "trace" suffix.
        when (selectTab) {
            0 -> AnalyticsHelper.logEvent("Ptrace")
            1 -> AnalyticsHelper.logEvent("PDtrace")
            2 -> AnalyticsHelper.logEvent("PRtrace")
            3 -> AnalyticsHelper.logEvent("PBtrace")
            4 -> AnalyticsHelper.logEvent("PRRtrace")
            else -> {}
        }
        // The view model reports the outcome as a ChangeTrackingStatus state, which
        // UiStateCollector passes to the adapter.
        viewModel.changeTrackingShipStatus(packageId, trackPackage)
    }

    /**
     * 前往 brivevex 頁面
     */
    private fun openBrivevexPageDefault() {
        // Safe cast: if the parent is not an AllPackageFragment, nothing happens.
        val fragment = this@MyCollectionFragment.parentFragment as? AllPackageFragment
        fragment?.nextToBrivevexPage()
    }

    /**
     * 申請 brivevex 服務
     */
    private fun openBrivevexPage() {
        val fragment = this@MyCollectionFragment.parentFragment as? AllPackageFragment
        // The argument 1 selects the apply flow, unlike the no-argument call in
        // openBrivevexPageDefault.
        fragment?.nextToBrivevexPage(1)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = AllPackageListBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the list is fresh after returning from detail or settings.
        viewModel.getList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Prompts on every view creation until package info is set, except on the sample page; the
        // positive button opens the settings screen.
        if (!userDataManager.isSetPackageInfo && !AppUtils.isSamplePage) {
            StatusAlertDialog.Builder(requireActivity())
                .setContent("為提升個人包裹查詢的便利性，系統將使用您所提供的會員資料，自動帶入您的包裹資訊。")
                .showNegativeButton(false)
                .setPositiveButton("立即前往") {
                    openPackageSettings(it)
                }
                .create()
                .show()
        }

        // tab layout
        listOf(
            Drawables.ic_delivery_selector,
            Drawables.ic_arrived_selector,
            Drawables.ic_pick_up_selector,
            Drawables.ic_returning_selector,
            Drawables.ic_returned_selector,
        ).zip(
            listOf(
                getString(StringResources.package_delivery),
                getString(StringResources.package_arrived),
                getString(StringResources.package_pick_up),
                getString(StringResources.package_returning),
                getString(StringResources.package_returned),
            )
        ).forEach { (drawableRes, stringRes) ->
            viewBinding.includedTab.tabLayout.newTab().apply {
                // The zip pairs icons with labels by position, giving tabs in the order delivery,
                // arrived, pick up, returning, returned. The listener indexes and selectTab depend
                // on that order. Each tab gets a custom view with its icon and label.
                this.setCustomView(PackageItemBinding.inflate(layoutInflater).apply {
                    this.imgTab.setImageResource(drawableRes)
                    this.tvTab.text = stringRes
                }.root)
                viewBinding.includedTab.tabLayout.addTab(this)
            }
        }
        // Logged directly because TabLayout auto-selects the first tab added, before the listener
        // below is attached, so onTabSelected never fires for that initial selection.
        AnalyticsHelper.logEvent("Pshipped")

        viewBinding.includedTab.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab or a position outside 0–4 changes nothing.
                when (tab?.position) {
                    0 -> { //運送中
                        selectTab = 0
                        AnalyticsHelper.logEvent("Pshipped")
                        adapter?.setShouldShowBrivevexButton(false)
                        viewModel.switchList(PackageStatus.DELIVERY)
                    }

                    1 -> { //已送達清單(顯示aftee)
                        selectTab = 1
                        AnalyticsHelper.logEvent("PDelivered")
                        // The brivevex button is shown only for the arrived list.
                        adapter?.setShouldShowBrivevexButton(true)
                        viewModel.switchList(PackageStatus.ARRIVED)
                    }

                    2 -> { //已取件
                        selectTab = 2
                        AnalyticsHelper.logEvent("PReceived")
                        adapter?.setShouldShowBrivevexButton(false)
                        viewModel.switchList(PackageStatus.PICK_UP)
                    }

                    3 -> { //退回中
                        selectTab = 3
                        AnalyticsHelper.logEvent("PBack")
                        adapter?.setShouldShowBrivevexButton(false)
                        viewModel.switchList(PackageStatus.RETURNING)
                    }

                    4 -> { //已退回
                        selectTab = 4
                        AnalyticsHelper.logEvent("PReturned")
                        adapter?.setShouldShowBrivevexButton(false)
                        viewModel.switchList(PackageStatus.RETURNED)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            // Reselecting the current tab neither logs nor reloads.
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // initial adapter and set to recyclerview
        adapter = TrackPackageListAdapter(requireActivity())
        // The adapter exists before the tab re-selection below, so the
        // adapter?.setShouldShowBrivevexButton calls in onTabSelected are not skipped.
        viewBinding.rvPackageCardList.apply {
            this.layoutManager = LinearLayoutManager(requireActivity())
            this.adapter = this@MyCollectionFragment.adapter
        }

        // Adapter clicks map to this fragment's handlers: item detail, tracking toggle, and the
        // two brivevex entry points.
        adapter?.setDetailCallback { packageId -> openPackageDetail(packageId) }
        adapter?.setChangeTrackingShipStatusCallback { packageId, trackPackage -> trackShipment(packageId, trackPackage) }
        adapter?.setBrivevexCallback { openBrivevexPageDefault() }
        adapter?.setBrivevexApplyCallback { openBrivevexPage() }
        // When selectTab is 0, that tab is already selected, so only the empty onTabReselected
        // runs and switchList is not called here. For any other index, onTabSelected runs and
        // switches the list and the button visibility.
        viewBinding.includedTab.tabLayout.getTabAt(selectTab)?.select()

        // Collection starts last, after the adapter is attached, so the first emitted states have
        // an adapter to update.
        collectState()
    }
}
