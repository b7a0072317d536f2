/*
 * Reports rewards of a given type, optionally with a list of NodelInfo entries and a flag marking
 * a referral reward, for both Gson and Parcel transport. The nullable list is written with a
 * presence marker: 0 for null, or 1 followed by the count and each entry. CREATOR decodes the same
 * layout, so a null list and an empty list stay distinct after a round trip. The trailing boolean
 * is stored as an int.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class RewardReportReq(
    @Expose
    @SerializedName("type")
    var type: String,
    @Expose
    @SerializedName("rewards")
    var rewards: List<NodelInfo>?=null,
    @Expose
    @SerializedName("referralReward")
    var referralReward: Boolean = false, //是否为邀请奖励
) :
    BaseReq() {

    /**
     * Example: type "dividend" with two rewards and referralReward true writes the string, then 1,
     * then 2, then both entries, then 1.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(type)
        val size = rewards?.size
        if (size == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(size)
            // rewards!! holds here because size was non-null only when rewards itself was
            // non-null.
            for (reward in rewards!!) {
                reward.writeToParcel(dest, flags)
            }
        }
        writeInt((if (referralReward) 1 else 0))
    }

    companion object {
        //上报类型
        const val TYPE_TEST_MONEY = "test_money"
        /**
         * These are the constants for type; the field itself accepts any string.
         */
        const val TYPE_DIVIDEND = "dividend"

        @JvmField
        val CREATOR: Parcelable.Creator<RewardReportReq> =
            object : Parcelable.Creator<RewardReportReq> {
                override fun createFromParcel(source: Parcel): RewardReportReq {
                    val type = source.readString()!!
                    // The marker int chooses between null and a list. For marker 1 and count 3,
                    // three NodelInfo entries are read in order.
                    val rewards: ArrayList<NodelInfo>? =
                        if (source.readInt() == 0) {
                            null
                        } else {
                            val dataSize = source.readInt()
                            val list = ArrayList<NodelInfo>(dataSize)
                            for (i in 0 until dataSize) {
                                list.add(NodelInfo.CREATOR.createFromParcel(source))
                            }
                            list
                        }
                    // referralReward is read last, after every list entry, to match its place in
                    // writeToParcel; any nonzero int reads as true.
                    return RewardReportReq(
                        type = type,
                        rewards = rewards,
                        referralReward = source.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<RewardReportReq?> =
                    arrayOfNulls(size)
            }
    }
}
