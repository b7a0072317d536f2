/*
 * Describes one game-value update: a type, cost and income records, two timestamps, a day string,
 * a name and a doubled flag. Gson sends it as JSON. For parceling, each field is written in
 * declaration order, with cost and income embedded through NodelInfo's own writeToParcel and
 * CREATOR so the reader walks the same sequence.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateGameValueInfo(
    @Expose
    @SerializedName("type")
    var type: String,

    @Expose
    @SerializedName("cost")
    var cost: NodelInfo,

    @Expose
    @SerializedName("income")
    var income: NodelInfo,

    @Expose
    @SerializedName("timestamp")
    var timestamp: Long,

    @Expose
    @SerializedName("today")
    var today: String,

    @Expose
    @SerializedName("userTimestamp")
    var userTimestamp: Long,

    @Expose
    @SerializedName("name")
    var name: String,

    @Expose
    @SerializedName("doubled")
    var doubled: Boolean

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        // Cost and income are written inline between type and timestamp, so NodelInfo's reader
        // must consume their bytes before timestamp is read.
        cost.writeToParcel(out, flags)
        income.writeToParcel(out, flags)
        out.writeLong(timestamp)
        out.writeString(today)
        out.writeLong(userTimestamp)
        out.writeString(name)
        out.writeInt(if (doubled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<UpdateGameValueInfo> {
        override fun createFromParcel(parcel: Parcel): UpdateGameValueInfo {
            // The strings come from non-null properties. A null read here makes !! throw a
            // NullPointerException instead of building the object.
            return UpdateGameValueInfo(
                type = parcel.readString()!!,
                cost = NodelInfo.CREATOR.createFromParcel(parcel),
                income = NodelInfo.CREATOR.createFromParcel(parcel),
                timestamp = parcel.readLong(),
                today = parcel.readString()!!,
                userTimestamp = parcel.readLong(),
                name = parcel.readString()!!,
                doubled = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<UpdateGameValueInfo?> {
            return arrayOfNulls(size)
        }
    }
}
