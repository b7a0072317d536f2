/*
 * Loads an AdColony banner by suspending until the SDK reports whether the request was filled.
 * loadAd first checks the platform and placement id. It then configures the SDK and requests a
 * view inside a cancellable coroutine, whose listener resumes it with the view or an
 * AdLoadException. The returned AdColonyBannerAd gets the view and placement id only after that
 * resume, so its adView stays null until loading succeeds.
 */
package ads.adcolony

import app.adload.AbstractAd
import app.adload.AdEventListener
import app.adload.AdLoadException
import app.adload.AdManager
import app.environments.AppLogger
import com.adcolony.sdk.AdColony
import com.adcolony.sdk.AdColonyAdSize
import com.adcolony.sdk.AdColonyAdView
import com.adcolony.sdk.AdColonyAdViewListener
import com.adcolony.sdk.AdColonyAppOptions
import com.adcolony.sdk.AdColonyZone
import com.symero.ad.adload.AdLoader
import com.symero.activity.base.KarmaBaseActivity
import com.symero.spi.model.AdItemConfig
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class AdColonyBannerLoader : AdLoader {

    override suspend fun loadAd(
        config: AdItemConfig,
        activity: KarmaBaseActivity,
        extras: Set<Any>,
        callback: AdManager
    ): AbstractAd {
        // The message lambda, including its log call, runs only when the check fails; require then
        // throws IllegalArgumentException with the lambda's last string as the message.
        require(config.isTargetAd("adcolony_banner")) {
            AppLogger.logVerbose("广告平台platform必须是adcolonny", "app_ad")
            "ad placement id must is adcolonny"
        }
        val adId = config.placementId
        // Null, empty or whitespace-only ids stop here, before any SDK call is made.
        if (adId.isNullOrBlank()) {
            AppLogger.logVerbose("广告id不能为空", "app_ad")
            throw NullPointerException("ad placement id is null")
        }
        AppLogger.logInfo("AdColonyAdLoadWorker suspendCoroutine befer", "app_ad")
        val bannerAd = AdColonyBannerAd()
        // The SDK is configured on every load, inside this block, before the view request is made.
        val adView = suspendCancellableCoroutine<AdColonyAdView> { con ->
            AppLogger.logInfo("AdColonyAdLoadWorker suspendCoroutine 1", "app_ad")
            // 初始化AdColony
            AdColony.configure(
                activity,
                AdColonyAppOptions()
                    .setKeepScreenOn(true)
                    .setGDPRConsentString("1")
                    .setGDPRRequired(true),
                "YOUR_ADCOLONY_APP_ID",
                adId
            )
            // First AdEventListener found in extras, or null when there is none, in which case
            // clicks are only logged.
            val clickListener =
                extras.filterIsInstance(AdEventListener::class.java)
                    .firstOrNull()
            val eventListener =
                extras.filterIsInstance(AdEventListener::class.java)
                    .firstOrNull()

            //初始化banner
            AdColony.requestAdView(adId, object : AdColonyAdViewListener() {
                override fun onClicked(ad: AdColonyAdView) {
                    AppLogger.logInfo("onClicked($ad)", "app_ad")
                    // Reports the click under the same platform name that loadAd requires of the
                    // config.
                    clickListener?.recordClick(
                        "adcolony_banner",
                        adId
                    )
                }

                override fun onClosed(ad: AdColonyAdView) {
                    super.onClosed(ad)
                    AppLogger.logInfo("onClosed($ad)", "app_ad")
                }

                override fun onLeftApplication(ad: AdColonyAdView) {
                    super.onLeftApplication(ad)
                    AppLogger.logInfo("onLeftApplication($ad)", "app_ad")
                }

                override fun onOpened(ad: AdColonyAdView) {
                    super.onOpened(ad)
                    AppLogger.logInfo("AdColonyAdLoadWorker onOpened($ad)->ad = $bannerAd", "app_ad")
                }

                override fun onRequestFilled(adColonyAdView: AdColonyAdView) {
                    AppLogger.logDebug("AdColonyAdLoadWorker onRequestFilled($adId)->ad = $bannerAd", "app_ad")
                     // Guarding on isActive skips a continuation that was cancelled or already
                     // resumed; a second resume would throw IllegalStateException.
                     if (con.isActive) con.resume(adColonyAdView)
                }

                override fun onRequestNotFilled(zone: AdColonyZone) {
                    AppLogger.logVerbose("AdColonyAdLoadWorker onRequestNotFilled($zone)->ad = $bannerAd", "app_ad")
                    // A request with no fill makes loadAd throw AdLoadException with code -1 to
                    // its caller.
                    if (con.isActive) con.resumeWithException(
                        AdLoadException(
                            -1
                        )
                    )
                }
            }, AdColonyAdSize.BANNER, null)
            AppLogger.logInfo("AdColonyAdLoadWorker suspendCoroutine 2", "app_ad")
        }
        AppLogger.logInfo("AdColonyAdLoadWorker suspendCoroutine after", "app_ad")
        // AdColonyBannerAd.adView reads this view back from the config.
        bannerAd.getAdConfig().view = adView
        bannerAd.getAdConfig().placementId = adId
        return bannerAd
    }
}
