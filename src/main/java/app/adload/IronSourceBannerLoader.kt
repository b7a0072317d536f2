/*
 * Builds an IronSource banner layout and waits in a cancellable suspension for the SDK to report
 * the load. On success it returns an IronSourceBannerAd whose config holds the layout and the
 * placement id. A failed load destroys the layout and ends as AdLoadErrorException, and a
 * cancelled wait also destroys it. Clicks on the banner go to the first AdEventListener among the
 * event posts.
 */
package app.adload

import app.environments.AppLogger
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.BannerListener
import com.symero.activity.base.KarmaBaseActivity
import com.symero.ad.adload.AdLoader
import com.symero.spi.model.AdItemConfig
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Loads an IronSource banner: the load suspends until the banner reports loaded or failed.
 */
object IronSourceBannerLoader : AdLoader {
    override suspend fun loadAd(
        adItemConfig: AdItemConfig,
        activity: KarmaBaseActivity,
        adEventPosts: Set<Any>,
        exposureListener: AdManager
    ): AbstractAd {
        // Only configs that target "ironsource_banner" pass; any other throws
        // IllegalArgumentException before any SDK call.
        require(adItemConfig.isTargetAd("ironsource_banner")) { "ad platform must ironsource" }
        val placementId = adItemConfig.placementId
        if (placementId.isNullOrBlank()) {
            throw NullPointerException("ad placement id is null")
        }
        // This is null when no post implements AdEventListener, and clicks then go unreported.
        val adEventListener = adEventPosts.filterIsInstance<AdEventListener>().firstOrNull()
        val bannerLayout = IronSource.createBanner(activity, ISBannerSize.BANNER)
        suspendCancellableCoroutine<Boolean> { continuation ->
            continuation.invokeOnCancellation { IronSource.destroyBanner(bannerLayout) }
            bannerLayout.bannerListener = object : BannerListener {
                override fun onBannerAdLoaded() {
                    // The isActive check stops a late callback from resuming a second time after a
                    // cancellation or an earlier resume; a second resume would throw.
                    if (continuation.isActive) continuation.resume(true)
                }

                override fun onBannerAdLoadFailed(error: IronSourceError?) {
                    AppLogger.logWarning("IronSourceBannerLoader onBannerAdLoadFailed->${error?.errorMessage}", "karma_bannerad")
                    IronSource.destroyBanner(bannerLayout)
                    // The code is -1 because the SDK error's code is not read; its message is only
                    // logged.
                    if (continuation.isActive) continuation.resumeWithException(AdLoadErrorException(-1))
                }

                override fun onBannerAdClicked() {
                    adEventListener?.recordClick("ironsource_banner", placementId)
                }

                override fun onBannerAdScreenPresented() {}

                override fun onBannerAdScreenDismissed() {}

                override fun onBannerAdLeftApplication() {}
            }
            // The load starts only after the listener is attached, so neither load callback can be
            // missed.
            IronSource.loadBanner(bannerLayout)
        }
        // This is reached only after onBannerAdLoaded. The resumed true is discarded; getting here
        // is the signal.
        val ad = IronSourceBannerAd()
        ad.config.view = bannerLayout
        ad.config.placementId = placementId
        return ad
    }
}

/** A loaded IronSource banner; destroying it destroys the banner layout. */
class IronSourceBannerAd : AbstractAd {
    override val config: AdConfig = AdConfig("ironsource_banner")

    override fun destroy(activity: KarmaBaseActivity) {
        (config.view as? IronSourceBannerLayout)?.let { IronSource.destroyBanner(it) }
    }
}
