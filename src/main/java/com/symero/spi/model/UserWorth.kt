/*
 * Carries a worth value, a needReport switch and an optional event name, read and written by Gson
 * under the same names. The three fields round-trip through a Parcel in declaration order, and the
 * boolean is encoded as an int.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserWorth(
    @Expose @field:SerializedName("needReport") var needReport: Boolean = false,
    @Expose @field:SerializedName("worth") var worth: Int = 0,
    @Expose @field:SerializedName("eventName") var eventName: String? = null
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The boolean is stored as 1 or 0 and worth as a plain int; eventName may be written as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt((if (needReport) 1 else 0))
        writeInt(worth)
        writeString(eventName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserWorth> = object : Parcelable.Creator<UserWorth> {
            // Reads must follow the write order exactly: the boolean int, then worth, then
            // eventName.
            override fun createFromParcel(source: Parcel): UserWorth = UserWorth(
                source.readInt() != 0,
                source.readInt(),
                source.readString()
            )
            override fun newArray(size: Int): Array<UserWorth?> = arrayOfNulls(size)
        }
    }
}
