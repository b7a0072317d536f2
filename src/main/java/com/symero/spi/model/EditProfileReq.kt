/*
 * Carries the profile fields a user can change: name, avatar, phone number, email and an invited
 * lucky code. Every field is nullable and defaults to null, so a caller can set only the values it
 * means to send. The class extends BaseReq and adds its own parcel writing and reading of the five
 * strings in a fixed order.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EditProfileReq(
    @Expose
    @SerializedName("name")
    var name: String? = null,
    @Expose
    @SerializedName("avatar")
    var avatar: String? = null,
    @Expose
    @SerializedName("phoneNumber")
    var phoneNumber: String? = null,
    @Expose
    @SerializedName("email")
    var email: String? = null,
    @Expose
    @SerializedName("invitedLuckyCode")
    var invitedLuckyCode: String? = null
) : BaseReq() {

    /**
     * writeString accepts null, so unset fields go into the parcel as null and come back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(avatar)
        parcel.writeString(phoneNumber)
        parcel.writeString(email)
        parcel.writeString(invitedLuckyCode)
    }

    /**
     * Reads the five strings in the same order writeToParcel wrote them; readString may return
     * null, and that fits the nullable fields.
     */
    companion object CREATOR : Parcelable.Creator<EditProfileReq> {
        override fun createFromParcel(parcel: Parcel): EditProfileReq {
            return EditProfileReq(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EditProfileReq?> {
            return arrayOfNulls(size)
        }
    }
}
