/*
 * Reacts to IronSource interstitial events, but only closing an ad does anything. On close it
 * notifies StateNotifier's listeners and requests the next interstitial, so another ad starts
 * loading after each one is shown.
 */
package com.symero.activity.launch

import app.util.StateNotifier
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.InterstitialListener

class InterstitialCallback : InterstitialListener {
    override fun onInterstitialAdReady() {}
    override fun onInterstitialAdLoadFailed(ironSourceError: IronSourceError) {

    }

    override fun onInterstitialAdOpened() {}
    override fun onInterstitialAdClosed() {
        StateNotifier.instance.notifyChanged()
        IronSource.loadInterstitial()
    }

    override fun onInterstitialAdShowSucceeded() {}
    override fun onInterstitialAdShowFailed(ironSourceError: IronSourceError) {

    }

    override fun onInterstitialAdClicked() {

    }
}
