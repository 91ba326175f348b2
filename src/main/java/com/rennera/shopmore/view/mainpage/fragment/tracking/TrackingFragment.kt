/*
 * Runs the package-tracking screen. The user types up to six pickup numbers into a list of input
 * rows that grows one row at a time, and the non-empty ones are sent to a query screen. The screen
 * also shows the tracked-package list and an ad banner that loops without end.
 * TrackPackageViewModel emits TrackingState values, which are collected while the view is at least
 * STARTED, and handleUiState passes each one to the matching adapter or to the progress bar. Input
 * rows write their text by position into searchPackageNoArray, which nextToQueryPackage sends on
 * and the result callback clears.
 */
package com.rennera.shopmore.view.mainpage.fragment.tracking

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.rennera.shopmore.MyApplication
import com.rennera.shopmore.adapter.TrackPackageListAdapter
import com.rennera.shopmore.dialog.StatusAlertDialog
import com.rennera.shopmore.util.AnalyticsHelper
import com.rennera.shopmore.util.AppUtils
import com.rennera.shopmore.view.ad.AdComposeActivity
import com.rennera.shopmore.view.login.LoginActivity
import com.rennera.shopmore.view.mainpage.MainPageActivity
import com.rennera.shopmore.view.package_detail.PackageDetailActivity
import com.rennera.shopmore.view.query_package.QueryPackageActivity
import com.rennera.shopmore.view.register.RegisterActivity
import com.rennera.shopmore_api.data.AdBanner
import app.res.ColorResIds
import app.res.StringResources
import app.ui.binding.ImageHolderBinding
import app.ui.binding.MainPageBinding2
import app.ui.binding.PackageInputBinding
import app.ui.binding.SearchTutorialBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class TrackingFragment : Fragment() {
    /**
     * Holds the inflated view only from onCreateView until onDestroyView, where it is set back to
     * null.
     */
    private var _binding: MainPageBinding2? = null
    private var trackPackageListAdapter: TrackPackageListAdapter? = null
    private var inputPackageAdapter: InputPackageAdapter? = null
    private var adBannerAdapter: AdBannerAdapter? = null
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Because it starts at
     * zero, the first press always shows the toast.
     */
    private var firstPressTime = 0L
    internal val viewModel: TrackPackageViewModel by viewModel()
    /**
     * Each slot belongs to the input row at the same position, and the six slots match the six-row
     * cap in InputPackageAdapter. An empty string means that row is blank.
     */
    internal val searchPackageNoArray = arrayOf("", "", "", "", "", "")

    /**
     * Registered as a field initializer, because the Activity Result API needs registration before
     * the fragment starts. Only on RESULT_OK are all slots cleared and a fresh adapter swapped in,
     * which drops the input list back to one empty row.
     */
    private val searchResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                searchPackageNoArray.fill("")
                inputPackageAdapter = InputPackageAdapter()
                binding?.rvInputPackage?.adapter = inputPackageAdapter
            }
        }

    /**
     * Nullable, so every view access after onDestroyView falls through the safe calls and does
     * nothing.
     */
    private val binding get() = _binding

    /**
     * Colors the first occurrence of target and makes it tappable, with both spans over the same
     * range. If target is absent, span is left unchanged. For example, a four-character target
     * found at index 10 gets both spans over 10 until 14.
     */
    private fun applyBlueSpan(
        span: SpannableString,
        target: String,
        @ColorInt color: Int,
        action: () -> Unit
    ) {
        val s = span.indexOf(target)
        if (s == -1) return

        val e = s + target.length
        span.setSpan(ForegroundColorSpan(color), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = action()

            // After the default link styling from super, this restores the given color and removes
            // the underline, so the link looks like plain colored text.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = color
                ds.isUnderlineText = false
            }
        }, s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Runs each time a LoginStatus state arrives and sets the list's tracking-toggle callback for
     * that status. A logged-in user's toggle goes to the view model. A guest gets a warning dialog
     * that can't be cancelled.
     */
    private fun checkLogin(userStatus: Boolean) {
        trackPackageListAdapter?.run {
            setChangeTrackingShipStatusCallback { packageId, trackPackage ->
                if (userStatus) {
                    viewModel.changeTrackingShipStatus(packageId, trackPackage)
                } else {
                    // Declared before the builder chain so the negative-button lambda can dismiss
                    // this same dialog. It is assigned before the dialog can be shown.
                    var alertDialog: StatusAlertDialog? = null
                    alertDialog = StatusAlertDialog.Builder(requireActivity())
                        .setDialogType(StatusAlertDialog.DialogType.WARNING)
                        .setContent(getString(StringResources.no_login_alert))
                        .showButton(true)
                        .setIsCancelable(false)
                        .setNegativeButton(
                            getString(StringResources.verify_code_dialog_neg)
                        ) {
                            alertDialog?.dismiss()
                        }
                        .setPositiveButton(
                            getString(StringResources.next_to_login_page)
                        ) {
                            // Opens the registration screen and finishes the host activity.
                            nextToRegister()
                        }
                        .create()
                    alertDialog.show()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = MainPageBinding2.inflate(inflater, container, false)
        return binding?.root
    }

    private fun collectState() {
        // Scoped to the view lifecycle rather than the fragment, so collection stops by the time
        // the binding is cleared.
        viewLifecycleOwner.lifecycleScope.launch {
            // Cancels the collection when the view drops below STARTED and starts it again when
            // the view returns to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.onEach {
                    handleUiState(it)
                }.launchIn(this)
            }
        }
    }

    internal fun handleUiState(state: TrackingState) {
        when (state) {
            is TrackingState.Loading -> {
                // The progress bar is hidden only by the banner post further down. Other states
                // leave it as it is.
                binding?.progressBar?.visibility = View.VISIBLE
            }

            is TrackingState.LoginStatus -> {
                checkLogin(state.isLogin)
            }

            is TrackingState.TrackingPackageList -> {
                // Shows the packages in the reverse of the order the view model emits them.
                val list = state.trackingPackageList.reversed()
                trackPackageListAdapter?.setPackageList(list)
            }

            is TrackingState.ChangeTrackingStatus -> {
                trackPackageListAdapter?.unTrackPackageStatus()
            }

            is TrackingState.AdBannerList -> {
                // If the list is empty, the banner is never attached and the progress bar stays
                // visible.
                if (state.adBannerList.isEmpty()) return

                adBannerAdapter?.setAdBannerList(state.adBannerList)

                binding?.run {
                    adBanner.adapter = adBannerAdapter
                    with(AppUtils) { adBanner.showHorizontalPreview(
                        requireContext(),
                        40,
                        40,
                        10
                    ) }

                    // Queued on the view so the positioning runs after the adapter assignment
                    // above. The binding is read again in case the view was destroyed in the
                    // meantime.
                    adBanner.post(
                        Runnable {
                            binding?.adBanner?.let {
                                // Uses the same status != 0 filter as setAdBannerList, so it
                                // matches the modulo in onBindViewHolder. The floor of 1 keeps
                                // getStartItem from dividing by zero when every banner is filtered
                                // out.
                                val bannerSize = state.adBannerList
                                    .count { banner -> banner.status != 0 }.coerceAtLeast(1)
                                val nextItem =
                                    getStartItem(bannerSize, adBannerAdapter?.itemCount ?: 0)

                                // Jumps straight to the start position without animating.
                                it.setCurrentItem(nextItem, false)
                            }
                            binding?.progressBar?.visibility = View.GONE
                        }
                    )
                }
            }

            else -> {}
        }
    }

    // First position at or after the middle of the looping list that shows the first banner
    private fun getStartItem(bannerSize: Int, itemCount: Int): Int {
        var i = itemCount / 2

        // bannerSize is never zero here, because handleUiState passes at least 1.
        while (i % bannerSize != 0) {
            // Example: with itemCount Int.MAX_VALUE and 4 banners, i starts at 1073741823, whose
            // remainder is 3. One step gives 1073741824, which is a multiple of 4 and shows the
            // first banner. With 3 banners no step is needed. With itemCount 0 the result is 0.
            i++
        }
        return i
    }

    private fun nextToRegister() {
        val intent = Intent(requireActivity(), RegisterActivity::class.java)
        startActivity(intent)
        // Finishing the host means Back does not return to this page.
        requireActivity().finish()
    }

    private fun nextToLogin() {
        val intent = Intent(requireActivity(), LoginActivity::class.java)
        startActivity(intent)
        requireActivity().finish()
    }

    private fun nextToPackageDetail(packageId: Int) {
        val intent = Intent(requireActivity(), PackageDetailActivity::class.java)
        // The detail screen receives the id under the key "packageId".
        intent.putExtra("packageId", packageId)
        startActivity(intent)
    }

    private fun nextToQueryPackage() {
        val intent = Intent(requireActivity(), QueryPackageActivity::class.java)
        val data = Bundle()
        // The full six-slot array is passed under "queryItem", including empty slots.
        data.putStringArray("queryItem", searchPackageNoArray)
        intent.putExtras(data)
        searchResultLauncher.launch(intent)
    }

    private fun setUpView() {
        (activity as MainPageActivity).setToolBar(StringResources.title_app_name, false)
        trackPackageListAdapter = TrackPackageListAdapter(requireActivity())
        adBannerAdapter = AdBannerAdapter()

        inputPackageAdapter = InputPackageAdapter()

        if (AppUtils.isSamplePage) {
            binding?.tvLoginReminder?.visibility = View.VISIBLE
            // If there is no context, this return leaves setUpView entirely and skips all the
            // setup below.
            val str = context?.getString(StringResources.remind_guest_to_login) ?: return
            val span = SpannableString(str)
            val color = ContextCompat.getColor(context ?: return, ColorResIds.primary_default)

            // Each literal phrase is linked only if it appears in the string resource. Otherwise
            // that part stays plain.
            applyBlueSpan(span, "註冊", color) { nextToRegister() }
            applyBlueSpan(span, "登入會員", color) { nextToLogin() }

            // Without LinkMovementMethod, the ClickableSpans receive no taps.
            binding?.tvLoginReminder?.movementMethod = LinkMovementMethod.getInstance()
            binding?.tvLoginReminder?.text = span
        }

        // The input list does not scroll vertically. Its rows are added only through
        // btnAddPackage.
        binding?.rvInputPackage?.layoutManager =
            object : LinearLayoutManager(requireActivity()) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }

        binding?.rvInputPackage?.adapter = inputPackageAdapter

        binding?.btnAddPackage?.setOnClickListener {
            AnalyticsHelper.logEvent("Hselectadd")
            inputPackageAdapter?.addInputPackage()
        }

        binding?.btnSearchPackage?.setOnClickListener {
            AnalyticsHelper.logEvent("Hselect")
            // Search continues only if at least one slot is non-empty. Text made only of spaces
            // still counts as non-empty.
            val count = searchPackageNoArray.count { it.isNotEmpty() }
            if (count == 0) {
                StatusAlertDialog.Builder(requireActivity())
                    .setDialogType(StatusAlertDialog.DialogType.NORMAL)
                    .showNegativeButton(false)
                    .setPositiveButton("OK") { }
                    .setIsClickDismiss(true)
                    .setIsCancelable(true)
                    .setContent("請您輸入取貨編號/交貨便服務代碼")
                    .create()
                    .show()
            } else {
                nextToQueryPackage()
            }
        }

        binding?.inputServiceNumberLink?.setOnClickListener {
            showTutorialDialog()
        }

        binding?.rvTrackPackageList?.layoutManager = LinearLayoutManager(requireActivity())
        binding?.rvTrackPackageList?.adapter = trackPackageListAdapter

        trackPackageListAdapter?.setDetailCallback { packageId ->
            nextToPackageDetail(packageId)
        }

        // The answer comes back as a LoginStatus state, which handleUiState passes to checkLogin.
        viewModel.checkIsLogin()

        collectState()
    }

    private fun showTutorialDialog() {
        val dialogBinding = SearchTutorialBinding.inflate(layoutInflater, null, false)
        val dialog = AlertDialog.Builder(requireActivity())
            .setView(dialogBinding.root)
            .create()
        // A transparent window background lets the shape of the tutorial layout show instead of
        // the default dialog frame.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
        dialogBinding.btnClose.setOnClickListener {
            dialog.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tied to this fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (AppUtils.isSamplePage) {
                        // On the sample page the callback turns itself off for good and hands the
                        // press back to the activity's default handling.
                        isEnabled = false
                        activity?.onBackPressed()
                    } else {
                        val secondPressTime = System.currentTimeMillis()
                        // Example: a press at 10000 ms shows the toast. A second press at 11500 ms
                        // is 1500 ms later and closes every activity in the task. A second press
                        // at 12500 ms instead shows the toast again and restarts the window.
                        if (secondPressTime - firstPressTime < 2000) {
                            requireActivity().finishAffinity()
                        } else {
                            Toast.makeText(requireActivity(), "再按一次返回鍵退出App", Toast.LENGTH_SHORT)
                                .show()
                            firstPressTime = System.currentTimeMillis()
                        }
                    }
                }
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpView()
        // The view model observes the view lifecycle, not the fragment lifecycle.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
    }

    /**
     * Reports Int.MAX_VALUE items once at least one banner is kept, and maps each position to a
     * banner by modulo. This lets the banner swipe in either direction for a practically endless
     * distance.
     */
    inner class AdBannerAdapter : RecyclerView.Adapter<AdBannerAdapter.AdBannerViewHolder>() {
        private var adBanner: List<AdBanner> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdBannerViewHolder {
            val binding =
                ImageHolderBinding.inflate(layoutInflater, parent, false)
            return AdBannerViewHolder(binding)
        }

        override fun onBindViewHolder(holder: AdBannerViewHolder, position: Int) {
            if (adBanner.isEmpty()) return
            // Example: with 3 banners, position 1073741824 gives remainder 1, so the second banner
            // is shown.
            holder.bind(adBanner[position % adBanner.size])
        }

        override fun getItemCount(): Int {
            return if (adBanner.isEmpty()) {
                0
            } else {
                Int.MAX_VALUE
            }
        }

        fun setAdBannerList(adBannerData: List<AdBanner>) {
            // Keeps only banners whose status is not 0. A full refresh is used because the item
            // count jumps between 0 and Int.MAX_VALUE.
            adBanner = adBannerData.filter { adBanner -> adBanner.status != 0 }
            notifyDataSetChanged()
        }

        inner class AdBannerViewHolder(private val binding: ImageHolderBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun bind(adBanner: AdBanner) {
                val clickListener = View.OnClickListener {
                    // Only a banner with non-zero status opens the ad screen, and the whole banner
                    // object is passed under "ad_data".
                    if (adBanner.status != 0) {
                        val intent = Intent(
                            requireActivity(),
                            AdComposeActivity::class.java
                        )
                        intent.putExtra("ad_data", adBanner)
                        startActivity(intent)
                    }
                }
                binding.imgHolder.setOnClickListener(clickListener)

                // The path is appended directly to API_URL, with no separator added between them.
                val url = MyApplication.API_URL + adBanner.fileUrl

                // Glide is bound to the fragment, so the load is tied to its lifecycle. Corners
                // are rounded with a radius of 25 pixels.
                Glide.with(this@TrackingFragment)
                    .load(url)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(25)))
                    .into(binding.imgHolder)
            }
        }

    }

    /**
     * Shows between one and six input rows. The number of rows is the only state it keeps.
     */
    inner class InputPackageAdapter :
        RecyclerView.Adapter<InputPackageAdapter.InputPackageViewHolder>() {

        private var counter = 1

        fun addInputPackage() {
            if (counter < 6) {
                // The new row's position equals the count before the increment. For example, with
                // counter 1 the row goes in at position 1 and the count becomes 2.
                notifyItemInserted(counter)
                counter++
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InputPackageViewHolder {
            val binding = PackageInputBinding.inflate(layoutInflater, parent, false)
            return InputPackageViewHolder(binding)
        }

        override fun onBindViewHolder(holder: InputPackageViewHolder, position: Int) {
            holder.bind(position)
        }

        override fun getItemCount(): Int {
            return counter
        }

        inner class InputPackageViewHolder(private val binding: PackageInputBinding) :
            RecyclerView.ViewHolder(binding.root) {
            /**
             * The position i is used both for the visible row number, i + 1, and for the slot in
             * searchPackageNoArray.
             */
            fun bind(i: Int) {
                val filter = arrayOf<InputFilter>(
                    InputFilter.LengthFilter(12)
                )

                // Each pickup number is limited to 12 characters.
                binding.editInputPackageNo.filters = filter
                binding.inputPackageNo.text = getString(StringResources.input_package_no, i + 1)
                binding.btnClearText.setOnClickListener {
                    binding.editInputPackageNo.setText("")
                }

                binding.editInputPackageNo.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // Copies the text into slot i on every change, so the array always holds
                        // what is typed in each row.
                        searchPackageNoArray[i] = s.toString()
                    }

                    override fun afterTextChanged(s: Editable?) { }
                })
            }
        }
    }

}
