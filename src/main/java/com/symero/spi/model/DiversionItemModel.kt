/*
 * Holds one item's title, description, icon address, button text and app URL, which Gson fills
 * from the JSON keys named in @SerializedName and which Android passes between components as a
 * Parcelable. writeToParcel writes the five strings in constructor order and CREATOR reads them
 * back in that same order, so the two methods must always change together.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DiversionItemModel(
    /**
    标题
     */
    @SerializedName("title")
    @Expose
    var title: String? = null,
    /**
    描述
     */
    @SerializedName("desc")
    @Expose
    var desc: String? = null,
    /**
    icon地址
     */
    @SerializedName("iconUrl")
    @Expose
    var iconUrl: String? = null,
    /**
    按钮文案
     */
    @SerializedName("buttonName")
    @Expose
    var buttonName: String? = null,
    @SerializedName("appUrl")
    @Expose
    var appUrl: String? = null

) : Parcelable {

    /**
     * Null fields pass through unchanged because writeString and readString both carry null.
     * Reordering or adding a field here without the matching change in createFromParcel shifts
     * every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(desc)
        out.writeString(iconUrl)
        out.writeString(buttonName)
        out.writeString(appUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DiversionItemModel> {
        override fun createFromParcel(parcel: Parcel): DiversionItemModel {
            // The five reads are positional and fill the constructor parameters in their declared
            // order: title, desc, iconUrl, buttonName, appUrl.
            return DiversionItemModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DiversionItemModel?> {
            return arrayOfNulls(size)
        }
    }


}
