package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class FriendMessageModel(
    /**
     * 头像
     */
    @a_2
    @c_2("avatar")
    var avatar: String? = null,

    /**
     * 消息内容
     */
    @a_2
    @c_2("message")
    var message: String? = null,

    /**
     * 用户名
     */
    @a_2
    @c_2("name")
    var name: String? = null,

    /**
     * 用户id
     */
    @a_2
    @c_2("uid")
    var uid: Long = 0L,

    /**
     * 消息创建时间
     */
    @a_2
    @c_2("createTime")
    var createTime: String? = null,

    @a_2
    @c_2("level")
    var level: Int = 0
) : Parcelable {

    /**
     * This order is the parcel layout. createFromParcel reads the same six fields in this order,
     * so a new field must go at the same position in both.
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
        /**
         * Any of the four strings may be read back as null. uid and level are 0 when unset.
         */
        override fun createFromParcel(parcel: Parcel): FriendMessageModel {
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
