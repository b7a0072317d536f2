/*
 * Generic response envelope with a typed data payload, a numeric code and a message mapped from
 * JSON. isCodeOk treats only code 0 as success, so the default of -1 makes a missing code read as
 * failure. Its writeToParcel writes nothing, and its CREATOR returns null for any parcel.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class BaseRes<T : Parcelable> : Parcelable {
    @Expose
    @SerializedName("data")
    var data: T? = null

    @Expose
    @SerializedName("code")
    var code: Int = -1

    @Expose
    @SerializedName("message")
    var message: String = ""

    fun isCodeOk() : Boolean {
        return code == 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseRes<Parcelable>> = object : Parcelable.Creator<BaseRes<Parcelable>> {
            override fun createFromParcel(source: Parcel): BaseRes<Parcelable>? {
                return null
            }

            override fun newArray(size: Int): Array<BaseRes<Parcelable>?> {
                return arrayOfNulls(size)
            }
        }
    }

}
