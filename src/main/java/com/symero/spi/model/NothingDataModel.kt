/*
 * A singleton Parcelable that carries no data. It still writes one int, so the creator has a value
 * to consume when reading it back.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable

object NothingDataModel : Parcelable {

    @JvmField
    val CREATOR: Parcelable.Creator<NothingDataModel> =
        object : Parcelable.Creator<NothingDataModel> {
            override fun createFromParcel(source: Parcel): NothingDataModel {
                // Consumes the marker int so the parcel position stays aligned, then returns the
                // one shared instance rather than building a new object.
                source.readInt()
                return NothingDataModel
            }

            override fun newArray(size: Int): Array<NothingDataModel?> {
                return arrayOfNulls(size)
            }
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(1)
    }
}
