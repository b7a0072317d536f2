/*
 * Holds a reward amount, its unit and an optional title, mapped to JSON through Gson and passed
 * between Android components as a Parcelable. toNodeInfo copies only the amount and unit into a
 * NodelInfo and leaves the title out.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ExtraReward(
    @Expose
    @SerializedName("unit")
    var unit: String = "token",

    @Expose
    @SerializedName("number")
    var number: Long = 0L,

    @Expose
    @SerializedName("title")
    var title: String? = null
) : Parcelable {

    /**
     * Fields go out as unit, number, title, and createFromParcel reads them back by position, so
     * both orders must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(unit)
        out.writeLong(number)
        out.writeString(title)
    }

    override fun describeContents(): Int = 0

    fun toNodeInfo(): NodelInfo {
        return NodelInfo(number = number, unit = unit)
    }

    companion object CREATOR : Parcelable.Creator<ExtraReward> {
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
