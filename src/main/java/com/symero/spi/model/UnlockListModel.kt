/*
 * Holds a list of unlock records plus four tuning numbers. Gson fills it from JSON, and it travels
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must keep
 * the same field order: the four scalars, then a null marker, then a count, then each UnlockModel
 * written by its own writeToParcel.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and a bare
 * UnlockListModel() holds these defaults.
 */
data class UnlockListModel(
    @Expose
    @SerializedName("unlockRate")
    var unlockRate: Float = 0.6f,

    @Expose
    @SerializedName("unlockInterval")
    var unlockInterval: Int = 0,

    @Expose
    @SerializedName("supremeUnlock")
    var supremeUnlock: Int = 35,

    @Expose
    @SerializedName("adInterval")
    var adInterval: Int = 0,

    @Expose
    @SerializedName("list")
    var list: MutableList<UnlockModel>? = null

) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(unlockRate)
        out.writeInt(unlockInterval)
        out.writeInt(supremeUnlock)
        out.writeInt(adInterval)
        // This local copy lets the compiler smart-cast the mutable property to non-null below.
        val list = list
        // 先写入标记：0 表示列表为 null，1 表示后面跟着数量和元素
        if (list == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(list.size)
            for (model in list) {
                model.writeToParcel(out, flags)
            }
        }
    }
    
    override fun describeContents(): Int {
        return 0
    }
    
    companion object CREATOR : Parcelable.Creator<UnlockListModel> {
        override fun createFromParcel(parcel: Parcel): UnlockListModel {
            val unlockRate = parcel.readFloat()
            val unlockInterval = parcel.readInt()
            val supremeUnlock = parcel.readInt()
            val adInterval = parcel.readInt()
            // Marker 0 restores null. An empty list is written as marker 1 and size 0, so null and
            // empty stay distinct. With two items, the reader takes 1, then 2, then two
            // UnlockModel records.
            val list: MutableList<UnlockModel>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val items = ArrayList<UnlockModel>(size)
                var i = 0
                while (i != size) {
                    items.add(UnlockModel.CREATOR.createFromParcel(parcel))
                    i++
                }
                items
            }
            return UnlockListModel(unlockRate, unlockInterval, supremeUnlock, adInterval, list)
        }

        override fun newArray(size: Int): Array<UnlockListModel?> {
            return arrayOfNulls(size)
        }
    }
}
