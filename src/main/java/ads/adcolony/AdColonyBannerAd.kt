package ads.adcolony

import app.adload.AdConfig
import app.adload.AdModel
import com.adcolony.sdk.AdColonyAdView
import com.symero.activity.base.KarmaBaseActivity

class AdColonyBannerAd : AdModel {
    private val config = AdConfig("adcolony_banner")

    override fun getAdConfig(): AdConfig {
        return config
    }

    override fun destroy(activity: KarmaBaseActivity) {
        // Does nothing when no view is stored.
        adView?.destroy()
    }

    // True only when a banner view exists and is disabled
    override fun isDisabled(): Boolean {
        val layout = adView
        // A missing view yields false.
        return !(layout?.isEnabled ?: true)
    }

    /**
     * Reads the config on every access and yields null when the stored view is not an
     * AdColonyAdView.
     */
    val adView: AdColonyAdView?
        get() = getAdConfig().adView as? AdColonyAdView

    override fun getPlatformName(): String {
        return "adcolony_banner"
    }
}
