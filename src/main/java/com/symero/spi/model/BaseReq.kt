/*
 * Base for request bodies, giving each one a commonParam that Gson writes under "commonParam". The
 * parcel form is a single placeholder int with no commonParam, so createFromParcel consumes that
 * int and returns a fresh instance with a new CommonParam.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class BaseReq() : Parcelable {

    @Expose
    @SerializedName("commonParam")
    var commonParam: CommonParam = CommonParam()


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseReq> {
        override fun createFromParcel(parcel: Parcel): BaseReq {
            parcel.readInt()
            return BaseReq()
        }

        override fun newArray(size: Int): Array<BaseReq?> {
            return arrayOfNulls(size)
        }
    }
}
