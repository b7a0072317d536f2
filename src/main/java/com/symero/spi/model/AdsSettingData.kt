/*
 * Stores a single switch for pop-up banner ads, read from a JSON key and kept as an ObjectBox
 * entity. In parcel form the id comes first and the switch follows as an int, and createFromParcel
 * reads them back in the same order.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import app.cache.Identifiable
import io.objectbox.annotation.Entity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity
data class AdsSettingData(
    @Expose(serialize = false, deserialize = false)
    override var id: Long = 0,

    @SerializedName("showPopUpsBannerAds")
    @Expose
    var showPopUpsBannerAds: Boolean = false,

    ) : Parcelable, Identifiable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        // The Boolean travels as an int, 1 for true and 0 for false.
        dest.writeInt(if (showPopUpsBannerAds) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AdsSettingData> {

        override fun createFromParcel(parcel: Parcel): AdsSettingData {
            // Any nonzero int read back becomes true.
            return AdsSettingData(
                parcel.readLong(), parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AdsSettingData?> {
            return arrayOfNulls(size)
        }
    }
}
