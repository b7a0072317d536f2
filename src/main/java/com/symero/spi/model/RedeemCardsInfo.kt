/*
 * Redemption summary holding an active redeem name, an overall canRedeem flag and an optional list
 * of RedeemCard entries, filled by Gson and passed between components as a Parcelable. The parcel
 * layout is the name string, the flag as an int, then a presence flag, a count and each card
 * written inline. CREATOR reads these back in the same sequence.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RedeemCardsInfo(
    @Expose
    @SerializedName("activeRedeemName")
    var activeRedeemName: String? = null,
    @Expose
    @SerializedName("canRedeem")
    var canRedeem: Boolean = false,
    @Expose
    @SerializedName("gifts")
    var gifts: List<RedeemCard>? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each card in gifts goes through RedeemCard.writeToParcel, so a card change in that class
     * also changes this parcel's layout.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(activeRedeemName)
        dest.writeInt(if (canRedeem) 1 else 0)
        if (gifts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(gifts!!.size)
            for (it in gifts!!) {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RedeemCardsInfo> {
            override fun createFromParcel(parcel: Parcel): RedeemCardsInfo {
                val activeRedeemName = parcel.readString()
                // Any nonzero int becomes true, which mirrors the 1 or 0 written for canRedeem.
                val canRedeem = parcel.readInt() != 0
                // A list of three cards reads as flag 1, then count 3, and RedeemCard.CREATOR then
                // runs three times, each call taking that card's eight values in order.
                val gifts: ArrayList<RedeemCard>? = if (parcel.readInt() == 0) null else {
                    ArrayList(List(parcel.readInt()) { RedeemCard.CREATOR.createFromParcel(parcel) })
                }
                return RedeemCardsInfo(activeRedeemName, canRedeem, gifts)
            }

            override fun newArray(size: Int): Array<RedeemCardsInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
