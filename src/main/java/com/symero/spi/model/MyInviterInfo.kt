/*
 * Models an inviter as a list of assets plus the inviter's base user data, read from JSON by Gson
 * and passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * share one layout: a presence flag, then the list size and items, then a presence flag before the
 * nested LoginInfo. getLevel derives a level from the assets.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MyInviterInfo(
    @Expose
    @SerializedName("assets")
    var assets: List<NodelInfo>? = null,
    @Expose
    @SerializedName("baseUserData")
    var baseUserData: LoginInfo? = null
) : Parcelable {
    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            // The size is read only when the flag was 1, so a null list and an empty list (flag 1,
            // size 0) come back as different values.
            val size = parcel.readInt()
            ArrayList<NodelInfo>(size).apply {
                // Each item is read by NodelInfo's own CREATOR, so this works only while that
                // CREATOR mirrors the NodelInfo.writeToParcel used below.
                repeat(size) { add(NodelInfo.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() != 0) LoginInfo.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The property is copied to a local so that the null check smart-casts it; a mutable
        // property cannot be smart-cast.
        val assets = this.assets
        if (assets == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For two assets this writes 1 and 2, then both items, which gives the reader its loop
            // count.
            parcel.writeInt(assets.size)
            for (info in assets) {
                info.writeToParcel(parcel, flags)
            }
        }
        val baseUserData = this.baseUserData
        if (baseUserData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            baseUserData.writeToParcel(parcel, flags)
        }
    }

    // Number of the first "level" asset, or 1 when there is none
    fun getLevel(): Int {
        // Example: assets with units cash and level, where the level number is 3, give 3; null
        // assets or no level asset give 1.
        return assets?.firstOrNull { it.unit == UNIT_LEVEL }?.number?.toInt() ?: 1
    }

    companion object CREATOR : Parcelable.Creator<MyInviterInfo> {
        override fun createFromParcel(parcel: Parcel): MyInviterInfo {
            return MyInviterInfo(parcel)
        }

        override fun newArray(size: Int): Array<MyInviterInfo?> {
            return arrayOfNulls(size)
        }
    }
}
