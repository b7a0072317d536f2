/*
 * Holds time values from JSON: a formatted date, a timestamp, a today string and the time left
 * today. It parcels as string, long, string, long, and CREATOR reads the values back by position
 * into the constructor.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TimeModel(
    @Expose
    @SerializedName("formatDate")
    var formatDate: String = "",
    @Expose
    @SerializedName("timestamp")
    var timestamp: Long = 0L,
    @Expose
    @SerializedName("today")
    var today: String = "",
    @Expose
    @SerializedName("todayLeftTime")
    var todayLeftTime: Long = 0L
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(formatDate)
        parcel.writeLong(timestamp)
        parcel.writeString(today)
        parcel.writeLong(todayLeftTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimeModel> {
        override fun createFromParcel(parcel: Parcel): TimeModel {
            // These arguments are positional, so their order must follow both the primary
            // constructor and writeToParcel. The !! holds because the non-null String fields are
            // always written as non-null.
            return TimeModel(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<TimeModel?> {
            return arrayOfNulls(size)
        }
    }
}
