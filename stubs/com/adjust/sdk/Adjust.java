// Stand-in for the Adjust attribution SDK's entry point (com.adjust.sdk.Adjust): tracked events go to the
// device log instead of Adjust's servers.
package com.adjust.sdk;

import android.util.Log;

public final class Adjust {

    private static final String TAG = "Adjust";

    private Adjust() {
    }

    public static void trackEvent(AdjustEvent event) {
        Log.i(TAG, "trackEvent " + event);
    }
}
