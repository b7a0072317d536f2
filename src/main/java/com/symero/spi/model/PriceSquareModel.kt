/*
 * Groups price index entries, square level entries and a dolphin count model read from JSON. It
 * flattens them into one Parcel by writing each element's own parcel data inline. Every field is
 * nullable, so each starts with a presence flag. The reader must then follow the same flag, size
 * and element order as the writer.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PriceSquareModel(
    @Expose @SerializedName("priceIdxList")
    var priceIdxList: MutableList<PriceIdxModel>? = null,
    @Expose @SerializedName("squareLevelList")
    var squareLevelList: MutableList<SquareLevelModel>? = null,
    @Expose @SerializedName("dolphinNumList")
    var dolphinNumList: DolphinNumModel? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceSquareModel> = object : Parcelable.Creator<PriceSquareModel> {
            override fun createFromParcel(source: Parcel): PriceSquareModel {
                // Each argument first reads a flag, where 0 gives null. Otherwise a list reads a
                // size and then that many elements. For example, two price entries arrive as 1, 2,
                // then two long-int-int records. A size of 0 gives an empty list, which stays
                // distinct from null.
                return PriceSquareModel(if (source.readInt() == 0) null else ArrayList<PriceIdxModel>().apply {
                    val length = source.readInt()
                    for (index in 0..length - 1) {
                        add(PriceIdxModel.CREATOR.createFromParcel(source))
                    }
                }, if (source.readInt() == 0) null else ArrayList<SquareLevelModel>().apply {
                    val length = source.readInt()
                    for (index in 0..length - 1) {
                        add(SquareLevelModel.CREATOR.createFromParcel(source))
                    }
                }, if (source.readInt() == 0) null else DolphinNumModel.CREATOR.createFromParcel(source))
            }

            override fun newArray(size: Int): Array<PriceSquareModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // Writes flag 1 and then the size before the elements, so the reader knows how many
        // records follow; a lone 0 marks null.
        priceIdxList.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1);
                writeInt(it.size)
                it.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
        }
        squareLevelList.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1);
                writeInt(it.size)
                it.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
        }
        // A single object needs no size, only the presence flag before its own parcel data.
        dolphinNumList.let {
            if (it == null) writeInt(0)
            else {
                writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
    }
}
