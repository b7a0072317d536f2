package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class ExtraReward(
    @a_2
    @c_2("unit")
    var unit: String = "token",

    @a_2
    @c_2("number")
    var number: Long = 0L,

    @a_2
    @c_2("title")
    var title: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(unit)
        out.writeLong(number)
        out.writeString(title)
    }

    override fun describeContents(): Int = 0

    /**
     * title is not carried into NodelInfo.
     */
    fun toNodeInfo(): NodelInfo {
        return NodelInfo(number = number, unit = unit)
    }

    companion object CREATOR : Parcelable.Creator<ExtraReward> {
        /**
         * Reads unit, number, title in the order writeToParcel writes them. unit is never null
         * when written, so the !! holds for parcels this class produced.
         */
        override fun createFromParcel(parcel: Parcel): ExtraReward {
            return ExtraReward(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ExtraReward?> {
            return arrayOfNulls(size)
        }
    }
}
