/*
 * Holds a Facebook NativeAd in AdConfig.view. isLoaded asks the SDK's isAdLoaded, so it returns
 * false both when nothing is stored and when the stored ad has not finished loading.
 */
package ad.facebook

import com.facebook.ads.NativeAd
import com.symero.activity.base.KarmaBaseActivity
import app.adload.AbstractAd
import app.adload.AdConfig
import app.environments.AppLogger

class FacebookNativeAdModel : AbstractAd {
    override val config: AdConfig = AdConfig("facebook_native")

    override fun destroy(activity: KarmaBaseActivity) {
        getNativeAd()?.destroy()
        AppLogger.logTrace("FacebookRewardedAdModel->destory($activity)->ad=", "karma_ad")

    }

    override fun isLoaded(): Boolean {
        return getNativeAd()?.isAdLoaded ?: false
    }

    fun adType(): String {
        return "facebook_native"
    }

    fun getNativeAd(): NativeAd? {
        return config.view as? NativeAd
    }
}
