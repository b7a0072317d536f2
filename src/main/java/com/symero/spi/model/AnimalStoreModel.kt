/*
 * Holds animal-store tuning values (price, shortcut and speed rates, a price count limit and a
 * shortcut interval) plus an optional list of AnimalModel. Gson fills it from JSON, and it also
 * passes between Android components as a Parcelable. writeToParcel emits the five scalars in
 * declaration order, then a null marker, then the list. The CREATOR reads them back in exactly
 * that order, so any field that is added or reordered must change on both sides together.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 动物数据集合
 */
data class AnimalStoreModel(

    @Expose
    @SerializedName("priceRate")
    var priceRate: Float = 1.17f,

    @Expose
    @SerializedName("priceCountLimit")
    var priceCountLimit: Int = 45,

    @Expose
    @SerializedName("shortcutRate")
    var shortcutRate: Float = 0.60f,

    @Expose
    @SerializedName("shortcutInterval")
    var shortcutInterval: Int = 0,

    @Expose
    @SerializedName("speedRate")
    var speedRate: Float = 2.02f,

    @Expose
    @SerializedName("list")
    var list: List<AnimalModel>? = null

) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(priceRate)
        dest.writeInt(priceCountLimit)
        dest.writeFloat(shortcutRate)
        dest.writeInt(shortcutInterval)
        dest.writeFloat(speedRate)
        // A leading 0 marks a null list and a 1 a present one, so null and empty lists stay
        // distinct after the round trip.
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)

            dest.writeInt(list!!.size)
            for (element in list!!) {
                element.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnimalStoreModel> {
        override fun createFromParcel(parcel: Parcel): AnimalStoreModel {
            // Reads follow the write order float, int, float, int, float; a mismatch would shift
            // every later value.
            val readFloat: Float = parcel.readFloat()
            val readInt: Int = parcel.readInt()
            val readFloat1: Float = parcel.readFloat()
            val readInt1: Int = parcel.readInt()
            val readFloat2: Float = parcel.readFloat()
            var list: java.util.ArrayList<AnimalModel>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                // For a 3-item list the stream holds 1, then 3, then three AnimalModel records,
                // and the loop below runs three times.
                val tmpList: Int = parcel.readInt()
                list = ArrayList(tmpList)
                var i = 0
                while (i < tmpList) {
                    val temp: AnimalModel = AnimalModel.CREATOR.createFromParcel(parcel)
                    list.add(temp)
                    i++
                }
            }
            return AnimalStoreModel(
                readFloat,
                readInt,
                readFloat1,
                readInt1,
                readFloat2,
                list
            )
        }

        override fun newArray(size: Int): Array<AnimalStoreModel?> {
            return arrayOfNulls(size)
        }
    }
}
