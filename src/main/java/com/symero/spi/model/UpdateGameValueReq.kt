/*
 * Wraps one UpdateGameValueInfo as the action of a request built on BaseReq. The parcel carries
 * only the action's fields, so writing and reading both delegate to UpdateGameValueInfo.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateGameValueReq(
    @Expose
    @SerializedName("action")
    var action: UpdateGameValueInfo

) : BaseReq() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nothing besides the action is written, so the creator reads nothing else.
        action.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<UpdateGameValueReq> {
        override fun createFromParcel(parcel: Parcel): UpdateGameValueReq {
            return UpdateGameValueReq(
                action = UpdateGameValueInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<UpdateGameValueReq?> {
            return arrayOfNulls(size)
        }
    }
}
