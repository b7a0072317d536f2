/*
 * Wraps a Facebook banner AdView kept in AdConfig.view. It counts as loaded whenever that view is
 * present, and destroy releases it.
 */
package ad.facebook

import com.facebook.ads.AdView
import com.symero.activity.base.KarmaBaseActivity
import app.adload.AbstractAd
import app.adload.AdConfig

class FacebookBannerAdModel : AbstractAd {
    override val config: AdConfig = AdConfig("facebook_banner")

    override fun destroy(activity: KarmaBaseActivity) {
        getAdView()?.destroy()
    }

    override fun isLoaded(): Boolean {
        return getAdView() != null
    }

    fun getAdView(): AdView? {
        return config.view as? AdView
    }

}
