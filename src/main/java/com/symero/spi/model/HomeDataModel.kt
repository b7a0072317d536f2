/*
 * Holds a JSON payload that Gson parses via the SerializedName keys, bundling ads, configuration,
 * user, A/B test, asset, timing, share and game data, and lets it pass between Android components
 * as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the same fields in the
 * same order. Each nullable object is preceded by an int flag, so any change to one side must be
 * mirrored on the other.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class HomeDataModel(
    // AdsConfig Model
    @SerializedName("ads")
    @Expose
    var adsConfig: AdsConfigModel? = null,
    @SerializedName("conf")
    @Expose
    var conf: ConfModel? = null,
    @SerializedName("baseUserData")
    @Expose
    var baseUserData: LoginInfo? = null,
    @SerializedName("abtestStrategy")
    @Expose
    var abtestStrategy: AbParamInfo? = null,

    @SerializedName("showFiveStars")
    @Expose
    var showFiveStars: Boolean = false, //是否显示好评
    //true为开发版，false为发布版
    @SerializedName("devVersion")
    @Expose
    var devVersion: Boolean = false,
    @SerializedName("assets")
    @Expose
    var assets: List<NodelInfo>? = null,
    @SerializedName("baseTimeData")
    @Expose
    var baseTimeData: TimeModel? = null,

    @SerializedName("shareUrl")
    @Expose
    var shareUrl: String? = null,

@SerializedName("adsSettingData")
@Expose
 var adsSettingData: AdsSettingData? = null,
    @SerializedName("advancedGameData")
    @Expose
    var advancedGameData: GameDataModel? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeDataModel> =
            object : Parcelable.Creator<HomeDataModel> {
                // Reads fields in exactly the order writeToParcel writes them. A read that is
                // skipped or reordered shifts every later read onto the wrong bytes.
                override fun createFromParcel(parcel: Parcel): HomeDataModel {
                    return HomeDataModel(
                        adsConfig = if (parcel.readInt() == 0) null else AdsConfigModel.CREATOR.createFromParcel(parcel),
                        conf = if (parcel.readInt() == 0) null else ConfModel.CREATOR.createFromParcel(parcel),
                        baseUserData = if (parcel.readInt() == 0) null else LoginInfo.CREATOR.createFromParcel(parcel),
                        abtestStrategy = if (parcel.readInt() == 0) null else AbParamInfo.CREATOR.createFromParcel(parcel),
                        showFiveStars = parcel.readInt() != 0,
                        devVersion = parcel.readInt() != 0,
                        assets = if (parcel.readInt() == 0) null else ArrayList<NodelInfo>().apply {
                            // The count follows the presence flag. For example, two assets are
                            // stored as 1, 2 and then both elements, while an empty list is stored
                            // as 1, 0 and comes back as an empty list, not null.
                            val size = parcel.readInt()
                            for (i in 0 until size) {
                                add(NodelInfo.CREATOR.createFromParcel(parcel))
                            }
                        },
                        baseTimeData = if (parcel.readInt() == 0) null else TimeModel.CREATOR.createFromParcel(parcel),
                        shareUrl = parcel.readString(),
                        adsSettingData= if (parcel.readInt() == 0) null else AdsSettingData.CREATOR.createFromParcel(parcel),
                        advancedGameData = if (parcel.readInt() == 0) null else GameDataModel.CREATOR.createFromParcel(parcel),
                    )
                }

                // Supplies the empty array the framework fills when unparcelling arrays of this
                // type.
                override fun newArray(size: Int): Array<HomeDataModel?> = arrayOfNulls(size)
            }
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Writes 1 followed by the object's own fields, or only 0 when the object is null.
            // createFromParcel reads this flag before deciding whether to build the object.
            adsConfig?.let { writeInt(1); it.writeToParcel(this, flags) } ?: writeInt(0)
            conf?.let { writeInt(1); it.writeToParcel(this, flags) } ?: writeInt(0)
            baseUserData?.let { writeInt(1); it.writeToParcel(this, flags) } ?: writeInt(0)
            abtestStrategy?.let { writeInt(1); it.writeToParcel(this, flags) } ?: writeInt(0)
            // Booleans travel as ints. On reading, any nonzero value is true.
            writeInt(if (showFiveStars) 1 else 0)
            writeInt(if (devVersion) 1 else 0)
            assets?.let {
                writeInt(1)
                writeInt(it.size)
                // Elements are written in list order with no per-element null flag.
                it.forEach { nodelInfo -> nodelInfo.writeToParcel(this, flags) }
            } ?: writeInt(0)
            baseTimeData?.let { writeInt(1); it.writeToParcel(this, flags) } ?: writeInt(0)
            // No flag is written here because writeString and readString encode null themselves.
            writeString(shareUrl)
            adsSettingData?.let { writeInt(1); it.writeToParcel(this, flags) } ?: writeInt(0)
            // This is the last field. A new field must be added at the same position here and in
            // createFromParcel.
            advancedGameData?.let {  writeInt(1); it.writeToParcel(this, flags) } ?: writeInt(0)
        }
    }
}
