/*
 * Gift-card entry with its redeem flag, id, name, gift type and worth, remaining count and price,
 * filled by Gson and passed between components as a Parcelable. writeToParcel writes all eight
 * fields in a fixed order, and CREATOR reads them back in exactly that order, so adding or moving
 * a field means changing both sides together. The class also appears as an element inside the
 * gifts list of RedeemCardsInfo.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RedeemCard(
    @Expose
    @SerializedName("canRedeem")
    var canRedeem: Boolean = false,
    @Expose
    @SerializedName("id")
    var id: Int = -1,
    @Expose
    @SerializedName("name")
    var name: String = "",
    @Expose
    @SerializedName("giftType")
    var giftType: String? = null,
    @Expose
    @SerializedName("giftWorth")
    var giftWorth: Long = 0L,
    @Expose
    @SerializedName("leftCount")
    var leftCount: Int = 0,
    @Expose
    @SerializedName("priceNumber")
    var priceNumber: Long = 0L,
    @Expose
    @SerializedName("priceUnit")
    var priceUnit: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel has no plain boolean write here, so the flag is stored as 1 or 0, and the reader
        // treats any nonzero value as true.
        dest.writeInt(if (canRedeem) 1 else 0)
        dest.writeInt(id)
        // name is non-null, so the read side asserts with !! and throws if the parcel holds a null
        // string in this slot.
        dest.writeString(name)
        dest.writeString(giftType)
        dest.writeLong(giftWorth)
        dest.writeInt(leftCount)
        dest.writeLong(priceNumber)
        dest.writeString(priceUnit)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RedeemCard> {
            override fun createFromParcel(parcel: Parcel): RedeemCard {
                // Kotlin evaluates named arguments in the order they are written at the call site,
                // so the order of these arguments is the read order. It matches the write order:
                // canRedeem, id, name, giftType, giftWorth, leftCount, priceNumber, priceUnit.
                return RedeemCard(
                    canRedeem = parcel.readInt() != 0,
                    id = parcel.readInt(),
                    name = parcel.readString()!!,
                    giftType = parcel.readString(),
                    giftWorth = parcel.readLong(),
                    leftCount = parcel.readInt(),
                    priceNumber = parcel.readLong(),
                    priceUnit = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<RedeemCard?> {
                return arrayOfNulls(size)
            }
        }
    }
}
