/*
 * Wraps a loaded AdColony banner whose view lives in its AdConfig; destroy and the disabled check
 * act on that view and do nothing when none is set.
 */
package ads.adcolony

import app.adload.AbstractAd
import app.adload.AdConfig
import com.adcolony.sdk.AdColonyAdView
import com.symero.activity.base.KarmaBaseActivity

class AdColonyBannerAd : AbstractAd {
    override val config = AdConfig("adcolony_banner")

    fun getAdConfig(): AdConfig {
        return config
    }

    override fun destroy(activity: KarmaBaseActivity) {
        adView?.destroy()
    }

    // True only when a banner view exists and is disabled
    override fun isDisabled(): Boolean {
        val layout = adView
        return !(layout?.isEnabled ?: true)
    }

    /**
     * Null when no view is stored or when the stored view is another type.
     */
    val adView: AdColonyAdView?
        get() = getAdConfig().view as? AdColonyAdView

    fun getPlatformName(): String {
        return "adcolony_banner"
    }
}
