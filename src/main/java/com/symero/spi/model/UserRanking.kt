/*
 * Holds one ranking entry, with display helpers and Parcel support. Gson fills avatar, name, uid,
 * rank and asset from the server. The fields index, isItem, isFooter and type are excluded from
 * Gson in both directions, so only local code sets them. They still travel through the Parcel. The
 * display helpers read index and type to choose a medal icon and an asset format, so those two
 * must be set before the helpers are called.
 */
package com.symero.spi.model

import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import androidx.core.content.ContextCompat
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.symero.SymeRoApplication
import formatting.CurrencyFormatter
import playgame.free.win.dolphin.R

data class UserRanking constructor(
    @Expose @field:SerializedName("avatar") var avatar: String,
    @Expose @field:SerializedName("name") var name: String,
    @Expose @field:SerializedName("uid") var uid: Long = 0,
    @Expose @field:SerializedName("rank") var rank: String,
    @Expose @field:SerializedName("asset") var asset: Long = 0,
    // 不传输字段
    @Expose(deserialize = false, serialize = false) var index: Int = -1,
    @Expose(deserialize = false, serialize = false) var isItem: Boolean = false,
    @Expose(deserialize = false, serialize = false) var isFooter: Boolean = false,
    @Expose(deserialize = false, serialize = false) var type: String? = null
) : Parcelable {

    /**
     * 是否可以显示奖牌标志 (0 - 2)
     */
    fun canShowFlag() = index in 0..2

    /**
     * This returns the server's rank text as it is; it is not derived from the local index.
     */
    fun getIndexStr(): String? {
        return rank
    }

    /**
     * The type decides the format: "invite" and "dividend" use formatAmount with the currency
     * name, and "token" uses formatToken. Any other type, including the default null, gives null.
     */
    fun getAssetStr(currencyName: String?): String? {
        return when (type) {
            "invite", "dividend" ->
                CurrencyFormatter.formatAmount(currencyName, asset)
            "token" ->
                CurrencyFormatter.formatToken(asset)
            else ->
                null
        }
    }

    /**
     * The index picks the medal: 0 is gold, 1 is silver and 2 is copper. The default index of -1,
     * or any index past 2, gives null. Drawables load through the application context.
     */
    fun getFlagDrawable(): Drawable? = if (canShowFlag()) {
        when (index) {
            0 -> ContextCompat.getDrawable(SymeRoApplication.getInstance(), R.drawable.icon_rankings_gold)
            1 -> ContextCompat.getDrawable(SymeRoApplication.getInstance(), R.drawable.icon_rankings_silver)
            2 -> ContextCompat.getDrawable(SymeRoApplication.getInstance(), R.drawable.icon_rankings_copper)
            else -> null
        }
    } else null

    override fun describeContents() = 0

    /**
     * Fields are written in declaration order, with booleans as ints (1 for true, 0 for false).
     * CREATOR must read in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(avatar)
        writeString(name)
        writeLong(uid)
        writeString(rank)
        writeLong(asset)
        writeInt(index)
        writeInt((if (isItem) 1 else 0))
        writeInt((if (isFooter) 1 else 0))
        writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserRanking> = object : Parcelable.Creator<UserRanking> {
            // Reads follow writeToParcel's order. Any nonzero int becomes true. Avatar, name and
            // rank are asserted non-null, so a null at those positions throws; type may come back
            // null.
            override fun createFromParcel(source: Parcel): UserRanking = UserRanking(
                source.readString()!!,
                source.readString()!!,
                source.readLong(),
                source.readString()!!,
                source.readLong(),
                source.readInt(),
                source.readInt() != 0,
                source.readInt() != 0,
                source.readString()
            )
            override fun newArray(size: Int): Array<UserRanking?> = arrayOfNulls(size)
        }
    }
}
