/*
 * Describes a gift withdrawal: the gift, the user's email, and an optional location, PayPal
 * account and pay type. It is sent as JSON under the keys shown and flattened into a Parcel. It
 * extends BaseReq, and its writeToParcel override fixes a field order that CREATOR reads back
 * identically.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RedeemWithdrawalReq(
    @Expose
    @SerializedName("giftId")
    var giftId: Int = 0,
    @Expose
    @SerializedName("giftName")
    var giftName: String = "",
    @Expose
    @SerializedName("userEmail")
    var userEmail: String = "",
    @Expose
    @SerializedName("userLocation")
    var userLocation: String? = null, //可选
    @Expose
    @SerializedName("userPaypal")
    var userPaypal: String? = null, //可选
    @Expose
    @SerializedName("payType")
    var payType: String? = null // payType: DANA or PayPal
) :
    BaseReq() {

    /**
     * Only the six fields declared in this class are written, in constructor order. The nullable
     * strings go through writeString as null when unset.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(giftId)
        writeString(giftName)
        writeString(userEmail)
        writeString(userLocation)
        writeString(userPaypal)
        writeString(payType)
    }

    companion object {
        /**
         * These are the two payType values defined here. payType is a plain String, so nothing in
         * this class restricts it to them.
         */
        const val PAY_TYPE_DANA = "DANA"
        const val PAY_TYPE_PAY_PAL = "PayPal"
        @JvmField
        val CREATOR: Parcelable.Creator<RedeemWithdrawalReq> =
            object : Parcelable.Creator<RedeemWithdrawalReq> {
                // giftName and userEmail are asserted non-null on read. Their defaults are empty
                // strings, so an object built with defaults round-trips without tripping the !!.
                override fun createFromParcel(source: Parcel): RedeemWithdrawalReq =
                    RedeemWithdrawalReq(
                        source.readInt(),
                        source.readString()!!,
                        source.readString()!!,
                        source.readString(),
                        source.readString(),
                        source.readString()
                    )

                override fun newArray(size: Int): Array<RedeemWithdrawalReq?> =
                    arrayOfNulls(size)
            }
    }
}
