/*
 * Holds one push notification's id, message id, text, image and channel, and can be passed through
 * a Parcel. FirebasePushMessagingService builds one per notification for PushNotifier.
 */
package com.symero.service.push

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class PushModel(
    @Expose
    var pushId: Long = 0L,
    @Expose
    var messageId: String,
    @Expose
    var body: String? = "",
    @Expose
    var title: String? = null,
    @Expose
    var image: String? = null,
    @Expose
    var channelId: String? = null,
) : Parcelable {

    /**
     * Write order must match the read order in createFromParcel, and messageId is read back with a
     * non-null assertion.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(pushId)
        parcel.writeString(messageId)
        parcel.writeString(body)
        parcel.writeString(title)
        parcel.writeString(image)
        parcel.writeString(channelId)
    }

    /**
     * No file descriptors are written, so the flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PushModel> {
        override fun createFromParcel(parcel: Parcel): PushModel {
            return PushModel(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PushModel?> {
            return arrayOfNulls(size)
        }
    }
}
