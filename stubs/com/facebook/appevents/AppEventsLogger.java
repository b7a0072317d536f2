// Stand-in for Facebook's app event logger (com.facebook.appevents.AppEventsLogger): events go to the
// device log instead of Facebook.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class AppEventsLogger {

    private static final String TAG = "AppEventsLogger";

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, Bundle parameters) {
        Log.i(TAG, eventName + (parameters == null ? "" : " " + parameters));
    }
}
