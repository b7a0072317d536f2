package app.adload

import app.analytics.AdRequestEvents
import app.analytics.EventReporter

/*
 * The event posts the ad managers register with their helpers. The helper reports each load to
 * the first AdEventListener among them.
 */

/** Reports each banner load under the banner name of its platform. */
class BannerEventPostOne : AdEventListener {
    override fun onAdLoaded(adId: String, platform: String, placementId: String) {
        EventReporter.report(AdRequestEvents.bannerAdsRequestSuccess(platform))
    }
}

/** Second post of the banner set; the loaders and the helper ask nothing of it. */
class BannerEventPostTwo

/** Reports each native load under the ad name of its platform. */
class NativeEventPostOne : AdEventListener {
    override fun onAdLoaded(adId: String, platform: String, placementId: String) {
        EventReporter.report(AdRequestEvents.adsRequestSuccess(platform))
    }
}

/** Second post of the native set; the loaders and the helper ask nothing of it. */
class NativeEventPostTwo
