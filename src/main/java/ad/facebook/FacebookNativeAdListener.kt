/*
 * Resumes a native-ad loading coroutine from Facebook SDK callbacks. onAdLoaded resumes with true,
 * and onError resumes with AdLoadErrorException carrying the SDK error code, or -1 when the error
 * is null. Only impressions are passed to the optional AdEventListener, tagged "facebook_native";
 * clicks and media downloads are just logged.
 */
package ad.facebook

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import org.greenrobot.eventbus.EventBus
import app.adload.AdEventListener
import app.adload.AdLoadErrorException
import app.environments.AppLogger
import app.events.AdLoadedEvent

class FacebookNativeAdListener(
    private val continuation: CancellableContinuation<Boolean>,
    private val listener: AdEventListener?
) : NativeAdListener {
    override fun onAdClicked(p0: Ad?) {
        AppLogger.logWarn("FacebookAdLoadWorker onAdClicked->ad  = ${p0?.placementId}", "karma_ad")
    }

    override fun onAdLoaded(p0: Ad?) {
        AppLogger.logWarn("FacebookAdLoadWorker onAdLoaded->ad  = ${p0?.placementId}", "karma_ad")
        // AdLoadedEvent is posted to the default EventBus on every load callback, even when the
        // continuation is no longer active and the result is ignored.
        EventBus.getDefault().post(AdLoadedEvent())
        if (continuation.isActive) {
            continuation.resume(true)
        }
    }

    override fun onError(p0: Ad?, p1: AdError?) {
        AppLogger.logWarn("FacebookAdLoadWorker onError->ad  = ${p0?.placementId}", "karma_ad")
        if (continuation.isActive) {
            continuation.resumeWithException(AdLoadErrorException(p1?.errorCode ?: -1))
        }
    }

    override fun onLoggingImpression(p0: Ad?) {
        listener?.recordImpression("facebook_native", p0?.placementId)
    }

    override fun onMediaDownloaded(p0: Ad?) {
        AppLogger.logWarn("FacebookAdLoadWorker onMediaDownloaded->ad  = ${p0?.placementId}", "karma_ad")
    }
}
