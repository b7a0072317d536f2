/*
 * Request body that carries a single invitedLuckyCode and inherits commonParam from BaseReq.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BindFriendCodeReq(

    @Expose
    @SerializedName("invitedLuckyCode")
    var invitedLuckyCode: String

) : BaseReq() {

    /**
     * The parcel holds just this string, without the base placeholder int. Reading uses !!, so a
     * null string throws.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(invitedLuckyCode)
    }

    companion object CREATOR : Parcelable.Creator<BindFriendCodeReq> {
        override fun createFromParcel(parcel: Parcel): BindFriendCodeReq {
            return BindFriendCodeReq(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BindFriendCodeReq?> {
            return arrayOfNulls(size)
        }
    }

}
