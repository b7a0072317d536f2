package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import app.cache.Identifiable
import io.objectbox.annotation.Entity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Web耗时 (停留时长 ms)
 */
@Entity
data class WebTimeConsuming(
    /**
     * objectBox ID
     */
    @a_2(deserialize = false, serialize = false)
    override var id: Long = 0,
    /**
     * 创建时间 --> yyyyMMdd HH:mm:ss
     */
    @a_2 @field:c_2("createTime")
    var createTime: String = getCreateTime(),
    @a_2 @field:c_2("uid")
    var uid: Long = -1,
    /**
     * 当前URL
     */
    @a_2 @field:c_2("url")
    var url: String? = null,
    /**
     * 耗时
     */
    @a_2 @field:c_2("periodMillis")
    var periodMillis: Long = 0
) : Parcelable, Identifiable {

    override fun describeContents() = 0

    /**
     * The id is parcelled first, so a copy keeps its stored id. The order must match
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(createTime)
        writeLong(uid)
        writeString(url)
        writeLong(periodMillis)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebTimeConsuming> =
            object : Parcelable.Creator<WebTimeConsuming> {
                // The non-null assertion on createTime relies on writeToParcel always writing a
                // non-null string.
                override fun createFromParcel(source: Parcel): WebTimeConsuming =
                    WebTimeConsuming(
                        source.readLong(),
                        source.readString()!!,
                        source.readLong(),
                        source.readString(),
                        source.readLong()
                    )

                override fun newArray(size: Int): Array<WebTimeConsuming?> = arrayOfNulls(size)
            }

        /**
         * Used as the default value, so each new instance is stamped with the time it was
         * constructed. If formatting fails, it falls back to an empty string.
         */
        fun getCreateTime(): String {
            return try {
                // Locale.US keeps the digits and separators in this fixed pattern stable whatever
                // the device locale is.
                SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.US).format(Date())
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
    }
}
