/*
 * Describes one ad source entry with a percent weight, placement id and platform name. It is read
 * from the JSON config, and the two helper checks identify the platform, returning false when it
 * is missing.
 */
package com.symero.ad.config

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 带权重的单一platform广告信息+key
 */
@Keep
class AdItemConfigInfo() : Parcelable {
    /**
     * Gson builds this class through its no-arg constructor, so a JSON entry without percent keeps
     * 100.
     */
    @Expose
    @SerializedName("percent")
    var percent: Int = 100

    @Expose
    @SerializedName("remark")
    var remark: String = ""

    @Expose
    @SerializedName("placement_id")
    var placementId: String? = null

    @Expose
    @SerializedName("platform")
    var platform: String? = null

    //是否facebook广告
    fun isFacebookAd(): Boolean {
        val temp = platform
        // A null or empty platform matches no network. The equals call ignores case, so "Facebook"
        // and "FACEBOOK" both give true.
        if (temp.isNullOrEmpty()) {
            return false
        }
        return temp.equals("facebook", true)

    }

    //是否google广告
    fun isGoogleAd(): Boolean {
        val temp = platform
        if (temp.isNullOrEmpty()) {
            return false
        }
        return temp.equals("google", true)

    }

    /**
     * Fields are written as percent, placementId, platform, remark, which is not their declaration
     * order; the Parcel constructor reads them in this exact order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(percent)
        parcel.writeString(placementId)
        parcel.writeString(platform)
        parcel.writeString(remark)
    }

    constructor(parcel: Parcel) : this() {
        percent = parcel.readInt()
        placementId = parcel.readString()
        platform = parcel.readString()
        // A null remark from the parcel falls back to the property's empty default, keeping it
        // non-null.
        remark = parcel.readString() ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdItemConfigInfo> {
        override fun createFromParcel(parcel: Parcel): AdItemConfigInfo {
            return AdItemConfigInfo(parcel)
        }

        override fun newArray(size: Int): Array<AdItemConfigInfo?> {
            return arrayOfNulls(size)
        }
    }

}
