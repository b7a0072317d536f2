/*
 * Request payload with one nullable type string, which Gson maps through the annotated field and
 * which goes through a Parcel as that single string. The class extends BaseReq, and its companion
 * holds the string constants and the CREATOR that rebuilds an instance from a parcel.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RankingsReq @JvmOverloads constructor(
    @Expose
    @SerializedName("type")
    var type: String? = null
) : BaseReq() {
    /**
     * Only type is written, so the parcel holds exactly one string, and createFromParcel reads
     * that one string back in the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
    }

    companion object {
        const val TYPE_DIVIDEND = "dividend"
        const val TYPE_TOKEN = "token"
        const val TYPE_INVITE = "invite"

        @JvmField
        val CREATOR = object : Parcelable.Creator<RankingsReq> {
            override fun createFromParcel(parcel: Parcel): RankingsReq {
                return RankingsReq(parcel.readString())
            }

            override fun newArray(size: Int): Array<RankingsReq?> {
                return arrayOfNulls(size)
            }
        }
    }
}
