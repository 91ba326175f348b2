/*
 * Holds one ad banner as read from JSON through Gson and lets it travel between Android components
 * through a Parcel. Gson fills the private underscore fields by their JSON keys, and the public
 * getters expose them, turning null dates or contents into "". writeToParcel and the Parcel
 * constructor must use the same field order, and CREATOR is the hook Android uses to rebuild
 * instances from that stream.
 */
package com.rennera.shopmore_api.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AdBanner(
    @SerializedName("id") private val _id: String = "",
    @SerializedName("type") private val _type: Int = 0,
    @SerializedName("title") private val _title: String = "",
    @SerializedName("link") private val _link: String = "",
    @SerializedName("fileUrl") private val _fileUrl: String = "",
    @SerializedName("startDT") private val _startDT: String? = "",
    @SerializedName("endDT") private val _endDT: String? = "",
    @SerializedName("contentText") private val _contents: String? = "",
    @SerializedName("status") private val _status: Int = 0,
    @SerializedName("isExpired") private val _isExpired: Boolean = false,
) : Parcelable {
    /**
     * Reads mirror writeToParcel's order; a null string reads back as "", and any nonzero byte
     * means expired.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readByte() != 0.toByte()
    )

    val id: String
        get()= _id
    val type: Int
        get()= _type
    val title: String
        get()= _title
    val link: String
        get()= _link
    val fileUrl: String
        get()= _fileUrl
    /**
     * These nullable fields fall back to "", so callers always get a non-null string.
     */
    val startDT: String get() = _startDT ?: ""
    val endDT: String get() = _endDT ?: ""
    val contents: String get() = _contents ?: ""
    val status: Int
        get()= _status
    val isExpired: Boolean
        get()= _isExpired

    /**
     * Writes go through the getters, so a null date or contents is parceled as "" rather than
     * null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(type)
        parcel.writeString(title)
        parcel.writeString(link)
        parcel.writeString(fileUrl)
        parcel.writeString(startDT)
        parcel.writeString(endDT)
        parcel.writeString(contents)
        parcel.writeInt(status)
        // Stored as one byte, 1 or 0, which the Parcel constructor turns back into a Boolean.
        parcel.writeByte(if (isExpired) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdBanner> {
        override fun createFromParcel(parcel: Parcel): AdBanner {
            return AdBanner(parcel)
        }

        override fun newArray(size: Int): Array<AdBanner?> {
            return arrayOfNulls(size)
        }
    }
}
