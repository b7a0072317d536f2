/*
 * Holds one game-configuration record that Gson fills from the JSON keys given in @SerializedName,
 * that ObjectBox stores as an entity, and that Android can pass between components inside a
 * Parcel. When Gson is built to honor @Expose, id is skipped in both directions, so it never comes
 * from the payload. writeToParcel and CREATOR.createFromParcel must handle the same fields in the
 * same order. Nullable nested values are preceded by an int flag, and lists also carry their size.
 * A new constructor field needs a matching write and read at the same position.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import app.cache.Identifiable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.objectbox.annotation.Entity

/**
 * Every parameter has a default, so Kotlin also emits a no-arg constructor, and keys missing from
 * JSON keep these values; for example, balloonInterval stays 180.
 */
@Entity
data class GameDataModel(
    @Expose(serialize = false, deserialize = false)
    override var id: Long = 0,
    @Expose
    @SerializedName(value = "currencyUnit")
    var currencyUnit: String? = null,
    @Expose
    @SerializedName(value = "materialsUrl")
    var materialsUrl: String? = null,
    @Expose
    @SerializedName(value = "unlockMaterialsUrl")
    var unlockMaterialsUrl: String? = null,
    @Expose
    @SerializedName(value = "todayRewardPool")
    var todayRewardPool: Long = 0,
    @Expose
    @SerializedName(value = "dividendPeriodFloor")
    var dividendPeriodFloor: Int = 0,
    @Expose
    @SerializedName(value = "dividendPeriodCeiling")
    var dividendPeriodCeiling: Int = 0,
    @Expose
    @SerializedName(value = "giftConf")
    var giftConf: GiftConf? = null,
    @Expose
    @SerializedName(value = "dailySpinTimes")
    var dailySpinTimes: Int = 0,
    @Expose
    @SerializedName(value = "adsSpinTimesWorth")
    var adsSpinTimesWorth: Int = 0,
    @Expose
    @SerializedName(value = "slotRewards")
    var slotRewards: List<NodelInfo>? = null,
    @Expose
    @SerializedName(value = "dailyLimitedDividendOffsetMillis")
    var dailyLimitedDividendOffsetMillis: Long = 0,
    @Expose
    @SerializedName(value = "priceCountLimit")
    var priceCountLimit: Int = 0,
    @Expose
    @SerializedName(value = "minTokenReward")
    var minTokenReward: Long = 0,
    @Expose
    @SerializedName(value = "bubbleRewards")
    var bubbleRewards: List<BubbleReward>? = null,
    @Expose
    @SerializedName(value = "balloonInterval")
    var balloonInterval: Int = 180,
    @Expose
    @SerializedName(value = "balloonSwitch")
    var balloonSwitch: Boolean = false,
    @Expose
    @SerializedName(value = "autoCreateAnimalInterval")
    var autoCreateAnimalInterval: Int = 180,
    @Expose
    @SerializedName(value = "autoCreateAnimalSwitch")
    var autoCreateAnimalSwitch: Boolean = false,
    @Expose
    @SerializedName(value = "earningsAccelerateDuration")
    var earningsAccelerateDuration: Int = 60
) : Identifiable, Parcelable {

    // Each write here pairs with a positional read in createFromParcel, so reordering one side
    // shifts every later field.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(currencyUnit)
        dest.writeString(materialsUrl)
        dest.writeString(unlockMaterialsUrl)
        dest.writeLong(todayRewardPool)
        dest.writeInt(dividendPeriodFloor)
        dest.writeInt(dividendPeriodCeiling)
        // A non-null GiftConf is written as 1 followed by its own payload, and null is written as
        // a lone 0, which createFromParcel checks before calling GiftConf.CREATOR.
        giftConf?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        dest.writeInt(dailySpinTimes)
        dest.writeInt(adsSpinTimesWorth)
        // A list of two rewards becomes 1, 2, element, element. An empty list writes 1, 0 and
        // reads back as an empty list, not null.
        slotRewards?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            for (info in it) {
                info.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)
        dest.writeLong(dailyLimitedDividendOffsetMillis)
        dest.writeInt(priceCountLimit)
        dest.writeLong(minTokenReward)
        bubbleRewards?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            for (reward in it) {
                reward.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)
        dest.writeInt(balloonInterval)
        // Booleans travel as 1 or 0, and reading treats any nonzero int as true.
        dest.writeInt(if (balloonSwitch) 1 else 0)
        dest.writeInt(autoCreateAnimalInterval)
        dest.writeInt(if (autoCreateAnimalSwitch) 1 else 0)
        dest.writeInt(earningsAccelerateDuration)
    }

    // Returning 0 reports no special contents, such as file descriptors, among the written values.
    override fun describeContents(): Int {
        return 0
    }

    // The companion is named CREATOR because the Parcelable contract looks up a static field of
    // that name to rebuild instances.
    companion object CREATOR : Parcelable.Creator<GameDataModel> {
        override fun createFromParcel(parcel: Parcel): GameDataModel {
            // These arguments are positional and mirror writeToParcel exactly, so one mismatched
            // read misaligns every value after it.
            return GameDataModel(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else GiftConf.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else {
                    // element count followed by the elements themselves
                    val size = parcel.readInt()
                    // The list is sized to the count just read, and repeat consumes exactly that
                    // many elements from the same parcel.
                    ArrayList<NodelInfo>(size).apply {
                        repeat(size) { add(NodelInfo.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.readLong(),
                parcel.readInt(),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<BubbleReward>(size).apply {
                        repeat(size) { add(BubbleReward.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        /**
         * Every slot starts null, for Parcel helpers that fill typed arrays.
         */
        override fun newArray(size: Int): Array<GameDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
