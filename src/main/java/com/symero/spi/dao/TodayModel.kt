/*
 * ObjectBox entity holding daily values that can be filled from JSON by Gson and passed between
 * Android components as a Parcelable. Gson field names come from the @SerializedName keys. The id
 * is marked as not exposed in either direction, so it stays the ObjectBox key rather than a JSON
 * field. writeToParcel and createFromParcel must handle the fields in exactly the same order and
 * with the same types.
 */
package com.symero.spi.dao

import android.os.Parcel
import android.os.Parcelable
import app.cache.Identifiable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.objectbox.annotation.Entity

@Entity
class TodayModel(
    @Expose(deserialize = false, serialize = false)
    override var id: Long = 0,
    @Expose
    @SerializedName("today")
    val today: String = "",
    @Expose
    @SerializedName("todayLeftTime")
    val todayLeftTime: Long = 0,
    @Expose
    @SerializedName("timestamp")
    val timestamp: Long = 0,
    @Expose
    @SerializedName("showFiveStars")
    val showFiveStars: Boolean = false,
    @Expose
    @SerializedName("devVersion")
    val devVersion: Boolean = false,
    @Expose
    @SerializedName("shareUrl")
    val shareUrl: String? = null,
): Parcelable, Identifiable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TodayModel> = object : Parcelable.Creator<TodayModel> {
            // Values are read in the same order writeToParcel writes them: id, today,
            // todayLeftTime, timestamp, the two flags as ints, then shareUrl. A change on one side
            // must be made on the other too.
            override  fun createFromParcel(source: Parcel): TodayModel {
                return TodayModel(
                    source.readLong(),
                    source.readString(),
                    source.readLong(),
                    source.readLong(),
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readString()
                )
            }

            override  fun newArray(size: Int): Array<TodayModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override  fun describeContents(): Int {
        // Returning 0 means the parcel holds no special objects such as file descriptors.
        return 0
    }

    override  fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(today)
        dest.writeLong(todayLeftTime)
        dest.writeLong(timestamp)
        // Booleans are written as 1 or 0, and createFromParcel treats any non-zero int as true.
        dest.writeInt(if (showFiveStars) 1 else 0)
        dest.writeInt(if (devVersion) 1 else 0)
        dest.writeString(shareUrl)
    }



}
