/*
 * Stores an index, a time value and a start value, keyed by id, as an ObjectBox entity that is
 * also Gson-serializable and Parcelable. The id field is marked Expose(false, false), so when Gson
 * honors @Expose the id never appears in JSON, and ObjectBox treats an id of 0 as a new object
 * when it is stored. Only the four constructor fields are parceled.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.symero.ui.home.CountDownTimer
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Transient
import app.cache.Identifiable

@Entity
data class DividendDolphinModel(
    @Expose(deserialize = false, serialize = false)
    @Id
    override var id: Long = 0,
    /**
     * 海豚配置
     */
    @Expose
    @SerializedName("squareIdx")
    var squareIdx: Int = 0,
    /**
     * 海豚显示时间
     */
    @Expose
    @SerializedName("timeMillis")
    var timeMillis: Long = 0,
    @Expose
    @SerializedName("elapsedRealtimeStart")
    var elapsedRealtimeStart: Long = 0

) : Parcelable, Identifiable {

    @Transient
    var boxView: View? = null

    /**
     * This field has the same scope as boxView: a timer held only by this in-memory instance.
     */
    @Transient
    var countdownTimer: CountDownTimer? = null


    /**
     * Writes id first and then the three numbers. createFromParcel must read them in the same
     * long, int, long, long order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeInt(squareIdx)
        out.writeLong(timeMillis)
        out.writeLong(elapsedRealtimeStart)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DividendDolphinModel> {
        override fun createFromParcel(parcel: Parcel): DividendDolphinModel {
            return DividendDolphinModel(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<DividendDolphinModel?> {
            return arrayOfNulls(size)
        }
    }
}
