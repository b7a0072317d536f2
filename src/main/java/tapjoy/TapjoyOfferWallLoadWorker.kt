/*
 * Loads offer-wall ads by repeating the platform, placement-id and connection checks and then
 * handing the call to a TapjoyOfferLoadWorker, which does the actual request.
 */
package tapjoy

import app.adload.AbstractAd
import app.adload.AdManager
import app.environments.AppLogger
import com.symero.activity.base.KarmaBaseActivity
import com.symero.ad.adload.AdLoader
import com.symero.spi.model.AdItemConfig
import com.tapjoy.Tapjoy
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex

/**
 * The delegate can be injected; by default each instance builds its own worker.
 */
class TapjoyOfferWallLoadWorker(val worker: TapjoyOfferLoadWorker = TapjoyOfferLoadWorker()): AdLoader {
    companion object {
        val mutex: Mutex by lazy {
            kotlinx.coroutines.sync.Mutex()
        }
        var enabled: Boolean = false
    }
    override suspend fun loadAd(
        config: AdItemConfig,
        activity: KarmaBaseActivity,
        fillPlanEventPosters: Set<Any>,
        showCallback: AdManager
    ): AbstractAd {
        if (!config.isTargetAd("tapjoy")) {
            AppLogger.logWarning("广告平台platform必须是tapjoy", TAPJOY_LOG_TAG)
            throw IllegalArgumentException("ad placement id must is tapjoy")
        }
        var placementId = config.placementId
        if (placementId.isNullOrBlank()) {
            AppLogger.logWarning("广告id不能为空", TAPJOY_LOG_TAG)
            throw NullPointerException("ad placement id is null")
        }
        // Same 50 ms poll as the delegate; once this returns, the delegate's own poll passes on
        // its first check.
        while (!Tapjoy.isConnected()) {
            delay(50)
        }
        AppLogger.logInfo("TapjoyOfferWallAdLoadWorker->loadAd->setUserID前，开始获取锁，conf=$config",TAPJOY_LOG_TAG)
        // The delegate's result and any exception it throws pass straight through to the caller.
        return (worker.loadAd(config,activity,fillPlanEventPosters,showCallback))
    }



}
