/*
 * Renders each BrivevexPackageDetail as a card in a RecyclerView: header labels, totals, one
 * styled text line per contained package, a collapsible detail group and a button that opens a
 * CancelOrderDialog. Three pieces of adapter-wide state (the list, the type string and the cancel
 * callback) are read by every bind. setList copies the input and refreshes all rows. Tapping a
 * card's detail title swaps in a copy with isExpanded flipped and rebinds that row.
 * setBrivevexType and setCancelOrderCallback trigger no refresh, so new values only reach rows as
 * they are rebound.
 */
package com.rennera.shopmore.adapter

import android.app.Activity
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.rennera.shopmore.dialog.CancelOrderDialog
import com.rennera.shopmore.util.AnalyticsHelper
import com.rennera.shopmore.util.DensityUtils
import com.rennera.shopmore.util.RemoteConfigManager
import app.ui.binding.BrivevexRecordCardBinding
import app.res.ColorResIds
import app.res.StringResources

class BrivevexPackageAdapter(
    val activity: Activity,
    val fragmentManager: FragmentManager
) : RecyclerView.Adapter<BrivevexPackageAdapter.BrivevexPackageViewHolder>() {
    /**
     * Replaced as a whole by setList; the expand toggle writes updated copies back into it by
     * index, so it must stay mutable.
     */
    private var brivevexPackageList = mutableListOf<BrivevexPackageDetail>()
    /**
     * Read at bind time by the time label, the invoice and button visibility checks and the
     * "(未使用)" marker in packageListToString.
     */
    private var type: String = ""
    /**
     * Defaults to a no-op, so confirming a cancel before setCancelOrderCallback runs only logs the
     * analytics event.
     */
    private var cancelOrderCallback: () -> Unit = {}
    override fun onBindViewHolder(
        holder: BrivevexPackageViewHolder,
        position: Int
    ) {
        holder.bind(
            brivevexPackageList[position],
            position
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BrivevexPackageViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = BrivevexRecordCardBinding.inflate(activity.layoutInflater, parent, false)
        return BrivevexPackageViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return brivevexPackageList.size
    }

    inner class BrivevexPackageViewHolder(private val binding: BrivevexRecordCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            brivevexPackageDetail: BrivevexPackageDetail,
            position: Int
        ) {
            binding.tvBrivevexBarcode.text = activity.getString(StringResources.brivevex_apply_barcode, RemoteConfigManager.brivevexName)
            binding.tvShippingType.text = brivevexPackageDetail.transferType
            binding.tvShippingShop.text = "(${brivevexPackageDetail.pickupStore})"
            val brivevexNoView = binding.brivevexNo
            val brivevexNoText = activity.getString(StringResources.brivevex_number, RemoteConfigManager.brivevexName)
            brivevexNoView.text = brivevexNoText
            binding.tvBrivevexNo.text = brivevexPackageDetail.brivevexNo
            // The count is the number of packages, so a card holding 3 packages shows "3個".
            binding.tvPackageAmount.text = brivevexPackageDetail.packageList.size.toString() + "個"

            // type applies to every row and is set through setBrivevexType. Any other value leaves
            // the label text unchanged.
            when(type) {
                "hasApply" -> binding.tvTimeType.text = "申請時間："
                "finish" -> binding.tvTimeType.text = "完成時間："
                "cancel" -> binding.tvTimeType.text = "取消時間："
            }

            binding.tvTime.text = brivevexPackageDetail.finishedTime
            // The total adds the package amount and the fee: amount 500 and fee 30 show "$530"
            // here, "$500" on the next line and "$30" as the fee.
            binding.tvTotalAmount.text = "$" + (brivevexPackageDetail.amount + brivevexPackageDetail.brivevexFee).toString()
            binding.tvPackageTotalPrice.text = "$"+brivevexPackageDetail.amount.toString()
            binding.tvInvoice.text = brivevexPackageDetail.invoiceNo

            // Only the "finish" type touches the invoice views; for any other type their
            // visibility is left as it already is.
            if(type == "finish") {
                binding.tvInvoice.visibility = View.VISIBLE
                binding.invoice.visibility = View.VISIBLE

            }

            // Only these two types change the button; for any other type its visibility is left as
            // it already is.
            if(type == "finish" || type == "cancel") {
                binding.btnBrivevex.visibility = View.GONE
            }

            // The dialog receives this row's detail, but the adapter-wide callback takes no
            // arguments, so its owner is not told which order was cancelled.
            binding.btnBrivevex.setOnClickListener {
                AnalyticsHelper.logEvent("applied_QRCODE")

                val currentPackage = brivevexPackageDetail
                val dialogBuilder = CancelOrderDialog.Builder(activity)
                    .setBrivevexPackageDetail(currentPackage)
                    .setCancelOrderCallback {
                        AnalyticsHelper.logEvent("applied_cancel")
                        cancelOrderCallback.invoke()
                    }

                val cancelOrderDialog = dialogBuilder.create()
                // The dialog is shown with an empty tag.
                cancelOrderDialog.show(fragmentManager, "")
            }
            // Clearing first stops a reused holder from keeping package lines added for an earlier
            // row.
            binding.llPackageDetail.removeAllViews()
            brivevexPackageDetail.packageList.forEach {
                // Each package gets its own TextView with 2dp top and bottom margins, built in
                // code rather than inflated.
                val tvPackageShop = TextView(activity).apply {


                    text = packageListToString(it)
                    setTextColor(activity.getColor(ColorResIds.text_400))
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

                    layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(
                            0,
                            DensityUtils.dp2px(activity, 2),
                            0,
                            DensityUtils.dp2px(activity, 2)
                        )
                    }
                }
                binding.llPackageDetail.addView(tvPackageShop)
            }
            binding.tvPackageFee.text = "$" + brivevexPackageDetail.brivevexFee.toString()

            // Visibility and arrow rotation both follow the data's isExpanded flag, with 180°
            // meaning open.
            binding.groupPackageDetail.visibility =
                if (brivevexPackageDetail.isExpanded) View.VISIBLE else View.GONE
            binding.imgDropdownArrow.rotation = if (brivevexPackageDetail.isExpanded) 180f else 0f
            // The data class is immutable, so the toggle stores a copy with isExpanded flipped.
            // notifyItemChanged then rebinds the row, which applies the new visibility and
            // rotation.
            binding.packageDetailTitle.setOnClickListener {
                val current = brivevexPackageList[position]
                brivevexPackageList[position] = current.copy(
                    isExpanded = !current.isExpanded
                )
                notifyItemChanged(position)
            }

        }

        /**
         * Builds two lines: "shop ： number" with an optional marker, then "包裹金額 ： $amount" with
         * the dollar amount coloured red.
         */
        private fun packageListToString(packageDetail: BrivevexPackageDetail.BrivevexPackageListItem): SpannableStringBuilder {
            var packageShop = packageDetail.packageShop
            var packageNo = packageDetail.packageNo
            var packageAmount = packageDetail.packageAmount
            var status = packageDetail.status

            var str = SpannableStringBuilder().apply {
                // The "(未使用)" marker appears only when the adapter type is "finish" and the
                // package status is 0.
                append("${packageShop} ： ${packageNo} " + (if(type == "finish" && status == 0) "(未使用)" else "") + "\n")
                val amountText = packageAmount.toString()
                val amount = SpannableString("$" + amountText).apply {
                    // The span covers the "$" plus the digits. For amount 1200, amountText has
                    // length 4 and the span runs from 0 to 5 over all five characters of "$1200".
                    setSpan(ForegroundColorSpan(Color.RED), 0, amountText.length + 1, 0)
                }

                append("包裹金額 ： ")
                append(amount)
            }

            return str
        }
    }

    /**
     * This only stores the value; rows pick it up when they are next bound.
     */
    fun setBrivevexType(type: String) {
        this.type = type
    }

    fun setCancelOrderCallback(callback: () -> Unit) {
        cancelOrderCallback = callback
    }
    /**
     * Copying into a new mutable list keeps expand toggles from writing into the caller's list;
     * notifyDataSetChanged rebinds every row.
     */
    fun setList(list: List<BrivevexPackageDetail>) {
        brivevexPackageList = list.toMutableList()

        notifyDataSetChanged()
    }
}
