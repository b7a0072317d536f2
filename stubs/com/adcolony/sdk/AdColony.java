// Stand-in for the AdColony SDK's entry point (com.adcolony.sdk.AdColony). No network: a banner request for
// a zone that configure() named is filled at once; any other zone is not filled.
package com.adcolony.sdk;

import android.app.Activity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class AdColony {

    private static final Set<String> configuredZoneIds = new HashSet<>();
    private static Activity activity;
    private static String appId;
    private static AdColonyAppOptions appOptions;

    private AdColony() {
    }

    public static boolean configure(Activity activity, AdColonyAppOptions appOptions, String appId, String... zoneIds) {
        if (appId == null || appId.isEmpty()) return false;
        AdColony.activity = activity;
        AdColony.appId = appId;
        AdColony.appOptions = appOptions;
        configuredZoneIds.addAll(Arrays.asList(zoneIds));
        return true;
    }

    public static boolean requestAdView(String zoneId, AdColonyAdViewListener listener, AdColonyAdSize size,
                                        AdColonyAdOptions options) {
        if (activity == null || !configuredZoneIds.contains(zoneId)) {
            listener.onRequestNotFilled(new AdColonyZone(zoneId));
            return false;
        }
        listener.onRequestFilled(new AdColonyAdView(activity, zoneId, size));
        return true;
    }
}
