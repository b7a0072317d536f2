/*
 * Holds a redeem request's target, the user's contact details and a CommonParam. It travels both
 * as JSON, through Gson's @Expose and @SerializedName keys, and across Android Parcels.
 * writeToParcel writes the fields in constructor order, and CREATOR reads them back in that same
 * order, so the two must change together. The nested CommonParam is written last and is rebuilt by
 * its own CREATOR from the same Parcel.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RedeemRequestReq(
    @Expose
    @SerializedName("targetType")
    var targetType: String,
    @Expose
    @SerializedName("targetName")
    var targetName: String,
    @Expose
    @SerializedName("targetId")
    var targetId: Long,
    @Expose
    @SerializedName("userEmail")
    var userEmail: String,
    @Expose
    @SerializedName("userLocation")
    var userLocation: String,
    @Expose
    @SerializedName("userPaypal")
    var userPaypal: String? = null, //可选
    @Expose
    @SerializedName("commonParam")
    var commonParam: CommonParam = CommonParam()
) :
    Parcelable {

    /**
     * Returns 0 because no file descriptors are written, so no special content flags apply.
     */
    override fun describeContents() = 0

    /**
     * A Parcel keeps no field names, so this write order is the format itself. userPaypal may be
     * null because writeString accepts null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(targetType)
        writeString(targetName)
        writeLong(targetId)
        writeString(userEmail)
        writeString(userLocation)
        writeString(userPaypal)
        commonParam.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RedeemRequestReq> =
            object : Parcelable.Creator<RedeemRequestReq> {
                // The reads mirror the writes one for one. The four required strings are asserted
                // with !!, so a Parcel holding null for any of them throws a NullPointerException
                // here, while userPaypal passes null through.
                override fun createFromParcel(source: Parcel): RedeemRequestReq =
                    RedeemRequestReq(
                        source.readString()!!,
                        source.readString()!!,
                        source.readLong(),
                        source.readString()!!,
                        source.readString()!!,
                        source.readString(),
                        CommonParam.CREATOR.createFromParcel(source)
                    )

                override fun newArray(size: Int): Array<RedeemRequestReq?> =
                    arrayOfNulls(size)
            }
    }


}
