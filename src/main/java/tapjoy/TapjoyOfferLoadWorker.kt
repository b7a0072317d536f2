/*
 * Loads a Tapjoy placement for one ad item and returns it wrapped in a TapjoyRewardedAdModel.
 * loadAd checks the platform and placement id, then polls until Tapjoy reports a connection, which
 * the connect call in TapjoySdkManager starts. It then suspends while it sets the user id from
 * cached login info and requests the placement's content. The coroutine resumes with the placement
 * once content is ready, or fails with AdLoadInvalidParamError or AdLoadSdkError. The same
 * placement listener keeps handling click and dismiss callbacks after loadAd returns, passing them
 * to the event poster, the AdManager and the model's reward LiveData.
 */
package tapjoy

import app.adload.AbstractAd
import app.adload.AdEventListener
import app.adload.AdLoadInvalidParamError
import app.adload.AdLoadSdkError
import app.adload.AdManager
import app.cache.CacheRegistry
import app.environments.AppLogger
import com.applovin.mediation.adapter.MaxAdapterError
import com.symero.activity.base.KarmaBaseActivity
import com.symero.ad.adload.AdLoader
import com.symero.ad.adload.AdMutableLiveData
import com.symero.spi.model.AdItemConfig
import com.symero.spi.model.LoginInfo
import com.tapjoy.TJActionRequest
import com.tapjoy.TJError
import com.tapjoy.TJPlacement
import com.tapjoy.TJPlacementListener
import com.tapjoy.TJSetUserIDListener
import com.tapjoy.Tapjoy
import karma.core.BindResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Log tag shared by every Tapjoy class in this package.
 */
internal const val TAPJOY_LOG_TAG = "karma_ad"

/**
 * Holds no state between calls; each loadAd builds its own model, listener and placement
 * reference.
 */
class TapjoyOfferLoadWorker: AdLoader {
    override suspend fun loadAd(
        config: AdItemConfig,
        activity: KarmaBaseActivity,
        fillPlanEventPosters: Set<Any>,
        showCallback: AdManager
    ): AbstractAd {
        // Rejects configs meant for other platforms before any SDK call is made.
        if (!config.isTargetAd("tapjoy")) {
            AppLogger.logWarning("广告平台platform必须是tapjoy", TAPJOY_LOG_TAG)
            throw IllegalArgumentException("ad placement id must is tapjoy")
        }
        val placementId = config.placementId
        // Null and blank ids are both rejected here, and both are thrown as NullPointerException.
        if (placementId.isNullOrBlank()) {
            AppLogger.logWarning("广告id不能为空", TAPJOY_LOG_TAG)
            throw NullPointerException("ad placement id is null")
        }

        // Polls every 50 ms with no upper bound; because delay is cancellable, cancelling the
        // calling coroutine also ends this wait.
        while (!Tapjoy.isConnected()) {
            delay(50)
        }
        AppLogger.logDebug("TapjoyAdLoadWorker suspendCoroutine befer",TAPJOY_LOG_TAG)
        // Uses the first AdEventListener among the posters. With none, click events are not posted.
        val eventPoster = fillPlanEventPosters.filterIsInstance<AdEventListener>().firstOrNull()
        // Created before suspending so the listener callbacks can capture it, both for their log
        // lines and for dismiss handling.
        val rewardedAd = TapjoyRewardedAdModel()
        rewardedAd.config.placementId = placementId
        // Holds the placement returned by Tapjoy.getPlacement; handed back once its content is ready
        var tjPlacementRef: TJPlacement? = null

        // The first outcome ends the wait: missing login, set-user-id failure, request failure, a
        // request with no content, or content ready. Later resumes are guarded by isActive, so
        // callbacks after that outcome or after cancellation are ignored.
        val placement = suspendCancellableCoroutine<TJPlacement> { continuation ->
            AppLogger.logDebug("TapjoyAdLoadWorker suspendCoroutine 1",TAPJOY_LOG_TAG)
            // A missing cache entry or a null uid ends the load with AdLoadInvalidParamError
            // before any Tapjoy call is made; the labelled return leaves the block right after
            // resuming.
            val loginInfo: LoginInfo? = CacheRegistry.loginInfoStore.get() as LoginInfo?
            val uid:Long = loginInfo?.uid ?: run {
                continuation.resumeWithException(AdLoadInvalidParamError("login info is null"))
                return@suspendCancellableCoroutine
            }
            AppLogger.logInfo("TapjoyOfferWallAdLoadWorker->loadAd->suspendCancellableCoroutine->开始setUserID耗时操作，conf=$config",TAPJOY_LOG_TAG)
            // setUserID and getPlacement are both started without waiting for each other. Success
            // here only logs, so the load finishes on content readiness. Failure aborts the load
            // with the SDK's message, or an empty string when the message is null.
            Tapjoy.setUserID(uid.toString(), object : TJSetUserIDListener {
                override fun onSetUserIDSuccess() {
                    if (continuation.isActive) {
                        AppLogger.logInfo("TapjoyAdLoadWorker->onSetUserIDSuccess,uid=$uid，conf=$config",TAPJOY_LOG_TAG)
                    }
                }

                override fun onSetUserIDFailure(error: String?) {
                    if (continuation.isActive) {
                        AppLogger.logWarning("TapjoyAdLoadWorker->onSetUserIDFailure($error),uid=$uid，conf=$config",TAPJOY_LOG_TAG)
                        continuation.resumeWithException(
                            AdLoadInvalidParamError(error ?: "")
                        )
                    }
                }
            })

            Tapjoy.setActivity(activity)
            var ret = Tapjoy.getPlacement(placementId, object : TJPlacementListener {
                // A click is recorded only when an AdEventListener poster was found.
                override fun onClick(tjPlacement: TJPlacement?) {
                    AppLogger.logError("TapjoyAdLoadWorker onClick($tjPlacement)->ad = $rewardedAd",TAPJOY_LOG_TAG)
                    eventPoster?.recordClick("tapjoy", placementId)
                }

                // On dismiss, reward-closed is posted, the AdManager is told about the close, and
                // then the reward LiveData gets BindResult(true). The cast holds because the model
                // creates rewardLiveData as an AdMutableLiveData.
                override fun onContentDismiss(tjPlacement: TJPlacement?) {
                    AppLogger.logError("TapjoyAdLoadWorker onContentDismiss($tjPlacement?.name)->rewardCloseActionAdLive->ad = $rewardedAd",TAPJOY_LOG_TAG)
                    eventPoster?.recordRewardClosed("tapjoy", placementId)
                    showCallback.onClose(activity, rewardedAd)
                    (rewardedAd.rewardLiveData as AdMutableLiveData<BindResult<Boolean>>).setValueInternal(
                        BindResult(true),
                        false
                    )
                }

                // Resumes with the stored reference rather than the callback argument. The !!
                // relies on tjPlacementRef having been assigned from getPlacement's return value.
                override fun onContentReady(tjPlacement: TJPlacement?) {
                    AppLogger.logError("TapjoyAdLoadWorker onContentReady($tjPlacement)->ad = $rewardedAd",TAPJOY_LOG_TAG)
                    if(continuation.isActive){
                        continuation.resume(tjPlacementRef!!)
                    }
                }

                // Content show, purchase and reward requests are only logged; the reward LiveData
                // is set only on dismiss.
                override fun onContentShow(tjPlacement: TJPlacement?) {
                    AppLogger.logError("TapjoyAdLoadWorker onContentShow($tjPlacement)->ad = $rewardedAd",TAPJOY_LOG_TAG)
                }

                override fun onPurchaseRequest(
                    tjPlacement: TJPlacement?,
                    requst: TJActionRequest?,
                    eventId: String?
                ) {
                    AppLogger.logWarning("TapjoyAdLoadWorker onPurchaseRequest($tjPlacement,$requst,$eventId)->ad = $rewardedAd",TAPJOY_LOG_TAG)
                }

                // A null error maps to code -1.
                override fun onRequestFailure(tjPlacement: TJPlacement?, error: TJError?) {
                    AppLogger.logWarning("TapjoyAdLoadWorker onRequestFailure($tjPlacement,$error)->ad = $rewardedAd,error = ${error?.code},msg = ${error?.message}",TAPJOY_LOG_TAG)
                    if(continuation.isActive){
                        continuation.resumeWithException(
                            AdLoadSdkError(
                                error?.code ?: -1
                            )
                        )
                    }
                }

                // A successful request without content counts as no fill and is reported with the
                // MAX adapter NO_FILL code. When content is available, the coroutine keeps waiting
                // for onContentReady.
                override fun onRequestSuccess(p0: TJPlacement) {
                    if (p0.isContentAvailable) {
                        AppLogger.logError("TapjoyAdLoadWorker onRequestSuccess($p0)->Rewarded request succeeded->ad = $rewardedAd",TAPJOY_LOG_TAG)
                    }
                    else {
                        AppLogger.logInfo("TapjoyAdLoadWorker onRequestSuccess($p0)->Rewarded request failed->ad = $rewardedAd",TAPJOY_LOG_TAG)
                        if(continuation.isActive){
                            continuation.resumeWithException(
                                AdLoadSdkError(
                                    MaxAdapterError.NO_FILL.errorCode
                                )
                            )
                        }
                    }

                }

                override fun onRewardRequest(
                    tjPlacement: TJPlacement?,
                    requst: TJActionRequest?,
                    itemId: String?,
                    quantity: Int
                ) {
                    AppLogger.logError("TapjoyAdLoadWorker onRewardRequest($tjPlacement,$requst,$itemId,$quantity)->ad = $rewardedAd",TAPJOY_LOG_TAG)
                }

            })
            // Kept so onContentReady can resume with it; when getPlacement returns null, no
            // content request is sent.
            tjPlacementRef = ret
            ret?.requestContent()
            AppLogger.logDebug("TapjoyAdLoadWorker suspendCoroutine 2",TAPJOY_LOG_TAG)
        }
        AppLogger.logDebug("TapjoyAdLoadWorker suspendCoroutine after",TAPJOY_LOG_TAG)
        // Stored as the model's view, which is where TapjoyRewardedAdModel.placement and isReady
        // read it from.
        rewardedAd.config.view = placement

        return rewardedAd
    }

}
