/*
 * Holds one friend message with the sender's avatar, name, uid and level, plus the text and
 * creation time, mapped to JSON by Gson and passed between Android components as a Parcelable.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FriendMessageModel(
    /**
     * 头像
     */
    @Expose
    @SerializedName("avatar")
    var avatar: String? = null,

    /**
     * 消息内容
     */
    @Expose
    @SerializedName("message")
    var message: String? = null,

    /**
     * 用户名
     */
    @Expose
    @SerializedName("name")
    var name: String? = null,

    /**
     * 用户id
     */
    @Expose
    @SerializedName("uid")
    var uid: Long = 0L,

    /**
     * 消息创建时间
     */
    @Expose
    @SerializedName("createTime")
    var createTime: String? = null,

    @Expose
    @SerializedName("level")
    var level: Int = 0
) : Parcelable {

    /**
     * Writes avatar, message, name, uid, createTime, level in that order. Every String field is
     * nullable and round-trips as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(avatar)
        out.writeString(message)
        out.writeString(name)
        out.writeLong(uid)
        out.writeString(createTime)
        out.writeInt(level)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FriendMessageModel> {
        override fun createFromParcel(parcel: Parcel): FriendMessageModel {
            // Arguments bind positionally, so the three leading readString calls map to avatar,
            // message and name in that order. Reordering either side silently swaps values between
            // fields.
            return FriendMessageModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FriendMessageModel?> {
            return arrayOfNulls(size)
        }
    }
}
