/*
 * Maps the feed page section of the ad config with Gson, holding one list of slot configs, and
 * rebuilds it from a Parcel.
 */
package com.symero.ad.config

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class AdFeedPage() : Parcelable {
    @Expose
    @SerializedName("feed_list")
    var feed_list: MutableList<AdTopConfigInfo>? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeList(feed_list)
    }

    constructor(parcel: Parcel) : this() {
        // The as? cast leaves feed_list null when the parcel held a null list; element types are
        // not checked at runtime.
        feed_list = parcel.readArrayList(AdTopConfigInfo::class.java.classLoader) as? MutableList<AdTopConfigInfo>
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdFeedPage> {
        override fun createFromParcel(parcel: Parcel): AdFeedPage {
            return AdFeedPage(parcel)
        }

        override fun newArray(size: Int): Array<AdFeedPage?> {
            return arrayOfNulls(size)
        }
    }
}
