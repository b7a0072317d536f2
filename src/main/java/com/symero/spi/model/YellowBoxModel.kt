/*
 * Stores one box's level, square index and cache flag as an ObjectBox entity, mapped through Gson
 * and passable in a Parcel. Only the four constructor fields travel: writeToParcel writes a long,
 * two ints and an int flag, and CREATOR reads them back in that order. The id is hidden from Gson.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import app.cache.Identifiable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.objectbox.annotation.Entity

@Entity
data class YellowBoxModel(

    @field:Expose(deserialize=false, serialize=false)
    override var id:Long = 0L,

    @field:Expose
    @field:SerializedName("level")
    var level: Int = 0,

    @field:Expose
    @field:SerializedName("squareIdx")
    var squareIdx:Int = 0,

    @field:Expose
    @field:SerializedName("cache")
    var cache: Boolean = false): Parcelable, Identifiable{

    /**
     * Held only in memory: it is JVM transient, not parceled and not in data class equality, so a
     * rebuilt copy has null here.
     */
    @Transient
    var boxView:View? = null

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<YellowBoxModel> {
            // The last int is read as cache, so any nonzero value gives true.
            override fun createFromParcel(parcel: Parcel): YellowBoxModel {
                return YellowBoxModel(
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<YellowBoxModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(this.id)
        out.writeInt(this.level)
        out.writeInt(this.squareIdx)
        // Writes cache as 1 or 0 to match the nonzero check in createFromParcel.
        out.writeInt(if (this.cache) 1 else 0)
    }
}
