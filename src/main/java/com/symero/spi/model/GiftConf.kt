/*
 * Holds a single integer setting, adsDoubledNum, which is 3 in the no-argument constructor. It is
 * parcelled as exactly one int.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GiftConf(
    @Expose
    @SerializedName("adsDoubledNum")
    var adsDoubledNum: Int = 3
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(adsDoubledNum)
    }

    companion object CREATOR : Parcelable.Creator<GiftConf> {
        override fun createFromParcel(parcel: Parcel): GiftConf {
            // This is a positional call, so the only parameter receives the single int that
            // writeToParcel wrote.
            return GiftConf(parcel.readInt())
        }

        override fun newArray(size: Int): Array<GiftConf?> {
            return arrayOfNulls(size)
        }
    }
}
