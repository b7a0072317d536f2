/*
 * Receives IronSource rewarded-video events and acts only when an ad closes, by notifying
 * ChangeNotifier's listeners. The availability, start, end, reward, click and show-failure
 * callbacks are empty, so no reward is granted here.
 */
package com.symero.activity.launch

import app.util.ChangeNotifier
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.RewardedVideoListener

class RewardedVideoCallback : RewardedVideoListener {
    override fun onRewardedVideoAvailabilityChanged(b: Boolean) {

    }

    override fun onRewardedVideoAdOpened() {

    }

    override fun onRewardedVideoAdClosed() {
        ChangeNotifier.instance.notifyChanged()
    }

    override fun onRewardedVideoAdStarted() {

    }

    override fun onRewardedVideoAdEnded() {

    }

    override fun onRewardedVideoAdRewarded(placement: Placement) {

    }

    override fun onRewardedVideoAdShowFailed(ironSourceError: IronSourceError) {}
    override fun onRewardedVideoAdClicked(placement: Placement) {

    }
}
