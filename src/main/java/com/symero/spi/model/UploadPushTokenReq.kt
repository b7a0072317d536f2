package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import b9.Expose
import b9.SerializedName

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
            return UploadPushTokenReq(
                pushToken = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UploadPushTokenReq?> {
            return arrayOfNulls(size)
        }
    }
}
