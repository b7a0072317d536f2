/*
 * Bundles an optional active redeem value with an optional list of gift cards. The list is
 * parcelled by hand, and each element is passed to GiftCard's own parcel methods.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GiftCardsInfo(
    @Expose
    @SerializedName("activeRedeemGiftCard")
    var activeRedeemGiftCard: String? = null,

    @Expose
    @SerializedName("giftCardList")
    var giftCardList: List<GiftCard>? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activeRedeemGiftCard)
        // A flag int tells a null list (0) apart from a present one (1), so an empty list comes
        // back empty rather than null. For example, two cards are written as 1, then 2, then each
        // card's seven fields.
        if (giftCardList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(giftCardList!!.size)
            for (giftCard in giftCardList!!) {
                giftCard.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<GiftCardsInfo> {
        override fun createFromParcel(parcel: Parcel): GiftCardsInfo {
            val giftCardsInfo = GiftCardsInfo()
            giftCardsInfo.activeRedeemGiftCard = parcel.readString()
            // Any nonzero flag means a count and that many cards follow. With flag 0 the list
            // stays null, as set by the default constructor.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list: ArrayList<GiftCard> = arrayListOf()
                for (i in 0 until size) {
                    list.add(GiftCard.CREATOR.createFromParcel(parcel))
                }
                giftCardsInfo.giftCardList = list
            }
            return giftCardsInfo
        }

        override fun newArray(size: Int): Array<GiftCardsInfo?> {
            return arrayOfNulls(size)
        }
    }
}
