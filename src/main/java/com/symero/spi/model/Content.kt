/*
 * Describes one media item as a Gson-mapped data class: an image id and URL, a media id, URL and
 * type, sizes, optional dimensions and video bitrate and duration. It can also travel in a Parcel.
 * writeToParcel and CREATOR must keep the same sequence of values. The two nullable dimensions use
 * a flag-then-value encoding so that a missing value survives the round trip.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Content(
    @Expose @SerializedName("createTime") val createTime: Long,
    @Expose @SerializedName("height") val height: Int?,
    @Expose @SerializedName("imageId") val imageId: String,
    @Expose @SerializedName("imageSize") val imageSize: Long,
    @Expose @SerializedName("imageUrl") val imageUrl: String,
    @Expose @SerializedName("mediaId") val mediaId: String,
    @Expose @SerializedName("mediaSize") val mediaSize: Long,
    @Expose @SerializedName("mediaType") val mediaType: String,
    @Expose @SerializedName("mediaUrl") val mediaUrl: String,
    @Expose @SerializedName("videoBitRate") val videoBitRate: Long,
    @Expose @SerializedName("videoDuration") val videoDuration: Float,
    @Expose @SerializedName("width") val width: Int?
) : Parcelable {
    
    /**
     * No file descriptors are written, hence 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here defines the Parcel layout that CREATOR reads back field by field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest?.let {
            it.writeLong(createTime);
            // nullable ints are written as a presence flag followed by the value
            if (height != null) {
                dest.writeInt(1);
                dest.writeInt(height);
            } else {
                dest.writeInt(0);
            }
            it.writeString(imageId);
            it.writeLong(imageSize);
            it.writeString(imageUrl);
            it.writeString(mediaId);
            it.writeLong(mediaSize);
            it.writeString(mediaType);
            it.writeString(mediaUrl);
            it.writeLong(videoBitRate);
            it.writeFloat(videoDuration);
            if (width != null) {
                dest.writeInt(1);
                dest.writeInt(width);
            } else {
                dest.writeInt(0);
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Content> = object : Parcelable.Creator<Content> {
            // Kotlin evaluates named arguments in the order written, so this list must follow
            // writeToParcel's order. Every non-null String relies on !!, so a null string in the
            // parcel throws.
            override fun createFromParcel(source: Parcel) =
                Content(
                 createTime = source.readLong(),
                 height = if (source.readInt() == 0) null else source.readInt(),
                 imageId = source.readString()!!,
                 imageSize = source.readLong(),
                 imageUrl = source.readString()!!,
                 mediaId = source.readString()!!,
                 mediaSize = source.readLong(),
                 mediaType = source.readString()!!,
                 mediaUrl = source.readString()!!,
                 videoBitRate = source.readLong(),
                 videoDuration = source.readFloat(),
                 width = if (source.readInt() == 0) null else source.readInt(),
                )
            // Returns an empty slot array that Parcel fills when reading typed arrays of Content.
            override fun newArray(size: Int) = arrayOfNulls<Content?>(size)
        }
    }
}
