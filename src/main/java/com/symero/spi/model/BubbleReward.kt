/*
 * Reward amount with a unit (default "token") and a number, stored locally as an ObjectBox entity
 * and parceled between components. The id is excluded from Gson in both directions, so rewards
 * built from JSON keep id 0, which ObjectBox treats as a new object on put.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import app.cache.Identifiable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.objectbox.annotation.Entity

@Entity
data class BubbleReward(

    @Expose(serialize = false, deserialize = false)
    override var id: Long = 0,

    @Expose
    @SerializedName("unit")
    var unit: String = "token",

    @Expose
    @SerializedName("number")
    var number: Long = 0,

) : Parcelable, Identifiable {

    /**
     * Declared outside the constructor, so it is neither parceled nor part of equals or copy; a
     * parceled reward comes back with false.
     */
    var deleted = false

    fun toNodeInfo() : NodelInfo {
        return NodelInfo(id, unit, number)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(unit)
        dest.writeLong(number)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BubbleReward> {
        override fun createFromParcel(parcel: Parcel): BubbleReward {
            return BubbleReward(parcel.readLong(), parcel.readString()!!, parcel.readLong())
        }

        override fun newArray(size: Int): Array<BubbleReward?> {
            return arrayOfNulls(size)
        }
    }
}
