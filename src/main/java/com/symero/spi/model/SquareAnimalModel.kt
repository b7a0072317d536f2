/*
 * Describes an animal placed on a square: its name resource key, token speed, image name, level,
 * original price and square index. ObjectBox stores it as an entity, and Gson fills the exposed
 * fields from JSON. Parceling writes the seven constructor fields in a fixed order that CREATOR
 * reads back in the same order. A runtime TextView link and a drawable lookup through the
 * application context add display support.
 */
package com.symero.spi.model

import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.cache.Identifiable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.symero.SymeRoApplication
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Transient
import app.util2.getDrawableResId

@Entity
data class SquareAnimalModel(
    @Expose(
        serialize = false,
        deserialize = false
    )
    override var id: Long = 0L,
    @Expose
    @SerializedName("nameRes")
    var nameRes: String? = null,
    @Expose
    @SerializedName("tokenSpeed")
    var tokenSpeed: Long = 0L,
    @Expose
    @SerializedName("imgName")
    var imgName: String? = null,
    // 动物等级
    @Expose
    @SerializedName("level")
    var level: Int = 0,
    @Expose
    @SerializedName("originPrice")
    var originPrice: Long = 0L,
    @Expose
    @SerializedName("squareIdx")
    var squareIdx: Int = 0
): Parcelable, Identifiable {

    @Transient
    var earningsView: TextView? = null

    /**
     * Turns imgName into a drawable resource id through getDrawableResId, then loads the drawable.
     * imgName must be set, and the resource must resolve, or a !! throws.
     */
    fun getImgDrawable(): Drawable {
        val context = SymeRoApplication.appContext
        val drawable = ContextCompat.getDrawable(context, context.getDrawableResId(imgName!!))!!
        return drawable
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(nameRes)
        parcel.writeLong(tokenSpeed)
        parcel.writeString(imgName)
        parcel.writeInt(level)
        parcel.writeLong(originPrice)
        parcel.writeInt(squareIdx)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SquareAnimalModel> {
        override fun createFromParcel(parcel: Parcel): SquareAnimalModel {
            // The named arguments are read in the same order that writeToParcel wrote them.
            return SquareAnimalModel(
                id = parcel.readLong(),
                nameRes = parcel.readString(),
                tokenSpeed = parcel.readLong(),
                imgName = parcel.readString(),
                level = parcel.readInt(),
                originPrice = parcel.readLong(),
                squareIdx = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SquareAnimalModel?> {
            return arrayOfNulls(size)
        }
    }
}
