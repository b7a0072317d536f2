/*
 * Maps the detail page section of the ad config with Gson, holding three lists of slot configs. It
 * is Parcelable so the section can be written to and rebuilt from a Parcel.
 */
package com.symero.ad.config

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class AdDetailPageConnfig() : Parcelable {
    @Expose
    @SerializedName("share_bottom")
    var share_bottom: MutableList<AdTopConfigInfo>? = null

    @Expose
    @SerializedName("related_list")
    var related_list: MutableList<AdTopConfigInfo>? = null

    @Expose
    @SerializedName("comment_top")
    var comment_top: MutableList<AdTopConfigInfo>? = null

    /**
     * writeList writes each AdTopConfigInfo through its own writeToParcel; the constructor must
     * read the three lists in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeList(share_bottom)
        parcel.writeList(related_list)
        parcel.writeList(comment_top)
    }

    constructor(parcel: Parcel) : this() {
        // readArrayList returns an untyped list. The as? cast gives null instead of throwing, and
        // a list written as null reads back as null.
        share_bottom = parcel.readArrayList(AdTopConfigInfo::class.java.classLoader) as? MutableList<AdTopConfigInfo>
        related_list = parcel.readArrayList(AdTopConfigInfo::class.java.classLoader) as? MutableList<AdTopConfigInfo>
        comment_top = parcel.readArrayList(AdTopConfigInfo::class.java.classLoader) as? MutableList<AdTopConfigInfo>
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdDetailPageConnfig> {
        override fun createFromParcel(parcel: Parcel): AdDetailPageConnfig {
            return AdDetailPageConnfig(parcel)
        }

        override fun newArray(size: Int): Array<AdDetailPageConnfig?> {
            return arrayOfNulls(size)
        }
    }
}
