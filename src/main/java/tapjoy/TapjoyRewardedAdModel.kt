/*
 * Holds one loaded Tapjoy placement in config.view, where TapjoyOfferLoadWorker places it after
 * content is ready. The reward LiveData is set to true when the content is dismissed.
 */
package tapjoy

import androidx.lifecycle.MutableLiveData
import app.adload.AbstractAd
import app.adload.AdConfig
import app.environments.AppLogger
import com.symero.activity.base.KarmaBaseActivity
import com.symero.ad.adload.AdMutableLiveData
import com.tapjoy.TJPlacement
import karma.core.BindResult

class TapjoyRewardedAdModel : AbstractAd {
    override val config: AdConfig = AdConfig("tapjoy")
    val placement: TJPlacement?
        get() = config.view as? TJPlacement?
    val placementId : String
        get() = config.placementId
    /**
     * True whenever config.view holds a TJPlacement; any other value casts to null.
     */
    val isReady: Boolean
        get() = !(placement == null)
    val rewardLiveData: MutableLiveData<BindResult<Boolean>> = AdMutableLiveData()
    /**
     * Only logs; the placement itself is left untouched.
     */
    override fun destroy(activity: KarmaBaseActivity) {
        AppLogger.logInfo("TapjoyRewardedAdModel->destory($activity)->ad=$placement" ,TAPJOY_LOG_TAG)
    }
}
