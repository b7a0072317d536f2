/*
 * Connects Facebook banner ad callbacks to a suspended loading coroutine. A successful load
 * resumes the continuation with true, and a load error resumes it with an exception picked from
 * the SDK error code. Clicks and impressions are passed to the optional AdEventListener under the
 * "facebook_banner" type, with the ad's placement id. Each resume is guarded by isActive, so a
 * callback that arrives after cancellation or after an earlier resume is ignored instead of
 * resuming twice.
 */
package ad.facebook

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import app.adload.AdLoadErrorException
import app.adload.AdLoadTooFrequentException
import app.adload.AdLoadUnavailableException
import app.adload.AdEventListener
import app.environments.AppLogger

class FacebookBannerAdListener(
    private val listener: AdEventListener?,
    private val continuation: CancellableContinuation<Boolean>
) :
    AdListener {
    override fun onAdClicked(p0: Ad?) {
        listener?.recordClick("facebook_banner", p0?.placementId)
    }

    override fun onAdLoaded(p0: Ad?) {
        if (continuation.isActive) {
            AppLogger.logNotice(
                "FacebookBannerAdLoadWorker onAdLoaded facebook",
                "karma_bannerad"
            )
            continuation.resume(true)
        }
    }

    override fun onError(p0: Ad?, p1: AdError?) {
        AppLogger.logWarn(
            "FacebookBannerAdLoadWorker onError->$p1",
            "karma_bannerad"
        )
        if (continuation.isActive) {
            // No-fill, internal and server errors become AdLoadUnavailableException(-1).
            // Throttling becomes AdLoadTooFrequentException. Any other code, including a null
            // AdError, becomes AdLoadErrorException carrying the code, or -1 when there is none.
            when (p1?.errorCode) {
                AdError.NO_FILL_ERROR_CODE, AdError.INTERNAL_ERROR_CODE, AdError.SERVER_ERROR_CODE -> {
                    continuation.resumeWithException(AdLoadUnavailableException(-1))
                }
                AdError.LOAD_TOO_FREQUENTLY_ERROR_CODE -> {
                    continuation.resumeWithException(AdLoadTooFrequentException())
                }
                else -> {
                    //其它错误
                    continuation.resumeWithException(AdLoadErrorException(p1?.errorCode ?: -1))
                }
            }
        }
    }

    override fun onLoggingImpression(p0: Ad?) {
        AppLogger.logNotice(
            "FacebookBannerAdLoadWorker onAdImpression",
            "karma_bannerad"
        )
        listener?.recordImpression("facebook_banner", p0?.placementId)
    }
}
