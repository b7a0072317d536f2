package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class UserWorth(
    @a_2 @field:c_2("needReport") var needReport: Boolean = false,
    @a_2 @field:c_2("worth") var worth: Int = 0,
    @a_2 @field:c_2("eventName") var eventName: String? = null
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The order is needReport, worth, eventName, and createFromParcel reads them back in that
     * order. The flag is encoded as 1 or 0, and eventName may be null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt((if (needReport) 1 else 0))
        writeInt(worth)
        writeString(eventName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserWorth> = object : Parcelable.Creator<UserWorth> {
            override fun createFromParcel(source: Parcel): UserWorth = UserWorth(
                source.readInt() != 0,
                source.readInt(),
                source.readString()
            )
            override fun newArray(size: Int): Array<UserWorth?> = arrayOfNulls(size)
        }
    }
}
