/*
 * Carries a cash gift's id, amount, name and a nullable active redeem value, all mapped from JSON
 * by Gson. writeToParcel and createFromParcel move these fields through a Parcel in one fixed
 * order that both must share.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GiftCashInfo(
    @Expose
    @SerializedName("id")
    var id: Long = -1,

    @Expose
    @SerializedName("amount")
    var amount: Long = 0,

    @Expose
    @SerializedName("name")
    var name: String = "",

    @Expose
    @SerializedName("activeRedeemCash")
    var activeRedeemCash: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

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
