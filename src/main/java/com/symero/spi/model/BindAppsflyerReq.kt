/*
 * Request body that pairs the appsflyer string with a device id. By default the device id comes
 * from DeviceId at construction, and the !! throws if that value is null.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.symero.SymeRoApplication
import app.util.DeviceId

data class BindAppsflyerReq(

    @Expose
    @SerializedName("appsflyer")
    var appsflyer: String? = null,

    @Expose
    @SerializedName("deviceId")
    var deviceId: String = DeviceId(SymeRoApplication.instance).getDeviceId()!!

) : BaseReq() {

    /**
     * This skips the base writer, so the parcel holds just these two strings, which are read back
     * in this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(appsflyer)
        dest.writeString(deviceId)
    }

    companion object CREATOR : Parcelable.Creator<BindAppsflyerReq> {
        override fun createFromParcel(parcel: Parcel): BindAppsflyerReq {
            return BindAppsflyerReq(parcel.readString(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BindAppsflyerReq?> {
            return arrayOfNulls(size)
        }
    }
}
