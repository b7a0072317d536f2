/*
 * Loads a Facebook native ad for an ad item config and suspends until FacebookNativeAdListener
 * resumes the coroutine or fails it. The platform check runs before the placement check, so a
 * config for another platform throws IllegalArgumentException even when its placement id is blank.
 * A FacebookNativeAdModel gets its placement id before the suspension and receives the NativeAd
 * only after a successful load.
 */
package ad.facebook

import com.facebook.ads.NativeAd
import com.symero.activity.base.KarmaBaseActivity
import com.symero.ad.adload.AdLoader
import com.symero.spi.model.AdItemConfig
import app.adload.AbstractAd
import app.adload.AdEventListener
import app.adload.AdManager
import app.environments.AppLogger
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 描述:Facebook的原生广告加载类
 */
class FacebookNativeAdLoadWorker : AdLoader {
    override suspend fun loadAd(
        current: AdItemConfig,
        activity: KarmaBaseActivity,
        arg: Set<Any>,
        adLoadParams: AdManager
    ): AbstractAd {
        if (!current.isTargetAd("facebook_native")) {
            AppLogger.logWarn("广告平台platform必须是facebook", "karma_ad")
            throw IllegalArgumentException("ad placement id must is facebook")
        }
        val placementId = current.placementId
        if (placementId.isNullOrBlank()) {
            AppLogger.logWarn("广告id不能为空", "karma_ad")
            throw NullPointerException("ad placement id is null")
        }
        val nativeAd = NativeAd(activity, placementId)
        AppLogger.logVerbose(
            "FacebookAdLoadWorker suspendCoroutine befer", "karma_ad"
        )
        // The first AdEventListener in arg receives impression callbacks. When there is none,
        // impressions are not reported.
        val adEventListener = arg.filterIsInstance<AdEventListener>().firstOrNull()
        val model = FacebookNativeAdModel()
        model.config.placementId = placementId
        // Any load error surfaces here as AdLoadErrorException and propagates out of loadAd, so no
        // model is returned.
        suspendCancellableCoroutine<Boolean> { continuation ->
            AppLogger.logVerbose(
                "FacebookAdLoadWorker suspendCoroutine 1", "karma_ad"
            )
            nativeAd.loadAd(
                nativeAd.buildLoadAdConfig().withAdListener(
                    FacebookNativeAdListener(
                        continuation,
                        adEventListener
                    )
                ).build()
            )
            AppLogger.logVerbose("FacebookAdLoadWorker suspendCoroutine 2", "karma_ad")
        }
        AppLogger.logVerbose(
            "FacebookAdLoadWorker suspendCoroutine after", "karma_ad"
        )
        model.config.view = nativeAd
        return model
    }


}
