/*
 * Response model pairing the caller's own UserRanking with an optional list of other users'
 * rankings, filled by Gson and passed between components as a Parcelable. writeToParcel and
 * CREATOR share one layout: a presence flag for selfRank, then a presence flag, count and records
 * for the list, and both sides must keep that order.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RankingsRes(
    @Expose
    @SerializedName("selfRank")
    var selfRank: UserRanking? = null,
    @Expose
    @SerializedName("userRanks")
    var userRanks: List<UserRanking>? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0 or 1 marks whether a UserRanking follows, so createFromParcel can tell null
        // apart from a written record.
        if (selfRank == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The ranking's fields are written inline with no class name, so the reader must call
            // UserRanking.CREATOR directly rather than a generic readParcelable.
            selfRank!!.writeToParcel(dest, flags)
        }
        if (userRanks == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count comes before the elements; two rankings produce 1, 2 and then two ranking
            // records back to back.
            dest.writeInt(userRanks!!.size)
            for (it in userRanks!!) {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RankingsRes> {
            override fun createFromParcel(parcel: Parcel): RankingsRes {
                val selfRank: UserRanking? = if (parcel.readInt() == 0) null else {
                    UserRanking.CREATOR.createFromParcel(parcel)
                }
                // This read runs after selfRank is fully consumed, matching the write order, and
                // an empty list (flag 1, count 0) comes back as an empty list, not null.
                val userRanks: ArrayList<UserRanking>? = if (parcel.readInt() == 0) null else {
                    ArrayList(List(parcel.readInt()) { UserRanking.CREATOR.createFromParcel(parcel) })
                }
                return RankingsRes(selfRank, userRanks)
            }

            override fun newArray(size: Int): Array<RankingsRes?> {
                return arrayOfNulls(size)
            }
        }
    }
}
