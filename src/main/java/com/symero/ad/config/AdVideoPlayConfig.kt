/*
 * Maps the video play section of the ad config with Gson. It holds two lists of slot configs, one
 * for pause and one for stop, and is Parcelable so the section can be passed as a Parcel.
 */
package com.symero.ad.config

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class AdVideoPlayConfig() : Parcelable {
    @Expose
    @SerializedName("video_play_pause")
    var video_play_pause: MutableList<AdTopConfigInfo>? = null

    @Expose
    @SerializedName("video_play_stop")
    var video_play_stop: MutableList<AdTopConfigInfo>? = null

    /**
     * The pause list is written before the stop list, and the constructor reads them in that same
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeList(video_play_pause)
        parcel.writeList(video_play_stop)
    }

    constructor(parcel: Parcel) : this() {
        // A list written as null reads back as null, and the as? cast also yields null if the read
        // result is not a list.
        video_play_pause = parcel.readArrayList(AdTopConfigInfo::class.java.classLoader) as? MutableList<AdTopConfigInfo>
        video_play_stop = parcel.readArrayList(AdTopConfigInfo::class.java.classLoader) as? MutableList<AdTopConfigInfo>
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdVideoPlayConfig> {
        override fun createFromParcel(parcel: Parcel): AdVideoPlayConfig {
            return AdVideoPlayConfig(parcel)
        }

        override fun newArray(size: Int): Array<AdVideoPlayConfig?> {
            return arrayOfNulls(size)
        }
    }
}
