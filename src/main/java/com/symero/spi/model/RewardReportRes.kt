/*
 * Carries the result of a reward report: an optional list of NodelInfo assets and a paid flag,
 * which per its comment means the reward was credited. The Parcel layout is a presence marker,
 * then the count and entries if present, then paid as an int. CREATOR reads these back in the same
 * order.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class RewardReportRes(
    @Expose
    @SerializedName("assets")
    var assets: List<NodelInfo>? = null,
    @Expose
    @SerializedName("paid")
    var paid: Boolean = false, // true-入账; false-未入账
) :
    Parcelable {
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    /**
     * Example: an empty assets list with paid false writes 1, 0, 0, while null assets write 0 then
     * 0, which keeps null and empty apart.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        val size =  assets?.size
        if(size==null){
            writeInt(0)
        }else{
            writeInt(1)
            writeInt(size)
            for (asset in assets!!){
                asset.writeToParcel(dest,flags)
            }
        }
        writeInt((if (paid) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardReportRes> =
            object : Parcelable.Creator<RewardReportRes> {
                override fun createFromParcel(source: Parcel): RewardReportRes {
                    // The ArrayList is presized to the count it reads, so the loop adds entries
                    // without resizing.
                    val assets: ArrayList<NodelInfo>? =
                        if (source.readInt() == 0) {
                            null
                        } else {
                            val dataSize = source.readInt()
                            val list = ArrayList<NodelInfo>(dataSize)
                            for (i in 0 until dataSize) {
                                list.add(NodelInfo.CREATOR.createFromParcel(source))
                            }
                            list
                        }
                    // paid is read only after every asset entry has been consumed, matching the
                    // write order; any nonzero int reads as true.
                    return RewardReportRes(
                        assets = assets,
                        paid = source.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<RewardReportRes?> = arrayOfNulls(size)
            }
    }
}
