// Stand-in for the Chartboost SDK's entry point (com.chartboost.sdk.Chartboost): start keeps the app's ids.
package com.chartboost.sdk;

import android.content.Context;

public final class Chartboost {

    private static String appId;
    private static String appSignature;

    private Chartboost() {
    }

    public static void startWithAppId(Context context, String appId, String appSignature) {
        Chartboost.appId = appId;
        Chartboost.appSignature = appSignature;
    }
}
