/*
 * Stores one level's unlock state as an ObjectBox entity. It is exchanged as JSON through Gson and
 * parceled with the reader consuming fields in the same order the writer produces them.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.cache.Identifiable
import io.objectbox.annotation.Entity

@Entity
data class UnlockModel(
    @Expose(serialize = false, deserialize = false)
    override var id: Long = 0,

    @Expose
    @SerializedName("currentLevel")
    var currentLevel: Int = 0,

    @Expose
    @SerializedName("unlockedLevel")
    var unlockedLevel: Int = 0,

    @Expose
    @SerializedName("watchAd")
    var watchAd: Boolean = false,

    @Expose
    @SerializedName("shortcutLevel")
    var shortcutLevel: Int = 0, // 捷径关卡

) : Parcelable, Identifiable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeInt(currentLevel)
        out.writeInt(unlockedLevel)
        // The boolean travels as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        out.writeInt(if (watchAd) 1 else 0)
        out.writeInt(shortcutLevel)
    }

    companion object CREATOR : Parcelable.Creator<UnlockModel> {

        override fun createFromParcel(parcel: Parcel): UnlockModel {
            // Named arguments are evaluated in source order, so keep them in write order; moving
            // one shifts every later read.
            return UnlockModel(
                id = parcel.readLong(),
                currentLevel = parcel.readInt(),
                unlockedLevel = parcel.readInt(),
                watchAd = parcel.readInt() != 0,
                shortcutLevel = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UnlockModel?> {
            return arrayOfNulls(size)
        }
    }
}
