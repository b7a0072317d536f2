/*
 * Holds one ad unit's settings, read from JSON by the Gson names in its annotations and passed
 * between components as a Parcelable. Only platform must be present; every other field is nullable
 * or has a default, such as one cached ad, a 30000 ms wait after a failed request, and 3 for
 * aheadCacheEnough. writeToParcel writes the fields in the same order as the constructor's
 * parameters, and createFromParcel reads them back in that order. Because of this, adding or
 * reordering a field means changing the constructor, the writer and the reader together.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdItemConfig(@SerializedName("remark") @Expose var remark: String?=null,
                        @SerializedName("platform") @Expose var platform: String,
                        @SerializedName("placement_id") @Expose var placementId: String?=null,
                        @SerializedName("unit_id") @Expose var unitId: String?=null,
                        @SerializedName("ad_id") @Expose var adId: String?=null,
                        @SerializedName("cache_count") @Expose var cacheCount:Int=1,
                        @SerializedName("request_interval_ms") @Expose var requestInterval:Long=0,
                        @SerializedName("request_error_wait_ms") @Expose var requestErrorWait:Long=30000,
                        @SerializedName("ads_parallel") @Expose var adsParallel:Boolean=true,
                        @SerializedName("ahead_cache_enough") @Expose var aheadCacheEnough:Int=3,
                        @SerializedName("adGroup") @Expose var adGroup:String?=null,
                        @SerializedName("ecpm") @Expose var ecpm:Float?=0f):Parcelable
{
    /**判断本配置的平台（去除首尾空白）是否与目标平台相同，忽略大小写*/
    fun isTargetAd(targetPlatform:String)=platform.trim().equals(targetPlatform,true)


    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(remark)
        out.writeString(platform)
        out.writeString(placementId)
        out.writeString(unitId)
        out.writeString(adId)
        out.writeInt(cacheCount)
        out.writeLong(requestInterval)
        out.writeLong(requestErrorWait)
        // Parcel has no boolean write here, so the flag goes out as 1 or 0, and the reader turns
        // any non-zero value back into true.
        out.writeInt(if (adsParallel) 1 else 0)
        out.writeInt(aheadCacheEnough)
        out.writeString(adGroup)
        // A flag comes before the ecpm value: 1 followed by the float, or 0 alone when ecpm is
        // null. For example, null writes only 0, so the reader returns null and reads no float.
        ecpm?.let {
            out.writeInt(1)
            out.writeFloat(it)
        } ?: out.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdItemConfig> {
            override fun createFromParcel(parcel: Parcel): AdItemConfig {
                // Kotlin evaluates the arguments left to right, so each read lines up with the
                // write at the same position in writeToParcel.
                return AdItemConfig(
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readFloat()
                )
            }
            override fun newArray(size: Int) = arrayOfNulls<AdItemConfig>(size)
        }
    }
}
