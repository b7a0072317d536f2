/*
 * Holds a signed-in user's profile and balances as one record that Gson maps to and from JSON by
 * the @SerializedName keys, ObjectBox stores as an entity and Android passes as a Parcelable. A
 * Parcel carries no field names, so the Parcel constructor and writeToParcel must handle all
 * eleven fields in the same order and with the same types. Adding a field means changing both.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.cache.Identifiable
import io.objectbox.annotation.Entity

@Entity
data class LoginInfo(
    @Expose(deserialize = false, serialize = false)
    override var id: Long = 0,
    @Expose
    @SerializedName("avatar")
    var avatar: String? = null,
    @Expose
    @SerializedName("accessToken")
    var accessToken: String? = null,
    @Expose
    @SerializedName("cash")
    var cash: Long = 0,
    @Expose
    @SerializedName("luckyCode")
    var luckyCode: String = "",
    @Expose
    @SerializedName("name")
    var name: String = "",
    @Expose
    @SerializedName("token")
    var token: Long = 0,
    @Expose
    @SerializedName("uid")
    var uid: Long = -1,
    @Expose
    @SerializedName("phoneNumber")
    var phoneNumber: String? = null,
    @Expose
    @SerializedName("email")
    var email: String? = null,
    @Expose
    @SerializedName("invitedLuckyCode")
    var invitedLuckyCode: String? = null
) : Parcelable, Identifiable {
    /**
     * Reads in writeToParcel's order: Long, two Strings, Long, two Strings asserted with !!, two
     * Longs, then three Strings.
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

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(avatar)
        parcel.writeString(accessToken)
        parcel.writeLong(cash)
        // luckyCode and name are non-null properties, so a parcel written here never holds null
        // for them, which the !! reads rely on.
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
