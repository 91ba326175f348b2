/*
 * Holds mutable registration input and lets it travel between Android components through a Parcel.
 * writeToParcel and the Parcel constructor share one fixed field order, so adding a field means
 * changing both alike. The community account type travels as its int code, so a null type goes out
 * as Undefined's code and comes back as Undefined, not null.
 */
package com.rennera.shopmore_api.data

import brivevex.model.CommunityAccountType
import android.os.Parcel
import android.os.Parcelable

data class Regist(
    var name: String = "",
    var account: String = "",
    var password: String = "",
    var communityAccountType: CommunityAccountType? = null,
    var communityAccountToken: String? = null,
    var acceptNotification: Boolean = true,
    var referralCode: String? = null
) : Parcelable {
    /**
     * Field order must mirror writeToParcel. A code matching no CommunityAccountType entry reads back as
     * Undefined.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        // the account type is stored as its int code
        parcel.readInt().let { code -> CommunityAccountType.entries.firstOrNull { it.type == code } }
            ?: CommunityAccountType.Undefined,
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(account)
        parcel.writeString(password)
        // Null becomes Undefined here, so after a round trip communityAccountType is never null.
        parcel.writeInt((communityAccountType ?: CommunityAccountType.Undefined).type)
        parcel.writeString(communityAccountToken)
        // Stored as one byte, 1 or 0, and read back as true for any nonzero value.
        parcel.writeByte(if (acceptNotification) 1 else 0)
        parcel.writeString(referralCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Regist> {
        override fun createFromParcel(parcel: Parcel): Regist {
            return Regist(parcel)
        }

        override fun newArray(size: Int): Array<Regist?> {
            return arrayOfNulls(size)
        }
    }
}
