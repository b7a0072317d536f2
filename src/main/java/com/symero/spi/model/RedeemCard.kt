package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class RedeemCard(
    @a_2
    @c_2("canRedeem")
    var canRedeem: Boolean = false,
    @a_2
    @c_2("id")
    var id: Int = -1,
    @a_2
    @c_2("name")
    var name: String = "",
    @a_2
    @c_2("giftType")
    var giftType: String? = null,
    @a_2
    @c_2("giftWorth")
    var giftWorth: Long = 0L,
    @a_2
    @c_2("leftCount")
    var leftCount: Int = 0,
    @a_2
    @c_2("priceNumber")
    var priceNumber: Long = 0L,
    @a_2
    @c_2("priceUnit")
    var priceUnit: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire layout; createFromParcel reads the same eight values in the
     * same order, so adding or moving a field needs both sides changed together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Boolean goes out as 1 or 0 and any non-zero int reads back as true.
        dest.writeInt(if (canRedeem) 1 else 0)
        dest.writeInt(id)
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
