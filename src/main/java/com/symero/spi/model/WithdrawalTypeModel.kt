/*
 * Describes a withdrawal option with five strings that Gson fills from JSON, plus a logo drawable
 * looked up by name through the application context. It extends BaseReq and overrides
 * writeToParcel. CREATOR rebuilds an instance by reading the five strings in the same sequence, so
 * the two lists must change together.
 */
package com.symero.spi.model

import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import androidx.core.content.ContextCompat
import app.util2.getDrawableResId
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.symero.SymeRoApplication

data class WithdrawalTypeModel (
    @field:Expose
    @field:SerializedName("logoName")
    var logoName:String,

    @field:Expose
    @field:SerializedName("payName")
    var payName:String,

    @field:Expose
    @field:SerializedName("payDesc")
    var payDesc:String,

    @field:Expose
    @field:SerializedName("payType")
    var payType:String,

    @field:Expose
    @field:SerializedName("payHint")
    var payHint:String): BaseReq() {

        // Looks up the drawable resource named by logoName on every access
        val logoDrawable:Drawable
            get() = SymeRoApplication.appContext
                .run { ContextCompat.getDrawable(this, getDrawableResId(logoName))!! }


    /**
     * JvmField makes CREATOR a static field, which is where Android looks for it when unparceling.
     */
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WithdrawalTypeModel> {
            // Each readString result is asserted with !!, so a null string in the Parcel throws
            // NullPointerException instead of building a model.
            override fun createFromParcel(parcel: Parcel): WithdrawalTypeModel {
                return WithdrawalTypeModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<WithdrawalTypeModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The write order is logoName, payName, payDesc, payType, payHint; changing it without
     * changing createFromParcel would silently swap fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(logoName)
        out.writeString(payName)
        out.writeString(payDesc)
        out.writeString(payType)
        out.writeString(payHint)
    }
}
