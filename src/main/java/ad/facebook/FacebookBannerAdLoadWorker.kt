/*
 * Loads one Facebook banner of height 50 for an ad item config, then suspends until
 * FacebookBannerAdListener reports success or failure. The placement and platform checks run
 * before any AdView is created, so a bad config throws without touching the SDK. On success the
 * loaded AdView and its placement id are stored in a FacebookBannerAdModel, which then owns
 * destroying the view.
 */
package ad.facebook

import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.symero.activity.base.KarmaBaseActivity
import com.symero.ad.adload.AdLoader
import com.symero.spi.model.AdItemConfig
import app.adload.AbstractAd
import app.adload.AdEventListener
import app.adload.AdManager
import app.environments.AppLogger
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 描述:Facebook的Banner广告加载类
 */
class FacebookBannerAdLoadWorker : AdLoader {
    override suspend fun loadAd(
        current: AdItemConfig,
        activity: KarmaBaseActivity,
        arg: Set<Any>,
        adLoadParams: AdManager
    ): AbstractAd {
        val placementId = current.placementId
        if (placementId.isNullOrBlank()) {
            AppLogger.logWarn("广告的 placement不能为空", "karma_bannerad")
            throw NullPointerException("ad placement id is null")
        }

        if (!current.isTargetAd("facebook_banner")) {
            AppLogger.logWarn(" platform not facebook", "karma_bannerad")
            throw IllegalArgumentException("ad platform must facebook")
        }

        //创建一个AdView
        val adView = AdView(activity, placementId, AdSize.BANNER_HEIGHT_50)
        AppLogger.logVerbose(
            "FacebookBannerAdLoadWorker suspendCoroutine befer",
            "karma_bannerad"
        )

        // The first AdEventListener found in arg, if any, receives click and impression callbacks.
        // With none, those events are not reported.
        val adEventListener = arg.filterIsInstance<AdEventListener>().firstOrNull()

        //挂起
        try {
            // The Boolean result is thrown away. Only whether the coroutine resumes normally or
            // with an exception matters here.
            suspendCancellableCoroutine<Boolean> {
                AppLogger.logVerbose(
                    "FacebookBannerAdLoadWorker suspendCoroutine->loadAd",
                    "karma_bannerad"
                )

                adView.loadAd(
                    adView.buildLoadAdConfig()
                        .withAdListener(FacebookBannerAdListener(adEventListener, it))
                        .build()
                )

                AppLogger.logNotice(
                    "FacebookBannerAdLoadWorker start load banner ad,,config=$current",
                    "karma_bannerad"
                )
            }
        } catch (e: Throwable) {
            // On load failure or cancellation no model will own the view, so it is destroyed here
            // before the same exception is rethrown.
            adView.destroy()
            throw e
        }

        AppLogger.logVerbose(
            "FacebookBannerAdLoadWorker suspendCoroutine after",
            "karma_bannerad"
        )
        val model = FacebookBannerAdModel()
        model.config.view = adView
        model.config.placementId = placementId
        return model
    }
}
