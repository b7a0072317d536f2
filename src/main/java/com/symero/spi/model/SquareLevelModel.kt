/*
 * Pairs a square index with that square's level, and both default to 0. Gson fills it from JSON,
 * and it parcels as two ints in the order squareIdx then level.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SquareLevelModel(
    @Expose
    @SerializedName("squareIdx")
    var squareIdx: Int = 0,
    @Expose
    @SerializedName("level")
    var level: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(squareIdx)
        parcel.writeInt(level)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SquareLevelModel> {
        override fun createFromParcel(parcel: Parcel): SquareLevelModel {
            // The reads must stay in the same order as writeToParcel, or squareIdx and level swap.
            return SquareLevelModel(
                squareIdx = parcel.readInt(),
                level = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SquareLevelModel?> {
            return arrayOfNulls(size)
        }
    }
}
