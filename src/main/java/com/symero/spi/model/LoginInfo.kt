package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import app.cache.Identifiable
import io.objectbox.annotation.Entity

@Entity
data class LoginInfo(
    @a_2(deserialize = false, serialize = false)
    override var id: Long = 0,
    @a_2
    @c_2("avatar")
    var avatar: String? = null,
    @a_2
    @c_2("accessToken")
    var accessToken: String? = null,
    @a_2
    @c_2("cash")
    var cash: Long = 0,
    @a_2
    @c_2("luckyCode")
    var luckyCode: String = "",
    @a_2
    @c_2("name")
    var name: String = "",
    @a_2
    @c_2("token")
    var token: Long = 0,
    @a_2
    @c_2("uid")
    var uid: Long = -1,
    @a_2
    @c_2("phoneNumber")
    var phoneNumber: String? = null,
    @a_2
    @c_2("email")
    var email: String? = null,
    @a_2
    @c_2("invitedLuckyCode")
    var invitedLuckyCode: String? = null
) : Parcelable, Identifiable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering either side
     * misaligns every later field. The !! on luckyCode and name holds for parcels written by
     * writeToParcel, which writes those non-null fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must stay identical to the Parcel constructor's read order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(avatar)
        parcel.writeString(accessToken)
        parcel.writeLong(cash)
        parcel.writeString(luckyCode)
        parcel.writeString(name)
        parcel.writeLong(token)
        parcel.writeLong(uid)
        parcel.writeString(phoneNumber)
        parcel.writeString(email)
        parcel.writeString(invitedLuckyCode)
    }

    companion object CREATOR : Parcelable.Creator<LoginInfo> {
        override fun createFromParcel(parcel: Parcel): LoginInfo {
            return LoginInfo(parcel)
        }

        override fun newArray(size: Int): Array<LoginInfo?> {
            return arrayOfNulls(size)
        }
    }
}
