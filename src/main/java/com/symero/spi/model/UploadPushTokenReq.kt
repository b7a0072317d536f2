/*
 * Carries a push token in a request built on BaseReq. Gson serializes it under the key pushToken,
 * and it is parceled as that single string.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UploadPushTokenReq(
    @Expose
    @SerializedName("pushToken")
    var pushToken: String

) : BaseReq() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(pushToken)
    }

    companion object CREATOR : Parcelable.Creator<UploadPushTokenReq> {

        override fun createFromParcel(parcel: Parcel): UploadPushTokenReq {
            // The token is written from a non-null property, so a null read here makes !! throw.
            return UploadPushTokenReq(
                pushToken = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UploadPushTokenReq?> {
            return arrayOfNulls(size)
        }
    }
}
