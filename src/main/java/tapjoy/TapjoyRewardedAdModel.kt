package tapjoy

import androidx.lifecycle.v_2
import adload.AdInfo
import adload.AdModel
import app.environments.AppLogger
import com.symero.activity.base.KarmaBaseActivity
import com.symero.ad.adload.AdMutableLiveData
import com.tapjoy.TJPlacement
import karma.core.BindResult

class TapjoyRewardedAdModel : AdModel {
    override val adInfo: AdInfo = AdInfo("tapjoy")
    val placement: TJPlacement?
        get() = adInfo.placement as? TJPlacement?
    override val placementId : String
        get() = adInfo.placementId
    /**
     * Ready only while adInfo holds a TJPlacement. Any other value reads as null.
     */
    override val isReady: Boolean
        get() = !(placement == null)
    override val rewardLiveData: v_2<BindResult<Boolean>> = AdMutableLiveData()
    /**
     * Only logs. The placement is not released or cleared here.
     */
    override fun destroy(activity: KarmaBaseActivity?) {
        AppLogger.logInfo("TapjoyRewardedAdModel->destory($activity)->ad=$placement" ,TAPJOY_LOG_TAG)
    }
}
