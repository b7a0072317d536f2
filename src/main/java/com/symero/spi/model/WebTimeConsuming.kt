/*
 * Records how long a URL was viewed, in periodMillis, as an ObjectBox entity that is also
 * Gson-serializable and Parcelable. The ObjectBox id is excluded from Gson. The creation time is
 * stamped when an instance is built, through the companion's getCreateTime. All five fields go
 * through the Parcel in declaration order.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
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
    @Expose(deserialize = false, serialize = false)
    override var id: Long = 0,
    /**
     * 创建时间 --> yyyyMMdd HH:mm:ss
     */
    @Expose @field:SerializedName("createTime")
    var createTime: String = getCreateTime(),
    @Expose @field:SerializedName("uid")
    var uid: Long = -1,
    /**
     * 当前URL
     */
    @Expose @field:SerializedName("url")
    var url: String? = null,
    /**
     * 耗时
     */
    @Expose @field:SerializedName("periodMillis")
    var periodMillis: Long = 0
) : Parcelable, Identifiable {

    override fun describeContents() = 0

    /**
     * The id is parceled even though it is left out of JSON, so a copy rebuilt from a parcel keeps
     * its ObjectBox identity.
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
                // createTime is asserted non-null, while url may be null; the three longs are read
                // in the same order they were written.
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
         * This formats the current time in the default time zone as "yyyyMMdd HH:mm:ss" with
         * Locale.US digits. A new formatter is built on each call, so none is shared between
         * threads. If formatting fails, it prints the stack trace and returns an empty string.
         */
        fun getCreateTime(): String {
            return try {
                SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.US).format(Date())
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
    }
}
