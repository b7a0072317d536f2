// Stand-in for Facebook's deferred app link lookup (com.facebook.applinks.AppLinkData). No network: the link
// the app was installed from is the system property "facebook.deferred_app_link" (a URI), none when unset.
package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;

public class AppLinkData {

    public static final String DEFERRED_APP_LINK_PROPERTY = "facebook.deferred_app_link";

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }

    private final Uri targetUri;

    private AppLinkData(Uri targetUri) {
        this.targetUri = targetUri;
    }

    public static void fetchDeferredAppLinkData(Context context, CompletionHandler completionHandler) {
        String link = System.getProperty(DEFERRED_APP_LINK_PROPERTY);
        completionHandler.onDeferredAppLinkDataFetched(link == null ? null : new AppLinkData(Uri.parse(link)));
    }

    public Uri getTargetUri() {
        return targetUri;
    }
}
