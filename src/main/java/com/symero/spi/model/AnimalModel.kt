/*
 * Describes a buyable animal. Its name and image are stored as resource-name strings and resolved
 * at run time through the application instance. Its token speed, level and base price are kept as
 * plain fields. The price grows geometrically with the quantity through the shared PRICE_RATE.
 * getPriceState compares the level with an UnlockModel to choose between a formatted price, a
 * locked label or a free label. The class parcels its six fields in a fixed order, and
 * toSquareAnimal copies every field except nameRes into a SquareAnimalModel.
 */
package com.symero.spi.model

import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import androidx.core.content.ContextCompat
import app.cache.Identifiable
import com.symero.SymeRoApplication
import formatting.CurrencyFormatter
import io.objectbox.annotation.Entity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlin.math.pow
import playgame.free.win.dolphin.R
import app.util2.getDrawableResId
import app.util2.getResourceId

@Entity
data class AnimalModel(
    @Expose(serialize = false, deserialize = false)
    override var id: Long = 0,

    @SerializedName("nameRes")
    @Expose
    var nameRes: String? = null,


    @SerializedName("tokenSpeed")
    @Expose
    var tokenSpeed: Long = 0,

    @SerializedName("imgName")
    @Expose
    var imgName: String? = null,


    @SerializedName("level")
    @Expose
    var level: Int = 0,


    @SerializedName("originPrice")
    @Expose
    var originPrice: Long = 0,


    ) : Parcelable, Identifiable {

    /**
     * The price is originPrice times PRICE_RATE to the power quantity, computed in float and
     * truncated; for example 100 with quantity 2 gives 100 × 1.3689 = 136.89, so 136. Quantity 0
     * returns originPrice.
     */
    fun getCurrentPrice(quantity: Int): Long {
        var originPriceF = (originPrice.toFloat()) * ((PRICE_RATE.toDouble()).pow(quantity)).toFloat()
        return originPriceF.toLong()
    }

    /**
     * imgName must be non-null and name an existing drawable, because both !! operators throw
     * otherwise.
     */
    fun getImgDrawable(): Drawable {
        return ContextCompat.getDrawable(
            SymeRoApplication.instance(),
            SymeRoApplication.instance().getDrawableResId(imgName!!)
        )!!
    }

    /**
     * A null or blank nameRes returns an empty string without any resource lookup.
     */
    fun getNameResStr(): String {
        return if (nameRes == null || nameRes!!.isBlank()) {
            ""
        } else {
            SymeRoApplication.instance().getString(
                SymeRoApplication.instance().getResourceId(
                    nameRes!!,
                    "string"
                )
            )
        }
    }

    /**
     * If unlockedLevel is 5, levels 1 and 3 show the price, level 5 shows free and level 7 shows
     * locked. Level 1 or below always shows the price, even when it is above unlockedLevel.
     */
    fun getPriceState(unlockModel: UnlockModel, quantity: Int): String {
        return if (level <= 1 || level < unlockModel.unlockedLevel) {
            CurrencyFormatter.format(getCurrentPrice(quantity))
        } else {
            if (level > unlockModel.unlockedLevel) {
                SymeRoApplication.instance().getString(R.string.locked)
            } else {
                SymeRoApplication.instance().getString(R.string.free)
            }
        }
    }

    /**
     * nameRes is not carried over, and id is passed as the first positional argument.
     */
    fun toSquareAnimal(): SquareAnimalModel {
        return SquareAnimalModel(
            id,
            tokenSpeed = tokenSpeed,
            imgName = imgName,
            level = level,
            originPrice = originPrice
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is id, nameRes, tokenSpeed, imgName, level and originPrice, and the reader
     * in CREATOR must match it exactly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(nameRes)
        dest.writeLong(tokenSpeed)
        dest.writeString(imgName)
        dest.writeInt(level)
        dest.writeLong(originPrice)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnimalModel> = object : Parcelable.Creator<AnimalModel> {
            override fun createFromParcel(parcel: Parcel): AnimalModel {
                return AnimalModel(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<AnimalModel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * PRICE_RATE is a mutable shared value, so changing it alters getCurrentPrice for every
         * instance from then on.
         */
        var PRICE_RATE = 1.17f
    }
}
