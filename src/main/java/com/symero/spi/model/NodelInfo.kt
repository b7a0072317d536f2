/*
 * Holds one amount as an id, a unit and a number. Gson reads it from JSON, ObjectBox stores it,
 * and Android passes it through a Parcel. The unit drives how it is shown: isCahsh compares the
 * unit to "cash", and each string and drawable getter picks a cash or token variant from that
 * test. writeToParcel and CREATOR must keep the same field order.
 */
package com.symero.spi.model

import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.symero.SymeRoApplication
import formatting.CurrencyFormatter
import androidx.core.content.ContextCompat
import io.objectbox.annotation.Entity
import playgame.free.win.dolphin.R
import app.cache.Identifiable

@Entity
data class NodelInfo (
    @Expose
    @SerializedName("id")
    override var id: Long = 0,
    @Expose
    @SerializedName("unit")
    var unit: String = "token",
    @Expose
    @SerializedName("number")
    var number: Long = 0,
) : Parcelable, Identifiable {
    companion object {
        const val ID_TOKEN = 1L
        const val ID_CASH = 2L
        const val ID_LEVEL = 3L

        @JvmField
        val CREATOR: Parcelable.Creator<NodelInfo> =
            object : Parcelable.Creator<NodelInfo> {
                override fun createFromParcel(source: Parcel): NodelInfo {
                    // Reads id, unit and number in the order writeToParcel writes them. The unit
                    // comes back as a non-null String, matching its non-null property type.
                    return NodelInfo(source.readLong(), source.readString()!!, source.readLong())
                }

                override fun newArray(size: Int): Array<NodelInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeLong(id)
        writeString(unit)
        writeLong(number)
    }

    /**
     * For example, unit "Cash" goes to formatCash, while "token" or any other text goes to
     * formatToken.
     */
    fun getValueString(): String {
        if (isCahsh) {
            return CurrencyFormatter.formatCash(number)
        } else {
            return CurrencyFormatter.formatToken(number)
        }
    }

    /**
     * Uses the same cash branch as getValueString; only a non-cash amount goes through
     * formatBoomToken instead.
     */
    fun getBoomValueString(): String {
        if (isCahsh) {
            return CurrencyFormatter.formatCash(number)
        } else {
            return CurrencyFormatter.formatBoomToken(number)
        }
    }

    /**
     * Loads the drawable from the application instance on every call; nothing is cached between
     * calls.
     */
    fun getBigDrawable(): Drawable {
        if (isCahsh) {
            return ContextCompat.getDrawable(SymeRoApplication.getInstance(), R.drawable.icon_dollar_big)!!
        }
        return ContextCompat.getDrawable(SymeRoApplication.getInstance(), R.drawable.icon_token)!!
    }

    fun getDoubleDrawable(): Drawable {
        if (isCahsh) {
            return ContextCompat.getDrawable(SymeRoApplication.getInstance(), R.drawable.icon_double_dollar)!!
        }
        return ContextCompat.getDrawable(SymeRoApplication.getInstance(), R.drawable.icon_double_gold)!!
    }


    /**
     * The comparison ignores case, so "CASH" and "Cash" both count, but "cash " with a trailing
     * space does not.
     */
    val isCahsh: Boolean
        get() = "cash".equals(unit, true)
}
