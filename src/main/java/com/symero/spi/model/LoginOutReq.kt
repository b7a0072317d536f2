/*
 * Request body holding only the device id, mapped by Gson as "deviceId" and parcelled as a single
 * string.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.symero.SymeRoApplication
import app.util.DeviceId

/**
 * The default deviceId is computed at construction, so SymeRoApplication.instance must already
 * be set.
 */
data class LoginOutReq(
    @Expose
    @SerializedName("deviceId")
    var deviceId: String? = DeviceId(SymeRoApplication.instance).getDeviceId()
) : BaseReq() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceId)
    }

    companion object CREATOR : Parcelable.Creator<LoginOutReq> {
        override fun createFromParcel(parcel: Parcel): LoginOutReq {
            // Because the read string is passed as the argument, even when it is null, the default
            // DeviceId lookup is not run when restoring from a Parcel.
            return LoginOutReq(parcel.readString())
        }

        override fun newArray(size: Int): Array<LoginOutReq?> {
            return arrayOfNulls(size)
        }
    }
}
