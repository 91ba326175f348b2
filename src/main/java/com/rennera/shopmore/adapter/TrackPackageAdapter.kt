/*
 * Shows tracked packages as cards with a selection checkbox, a detail link and a bookmark toggle,
 * and reports user actions through three callbacks. Callers install these with the set…Callback
 * methods, and each does nothing until then. Checkbox state lives in each item's isChecked: the
 * checkbox listener writes it and every bind reads it back. The bookmark toggle works in two
 * steps. A tap records the row's position in requestBookmarkUpdatePosition and calls
 * changeTrackingShipStatusCallback; the caller then passes the updated package to
 * refreshTrackingStatus, which writes it back at that recorded position.
 */
package com.rennera.shopmore.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.res.ColorResIds
import app.res.Drawables
import app.res.StringResources
import app.ui.binding.BrivevexPackageCardBinding
import com.rennera.shopmore.data.BrivevexTrackPackage
import com.rennera.shopmore.util.RemoteConfigManager

class TrackPackageAdapter(val activity: Activity) :
    RecyclerView.Adapter<TrackPackageAdapter.TrackPackageViewHolder>() {

    inner class TrackPackageViewHolder(private val binding: BrivevexPackageCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val cb: CheckBox = binding.cbSelect

        fun bind(trackPackage: BrivevexTrackPackage, position: Int) {
            // Shows the payment number with the store in brackets, for example "12345(Store A)".
            binding.tvShippingNumber.text = trackPackage.paymentNo + "(" + trackPackage.recStore + ")"
            binding.btnBrivevex.text =
                activity.getString(StringResources.brivevex_apply, RemoteConfigManager.brivevexName)
            binding.tvShippingProgress.text = trackPackage.ppsMainType
            binding.tvPackageTitle.text = trackPackage.shopName
            binding.tvShippingTime.text = trackPackage.ppsDatetime
            binding.tvShippingType.text = trackPackage.channel
            // Only the item's id is passed to the detail callback.
            binding.tvShippingProgressDetail.setOnClickListener {
                nextToDetailCallback.invoke(trackPackage.id)
            }
            binding.tvShippingPackageValue.text = "$" + trackPackage.orderAmount
            binding.flBookmarkCheck.visibility = View.GONE
            binding.flBookmarkCheck.apply {
                setOnClickListener {
                    // Saved so refreshTrackingStatus knows which row to replace. A second tap
                    // before the refresh overwrites it.
                    requestBookmarkUpdatePosition = position
                    // The fixed value 123 is passed through unchanged, together with the tapped
                    // package.
                    changeTrackingShipStatusCallback.invoke(
                        123,
                        trackPackage
                    )
                }
            }
            // The existing background is recoloured in place, so the layout's background must be a
            // GradientDrawable, or this cast throws.
            val drawable = binding.flBookmarkCheck.background as GradientDrawable
            // A tracked package gets the checked bookmark icon, tinted with the button colour, on
            // a light background. An untracked one gets the unchecked icon on grey.
            if (trackPackage.tracking) {
                drawable.setColor(ContextCompat.getColor(activity, ColorResIds.background_150))
                binding.flBookmarkCheck.background = drawable
                binding.imgBookMarkCheck.setImageResource(Drawables.ic_bookmark_check)
                binding.imgBookMarkCheck.setColorFilter(
                    ContextCompat.getColor(
                        activity, ColorResIds.button_default
                    )
                )
            } else {
                drawable.setColor(ContextCompat.getColor(activity, ColorResIds.grey_100))
                binding.flBookmarkCheck.background = drawable
                binding.imgBookMarkCheck.setImageResource(Drawables.ic_bookmark_uncheck)
                binding.imgBookMarkCheck.setColorFilter(
                    ContextCompat.getColor(
                        activity, ColorResIds.text_600
                    )
                )
            }
        }
    }

    /**
     * Holds the list passed to setPackageList without copying it, so isChecked changes made here
     * also show on the caller's items.
     */
    private var packageList = emptyList<BrivevexTrackPackage>()

    private var checkBoxOnCheckCallback: (BrivevexTrackPackage, Boolean) -> Unit = { _: BrivevexTrackPackage, _: Boolean -> }
    private var nextToDetailCallback: (Int) -> Unit = { }
    private var changeTrackingShipStatusCallback: (Int, BrivevexTrackPackage) -> Unit = { _: Int, _: BrivevexTrackPackage -> }
    /**
     * Position of the last bookmark tap. It starts at 0, so a refresh with no earlier tap replaces
     * the first row.
     */
    private var requestBookmarkUpdatePosition = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackPackageViewHolder {
        val binding = BrivevexPackageCardBinding.inflate(activity.layoutInflater, parent, false)
        return TrackPackageViewHolder(binding)
    }

    override fun getItemCount(): Int = packageList.size

    override fun onBindViewHolder(holder: TrackPackageViewHolder, position: Int) {
        holder.bind(packageList[position], position)
        // The old listener is cleared first. Otherwise, setting isChecked for this item could fire
        // the listener left over from the holder's previous row and write the change into the
        // wrong item.
        holder.cb.setOnCheckedChangeListener(null)
        holder.cb.isChecked = packageList[position].isChecked
        // The listener stores the new state on the item so it survives recycling, then reports it
        // to the caller.
        holder.cb.setOnCheckedChangeListener { _, isChecked ->
            packageList[position].isChecked = isChecked
            checkBoxOnCheckCallback.invoke(packageList[position], isChecked)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setPackageList(list: List<BrivevexTrackPackage>) {
        packageList = list
        notifyDataSetChanged()
    }

    fun setCheckboxCallback(callback: (BrivevexTrackPackage, Boolean) -> Unit) {
        checkBoxOnCheckCallback = callback
    }

    fun setDetailCallback(callback: (Int) -> Unit) {
        nextToDetailCallback = callback
    }

    fun setChangeTrackingShipStatusCallback(callback: (Int, BrivevexTrackPackage) -> Unit) {
        changeTrackingShipStatusCallback = callback
    }

    fun refreshTrackingStatus(trackPackage: BrivevexTrackPackage) {
        val list = packageList.toMutableList()
        // Replaces the item at the position of the last bookmark tap inside a fresh list, leaving
        // the previous list object unchanged.
        list[requestBookmarkUpdatePosition] = trackPackage
        packageList = list.toList()
        notifyItemChanged(
            requestBookmarkUpdatePosition
        )
        // The payload form of onBindViewHolder is not overridden here, so this second call also
        // ends in a full bind of the row.
        notifyItemChanged(
            requestBookmarkUpdatePosition, packageList
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun resetPackageList() {
        // toMutableList copies only the list, and the items stay the same objects, so clearing
        // isChecked also clears it in the caller's list. Because onBindViewHolder detaches the
        // listener before setting the checkbox, the rebind does not report these resets through
        // the checkbox callback.
        val list = packageList.toMutableList()
        list.forEach {
            it.isChecked = false
        }
        packageList = list

        notifyDataSetChanged()
    }

}
