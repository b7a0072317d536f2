/*
 * Carries the install referrer data sent to the tracking API. Gson writes camelCase names and also
 * accepts the snake_case utm names when reading, which is how the receiver's parsed map fills it.
 * The hand-written Parcelable code copies the eight constructor fields through a Parcel.
 */
package com.symero.service.broadcast

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.symero.spi.model.BaseReq

data class TrackInstallReferrerReq(
    @Expose
    @SerializedName("deviceId")
    var deviceId: String,

    @Expose
    @SerializedName(value = "utmSource", alternate = ["utm_source"])
    var utmSource: String? = null,

    @Expose
    @SerializedName(value = "utmMedium", alternate = ["utm_medium"])
    var utmMedium: String? = null,

    @Expose
    @SerializedName(value = "utmCampaign", alternate = ["utm_campaign"])
    var utmCampaign: String? = null,

    @Expose
    @SerializedName(value = "utmTerm", alternate = ["utm_term"])
    var utmTerm: String? = null,

    @Expose
    @SerializedName(value = "utmContent", alternate = ["utm_content"])
    var utmContent: String? = null,

    @Expose
    @SerializedName("referrer")
    var referrer: String? = null,

    @Expose
    @SerializedName("installSource")
    var installSource: String? = null,
) : BaseReq() {

    /**
     * Fields go out in constructor order, and createFromParcel reads them back in the same order,
     * so adding or moving a field means changing both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceId)
        parcel.writeString(utmSource)
        parcel.writeString(utmMedium)
        parcel.writeString(utmCampaign)
        parcel.writeString(utmTerm)
        parcel.writeString(utmContent)
        parcel.writeString(referrer)
        parcel.writeString(installSource)
    }

    companion object CREATOR : Parcelable.Creator<TrackInstallReferrerReq> {
        override fun createFromParcel(parcel: Parcel): TrackInstallReferrerReq {
            // deviceId is read with a non-null assertion, so a Parcel holding null in that slot
            // throws.
            return TrackInstallReferrerReq(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Slots start as null until the platform fills them.
         */
        override fun newArray(size: Int): Array<TrackInstallReferrerReq?> {
            return arrayOfNulls(size)
        }
    }
}
