package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class GiftCashInfo(
    @a_2
    @c_2("id")
    var id: Long = -1,

    @a_2
    @c_2("amount")
    var amount: Long = 0,

    @a_2
    @c_2("name")
    var name: String = "",

    @a_2
    @c_2("activeRedeemCash")
    var activeRedeemCash: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel reads these four values positionally, so its order must match this one.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(amount)
        parcel.writeString(name)
        parcel.writeString(activeRedeemCash)
    }

    companion object CREATOR : Parcelable.Creator<GiftCashInfo>{
        override fun createFromParcel(parcel: Parcel): GiftCashInfo {
            return GiftCashInfo(
                id = parcel.readLong(),
                amount = parcel.readLong(),
                name = parcel.readString()!!,
                activeRedeemCash = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<GiftCashInfo?> {
            return arrayOfNulls(size)
        }

    }
}
