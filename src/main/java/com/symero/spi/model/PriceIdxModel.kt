/*
 * Pairs a level with a price index as Gson reads them from JSON, and ObjectBox stores the pair
 * under a local id that Gson neither reads nor writes. It also travels inside PriceSquareModel's
 * parcel as one record of a long followed by two ints.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.objectbox.annotation.Entity
import app.cache.Identifiable

@Entity
data class PriceIdxModel(
    @Expose(serialize = false, deserialize = false)
    override var id: Long = 0,
    @Expose
    @SerializedName("level")
    var level: Int = 0,
    @Expose
    @SerializedName("priceIdx")
    var priceIdx: Int = 0,
) : Parcelable, Identifiable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceIdxModel> =
            object : Parcelable.Creator<PriceIdxModel> {
                override fun createFromParcel(source: Parcel): PriceIdxModel {
                    // Reads the long and then the two ints. PriceSquareModel calls this directly
                    // for each list element, so this layout has to match writeToParcel exactly.
                    return PriceIdxModel(source.readLong(), source.readInt(), source.readInt())
                }

                override fun newArray(size: Int): Array<PriceIdxModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeLong(id)
        writeInt(level)
        writeInt(priceIdx)
    }
}
