/*
 * Shows a list of BrivevexHistory records as expandable cards, each with a status label, money
 * totals and one text row per listed package. setDataList copies the given list into packageList
 * and redraws everything, and onBindViewHolder hands each record and its position to
 * PackageViewHolder.setView. Expansion is kept in the data, not in the views: a tap on the header
 * swaps in a copy of the record with isExpanded flipped and rebinds that row. setView then derives
 * the detail group's visibility and the arrow rotation from isExpanded.
 */
package com.rennera.shopmore.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.res.ColorResIds
import app.res.StringResources
import app.ui.binding.BrivevexHistoryRecordBinding
import brivevex.model.BrivevexHistory
import com.rennera.shopmore.util.DensityUtils
import com.rennera.shopmore.util.RemoteConfigManager

class PackageListAdapter(val activity: Activity) :
    RecyclerView.Adapter<PackageListAdapter.PackageViewHolder>() {

    /**
     * Private copy made in setDataList. Rows are replaced in it when they expand or collapse, so
     * those replacements never touch the caller's list.
     */
    private var packageList = mutableListOf<BrivevexHistory>()

    inner class PackageViewHolder(private val binding: BrivevexHistoryRecordBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Separator line. onBindViewHolder sets its visibility rather than setView, because it
        // depends on the row's place in the list.
        var spLine = binding.spLine

        @SuppressLint("SetTextI18n")
        fun setView(historyData: BrivevexHistory, position: Int) {
            binding.brivevexTradeNumber.text =
                activity.getString(StringResources.brivevex_number, RemoteConfigManager.brivevexName)
            // Status 1 shows as applied, 2 as success and 3 as failure, each with its own colour.
            when (historyData.status) {
                1 -> {
                    binding.tvStatus.text = "已申請"
                    binding.tvStatus.setTextColor(activity.getColor(ColorResIds.button_default))
                }

                2 -> {
                    binding.tvStatus.text = "成功"
                    binding.tvStatus.setTextColor(activity.getColor(ColorResIds.success_default))
                }

                3 -> {
                    // A null or empty reason adds nothing, so the label is just 失敗. A reason such
                    // as "timeout" gives 失敗_timeout.
                    val cancelReason =
                        if (historyData.cancelReason == null || historyData.cancelReason == "") "" else "_" + historyData.cancelReason
                    binding.tvStatus.text = "失敗$cancelReason"
                    binding.tvStatus.setTextColor(activity.getColor(ColorResIds.danger_default))
                }
            }
            binding.llOpenPackageDetail.setOnClickListener {
                binding.groupPackageDetail.isVisible = !binding.groupPackageDetail.isVisible
            }
            binding.tvBrivevexTradeNumber.text = historyData.orderNo
            binding.tvPackageCount.text = "${historyData.packageCount}個"
            binding.tvPackageAmount.text = createSumAmountPlusFeeText(historyData)
            binding.tvArrivedStore.text = historyData.pickupStore
            binding.tvTradeTime.text = historyData.createDT
            binding.tvInvoice.text = historyData.invoiceNo ?: ""
            // Visibility and arrow rotation are set from isExpanded on every bind, so a recycled
            // holder shows the state of the record it now holds.
            binding.groupPackageDetail.visibility =
                if (historyData.isExpanded) View.VISIBLE else View.GONE
            binding.imgDropdownArrow.rotation = if (historyData.isExpanded) 180f else 0f
            // This listener replaces the one set above. It swaps in a copy of the record with
            // isExpanded flipped, then rebinds only this row, which runs setView again.
            binding.llOpenPackageDetail.setOnClickListener {
                val item = packageList[position]
                packageList[position] = item.copy(isExpanded = !item.isExpanded)
                notifyItemChanged(position)
            }
            // Holders are reused, so rows added for an earlier record are cleared before this
            // record's packages are added.
            binding.llPackageDetail.removeAllViews()
            for (packageItem in historyData.packages) {
                // For status 2 only packages with isBrivevex are listed. For any other status every
                // package is listed.
                if(packageItem.isBrivevex || historyData.status != 2) {
                    val tv = TextView(activity).apply {
                        text = packageListToString(packageItem)
                        setTextColor(activity.getColor(ColorResIds.text_400))
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f)
                        layoutParams = ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMargins(0, DensityUtils.dp2px(activity, 2), 0, DensityUtils.dp2px(activity, 2))
                        }
                    }
                    binding.llPackageDetail.addView(tv)
                }
            }
            // Fee and amount are shown separately here, while tvPackageAmount shows their sum.
            binding.tvPackageFee.text = "$${historyData.actualFee}"
            binding.tvPackageTotalPrice.text = "$${historyData.actualAmount}"
        }

    }

    /**
     * Adds actualFee to actualAmount and prefixes a dollar sign. For example, an amount of 500
     * with a fee of 60 gives "$560".
     */
    private fun createSumAmountPlusFeeText(historyData: BrivevexHistory): String {
        val feeValue = historyData.actualFee
        val amountValue = historyData.actualAmount + feeValue
        return "$$amountValue"
    }


    /**
     * Builds two lines per package: the shop name with the payment number, then the package amount
     * in red.
     */
    private fun packageListToString(packageItem: BrivevexHistory.Packages): SpannableStringBuilder {
        val eshopName = packageItem.eshopName
        val paymentNo = packageItem.paymentNo
        val amount = packageItem.amount
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append("$eshopName ： $paymentNo\n")
        val packageSumString = amount.toString()
        val packageSum = SpannableString("$${amount}")
        // The span runs one character past the amount's length so it also covers the leading
        // dollar sign. An amount of 150 makes "$150" and a span from 0 to 4.
        packageSum.setSpan(ForegroundColorSpan(Color.RED), 0, packageSumString.length + 1, 0)
        spannableStringBuilder.append("包裹金額 ： ").append(packageSum)
        return spannableStringBuilder
    }

    override fun getItemCount(): Int = packageList.size

    @SuppressLint("NotifyDataSetChanged")
    fun setDataList(historyList: MutableList<BrivevexHistory>) {
        this.packageList = historyList.toMutableList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageViewHolder {
        val binding = BrivevexHistoryRecordBinding.inflate(activity.layoutInflater, parent, false)
        return PackageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PackageViewHolder, position: Int) {
        holder.setView(packageList[position], position)
        // The last row hides its separator with INVISIBLE, which keeps the space the separator
        // takes. Every other row shows it again, because holders are reused.
        if(position == packageList.size - 1) {
            holder.spLine.visibility = View.INVISIBLE
        } else {
            holder.spLine.visibility = View.VISIBLE
        }
    }

}
