// Stand-in for Facebook Audience Network's native ad (com.facebook.ads.NativeAd). No network: loadAd has the
// ad's media at once, then tells the listener it loaded and showed.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {

    private final String placementId;
    private boolean adLoaded;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    /**
     * The callbacks run on the caller's thread before loadAd returns, while the SDK loads over the
     * network and reports later.
     */
    public void loadAd(NativeLoadAdConfig config) {
        adLoaded = true;
        NativeAdListener listener = config.listener;
        if (listener == null) return;
        listener.onMediaDownloaded(this);
        listener.onAdLoaded(this);
        listener.onLoggingImpression(this);
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    public void destroy() {
        adLoaded = false;
    }

    public static class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }

    public static class NativeLoadAdConfig {
        private final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }
}
