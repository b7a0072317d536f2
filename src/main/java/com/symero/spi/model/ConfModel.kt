/*
 * Holds one configuration record that Gson fills from JSON, ObjectBox stores as an entity, and
 * Android passes between components through a Parcel. Gson reads and writes each field under its
 * @SerializedName key, and only @Expose-marked fields take part when Gson is set to honor that
 * annotation. writeToParcel and CREATOR.createFromParcel form a matched pair: they must write and
 * read the same fields in the same order and with the same primitive types. The notifications list
 * is nested inside the parcel by calling into NotificationModel's own parcel methods, so its
 * layout must stay in step with that class.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.cache.Identifiable
import io.objectbox.annotation.Entity

@Entity()
data class ConfModel(
    @Expose(serialize = false, deserialize = false)
    override var id: Long = 0,
    @Expose
    @SerializedName(value = "appLink")
    var appLink: String? = null,
    @Expose
    @SerializedName(value = "appMinVersion")
    var appMinVersion: String? = null,
    @Expose
    @SerializedName(value = "appUpdateMessage")
    var appUpdateMessage: String? = null,
    @Expose
    @SerializedName(value = "appUpdateTitle")
    var appUpdateTitle: String? = null,
    @Expose
    @SerializedName(value = "doubleOkDelayMillionSeconds")
    var doubleOkDelayMillionSeconds: Long,
    @Expose
    @SerializedName(value = "cashViewMin")
    var cashViewMin: Long,
    @Expose
    @SerializedName(value = "tokenViewMin")
    var tokenViewMin: Long,
    @Expose
    @SerializedName(value = "inviteFriendsDialogDelayMillionSeconds")
    var inviteFriendsDialogDelayMillionSeconds: Long,

    @Expose
    @SerializedName(value = "inviteFriendsMinIntervalMillionSeconds")
    var inviteFriendsMinIntervalMillionSeconds: Long,
    @Expose
    @SerializedName(value = "logoTipsMinIntervalMillionSeconds")
    var logoTipsMinIntervalMillionSeconds: Long,
    @Expose
    @SerializedName(value = "inviteFriendsDialogMessage")
    var inviteFriendsDialogMessage: String? = null,
    @Expose
    @SerializedName(value = "inviteFriendsRewardMessage")
    var inviteFriendsRewardMessage: String? = null,
    @Expose
    @SerializedName(value = "cashStarThreshold")
    var cashStarThreshold: Int = 0,
    @Expose
    @SerializedName(value = "tokenStarThreshold")
    var tokenStarThreshold: Int = 0,
    @Expose
    @SerializedName(value = "starShowMinIntervalMillionSeconds")
    var starShowMinIntervalMillionSeconds: Long = 0,

    @Expose
    @SerializedName(value = "notifications")
    var notifications: List<NotificationModel>? = null,

    @Expose
    @SerializedName(value = "cardPlaqueIntervalMillis")
    var cardPlaqueIntervalMillis: Long = 0,
    @Expose
    @SerializedName(value = "tablePlaqueIntervalMillis")
    var tablePlaqueIntervalMillis: Long = 0,
    @Expose
    @SerializedName(value = "promoIntervalMillis")
    var promoIntervalMillis: Long = 0,
    @Expose
    @SerializedName(value = "adFeedInterval")
    var adFeedInterval: Int = 4,
    @Expose
    @SerializedName(value = "userWorthCheckMillionSeconds")
    var userWorthCheckMillionSeconds: Long = 0,
    @Expose
    @SerializedName(value = "noThanksDelayMilliseconds")
    var noThanksDelayMilliseconds: Long = 0,
    @Expose
    @SerializedName(value = "rewardReportIntervalMillis")
    var rewardReportIntervalMillis: Long = 10_000L,

) : Parcelable, Identifiable {
    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // A Parcel carries no field names, so each write here must match the read at the same position
    // in createFromParcel. Adding a field means adding it to both methods at the same point.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(appLink)
        out.writeString(appMinVersion)
        out.writeString(appUpdateMessage)
        out.writeString(appUpdateTitle)
        out.writeLong(doubleOkDelayMillionSeconds)
        out.writeLong(cashViewMin)
        out.writeLong(tokenViewMin)
        out.writeLong(inviteFriendsDialogDelayMillionSeconds)
        out.writeLong(inviteFriendsMinIntervalMillionSeconds)
        out.writeLong(logoTipsMinIntervalMillionSeconds)
        out.writeString(inviteFriendsDialogMessage)
        out.writeString(inviteFriendsRewardMessage)
        // The two thresholds are Int and go through writeInt. Writing them with writeLong would
        // shift every later read by the wrong width.
        out.writeInt(cashStarThreshold)
        out.writeInt(tokenStarThreshold)
        out.writeLong(starShowMinIntervalMillionSeconds)
        // A flag keeps null apart from an empty list: null writes only 0. Two notifications write
        // 1, then 2, then two element blocks.
        if (notifications == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(notifications!!.size)
            for (model in notifications!!) {
                // Each element writes its fields inline, so the fields after the list sit behind
                // however many bytes the elements use.
                model.writeToParcel(out, flags)
            }
        }
        // Written after the list, so these fields read back correctly only if NotificationModel's
        // write and read consume the same data.
        out.writeLong(cardPlaqueIntervalMillis)
        out.writeLong(tablePlaqueIntervalMillis)
        out.writeLong(promoIntervalMillis)
        out.writeInt(adFeedInterval)
        out.writeLong(userWorthCheckMillionSeconds)
        out.writeLong(noThanksDelayMilliseconds)
        out.writeLong(rewardReportIntervalMillis)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConfModel> {
            // Reads each value in exactly the order writeToParcel wrote it.
            override fun createFromParcel(parcel: Parcel): ConfModel {
                val id = parcel.readLong()
                val appLink = parcel.readString()
                val appMinVersion = parcel.readString()
                val appUpdateMessage = parcel.readString()
                val appUpdateTitle = parcel.readString()
                val doubleOkDelayMillionSeconds = parcel.readLong()
                val cashViewMin = parcel.readLong()
                val tokenViewMin = parcel.readLong()
                val inviteFriendsDialogDelayMillionSeconds = parcel.readLong()
                val inviteFriendsMinIntervalMillionSeconds = parcel.readLong()
                val logoTipsMinIntervalMillionSeconds = parcel.readLong()
                val inviteFriendsDialogMessage = parcel.readString()
                val inviteFriendsRewardMessage = parcel.readString()
                val cashStarThreshold = parcel.readInt()
                val tokenStarThreshold = parcel.readInt()
                val starShowMinIntervalMillionSeconds = parcel.readLong()
                val notifications: ArrayList<NotificationModel>?
                notifications = if (parcel.readInt() != 0) {
                    val listSize = parcel.readInt()
                    // Pre-sized to the stored count, so adding the elements does not grow the
                    // backing array.
                    val builder = ArrayList<NotificationModel>(listSize)

                    for (i in 0 until listSize) {
                        // Hands the same parcel to NotificationModel's creator, which moves the
                        // read position past one element.
                        builder.add(NotificationModel.CREATOR.createFromParcel(parcel))
                    }
                    builder
                } else {
                    null
                }
                // These reads are valid only after the loop above has consumed every element.
                val cardPlaqueIntervalMillis = parcel.readLong()
                val tablePlaqueIntervalMillis = parcel.readLong()
                val promoIntervalMillis = parcel.readLong()
                val adFeedInterval = parcel.readInt()
                val userWorthCheckMillionSeconds = parcel.readLong()
                val noThanksDelayMilliseconds = parcel.readLong()
                val rewardReportIntervalMillis = parcel.readLong()

                // Arguments are positional and must follow the constructor's parameter order. Many
                // neighbors share a type (Long or String?), so swapping two of them still compiles
                // and silently mixes up values.
                return ConfModel(
                    id, appLink, appMinVersion, appUpdateMessage,
                    appUpdateTitle, doubleOkDelayMillionSeconds,
                    cashViewMin, tokenViewMin, inviteFriendsDialogDelayMillionSeconds, inviteFriendsMinIntervalMillionSeconds,
                    logoTipsMinIntervalMillionSeconds, inviteFriendsDialogMessage,
                    inviteFriendsRewardMessage, cashStarThreshold,
                    tokenStarThreshold, starShowMinIntervalMillionSeconds,
                    notifications, cardPlaqueIntervalMillis,
                    tablePlaqueIntervalMillis, promoIntervalMillis,
                    adFeedInterval,
                    userWorthCheckMillionSeconds,
                    noThanksDelayMilliseconds,
                    rewardReportIntervalMillis,
                )
            }

            // Allocates an array of nulls of the requested size, as Parcelable.Creator requires
            // for typed arrays.
            override fun newArray(size: Int): Array<ConfModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
