/*
 * Generic response envelope that Gson fills with a typed content payload, a result code and a
 * message.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class CommonBaseRes<T :Parcelable> :Parcelable {
    @Expose
    @SerializedName("content")
    var content: T? = null

    /**
     * Starts at -1, so a response without this key fails isOk.
     */
    @Expose
    @SerializedName("resultCode")
    var resultCode: Int=-1

    /**
     * Only code 200 counts as success, and content can still be null even when this returns true.
     */
    fun isOk()=resultCode == 200

    @Expose
    @SerializedName("msg")
    var msg: String=""

    override fun describeContents(): Int {
        return 0
    }

    // nothing is written to the parcel
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    companion object {
        /**
         * Typed with the Parcelable bound, so the payload type T is not kept here.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CommonBaseRes<Parcelable>> = object : Parcelable.Creator<CommonBaseRes<Parcelable>> {
            // instances are not restored from a parcel
            override fun createFromParcel(source: Parcel): CommonBaseRes<Parcelable>? {
                return null
            }

            override fun newArray(size: Int): Array<CommonBaseRes<Parcelable>?> {
                return arrayOfNulls(size)
            }
        }
    }
}
