/*
 * Describes one diversion entry: a type code, a display type, icon and app URLs, a raw JSON string
 * and an optional list of DiversionItemModel, parsed by Gson and passed as a Parcelable.
 * writeToParcel writes the scalars first, then a presence marker and, when the list exists, its
 * size followed by each item through the item's own writeToParcel. createFromParcel consumes the
 * data in exactly that order. The companion also defines codes for type and dispalyType.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DiversionModel(
    /**
    类型 type
     */
    @SerializedName("type")
    @Expose
    var type: Int = 0,
    /**
    显示类型
     */
    @SerializedName("dispalyType")
    @Expose
    var dispalyType: Int = 0,
    @SerializedName("iconUrl")
    @Expose
    var iconUrl: String? = null,
    @SerializedName("jsonData")
    @Expose
    var jsonData: String? = null,
    @SerializedName("appUrl")
    @Expose
    var appUrl: String? = null,

    @SerializedName("data")
    @Expose
    var data: List<DiversionItemModel>? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(type)
        out.writeInt(dispalyType)
        out.writeString(iconUrl)
        out.writeString(jsonData)
        out.writeString(appUrl)
        // The marker keeps a null list distinct from an empty one. An empty list writes 1 and then
        // size 0, and it is read back as an empty mutable list rather than null.
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size comes before the items so the reader knows how many nested records to
            // consume. Items are written inline with no separators, so each item must read exactly
            // the fields it wrote.
            out.writeInt(data!!.size)
            data?.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DiversionModel> {
        override fun createFromParcel(parcel: Parcel): DiversionModel {
            return DiversionModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                // a zero marker means the list was null
                if (parcel.readInt() == 0) {
                    null
                } else {
                    mutableListOf<DiversionItemModel>().apply {
                        // Reads the stored count, then rebuilds each item through the item
                        // CREATOR. For example, a count of 2 consumes two runs of five strings
                        // each.
                        repeat(parcel.readInt()) {
                            add(DiversionItemModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<DiversionModel?> {
            return arrayOfNulls(size)
        }

        /**
         * These are codes compared against type. Nothing in this class checks that type actually
         * holds one of them.
         */
        const val TYPE_SINGLE = 1
        const val TYPE_MULTIPLE = 2

        /**
         * These are codes for dispalyType, and they are not enforced here either.
         */
        const val DISPLAY_TYPE_STATIC = 1
        const val DISPLAY_TYPE_DYNAMIC = 2

    }


}
