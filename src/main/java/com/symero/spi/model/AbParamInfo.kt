/*
 * Bundles a list of AbDataItem entries under a Long id so it can be stored as an ObjectBox entity,
 * read from JSON by Gson and passed between Android components as a Parcelable. Gson ignores the
 * id in both directions and maps only the list. writeToParcel and CREATOR.createFromParcel must
 * stay in step: first the id, then a presence flag, then the count and each item.
 */
package com.symero.spi.model

import json.AbDataItem
import android.os.Parcel
import android.os.Parcelable
import app.cache.Identifiable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.objectbox.annotation.Entity

@Entity
data class AbParamInfo(@Expose(serialize = false, deserialize = false)
                       override var id: Long=0,
                       @SerializedName("abdata")
                       @Expose
                       var abdata:List<AbDataItem>? = null):Parcelable,Identifiable
{
    override fun describeContents()=0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        // A null list writes only the flag 0, while an empty list writes 1 and then 0, so after a
        // round trip null stays null and empty stays empty.
        abdata?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            for (item in it) {
                out.writeValue(item)
            }
        } ?: out.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AbParamInfo> {
            override fun createFromParcel(parcel: Parcel): AbParamInfo
            {
                val id = parcel.readLong()
                var abdataList:ArrayList<AbDataItem>? = null
                val abdataOk = parcel.readInt() != 0
                if (abdataOk) {
                    val abdataSize = parcel.readInt()
                    abdataList = ArrayList<AbDataItem>(abdataSize)
                    for (index in 0 until abdataSize) {
                        // Each value written by writeValue is read back through this class's class
                        // loader and cast, so each item must be a type Parcel can write and read.
                        abdataList.add(parcel.readValue(AbParamInfo::class.java.classLoader) as AbDataItem)
                    }
                }
                return AbParamInfo(id,abdataList)
            }
            override fun newArray(size: Int) = arrayOfNulls<AbParamInfo>(size)
        }
    }
}
