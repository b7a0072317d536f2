/*
 * Describes one dolphin kind for display as a type code plus five resource names, and turns those
 * names into a drawable or string through the application context. The resolved values are getters
 * with no backing field, so each read looks up the resource again and reflects the current locale.
 * Only the names and the type go into JSON and parcels, never the resolved resources. The type
 * codes 0 to 9 follow the same order as the counts in DolphinNumModel.
 */
package com.symero.spi.model

import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import androidx.core.content.ContextCompat
import app.util2.getDrawableResId
import app.util2.getResourceId
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.symero.SymeRoApplication

/**
 * Only type has a default, TYPE_NORMAL; all five resource names must be given and are non-null.
 */
data class DolphinRuleModel (
    @Expose
    @SerializedName("type")
    var type: Int = TYPE_NORMAL,
    @Expose
    @SerializedName("imgResName")
    var imgResName: String,
    @Expose
    @SerializedName("largeImgResName")
    var largeImgResName: String,
    @Expose
    @SerializedName("titleResName")
    var titleResName: String,
    @Expose
    @SerializedName("benefitResName")
    var benefitResName: String,
    @Expose
    @SerializedName("methodResName")
    var methodResName: String
) : Parcelable {

    /**
     * The drawable id comes from getDrawableResId, and the !! throws if ContextCompat returns null
     * for it.
     */
    val img: Drawable get() = SymeRoApplication.appContext().run {
        ContextCompat.getDrawable(this, getDrawableResId(imgResName))!!
    }

    val largeImg: Drawable get() = SymeRoApplication.appContext().run {
        ContextCompat.getDrawable(this, getDrawableResId(largeImgResName))!!
    }

    /**
     * Looks up a string resource by its name under the "string" type, then reads its text; benefit
     * and method below work the same way.
     */
    val title: String get() = SymeRoApplication.appContext().run {
        getString(getResourceId(titleResName, "string"))
    }

    val benefit: String get() = SymeRoApplication.appContext().run {
        getString(getResourceId(benefitResName, "string"))
    }

    val method: String get() = SymeRoApplication.appContext().run {
        getString(getResourceId(methodResName, "string"))
    }

    /**
     * Writes the type, then the five names in constructor order, the order createFromParcel reads
     * them back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(imgResName)
        parcel.writeString(largeImgResName)
        parcel.writeString(titleResName)
        parcel.writeString(benefitResName)
        parcel.writeString(methodResName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Codes run from 0 for normal to 9 for dividend with no gaps, matching the field order of
     * DolphinNumModel.
     */
    companion object {
        const val TYPE_NORMAL: Int = 0
        const val TYPE_RED: Int = 1
        const val TYPE_ORANGE: Int = 2
        const val TYPE_YELLOW: Int = 3
        const val TYPE_GREEN: Int = 4
        const val TYPE_BLUE: Int = 5
        const val TYPE_SINGLE: Int = 6
        const val TYPE_FEMALE: Int = 7
        const val TYPE_MALE: Int = 8
        const val TYPE_DIVIDEND: Int = 9

        @JvmField
        val CREATOR: Parcelable.Creator<DolphinRuleModel> = object : Parcelable.Creator<DolphinRuleModel> {
            override fun createFromParcel(parcel: Parcel): DolphinRuleModel {
                // Each readString()!! relies on writeToParcel having written non-null names, which
                // the non-null fields ensure; a parcel from anywhere else could throw here.
                return DolphinRuleModel(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<DolphinRuleModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
