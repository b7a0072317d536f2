/*
 * Holds one gift card entry that Gson maps from JSON; only fields marked @Expose are mapped, each
 * under its serialized name. The class also carries the entry between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel work as a pair and must handle the same
 * fields in the same order.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GiftCard(
    @Expose
    @SerializedName("description")
    var description: String = "",

    @Expose
    @SerializedName("id")
    var id: Long = -1,

    @Expose
    @SerializedName("imageId")
    var imageId: String = "",

    @Expose
    @SerializedName("leftCount")
    var leftCount: Int = 0,

    @Expose
    @SerializedName("name")
    var name: String = "",

    @Expose
    @SerializedName("priceToken")
    var priceToken: Long = 0,

    @Expose
    @SerializedName("worth")
    var worth: Int = 0,
) : Parcelable {

    /**
     * Gives the price as plain decimal text, so 1500 becomes "1500".
     */
    fun getPriceTokenStr(): String {
        return priceToken.toString()
    }

    fun getWorthStr(): String {
        return worth.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the parcel format. createFromParcel reads description, id, imageId, leftCount,
     * name, priceToken and worth in exactly this sequence. Adding or reordering a field needs the
     * same change on both sides.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeLong(id)
        parcel.writeString(imageId)
        parcel.writeInt(leftCount)
        parcel.writeString(name)
        parcel.writeLong(priceToken)
        parcel.writeInt(worth)
    }

    companion object CREATOR : Parcelable.Creator<GiftCard> {
        override fun createFromParcel(parcel: Parcel): GiftCard {
            return GiftCard(
                description = parcel.readString()!!,
                id = parcel.readLong(),
                imageId = parcel.readString()!!,
                leftCount = parcel.readInt(),
                name = parcel.readString()!!,
                priceToken = parcel.readLong(),
                worth = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<GiftCard?> {
            return arrayOfNulls(size)
        }
    }
}
