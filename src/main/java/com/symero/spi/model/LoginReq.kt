/*
 * Login request carrying an optional token, an optional facebookAccessToken and a required device
 * id, mapped to JSON by Gson and parcelled in field order.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.symero.SymeRoApplication
import app.util.DeviceId

/**
 * The deviceId default throws a NullPointerException if getDeviceId returns null, and it needs
 * SymeRoApplication.instance to be set before construction.
 */
data class LoginReq(
    @Expose
    @SerializedName("token")
    var token: String? = null,
    @Expose
    @SerializedName("facebookAccessToken")
    var facebookAccessToken: String? = null,
    @Expose
    @SerializedName("deviceId")
    var deviceId: String = DeviceId(SymeRoApplication.instance).getDeviceId()!!
) : BaseReq() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(facebookAccessToken)
        parcel.writeString(deviceId)
    }

    companion object CREATOR : Parcelable.Creator<LoginReq> {
        override fun createFromParcel(parcel: Parcel): LoginReq {
            // Reads the three strings in the order they are written above; deviceId was written
            // from a non-null value, so the !! holds for parcels made by writeToParcel.
            return LoginReq(parcel.readString(), parcel.readString(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LoginReq?> {
            return arrayOfNulls(size)
        }
    }
}
