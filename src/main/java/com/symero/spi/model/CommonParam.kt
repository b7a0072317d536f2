/*
 * Holds the shared request fields that are mapped to JSON with Gson and passed between Android
 * components as a Parcelable. Each default is evaluated when an instance is built. It pulls the
 * logged-in user from the login cache, locale from the application instance, the network type,
 * device data and attribution strings from preferences, so a fresh instance reflects the state at
 * that moment. writeToParcel and CREATOR must agree on order: a long followed by fourteen strings,
 * read back by position into the constructor.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import app.cache.CacheRegistry
import app.util.DeviceId
import app.util.NetworkUtils
import app.util.StoreLauncher
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.symero.SymeRoApplication
import karma.core.AppPrefs

/**
 * Without cached login info, uid falls back to -1 and accessToken to null. The requestId default
 * reads the uid parameter, so a uid passed by a caller also shapes the generated id: uid 42 at
 * millis 1000 gives "42_1000", and uid -1 gives "_1000". If getDeviceId returns null, the !! on
 * deviceId makes construction throw.
 */
data class CommonParam(
        @Expose
        @SerializedName("uid")
        var uid: Long = CacheRegistry.loginInfoStore.get()?.uid ?: -1,
        @Expose
        @SerializedName("accessToken")
        var accessToken: String? = CacheRegistry.loginInfoStore.get()?.accessToken,
        @Expose
        @SerializedName("country")
        var country: String = SymeRoApplication.instance.country2,
        @Expose
        @SerializedName("language")
        var language: String = SymeRoApplication.instance.language2,
        @Expose
        @SerializedName("appVersion")
        var appVersion: String = "1.0.36",
        @Expose
        @SerializedName("platform")
        var platform: String = "android",
        @Expose
        @SerializedName("appId")
        var appId: String = "dolphin",
        // "<uid>_<millis>", with an empty uid part when not logged in
        @Expose
        @SerializedName("requestId")
        var requestId: String = (if (uid < 0) "" else uid.toString()) + "_" + System.currentTimeMillis(),
        @Expose
        @SerializedName("accessType")
        var accessType: String = NetworkUtils.getNetworkTypeName(SymeRoApplication.instance),
        @Expose
        @SerializedName("phone")
        var phone: String = android.os.Build.MODEL,
        @Expose
        @SerializedName("system")
        var system: String = android.os.Build.VERSION.RELEASE,
        @Expose
        @SerializedName("deviceId")
        var deviceId: String = DeviceId(SymeRoApplication.instance).getDeviceId()!!,
        @Expose
        @SerializedName("androidInstallerPackage")
        var androidInstallerPackage: String = StoreLauncher.getInstallerPackage(),
        @Expose
        @SerializedName("appsflyer")
        var appsflyer: String = AppPrefs.instance.getString2("key_attribution_data_kochava", "") ?: "",
        @Expose
        @SerializedName("conversion")
        var conversion: String = AppPrefs.instance.getString2("key_adjust_attribution_data", "") ?: ""

) : Parcelable {

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Values go out in declaration order with no field names, so any added, removed or reordered
    // write must be mirrored in createFromParcel, or every later read shifts.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest?.let {
            it.writeLong(uid)
            it.writeString(accessToken)
            it.writeString(country)
            it.writeString(language)
            it.writeString(appVersion)
            it.writeString(platform)
            it.writeString(appId)
            it.writeString(requestId)
            it.writeString(accessType)
            it.writeString(phone)
            it.writeString(system)
            it.writeString(deviceId)
            it.writeString(androidInstallerPackage)
            it.writeString(appsflyer)
            it.writeString(conversion)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommonParam> = object : Parcelable.Creator<CommonParam> {
            // Arguments are positional and match the constructor's parameter order. accessToken is
            // the only string accepted as null; a null for any other string makes its !! throw.
            override fun createFromParcel(source: Parcel) = CommonParam(
                    source.readLong(),
                    source.readString(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!
            )
            // Returns an empty slot array that Parcel fills when reading typed arrays of this
            // class.
            override fun newArray(size: Int) = arrayOfNulls<CommonParam?>(size)
        }
    }
}
