/*
 * Turns a BrivevexReceivePackage into a value object with no nullable fields that can travel
 * through a Parcel, plus a mutable isChecked flag. from() replaces each null source field with an
 * empty string, 0 or false, so every string written later is non-null. writeToParcel and
 * Creator.createFromParcel must keep the same field order, because the reader matches values by
 * position alone. Booleans are written as the ints 1 or 0.
 */
package com.rennera.shopmore.data

import android.os.Parcel
import android.os.Parcelable
import brivevex.model.BrivevexPackage

/**
 * BrivevexReceivePackage 的 Parcelable 包裝
 */
data class BrivevexTrackPackage(
    val id: Int = 0,
    val channel: String = "",
    val shopName: String = "",
    val orderNo: String = "",
    val paymentNo: String = "",
    val ppsMainType: String = "",
    val ppsDate: String = "",
    val ppsTime: String = "",
    val ppsDatetime: String = "",
    val notificationName: String = "",
    val memberId: String = "",
    val orderAmount: Int = 0,
    val tracking: Boolean = false,
    val recStore: String = "",
    var isChecked: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrivevexTrackPackage> = Creator()

        /**
         * isChecked always starts false here, since it is not taken from src.
         */
        fun from(src: BrivevexPackage.BrivevexReceivePackage): BrivevexTrackPackage = BrivevexTrackPackage(
            id = src.id,
            channel = src.channel ?: "",
            shopName = src.shopName ?: "",
            orderNo = src.orderNo ?: "",
            paymentNo = src.paymentNo ?: "",
            ppsMainType = src.ppsMainType ?: "",
            ppsDate = src.ppsDate ?: "",
            ppsTime = src.ppsTime ?: "",
            ppsDatetime = src.ppsDatetime ?: "",
            notificationName = src.notificationName ?: "",
            memberId = src.memberId ?: "",
            orderAmount = src.orderAmount ?: 0,
            tracking = src.tracking ?: false,
            recStore = src.recStore ?: "",
            isChecked = false
        )
    }

    class Creator : Parcelable.Creator<BrivevexTrackPackage> {
        /**
         * Reads in exactly the order writeToParcel writes. The !! assertions rely on writeToParcel
         * only writing strings from non-null properties.
         */
        override fun createFromParcel(parcel: Parcel) = BrivevexTrackPackage(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<BrivevexTrackPackage?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(channel)
        dest.writeString(shopName)
        dest.writeString(orderNo)
        dest.writeString(paymentNo)
        dest.writeString(ppsMainType)
        dest.writeString(ppsDate)
        dest.writeString(ppsTime)
        dest.writeString(ppsDatetime)
        dest.writeString(notificationName)
        dest.writeString(memberId)
        dest.writeInt(orderAmount)
        // Booleans are stored as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (tracking) 1 else 0)
        dest.writeString(recStore)
        dest.writeInt(if (isChecked) 1 else 0)
    }
}
