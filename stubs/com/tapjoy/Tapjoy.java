// Stand-in for the Tapjoy SDK's entry point (com.tapjoy.Tapjoy). No network: connect succeeds at once for
// any SDK key, and placements then have content.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;

import java.util.Hashtable;

public final class Tapjoy {

    private static boolean connected;
    private static boolean debugEnabled;
    private static String userId;
    private static String userConsent;
    private static boolean subjectToGDPR;
    private static Activity activity;

    private Tapjoy() {
    }

    public static boolean connect(Context context, String sdkKey, Hashtable<String, ?> connectFlags,
                                  TJConnectListener listener) {
        // A null or empty key fails and any other key connects at once; the SDK instead contacts
        // its servers and reports the outcome later.
        connected = sdkKey != null && !sdkKey.isEmpty();
        if (listener != null) {
            if (connected) listener.onConnectSuccess();
            else listener.onConnectFailure();
        }
        return connected;
    }

    public static boolean isConnected() {
        return connected;
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void setUserID(String userId, TJSetUserIDListener listener) {
        if (!connected) {
            if (listener != null) listener.onSetUserIDFailure("Tapjoy is not connected");
            return;
        }
        Tapjoy.userId = userId;
        if (listener != null) listener.onSetUserIDSuccess();
    }

    public static void setUserConsent(String consent) {
        userConsent = consent;
    }

    public static void subjectToGDPR(boolean gdprApplicable) {
        subjectToGDPR = gdprApplicable;
    }

    public static void setActivity(Activity activity) {
        Tapjoy.activity = activity;
    }

    public static TJPlacement getPlacement(String placementName, TJPlacementListener listener) {
        return new TJPlacement(placementName, listener);
    }
}
