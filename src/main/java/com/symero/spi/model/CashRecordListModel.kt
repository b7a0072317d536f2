/*
 * Wraps an optional list of CashRecordModel rewards mapped from the JSON "rewards" field. The
 * parcel layout is a presence marker, then a size, then each element. The writer and the CREATOR
 * must keep this order in step.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CashRecordListModel(

    @Expose
    @SerializedName("rewards")
    var rewards: List<CashRecordModel>? = null

) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes 0 for null and 1 for present, so a null list and an empty one stay distinct after
        // unparceling.
        if (rewards == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rewards!!.size)
            for (element in rewards!!) {
                element.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CashRecordListModel> {
        override fun createFromParcel(parcel: Parcel): CashRecordListModel {
            var rewards: java.util.ArrayList<CashRecordModel>?
            if (parcel.readInt() == 0) {
                rewards = null
            } else {
                // Two rewards give the stream 1, 2, then two CashRecordModel records; the size is
                // also used to presize the ArrayList.
                val tmpRewardsSize: Int = parcel.readInt()
                rewards = ArrayList(tmpRewardsSize)
                var i = 0
                while (i < tmpRewardsSize) {
                    val temp: CashRecordModel = CashRecordModel.CREATOR.createFromParcel(parcel)
                    rewards.add(temp)
                    i++
                }
            }
            return CashRecordListModel(rewards
            )
        }

        override fun newArray(size: Int): Array<CashRecordListModel?> {
            return arrayOfNulls(size)
        }
    }
}
