/*
 * Shows a four-tab list of packages for Brivevex applications, covering packages that can still be
 * applied for, applied, finished and cancelled. Selecting a tab, or returning from the invoice
 * screen, tells the view model which list to load. The states collected from the view model then
 * swap the RecyclerView between a checkable TrackPackageAdapter and a shared
 * BrivevexPackageAdapter. Checked packages collect in checkList, which drives a bottom bar showing
 * their count and total. The apply button asks the view model for a money calculation, and the
 * returned state is validated here before the invoice activity is launched with the checked
 * packages.
 */
package com.rennera.shopmore.view.all_package_view.brivevex

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.rennera.shopmore.MyApplication
import com.rennera.shopmore.adapter.BrivevexPackageAdapter
import com.rennera.shopmore.adapter.TrackPackageAdapter
import com.rennera.shopmore.data.BrivevexTrackPackage
import com.rennera.shopmore.dialog.BrivevexPaymentDialog
import com.rennera.shopmore.dialog.DialogType
import com.rennera.shopmore.dialog.StatusAlertDialog
import com.rennera.shopmore.util.AnalyticsHelper
import com.rennera.shopmore.util.AppUtils
import com.rennera.shopmore.util.RemoteConfigManager
import com.rennera.shopmore.view.brivevex_invoice.BrivevexInvoiceComposeActivity
import com.rennera.shopmore.view.mainpage.fragment.all_package.AllPackageTabType
import com.rennera.shopmore.view.package_detail.PackageDetailActivity
import app.ui.binding.BrivevexBinding
import app.ui.binding.PackageItemBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.rennera.shopmore.R

class BrivevexFragment : Fragment() {

    /**
     * Set in onCreateView; viewBinding throws NullPointerException whenever it is read while this
     * is null.
     */
    private var _binding: BrivevexBinding? = null
    private val viewBinding get() = _binding!!
    private var packageAdapter: TrackPackageAdapter? = null
    private var detailAdapter: BrivevexPackageAdapter? = null
    private var isFirst = true
    /**
     * Registered in a property initializer so registration happens while the fragment is being
     * created, as the Activity Result API requires; results arrive in onBrivevexResult.
     */
    private val brivevexLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onBrivevexResult(result)
        }
    private val viewModel: BrivevexPackageViewModel by viewModel()
    /**
     * Opened by the non-flow link in the hint text.
     */
    private val questionUrl = MyApplication.API_URL + "/Questions"

    /**
     * Acts only on RESULT_OK. pageTag "1" to "4" maps to tab index 0 to 3 and the matching
     * ApplyState, so "2" selects tab 1 and HAS_APPLY. Any other or missing tag only clears the
     * selection. switchList is called explicitly because selectTab on the already-selected tab
     * reaches onTabReselected, which does nothing. On a real tab change, the listener also runs
     * and switchList is called twice.
     */
    private fun onBrivevexResult(result: ActivityResult) {
        val pageTag = result.data?.getStringExtra("pageTag")
        if (result.resultCode == Activity.RESULT_OK) {
            GlobalScope.launch(Dispatchers.Main) {
                resetPackage()
                when (pageTag) {
                    "1" -> {
                        viewBinding.includedTab.tabLayout.selectTab(viewBinding.includedTab.tabLayout.getTabAt(0))
                        viewModel.switchList(ApplyState.CAN_APPLY)
                    }

                    "2" -> {
                        viewBinding.includedTab.tabLayout.selectTab(viewBinding.includedTab.tabLayout.getTabAt(1))
                        viewModel.switchList(ApplyState.HAS_APPLY)
                    }

                    "3" -> {
                        viewBinding.includedTab.tabLayout.selectTab(viewBinding.includedTab.tabLayout.getTabAt(2))
                        viewModel.switchList(ApplyState.FINISH)
                    }

                    "4" -> {
                        viewBinding.includedTab.tabLayout.selectTab(viewBinding.includedTab.tabLayout.getTabAt(3))
                        viewModel.switchList(ApplyState.CANCEL)
                    }
                }
            }
        }
    }

    /**
     * Selecting a different tab runs the onTabSelected listener below; the view must already
     * exist.
     */
    fun setTab(tab: Int) {
        viewBinding.includedTab.tabLayout.selectTab(viewBinding.includedTab.tabLayout.getTabAt(tab))
    }

    // 已勾選的包裹
    private var checkList: MutableList<BrivevexTrackPackage> = mutableListOf()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment system attaches the returned root itself.
        _binding = BrivevexBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    /**
     * Collects in the view lifecycle's scope, so collection stops when the view is destroyed. It
     * is started once from onViewCreated, after both adapters exist.
     */
    private fun collectState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect {
                when (it) {
                    is BrivevexUiState.BadgeState -> {
                        // Badge list index is the tab index; an index past the fourth tab passes a
                        // null tab to addBadgeToTab.
                        it.badgeList.forEachIndexed { index, badgeNumber ->
                            val tab = viewBinding.includedTab.tabLayout.getTabAt(index)
                            AppUtils.addBadgeToTab(requireActivity(), tab, badgeNumber)
                        }
                    }

                    is BrivevexUiState.CanApplyPackageState -> {
                        // Only the can-apply list uses the checkable adapter, so swapping adapters
                        // here changes which callbacks the rows fire.
                        viewBinding.rvPackageCardList.adapter = packageAdapter
                        packageAdapter?.setPackageList(it.packageData)
                    }

                    BrivevexUiState.CancelOrderSuccessState -> {}
                    is BrivevexUiState.CancelPackageState -> {
                        // One detailAdapter instance serves three tabs; setBrivevexType is called
                        // after setList each time to tell them apart.
                        viewBinding.rvPackageCardList.adapter = detailAdapter
                        detailAdapter?.setList(it.list)
                        detailAdapter?.setBrivevexType("cancel")
                    }

                    is BrivevexUiState.FinishPackageState -> {
                        viewBinding.rvPackageCardList.adapter = detailAdapter
                        detailAdapter?.setList(it.list)
                        detailAdapter?.setBrivevexType("finish")
                    }

                    is BrivevexUiState.HasApplyPackageState -> {
                        viewBinding.rvPackageCardList.adapter = detailAdapter
                        detailAdapter?.setList(it.list)
                        detailAdapter?.setBrivevexType("hasApply")
                    }

                    BrivevexUiState.UpdateAdapterState -> {

                    }

                    is BrivevexUiState.BrivevexCalcState -> {
                        // 確認有幾筆訂單
                        if (checkList.size > 5) {
                            StatusAlertDialog.Builder(requireActivity())
                                .setDialogType(StatusAlertDialog.DialogType.WARNING)
                                .setContent("單次申請上限為5筆包裹，您已超過上限，請重新選擇，謝謝")
                                .showButton(false)
                                .create()
                                .show()
                            return@collect
                        }

                        // 總金額檢查
                        if (it.moneyData.orderTotalAmount > RemoteConfigManager.brivevexPrice) {
                            StatusAlertDialog.Builder(requireActivity())
                                .setDialogType(StatusAlertDialog.DialogType.WARNING)
                                .setContent("單次申請上限（含手續費）為${RemoteConfigManager.brivevexPrice}元，您已超商上限，請重新選擇，謝謝")
                                .showButton(false)
                                .create()
                                .show()
                            return@collect
                        }

                        // 店家檢查
                        val storeList = checkList.map { it.recStore }.toSet()
                        if (storeList.size > 1) {
                            StatusAlertDialog.Builder(requireActivity())
                                .setDialogType(StatusAlertDialog.DialogType.WARNING)
                                .setContent("所有包裹須為同一個店家取貨")
                                .showButton(false)
                                .create()
                                .show()
                            return@collect
                        }
                        // The list is copied into an ArrayList because putParcelableArrayList
                        // needs one. The result comes back through brivevexLauncher to
                        // onBrivevexResult.
                        val intent = Intent(activity, BrivevexInvoiceComposeActivity::class.java)
                        val bundle = Bundle()
                        bundle.putParcelableArrayList("checkList", ArrayList(checkList))
                        intent.putExtras(bundle)
                        brivevexLauncher.launch(intent)
                    }

                    BrivevexUiState.IdleState -> {}
                }
            }
        }
    }

    /**
     * Formats the message with price and name, then underlines, links and colours the fixed
     * character ranges 15 to 20 and 21 to 25 of the formatted text. The offsets count characters
     * after formatting, so longer inserted values shift the text under them. If the text is
     * shorter than 25 characters, setSpan throws and the catch returns the text without spans.
     */
    private fun getSpanText(): SpannableString {
        val text =
            getString(
                R.string.brivevex_first_time_usage_message,
                RemoteConfigManager.brivevexPrice,
                RemoteConfigManager.brivevexName
            )

        try {
            return SpannableString(text).apply {
                underline(this, 15, 20)
                hyperlink(this, 15, 20, AllPackageTabType.BrivevexFlow)
                toLinkColor(this, 15, 20)
                underline(this, 21, 25)
                hyperlink(this, 21, 25, AllPackageTabType.CommonQuestion)
                toLinkColor(this, 21, 25)
            }
        } catch (e: Exception) {
            return SpannableString(text)
        }
    }

    /**
     * The span only receives clicks because onViewCreated sets LinkMovementMethod on the TextView
     * that shows this text.
     */
    private fun hyperlink(
        spanText: SpannableString,
        startIndex: Int,
        endIndex: Int,
        content: AllPackageTabType
    ) {
        spanText.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    Log.d("CLICK", "CHECK")
                    // Any type other than BrivevexFlow opens the common-question page.
                    if (content == AllPackageTabType.BrivevexFlow) {
                        AnalyticsHelper.logEvent("BNPLprocess")
                        BrivevexPaymentDialog.Builder(requireActivity()).setType(DialogType.BrivevexFlow)
                            .create().show()
                    } else {
                        AnalyticsHelper.logEvent("BNPLFAQ_frontpage")
                        AppUtils.openCommonWebView(
                            requireActivity(),
                            questionUrl,
                            getString(R.string.common_question),
                            shouldShowTitle = false,
                            shouldOpenLinkInBrowser = true
                        )
                    }
                }
            },
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Started without a result callback; coming back still runs onResume, which clears the
     * selection and reloads.
     */
    private fun nextToPackageDetail(packageId: Int) {
        val intent = Intent(requireActivity(), PackageDetailActivity::class.java)
        intent.putExtra("packageId", packageId)
        startActivity(intent)
    }

    /**
     * Passed to detailAdapter as the cancel-order callback so a cancelled order reloads the lists.
     */
    private fun refreshPackageList() {
        viewModel.getList()
    }

    /**
     * Order matters here. The tabs are added before the listener, so the automatic selection of
     * the first added tab fires no callback, and the initial list comes from getList in onResume.
     * Both adapters are created before collectState, so the first states find them non-null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsHelper.logEvent("BNPLCan apply")

        // TAB
        viewBinding.tvBrivevexHint.text = getSpanText()
        // Without this movement method, the ClickableSpans in the hint would not respond to taps.
        viewBinding.tvBrivevexHint.movementMethod = LinkMovementMethod.getInstance()

        val iconList = listOf(
            R.drawable.ic_brivevex_can_apply_selector,
            R.drawable.ic_brivevex_has_apply_selector,
            R.drawable.ic_brivevex_finish_selector,
            R.drawable.ic_brivevex_cancel_selector
        )
        val titleList = listOf(
            getString(R.string.brivevex_can_apply),
            getString(R.string.brivevex_been_apply),
            getString(R.string.brivevex_been_finish),
            getString(R.string.brivevex_cancel)
        )
        // iconList and titleList are read by the same index and must have equal length. Their
        // order fixes tab positions 0 to 3, which the listener and the pageTag mapping rely on.
        iconList.forEachIndexed { index, iconRes ->
            val tab = viewBinding.includedTab.tabLayout.newTab()
            val binding = PackageItemBinding.inflate(layoutInflater)
            binding.imgTab.setImageResource(iconRes)
            binding.tvTab.text = titleList[index]
            tab.customView = binding.root
            viewBinding.includedTab.tabLayout.addTab(tab)
        }

        viewBinding.includedTab.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    // Returning to the can-apply tab re-shows the bar only if packages are still
                    // checked; leaving through tabs 1 to 3 clears them.
                    0 -> {
                        AnalyticsHelper.logEvent("BNPLCan apply")
                        if (checkList.size > 0) {
                            popUpAnimation()
                        }
                        viewBinding.tvBrivevexHint.text = getSpanText()
                        viewModel.switchList(ApplyState.CAN_APPLY)
                    }

                    1 -> {
                        AnalyticsHelper.logEvent("BNPLapplied_menu")
                        viewBinding.tvBrivevexHint.text =
                            RemoteConfigManager.getString("brivevexApply")
                        // The bar is hidden right away; resetPackage below clears checkList, and
                        // checkForCheckList then hides it again because the list is empty.
                        viewBinding.llSelectItem.visibility = View.GONE
                        viewModel.switchList(ApplyState.HAS_APPLY)

                        resetPackage()
                    }

                    2 -> {
                        AnalyticsHelper.logEvent("BNPLCompleted")
                        viewBinding.tvBrivevexHint.text =
                            RemoteConfigManager.getString("brivevexFinish")
                        viewBinding.llSelectItem.visibility = View.GONE
                        viewModel.switchList(ApplyState.FINISH)
                        resetPackage()
                    }

                    3 -> {
                        AnalyticsHelper.logEvent("BNPLcanceled")
                        viewBinding.tvBrivevexHint.text =
                            RemoteConfigManager.getString("brivevexCancle")
                        viewBinding.llSelectItem.visibility = View.GONE
                        viewModel.switchList(ApplyState.CANCEL)
                        resetPackage()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        // Built with childFragmentManager so the adapter can show fragments owned by this
        // fragment.
        detailAdapter = BrivevexPackageAdapter(requireActivity(), childFragmentManager).apply {
            setCancelOrderCallback {
                refreshPackageList()
            }
        }

        packageAdapter = TrackPackageAdapter(requireActivity())
        viewBinding.rvPackageCardList.layoutManager = LinearLayoutManager(requireActivity())
        // No item animator, so list and checkbox updates redraw rows without change animations.
        viewBinding.rvPackageCardList.itemAnimator = null
        viewBinding.rvPackageCardList.adapter = packageAdapter
        // A detail tap opens PackageDetailActivity; a checkbox change updates checkList and the
        // bottom bar.
        packageAdapter?.setDetailCallback { packageId ->
            onPackageDetailRequested(packageId)
        }
        packageAdapter?.setCheckboxCallback { trackPackage, checked ->
            onPackageChecked(trackPackage, checked)
        }

        // The label uses the remote-config name, set once per view creation.
        viewBinding.btnApplyBrivevex.text = "申請${RemoteConfigManager.brivevexName}"
        viewBinding.btnApplyBrivevex.setOnClickListener { onApplyClick(it) }

        collectState()
    }

    private fun onPackageDetailRequested(packageId: Int) {
        nextToPackageDetail(packageId)
    }

    /**
     * Every toggle recomputes the bar from the whole checkList rather than adjusting the totals
     * step by step.
     */
    private fun onPackageChecked(trackPackage: BrivevexTrackPackage, checked: Boolean) {
        if (checked) {
            checkList.add(trackPackage)
        } else {
            checkList.remove(trackPackage)
        }
        checkForCheckList()
    }

    /**
     * An empty checkList is still sent as an empty id list.
     */
    private fun onApplyClick(view: View) {
        AnalyticsHelper.logEvent("BNPL")
        // Only the ids are sent. The answer comes back as BrivevexCalcState and is checked in
        // collectState.
        viewModel.getCalcMoney(checkList.map { it.id })
    }

    /**
     * Slides the bar up from one own-height below to its place over 100 ms, after a 100 ms delay.
     * Each call posts its own runnable, so quick repeated calls show it more than once.
     */
    fun popUpAnimation() {
        val animation: Animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.toFloat(),
            Animation.RELATIVE_TO_SELF, 0.toFloat(),
            Animation.RELATIVE_TO_SELF, 1.toFloat(),
            Animation.RELATIVE_TO_SELF, 0.toFloat()
        )
        animation.duration = 100
        viewBinding.llSelectItem.postDelayed({
            viewBinding.llSelectItem.visibility = View.VISIBLE
            viewBinding.llSelectItem.animation = animation
        }, 100)
    }

    /**
     * Every return to the fragment, including from the detail and invoice screens, drops the
     * selection and reloads the lists.
     */
    override fun onResume() {
        super.onResume()
        resetPackage()
        viewModel.getList()
        isFirst = false
    }

    //切換tab時的 init
    fun resetPackage() {
        packageAdapter?.resetPackageList()
        checkList.clear()
        checkForCheckList()
    }

    /**
     * Shows the bar only when it is GONE, then rewrites the count and the orderAmount sum. Two
     * packages of 120 and 80 give a count of 2 and an amount of 200; an empty list hides the bar.
     */
    fun checkForCheckList() {
        if (checkList.size > 0) {
            if (viewBinding.llSelectItem.visibility == View.GONE) {
                popUpAnimation()
            }
        }

        if (checkList.size > 0) {
            viewBinding.tvChoosePackageNumber.text = totalPackageStringBuilder(checkList.size, 0)
            var total = 0
            checkList.forEach {
                total += it.orderAmount
            }
            viewBinding.tvChoosePackageAmount.text = totalPackageStringBuilder(total, 1)
        } else {
            viewBinding.llSelectItem.visibility = View.GONE
        }
    }

    /**
     * Flag 0 builds the count line, and any other flag builds the amount line. The red span
     * colours only the number, plus the leading "$" in the amount case: 200 becomes "$200" with
     * the span over 0 to 4.
     */
    private fun totalPackageStringBuilder(number: Int, flag: Int): SpannableStringBuilder {
        val spannable = SpannableStringBuilder()
        when (flag) {
            0 -> {
                val str = number.toString()
                val stringBuilder = SpannableString(str)
                stringBuilder.setSpan(ForegroundColorSpan(Color.RED), 0, str.length, 0)
                spannable.append("已選取")
                spannable.append(stringBuilder)
                spannable.append("個包裹")
            }

            else -> {
                val str = number.toString()
                val stringBuilder = SpannableString("$$str")
                stringBuilder.setSpan(ForegroundColorSpan(Color.RED), 0, str.length + 1, 0)
                spannable.append("包裹金額共")
                spannable.append(stringBuilder)
                spannable.append("元")
            }
        }
        return spannable
    }

    private fun underline(spannableString: SpannableString, startIndex: Int, endIndex: Int) {
        spannableString.setSpan(
            UnderlineSpan(),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * requireActivity throws if the fragment is not attached when the hint is built.
     */
    private fun toLinkColor(spannableString: SpannableString, startIndex: Int, endIndex: Int) {
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.link_default
                )
            ),
            startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
