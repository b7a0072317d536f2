/*
 * Wraps one PriceSquareModel, sent to Gson under the "data" key, and passes it through a Parcel.
 * The parcel holds nothing but that model's own layout, so writeToParcel and CREATOR just call
 * through to PriceSquareModel.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserDataReq(
    @Expose @field:SerializedName("data") var data: PriceSquareModel
) : BaseReq() {

    /**
     * This writes only the wrapped model, so its byte layout must match what
     * PriceSquareModel.CREATOR reads back in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        data.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserDataReq> = object : Parcelable.Creator<UserDataReq> {
            override fun createFromParcel(source: Parcel): UserDataReq = UserDataReq(
                PriceSquareModel.CREATOR.createFromParcel(source)
            )
            override fun newArray(size: Int): Array<UserDataReq?> = arrayOfNulls(size)
        }
    }
}
