/*
 * Stores how many dolphins of each of ten kinds a record holds, as a Long id plus ten Int counts
 * that all default to 0. The class is an ObjectBox entity, maps to JSON with Gson and can be
 * passed between Android components as a Parcelable. The id carries @Expose with both directions
 * off, so a Gson instance that honours @Expose neither writes nor reads it, while the ten counts
 * go both ways under their serialized names. Parcel writing and reading depend on the same field
 * order, so a new count must be added to the constructor, writeToParcel and createFromParcel at
 * the same position.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import app.cache.Identifiable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.objectbox.annotation.Entity

@Entity
data class DolphinNumModel(
    @Expose(deserialize = false, serialize = false)
    override var id: Long = 0,
    @Expose
    @SerializedName("normalDolphin")
    var normalDolphin: Int = 0,
    @Expose
    @SerializedName("redDolphin")
    var redDolphin: Int = 0,
    @Expose
    @SerializedName("orangeDolphin")
    var orangeDolphin: Int = 0,
    @Expose
    @SerializedName("yellowDolphin")
    var yellowDolphin: Int = 0,
    @Expose
    @SerializedName("greenDolphin")
    var greenDolphin: Int = 0,
    @Expose
    @SerializedName("blueDolphin")
    var blueDolphin: Int = 0,
    @Expose
    @SerializedName("singleDolphin")
    var singleDolphin: Int = 0,
    @Expose
    @SerializedName("femaleDolphin")
    var femaleDolphin: Int = 0,
    @Expose
    @SerializedName("maleDolphin")
    var maleDolphin: Int = 0,
    @Expose
    @SerializedName("dividendDolphin")
    var dividendDolphin: Int = 0
) : Parcelable, Identifiable {

    /**
     * Recomputed on every read from the ten counts, so it always matches them; for example red 2,
     * blue 3 and the rest 0 gives 5. The sum uses plain Int addition, so very large counts would
     * wrap around instead of failing.
     */
    val total: Int
        get() = normalDolphin + redDolphin + orangeDolphin + yellowDolphin + greenDolphin + blueDolphin +
                singleDolphin + femaleDolphin + maleDolphin + dividendDolphin

    /**
     * Writes the id, then the counts in constructor order; createFromParcel reads them back by
     * position only, so the two lists must stay in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(normalDolphin)
        parcel.writeInt(redDolphin)
        parcel.writeInt(orangeDolphin)
        parcel.writeInt(yellowDolphin)
        parcel.writeInt(greenDolphin)
        parcel.writeInt(blueDolphin)
        parcel.writeInt(singleDolphin)
        parcel.writeInt(femaleDolphin)
        parcel.writeInt(maleDolphin)
        parcel.writeInt(dividendDolphin)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's
     * Parcelable lookup needs.
     */
    companion object CREATOR : Parcelable.Creator<DolphinNumModel> {
        override fun createFromParcel(parcel: Parcel): DolphinNumModel {
            return DolphinNumModel(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Only allocates an array of nulls; it is filled later by whoever asked for it.
         */
        override fun newArray(size: Int): Array<DolphinNumModel?> {
            return arrayOfNulls(size)
        }
    }
}
