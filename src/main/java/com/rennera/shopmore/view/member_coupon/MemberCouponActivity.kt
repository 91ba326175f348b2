/*
 * Lists the member's coupons and lets a long press delete one. onCreate sets up the toolbar, the
 * adapter and the spacing decoration, requests the list from the view model, then collects its
 * uiState in lifecycleScope. Each state passes through UiStateCollector: a non-empty list goes to
 * CouponAdapter, an empty one hides the list group and shows the no-coupon text, and a successful
 * delete requests the list again. A delete therefore runs from the adapter's dialog to the view
 * model and back through the collector as a fresh list.
 */
package com.rennera.shopmore.view.member_coupon

import brivevex.model.MyCoupon
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.StringResources
import app.ui.binding.CouponTicketBinding
import app.ui.binding.CouponTicketBinding2
import com.rennera.shopmore.dialog.StatusAlertDialog
import com.rennera.shopmore.util.AppUtils
import com.rennera.shopmore.util.DensityUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MemberCouponActivity : AppCompatActivity() {
    val viewModel: CouponViewModel by viewModel()
    private lateinit var viewBinding: CouponTicketBinding2
    /**
     * Set once in onCreate; callers use safe calls, so an update that arrives before then is
     * dropped.
     */
    private var couponAdapter: CouponAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = CouponTicketBinding2.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setSupportActionBar(viewBinding.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The toolbar up arrow goes through the back dispatcher, so it behaves like a system back
        // press.
        viewBinding.toolBar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        couponAdapter = CouponAdapter()
        viewBinding.rvDiscountCoupon.layoutManager = LinearLayoutManager(this@MemberCouponActivity)
        viewBinding.rvDiscountCoupon.adapter = couponAdapter
        viewBinding.rvDiscountCoupon.addItemDecoration(CouponItemDecoration())
        viewModel.getCouponList()
        collectState()
    }

    private fun collectState() {
        // The coroutine lives until the activity is destroyed and keeps collecting while the
        // activity is in the background.
        lifecycleScope.launch {
            viewModel.uiState.collect(UiStateCollector(this@MemberCouponActivity))
        }
    }

    /**
     * A nested class rather than an inner one, so it holds the activity explicitly and reads its
     * private binding, adapter and view model through it.
     */
    class UiStateCollector(private val activity: MemberCouponActivity) :
        FlowCollector<CouponState> {
        override suspend fun emit(value: CouponState) {
            when (value) {
                is CouponState.CouponListState -> {
                    if (value.couponList.isNotEmpty()) {
                        activity.couponAdapter?.setCouponList(value.couponList)
                    } else {
                        activity.viewBinding.groupCoupon.visibility = View.GONE
                        activity.viewBinding.tvNoCoupon.visibility = View.VISIBLE
                    }
                }

                is CouponState.DeleteCouponState -> {
                    if (value.isSuccess) {
                        // The whole list is fetched again instead of removing the row locally; a
                        // failed delete changes nothing on screen.
                        activity.viewModel.getCouponList()
                    }
                }

                CouponState.IdleState -> {}
            }
        }

    }

    inner class CouponAdapter : RecyclerView.Adapter<CouponAdapter.CouponViewHolder>() {
        private var list: List<MyCoupon> = emptyList()
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
            return CouponViewHolder(CouponTicketBinding.inflate(layoutInflater, parent, false))
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
            holder.bind(list[position])
            // Set on every bind, so a recycled holder's listener is replaced with one for its new
            // position.
            holder.itemView.setOnLongClickListener {
                // Declared first so the negative-button lambda can dismiss the dialog it belongs
                // to; it is assigned before show, so it is not null when tapped.
                var dialog: StatusAlertDialog? = null
                dialog = StatusAlertDialog.Builder(this@MemberCouponActivity)
                    .setContent(getString(StringResources.coupon_delete_message))
                    .setDialogType(StatusAlertDialog.DialogType.WARNING)
                    .showNegativeButton(true)
                    .setNegativeButton {
                        dialog?.dismiss()
                    }
                    .setPositiveButton {
                        // Uses the position this row had when it was bound to pick the coupon's
                        // codeId.
                        viewModel.deleteCoupon(list[position].codeId)
                    }
                    .create()
                dialog.show()
                true
            }
        }

        fun setCouponList(list: List<MyCoupon>) {
            this.list = list
            // Every row is rebound, because the new list may differ in size and order.
            couponAdapter?.notifyDataSetChanged()
        }

        inner class CouponViewHolder(private val binding: CouponTicketBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(couponData: MyCoupon) {
                binding.chipCouponStatus.visibility = View.VISIBLE
                binding.tvCouponDate.text =
                    getString(
                        StringResources.coupon_date,
                        AppUtils.dateTimeTransform(couponData.codeEnableTime),
                        AppUtils.dateTimeTransform(couponData.codeExpiredTime)
                    )
                binding.tvCouponTitle.text = couponData.title
                binding.tvShopName.text = couponData.shopName
                // Both branches set visibility, since a recycled holder keeps whatever the
                // previous coupon left.
                if (couponData.code.isNotEmpty()) {
                    binding.tvCouponCode.text = couponData.code
                    binding.tvCouponCode.visibility = View.VISIBLE
                    binding.spLine.visibility = View.VISIBLE
                    binding.couponCode.visibility = View.VISIBLE
                } else {
                    binding.tvCouponCode.visibility = View.GONE
                    binding.spLine.visibility = View.GONE
                    binding.couponCode.visibility = View.GONE
                }
            }
        }
    }

    // Adds top spacing above every item except the first one.
    inner class CouponItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val layoutManager = parent.layoutManager as LinearLayoutManager?
            val position = parent.getChildAdapterPosition(view)
            // NO_POSITION (-1), returned for views being removed, is not 0, so such views also get
            // the offset.
            if (position != 0 && layoutManager != null) {
                // 16 dp converted to pixels for the current screen density.
                outRect.top = DensityUtils.dp2px(this@MemberCouponActivity, 16)
            }
        }

    }

}
