// Stand-in for AdColony's banner view (com.adcolony.sdk.AdColonyAdView): a filled banner; destroy() empties
// and disables it.
package com.adcolony.sdk;

import android.content.Context;
import android.widget.FrameLayout;

public class AdColonyAdView extends FrameLayout {

    private final String zoneId;

    AdColonyAdView(Context context, String zoneId, AdColonyAdSize size) {
        super(context);
        this.zoneId = zoneId;
        setMinimumHeight(Math.round(size.getHeight() * context.getResources().getDisplayMetrics().density));
    }

    public boolean destroy() {
        removeAllViews();
        setEnabled(false);
        return true;
    }

    @Override
    public String toString() {
        return "AdColonyAdView(zone=" + zoneId + (isEnabled() ? ")" : ", destroyed)");
    }
}
