/*
 * Carries a feedback score and free-text data as a Gson-serialized request built on BaseReq, with
 * Parcelable support that writes and reads score first, then data.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FeedbackReq(
    @Expose
    @SerializedName("score")
    var score: Int = 0,
    @Expose
    @SerializedName("data")
    var data: String = ""
) : BaseReq() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(score)
        out.writeString(data)
    }

    companion object CREATOR : Parcelable.Creator<FeedbackReq> {
        /**
         * The non-null assertion on data throws if the parcel holds a null string at that
         * position.
         */
        override fun createFromParcel(parcel: Parcel): FeedbackReq = FeedbackReq(
            parcel.readInt(),
            parcel.readString()!!
        )
        override fun newArray(size: Int): Array<FeedbackReq?> = arrayOfNulls(size)
    }
}
