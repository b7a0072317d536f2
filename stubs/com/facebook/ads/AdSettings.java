// Stand-in for Facebook Audience Network's settings (com.facebook.ads.AdSettings): keeps the integration
// error mode the app sets.
package com.facebook.ads;

public final class AdSettings {

    public enum IntegrationErrorMode { INTEGRATION_ERROR_CALLBACK_MODE }

    private static IntegrationErrorMode integrationErrorMode;

    private AdSettings() {
    }

    public static void setIntegrationErrorMode(IntegrationErrorMode mode) {
        integrationErrorMode = mode;
    }
}
