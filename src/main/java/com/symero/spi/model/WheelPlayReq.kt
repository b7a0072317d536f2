/*
 * Builds a wheel-play request from a NodelInfo cost and a special flag, which Gson reads and
 * writes as "cost" and "special". In the Parcel, NodelInfo's own layout comes first, followed by
 * the flag as an int.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WheelPlayReq(
    @Expose @field:SerializedName("cost") var cost: NodelInfo,
    @Expose @field:SerializedName("special") var special: Boolean = false
) : BaseReq() {

    /**
     * The cost goes first through NodelInfo's own writer, then special as 1 or 0. CREATOR relies
     * on NodelInfo.CREATOR consuming exactly those bytes before it reads the flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        cost.writeToParcel(dest, flags)
        writeInt((if (special) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WheelPlayReq> = object : Parcelable.Creator<WheelPlayReq> {
            override fun createFromParcel(source: Parcel): WheelPlayReq = WheelPlayReq(
                NodelInfo.CREATOR.createFromParcel(source),
                source.readInt() != 0
            )
            override fun newArray(size: Int): Array<WheelPlayReq?> = arrayOfNulls(size)
        }
    }
}
