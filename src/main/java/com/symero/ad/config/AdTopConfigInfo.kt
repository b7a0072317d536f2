/*
 * Maps one ad slot config with Gson. It holds switchOn, position, frequency, type, and primary and
 * alternate lists of ad source entries, and is Parcelable for moving between components.
 */
package com.symero.ad.config

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class AdTopConfigInfo() : Parcelable {
    /**
     * Gson creates the object through the no-arg constructor, so keys missing from the JSON keep
     * these defaults: position 3, type "big", frequency 0, switchOn false.
     */
    @Expose
    @SerializedName("position")
    var position: Int = 3

    @Expose
    @SerializedName("remark")
    var remark: String = ""

    @Expose
    @SerializedName("type")
    var type: String = "big"

    @Expose
    @SerializedName("frequency")
    var frequency: Int = 0

    @Expose
    @SerializedName("switch_on")
    var switchOn: Boolean = false

    @Expose
    @SerializedName("ads")
    var ads: MutableList<AdItemConfigInfo>? = null

    @Expose
    @SerializedName("alternate_ads")
    var alternate_ads: MutableList<AdItemConfigInfo>? = null

    /**
     * Only the exact lowercase "small" matches; "Small" or the default "big" counts as not small.
     */
    fun isSmallType() = (type == "small")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order is frequency, position, remark, switchOn, type, ads, alternate_ads, and
        // the Parcel constructor reads fields in that same order.
        parcel.writeInt(frequency)
        parcel.writeInt(position)
        parcel.writeString(remark)
        // switchOn is stored as one byte, 1 or 0; the reader treats any non-zero byte as true.
        parcel.writeByte((if (switchOn) 1 else 0).toByte())
        parcel.writeString(type)
        parcel.writeList(ads)
        parcel.writeList(alternate_ads)
    }

    constructor(parcel: Parcel) : this() {
        frequency = parcel.readInt()
        position = parcel.readInt()
        remark = parcel.readString() ?: ""
        switchOn = parcel.readByte().toInt() != 0
        // Null strings read from the parcel fall back to the same defaults the properties start
        // with.
        type = parcel.readString() ?: "big"
        ads = parcel.readArrayList(AdItemConfigInfo::class.java.classLoader) as? MutableList<AdItemConfigInfo>
        alternate_ads = parcel.readArrayList(AdItemConfigInfo::class.java.classLoader) as? MutableList<AdItemConfigInfo>
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdTopConfigInfo> {
        override fun createFromParcel(parcel: Parcel): AdTopConfigInfo {
            return AdTopConfigInfo(parcel)
        }

        override fun newArray(size: Int): Array<AdTopConfigInfo?> {
            return arrayOfNulls(size)
        }
    }
}
