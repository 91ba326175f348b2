/*
 * Shows one package's details and shipping trace, driven by the states of PackageDetailViewModel's
 * uiState. The package id comes from the arguments in onCreateView, and onStart fetches the detail
 * whenever that id is above 0. onViewCreated asks the view model for login status and starts
 * collecting uiState through StateFlowCollector, which calls back into checkLogin, setView and
 * setTrackingColor and updates isTracking. A tap on tracking either sends the current tracking
 * flag to favoriteList or, when not logged in, offers registration in a dialog. A tap on contact
 * opens customer support with the package's number, shop name and id.
 */
package com.rennera.shopmore.view.package_detail

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rennera.shopmore.R
import com.rennera.shopmore.data.PackageDetail
import app.ui.binding.PackageDetailBinding
import app.ui.binding.ShippingTrackingBinding
import com.rennera.shopmore.dialog.StatusAlertDialog
import com.rennera.shopmore.util.AnalyticsHelper
import com.rennera.shopmore.util.AppUtils
import com.rennera.shopmore.util.RemoteConfigManager
import com.rennera.shopmore.view.register.RegisterActivity

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class PackageDetailFragment : Fragment() {

    /**
     * Supplied by Koin and scoped to this fragment, so it outlives the view between onDestroyView
     * and a new onCreateView.
     */
    private val viewModel : PackageDetailViewModel by viewModel<PackageDetailViewModel>()

    private var _viewBinding: PackageDetailBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException because of the !!.
     */
    private val viewBinding get() = _viewBinding!!
    /**
     * Stays 0 when no id was passed, and onStart then skips the fetch.
     */
    private var packageId : Int = 0
    /**
     * Mirrors the last known tracking state, written by StateFlowCollector and sent to
     * favoriteList so the view model knows which way to toggle.
     */
    var isTracking:Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = PackageDetailBinding.inflate(inflater,container,false)

        // A missing arguments bundle or a missing key both give 0.
        packageId = arguments?.getInt("packageId", 0) ?: 0

        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be released while the fragment itself
        // lives on.
        _viewBinding = null
    }

    override fun onStart() {
        super.onStart()

        viewBinding.btnBrivevex.text = getString(R.string.brivevex_apply_barcode, RemoteConfigManager.brivevexName)

        // Runs on every start, so returning to this screen reloads the detail.
        if (packageId > 0) {
            viewModel.getPackageDetail(packageId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = (activity as? AppCompatActivity)
        activity?.supportActionBar?.title = getString(R.string.package_detail_title)

        viewBinding.btnBrivevex.text = getString(R.string.brivevex_apply_barcode, RemoteConfigManager.brivevexName)

        viewBinding.rvShippingTracking.layoutManager = LinearLayoutManager(requireActivity())
        // The answer arrives as a LoginStatus state; until then tvTracking has no click listener.
        viewModel.checkIsLogin()
        collectState()
    }

    private fun collectState(){
        viewLifecycleOwner.lifecycleScope.launch {
            // Bound to the view's lifecycle, so collection is cancelled in onDestroyView and a new
            // collector starts with the next view.
            viewModel.uiState.collect(StateFlowCollector(this@PackageDetailFragment))
        }
    }

    internal fun checkLogin(isLogin : Boolean) {
        // The listener keeps the isLogin value from this call; a later LoginStatus replaces it.
        viewBinding.tvTracking.setOnClickListener { onTrackingClick(isLogin, this, it) }
    }

    internal fun setView(packageDetail : PackageDetail){

        setTrackingColor(packageDetail.isTracking)

        // The listener keeps this packageDetail, so each setView call rebinds it to the latest
        // data.
        viewBinding.tvContactCs.setOnClickListener { onContactClick(this, packageDetail, it) }

        viewBinding.tvShippingNumber.text = packageDetail.paymentNo
        viewBinding.tvShippingType.text = packageDetail.transType
        viewBinding.tvShippingShopName.text = packageDetail.shopName
        viewBinding.tvShippingStoreName.text = packageDetail.pickUpPlace
        viewBinding.tvShippingStoreAddress.text = packageDetail.pickUpAddress

        // Both the label and the value are hidden when there is no pickup end date.
        if(packageDetail.pickUpEndDate.isEmpty()){
            viewBinding.tvPackagePickUpEndDate.visibility = View.GONE
            viewBinding.packagePickUpEndDate.visibility = View.GONE
        }

        viewBinding.tvPackagePickUpEndDate.text = packageDetail.pickUpEndDate

        // On the sample page the price rows are hidden whatever the data holds; the text below is
        // still filled in.
        if(AppUtils.isSamplePage) {
            viewBinding.packagePaymentPriceTitle.visibility = View.GONE
            viewBinding.tvPackagePaymentPrice.visibility = View.GONE
        }

        viewBinding.tvPackagePaymentPrice.text = packageDetail.packagePrice
        // The special order rows are made visible only when there is a special order number to
        // show.
        if(packageDetail.specialOrderNo.isNotEmpty()) {
            viewBinding.tCatNo.visibility = View.VISIBLE
            viewBinding.tvTCatNo.visibility = View.VISIBLE
            viewBinding.tvTCatNo.text = packageDetail.specialOrderNo
        }

        // A new adapter is built on each setView, which replaces any earlier trace list.
        viewBinding.rvShippingTracking.adapter = TrackAdapter(packageDetail.traceDetailList)
    }

    internal fun setTrackingColor(isTrack : Boolean) {
        if (isTrack){
            // The first relative compound drawable is the start one; if there is none, getOrNull
            // returns null and only the text colour changes.
            viewBinding.tvTracking.compoundDrawablesRelative.getOrNull(0)?.setTint(requireActivity().getColor(R.color.tracking_orange))
            viewBinding.tvTracking.setTextColor(requireActivity().getColor(R.color.tracking_orange))
            viewBinding.tvTracking.invalidate()
        } else {
            viewBinding.tvTracking.compoundDrawablesRelative.getOrNull(0)?.setTint(requireActivity().getColor(R.color.black))
            viewBinding.tvTracking.setTextColor(requireActivity().getColor(R.color.black))
            viewBinding.tvTracking.invalidate()
        }
    }

    private fun nextToRegister(){
        val intent = Intent(requireActivity(), RegisterActivity::class.java)
        startActivity(intent)
        // Finishing the host activity means Back from registration does not return here.
        requireActivity().finish()
    }

    private fun nextToContactCS(shopName : String, packageNo : String){
        // paymentNo is passed under the key packageNo, next to the shop name and this fragment's
        // packageId.
        val bundle = bundleOf("packageNo" to packageNo,"shopName" to shopName,
            "packageId" to packageId)
        findNavController().navigate(R.id.action_fragment_package_detail_to_fragment_package_custom_support,bundle)
    }

    /**
     * Declared inner so that it can use the fragment's requireActivity and layoutInflater.
     */
    internal inner class TrackAdapter(private val progressList: List<PackageDetail.TrackDetail>) :
        RecyclerView.Adapter<TrackAdapter.TrackViewHolder>() {

        inner class TrackViewHolder(private val binding: ShippingTrackingBinding) : RecyclerView.ViewHolder(binding.root) {
            /**
             * The layout's original colours, filters and visibility are captured once per holder,
             * so bind can restore them before it applies this row's styling to a recycled view.
             */
            private val defaultDateColors = binding.shippingDate.textColors
            private val defaultStatusColors = binding.shippingStatus.textColors
            private val defaultDiamondFilter = binding.diamondShape.colorFilter
            private val defaultDot1Filter = binding.verticalDot1.colorFilter
            private val defaultDot2Filter = binding.verticalDot2.colorFilter
            private val defaultDot1Visibility = binding.verticalDot1.visibility
            private val defaultDot2Visibility = binding.verticalDot2.visibility

            fun bind(trackDetail: PackageDetail.TrackDetail, position : Int) {
                val activeColor = requireActivity().getColor(R.color.tracking_orange)
                binding.shippingDate.setTextColor(defaultDateColors)
                binding.shippingStatus.setTextColor(defaultStatusColors)
                binding.diamondShape.colorFilter = defaultDiamondFilter
                binding.verticalDot1.colorFilter = defaultDot1Filter
                binding.verticalDot2.colorFilter = defaultDot2Filter
                binding.verticalDot1.visibility = defaultDot1Visibility
                binding.verticalDot2.visibility = defaultDot2Visibility
                // A trace with a single entry has nothing to connect, so both connector dots are
                // hidden.
                if(progressList.size == 1){
                    binding.verticalDot1.visibility = View.GONE
                    binding.verticalDot2.visibility = View.GONE
                }

                // Row 0 is the last element of progressList because of the reversal; for [A, B, C]
                // the rows read C, B, A, with C in orange and A without dots.
                if(position == 0){
                    binding.shippingDate.setTextColor(activeColor)
                    binding.shippingStatus.setTextColor(activeColor)
                    binding.diamondShape.setColorFilter(activeColor, PorterDuff.Mode.SRC_IN)

                    binding.verticalDot1.setColorFilter(activeColor, PorterDuff.Mode.SRC_IN)
                    binding.verticalDot2.setColorFilter(activeColor, PorterDuff.Mode.SRC_IN)
                }

                // The bottom row hides its connector dots; when the size is 1 this was already
                // done above.
                if(position == progressList.lastIndex && progressList.size > 1){
                    binding.verticalDot1.visibility = View.GONE
                    binding.verticalDot2.visibility = View.GONE
                }

                binding.shippingDate.text = trackDetail.time
                binding.shippingStatus.text = trackDetail.status
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackViewHolder {
            val binding = ShippingTrackingBinding.inflate(layoutInflater, parent, false)
            return TrackViewHolder(binding)
        }

        // Entries are shown in reverse order of the received list
        override fun onBindViewHolder(holder: TrackViewHolder, position: Int) {
            holder.bind(progressList.reversed()[position], position)
        }

        override fun getItemCount() = progressList.size
    }

    companion object {
        fun onTrackingClick(isLogin: Boolean, fragment: PackageDetailFragment, view: View) {
            // The event is logged whether or not the user is logged in.
            AnalyticsHelper.logEvent("Packdetrace")
            if(isLogin) {
                // The result comes back as a FavoriteStatus state, which updates isTracking and
                // the colour.
                fragment.viewModel.favoriteList(fragment.packageId, fragment.isTracking)

            } else {
                // The variable is declared before the builder so that the negative-button lambda
                // can refer to it; the lambda reads it only at click time, after create() has
                // assigned it.
                var dialog: StatusAlertDialog? = null
                dialog = StatusAlertDialog.Builder(fragment.requireActivity()).setDialogType(
                    StatusAlertDialog.DialogType.WARNING
                ).setContent(fragment.getString(R.string.no_login_alert)).showButton(true)
                    .setIsCancelable(false).setNegativeButton(fragment.getString(R.string.verify_code_dialog_neg)) { onDismissClick(dialog, it) }
                    .setPositiveButton(fragment.getString(R.string.next_to_register_page)) { onRegisterClick(fragment, it) }
                    .create()
                dialog.show()
            }
        }

        private fun onDismissClick(dialog: StatusAlertDialog?, view: View) {
            if (dialog != null) {
                dialog.dismiss()
            }
        }

        private fun onRegisterClick(fragment: PackageDetailFragment, view: View) {
            fragment.nextToRegister()
        }

        private fun onContactClick(fragment: PackageDetailFragment, detail: PackageDetail, view: View) {
            AnalyticsHelper.logEvent("Packhelp")
            // The payment number is the value passed on as the package number.
            fragment.nextToContactCS(detail.shopName, detail.paymentNo)
        }
    }
}
