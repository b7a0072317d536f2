package ad.facebook

import com.facebook.ads.AdView
import com.symero.activity.base.KarmaBaseActivity
import app.adload.AdModel
import app.adload.AdModelConfig

class FacebookBannerAdModel : AdModel {
    override val config: AdModelConfig = AdModelConfig("facebook_banner")

    override fun destroy(activity: KarmaBaseActivity) {
    }

    /**
     * Loaded means only that the worker stored an AdView in the config.
     */
    override fun isLoaded(): Boolean {
        return getAdView() != null
    }

    fun getAdView(): AdView? {
        return config.view as? AdView
    }

}
