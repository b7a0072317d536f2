/*
 * Maps the root of the ad config JSON with Gson. It groups the feed, detail page and video play
 * settings, and implements Parcelable so it can be written to and rebuilt from a Parcel.
 */
package com.symero.ad.config

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class AdConfigModel() : Parcelable {
    /**
     * Gson matches the key in SerializedName against the JSON, not the Kotlin property name.
     */
    @Expose
    @SerializedName("remark")
    var remark: String? = null

    @Expose
    @SerializedName("feed_page")
    var feed_page: AdFeedPage? = null

    @Expose
    @SerializedName("detail_page")
    var detail_page: AdDetailPageConnfig? = null

    @Expose
    @SerializedName("video_play")
    var video_play: AdVideoPlayConfig? = null

    /**
     * A Parcel stores no field names, so the read order in the Parcel constructor must match this
     * write order exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(remark)
        parcel.writeParcelable(feed_page, flags)
        parcel.writeParcelable(detail_page, flags)
        parcel.writeParcelable(video_play, flags)
    }

    /**
     * Each nested config is read with its own class's loader, and a null that writeParcelable
     * wrote reads back as null.
     */
    constructor(parcel: Parcel) : this() {
        remark = parcel.readString()
        feed_page = parcel.readParcelable(AdFeedPage::class.java.classLoader)
        detail_page = parcel.readParcelable(AdDetailPageConnfig::class.java.classLoader)
        video_play = parcel.readParcelable(AdVideoPlayConfig::class.java.classLoader)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdConfigModel> {
        override fun createFromParcel(parcel: Parcel): AdConfigModel {
            return AdConfigModel(parcel)
        }

        override fun newArray(size: Int): Array<AdConfigModel?> {
            return arrayOfNulls(size)
        }
    }
}
