/*
 * Holds the result of one slot draw: the user's income, whether it was doubled, the indexes of the
 * animals drawn, and any extra rewards. Gson fills it from JSON through the exposed, serialized
 * names. writeToParcel and CREATOR.createFromParcel use one fixed field order, so a change to
 * either must be made in the other too.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SlotResultModel(
    // 用户收益
    @Expose
    @SerializedName("income")
    var income: NodelInfo,
    // 是否double
    @Expose
    @SerializedName("doubled")
    var doubled: Boolean,
    // 开出的动物的 Index
    @Expose
    @SerializedName("indexes")
    var indexes: List<Int>,
    // 额外奖励信息
    @Expose
    @SerializedName("addRewards")
    var addRewards: List<ExtraReward>? = null,
): BaseReq() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        income.writeToParcel(parcel, flags)
        // The flag is written as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if(doubled) 1 else 0)
        // The count comes before the elements, so [2, 5] is written as 2, 2, 5 and the reader
        // knows how many ints to take.
        parcel.writeInt(indexes.size)
        indexes.forEach {
            parcel.writeInt(it)
        }
        // The presence flag keeps null apart from empty: null writes just 0, while an empty list
        // writes 1, 0 and reads back as an empty list, not null.
        if(addRewards == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(addRewards!!.size)
            addRewards!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SlotResultModel> {
        override fun createFromParcel(parcel: Parcel): SlotResultModel {
            // Kotlin evaluates named arguments in the order they are written, so their order here
            // is the read order and must match writeToParcel.
            return SlotResultModel(
                income = NodelInfo.CREATOR.createFromParcel(parcel),
                doubled = parcel.readInt() != 0,
                indexes = mutableListOf<Int>().apply {
                    // The size prefix drives the loop, and a count of 0 gives an empty list.
                    repeat(parcel.readInt()) {
                        add(parcel.readInt())
                    }
                },
                // 标记为 0 时没有额外奖励
                addRewards = if(parcel.readInt() != 0) {
                    mutableListOf<ExtraReward>().apply {
                        repeat(
                            parcel.readInt()
                        ) {
                            add(
                                ExtraReward.CREATOR.createFromParcel(parcel)
                            )
                        }
                    }
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<SlotResultModel?> {
            return arrayOfNulls(size)
        }
    }
}
