// Stand-in for the IronSource mediation SDK's entry point (com.ironsource.mediationsdk.IronSource), which no
// Maven registry serves. No network: an ad unit is ready once init named it, and a show plays at once,
// calling the listeners in the order the SDK does and reporting the impression to the impression listener.
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

public final class IronSource {

    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, BANNER }

    private static final int ERROR_CODE_NOT_INITIALIZED = 508;
    private static final int ERROR_CODE_NO_ADS_TO_SHOW = 509;

    private static final Set<AD_UNIT> initializedAdUnits = EnumSet.noneOf(AD_UNIT.class);
    private static boolean consent;
    private static ImpressionDataListener impressionDataListener;
    private static RewardedVideoListener rewardedVideoListener;
    private static InterstitialListener interstitialListener;
    private static boolean interstitialReady;

    private IronSource() {
    }

    /**
     * Only stored: nothing in this stub reads the flag, whereas the SDK passes consent on to the
     * ad networks it mediates.
     */
    public static void setConsent(boolean consent) {
        IronSource.consent = consent;
    }

    public static void setImpressionDataListener(ImpressionDataListener listener) {
        impressionDataListener = listener;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    /** Makes the named ad units ready; a rewarded video is available from here on. */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        // The activity and app key are ignored here; the SDK uses the app key to set up the app's
        // ad units with its servers.
        initializedAdUnits.addAll(Arrays.asList(adUnits));
        if (initializedAdUnits.contains(AD_UNIT.REWARDED_VIDEO) && rewardedVideoListener != null) {
            rewardedVideoListener.onRewardedVideoAvailabilityChanged(true);
        }
    }

    public static void loadInterstitial() {
        if (!initializedAdUnits.contains(AD_UNIT.INTERSTITIAL)) {
            if (interstitialListener != null) {
                interstitialListener.onInterstitialAdLoadFailed(notInitialized(AD_UNIT.INTERSTITIAL));
            }
            return;
        }
        // The load completes before this method returns and the listener runs on the caller's
        // thread; the SDK loads over the network and reports readiness later.
        interstitialReady = true;
        if (interstitialListener != null) interstitialListener.onInterstitialAdReady();
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    /** Shows the loaded interstitial at once; a next show needs a new load. */
    public static void showInterstitial() {
        if (!interstitialReady) {
            if (interstitialListener != null) {
                interstitialListener.onInterstitialAdShowFailed(
                        new IronSourceError(ERROR_CODE_NO_ADS_TO_SHOW, "No interstitial ad is loaded"));
            }
            return;
        }
        interstitialReady = false;
        if (interstitialListener != null) {
            interstitialListener.onInterstitialAdOpened();
            interstitialListener.onInterstitialAdShowSucceeded();
        }
        reportImpression(AD_UNIT.INTERSTITIAL, "DefaultInterstitial");
        if (interstitialListener != null) interstitialListener.onInterstitialAdClosed();
    }

    public static boolean isRewardedVideoAvailable() {
        return initializedAdUnits.contains(AD_UNIT.REWARDED_VIDEO);
    }

    /** Plays the video at once: opened, started, ended, rewarded, closed. */
    public static void showRewardedVideo() {
        RewardedVideoListener listener = rewardedVideoListener;
        if (!isRewardedVideoAvailable()) {
            if (listener != null) listener.onRewardedVideoAdShowFailed(notInitialized(AD_UNIT.REWARDED_VIDEO));
            return;
        }
        Placement placement = new Placement("DefaultRewardedVideo");
        if (listener != null) {
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoAdStarted();
        }
        reportImpression(AD_UNIT.REWARDED_VIDEO, placement.getPlacementName());
        if (listener != null) {
            listener.onRewardedVideoAdEnded();
            listener.onRewardedVideoAdRewarded(placement);
            listener.onRewardedVideoAdClosed();
        }
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    /** Fills the banner at once and tells its listener; a destroyed banner loads nothing. */
    public static void loadBanner(IronSourceBannerLayout banner) {
        if (banner == null || banner.isDestroyed()) return;
        BannerListener listener = banner.getBannerListener();
        if (!initializedAdUnits.contains(AD_UNIT.BANNER)) {
            if (listener != null) listener.onBannerAdLoadFailed(notInitialized(AD_UNIT.BANNER));
            return;
        }
        banner.showPlaceholder();
        if (listener != null) listener.onBannerAdLoaded();
        reportImpression(AD_UNIT.BANNER, "DefaultBanner");
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.destroy();
    }

    private static IronSourceError notInitialized(AD_UNIT adUnit) {
        return new IronSourceError(ERROR_CODE_NOT_INITIALIZED, adUnit + " was not initialized");
    }

    private static void reportImpression(AD_UNIT adUnit, String placement) {
        if (impressionDataListener != null) {
            impressionDataListener.onImpressionSuccess(new ImpressionData(adUnit.name().toLowerCase(), placement));
        }
    }
}
