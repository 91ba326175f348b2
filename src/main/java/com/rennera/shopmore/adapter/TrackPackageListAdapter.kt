/*
 * Binds TrackPackage cards that show shipping fields, a conditional Brivevex button and a bookmark
 * toggle. The host supplies callbacks through the setters and data through setPackageList. Tapping
 * the bookmark records the card's bound position in requestBookmarkUpdatePosition before it
 * invokes the tracking callback. The host then answers with refreshTrackingStatus or
 * unTrackPackageStatus, and both act on that recorded position, so one of them should follow each
 * tap before the list changes. Button visibility reads user validity from the Koin-injected
 * UserDataManager at bind time.
 */
package com.rennera.shopmore.adapter

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat.getColor
import androidx.recyclerview.widget.RecyclerView
import com.rennera.shopmore.data.UserDataManager
import com.rennera.shopmore.util.AnalyticsHelper
import com.rennera.shopmore.util.AppUtils
import com.rennera.shopmore.util.RemoteConfigManager
import app.ui.binding.TrackPackageCardBinding
import brivevex.model.TrackPackage
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.res.ColorResIds
import app.res.Drawables

typealias TrackingStatusCallback = (Int, TrackPackage) -> Unit
typealias DetailCallback = (Int) -> Unit
typealias Callback = () -> Unit

/**
 * 追蹤出貨狀態包裹清單
 */
class TrackPackageListAdapter(
    val activity: Activity
) : RecyclerView.Adapter<TrackPackageListAdapter.PackageViewHolder>(),
    KoinComponent {
    /**
     * Index of the last card whose bookmark was tapped. It starts at 0, so calling
     * refreshTrackingStatus or unTrackPackageStatus before any tap acts on the first item.
     */
    private var requestBookmarkUpdatePosition = 0
    /**
     * Read only while binding, so a change affects only cards bound afterwards.
     * setShouldShowBrivevexButton does not notify the adapter.
     */
    private var shouldShowBrivevexButton = false
    private val userDataManager: UserDataManager by inject()
    private var packageList: List<TrackPackage> = emptyList()

    private var nextToDetailCallback: DetailCallback = {}

    private var changeTrackingShipStatusCallback: TrackingStatusCallback =
        { _, _ -> } // 追蹤 / 取消追蹤按鈕 callback
    private var brivevexCallback: Callback = {} // 適用按鈕 callback
    private var brivevexApplyCallback: Callback = {} // 已申請按鈕 callback

    override fun onBindViewHolder(holder: PackageViewHolder, position: Int) {
        holder.bind(packageList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageViewHolder {
        val binding = TrackPackageCardBinding.inflate(activity.layoutInflater, parent, false)
        return PackageViewHolder(binding)
    }

    override fun getItemCount(): Int = packageList.size

    inner class PackageViewHolder(private val binding: TrackPackageCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured from the inflated layout when the holder is created. A recycled holder that
         * last showed the 已申請 colors can then be put back to the defaults for status "1".
         */
        private val defaultBrivevexTextColors = binding.btnBrivevex.textColors
        private val defaultBrivevexStrokeColor = binding.btnBrivevex.strokeColor
        private val defaultBrivevexTint = binding.btnBrivevex.backgroundTintList

        fun bind(trackPackage: TrackPackage, position: Int) {
            binding.tvShippingNumber.text = trackPackage.paymentNo
            binding.tvShippingProgress.text = trackPackage.notificationName
            binding.tvPackageTitle.text = trackPackage.shopName
            binding.tvShippingTime.text = trackPackage.ppsDatetime
            binding.tvShippingType.text = trackPackage.channel
            when {
                // The button needs valid email, valid mobile and setShouldShowBrivevexButton(true).
                // Status "1" shows the 適用 label and "2" shows the 已申請 label. Any other status
                // hides the button.
                isUserBrivevexValid() && trackPackage.brivevexStatus == "1" -> {
                    binding.btnBrivevex.text = "適用" + RemoteConfigManager.brivevexName
                    binding.btnBrivevex.setTextColor(defaultBrivevexTextColors)
                    binding.btnBrivevex.strokeColor = defaultBrivevexStrokeColor
                    binding.btnBrivevex.backgroundTintList = defaultBrivevexTint
                    binding.btnBrivevex.visibility = View.VISIBLE
                    binding.btnBrivevex.setOnClickListener {
                        brivevexCallback()
                        AnalyticsHelper.logEvent("BNPLapplicable")
                    }
                }

                isUserBrivevexValid() && trackPackage.brivevexStatus == "2" -> {
                    binding.btnBrivevex.visibility = View.VISIBLE
                    binding.btnBrivevex.text = "已申請" + RemoteConfigManager.brivevexName
                    binding.btnBrivevex.setTextColor(
                        getColor(
                            activity, ColorResIds.BRIVEVEX_apply_border
                        )
                    )
                    binding.btnBrivevex.strokeColor = ColorStateList.valueOf(
                        getColor(
                            activity, ColorResIds.BRIVEVEX_apply_border
                        )
                    )

                    binding.btnBrivevex.backgroundTintList = ColorStateList.valueOf(
                        getColor(
                            activity, ColorResIds.BRIVEVEX_apply_fill
                        )
                    )
                    binding.btnBrivevex.setOnClickListener {
                        brivevexApplyCallback()
                        AnalyticsHelper.logEvent("BNPLapplied")
                    }
                }

                else -> {
                    binding.btnBrivevex.visibility = View.GONE
                }
            }
            binding.tvShippingPackageValue.text = "$" + trackPackage.orderAmount
            // Nothing in bind sets this group visible again, so a holder stays hidden once it was
            // bound while isSamplePage was true.
            if (AppUtils.isSamplePage) {
                binding.groupBottomSide.visibility = View.GONE
            }
            binding.tvShippingProgressDetail.setOnClickListener {
                nextToDetailCallback(trackPackage.id)
            }

            binding.flBookmarkCheck.setOnClickListener {
                // Remembers which card asked, so the later refresh or removal call knows which
                // entry to replace or drop.
                requestBookmarkUpdatePosition = position
                // Passes the id read from the current list at that position, together with the
                // TrackPackage object bound to this card.
                changeTrackingShipStatusCallback(packageList[position].id, trackPackage)
            }

            //若為追蹤狀態則進行變色
            (binding.flBookmarkCheck.background.mutate() as GradientDrawable).also {
                // The mutate call above gives this card's background its own drawable state.
                // Setting the color therefore does not tint other views that share the same
                // drawable.
                if (trackPackage.tracking) {
                    it.setColor(getColor(activity, ColorResIds.background_150))
                    binding.flBookmarkCheck.background = it
                    binding.imgBookMarkCheck.setImageResource(Drawables.ic_bookmark_check)
                    binding.imgBookMarkCheck.setColorFilter(
                        getColor(
                            activity, ColorResIds.button_default
                        )
                    )
                } else {
                    it.setColor(getColor(activity, ColorResIds.grey_100))
                    binding.flBookmarkCheck.background = it
                    binding.imgBookMarkCheck.setImageResource(Drawables.ic_bookmark_uncheck)
                    binding.imgBookMarkCheck.setColorFilter(
                        getColor(
                            activity, ColorResIds.text_600
                        )
                    )
                }
            }
        }

        /**
         * Reads userData on every call, so validity is checked again at each bind rather than
         * cached.
         */
        fun isUserBrivevexValid(): Boolean {
            return userDataManager.userData.emailIsValid && userDataManager.userData.mobileIsValid && shouldShowBrivevexButton
        }
    }


    fun refreshTrackingStatus(trackPackage: TrackPackage) {
        // Works on a copy and stores it as a new read-only list, leaving the list passed to
        // setPackageList unchanged.
        val list = packageList.toMutableList()
        list[requestBookmarkUpdatePosition] = trackPackage
        packageList = list.toList()
        notifyItemChanged(requestBookmarkUpdatePosition)
        // Passes the whole list as a payload. This adapter only overrides the payload-free
        // onBindViewHolder, which the default payload version calls, so the card is fully rebound.
        notifyItemChanged(requestBookmarkUpdatePosition, packageList)
    }

    fun setBrivevexApplyCallback(callback: Callback) {
        brivevexApplyCallback = callback
    }

    fun setBrivevexCallback(callback: Callback) {
        brivevexCallback = callback
    }

    fun setChangeTrackingShipStatusCallback(callback: TrackingStatusCallback) {
        changeTrackingShipStatusCallback = callback
    }

    fun setDetailCallback(callback: DetailCallback) {
        nextToDetailCallback = callback
    }

    /**
     * Replaces the list reference and redraws every item with no diffing.
     * requestBookmarkUpdatePosition is not reset.
     */
    fun setPackageList(list: List<TrackPackage>) {
        packageList = list
        notifyDataSetChanged()
    }

    fun setShouldShowBrivevexButton(shouldShowBrivevexButton: Boolean) {
        this.shouldShowBrivevexButton = shouldShowBrivevexButton
    }

    fun unTrackPackageStatus() {
        val list = packageList.toMutableList()
        // removeAt throws IndexOutOfBoundsException if the recorded position is past the end of
        // the current list.
        list.removeAt(requestBookmarkUpdatePosition)
        packageList = list.toList()
        notifyDataSetChanged()
    }
}
