/*
 * Holds one box's two levels, square index and cache flag as an ObjectBox entity that Gson maps to
 * and from JSON and Android can pass in a Parcel. Expose with both flags false keeps id out of
 * Gson. The other three fields cross the Parcel as well, in one fixed order shared by
 * writeToParcel and CREATOR.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import app.cache.Identifiable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.objectbox.annotation.Entity

@Entity
data class WhiteBoxModel(

    @field:Expose(deserialize=false, serialize=false)
    override var id:Long = 0L,

    @field:Expose
    @field:SerializedName("levelBefore")
    var levelBefore: Int = 0,

    @field:Expose
    @field:SerializedName("levelAfter")
    var levelAfter:Int = 0,

    @field:Expose
    @field:SerializedName("squareIdx")
    var squareIdx:Int = 0,

    @field:Expose
    @field:SerializedName("cache")
    var cache: Boolean = false): Parcelable, Identifiable{

    /**
     * The backing field is JVM transient, so it is skipped by Gson and by persistence. It is also
     * not parceled and not part of data class equality, so a rebuilt copy starts at -1.
     */
    @Transient
    var viewId:Int = -1

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WhiteBoxModel> {
            override fun createFromParcel(parcel: Parcel): WhiteBoxModel {
                // Reads id, levelBefore, levelAfter and squareIdx in writeToParcel's order; any
                // nonzero final int becomes cache = true.
                return WhiteBoxModel(
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<WhiteBoxModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(this.id)
        out.writeInt(this.levelBefore)
        out.writeInt(this.levelAfter)
        out.writeInt(this.squareIdx)
        // The Boolean goes out as 1 or 0 so it can travel as an int.
        out.writeInt(if (this.cache) 1 else 0)
    }
}
