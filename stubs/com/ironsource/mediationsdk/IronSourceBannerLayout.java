// Stand-in for IronSource's banner view (com.ironsource.mediationsdk.IronSourceBannerLayout): a FrameLayout
// holding the banner's listener; IronSource.loadBanner fills it and destroyBanner ends it.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerLayout extends FrameLayout {

    private final ISBannerSize size;
    private BannerListener bannerListener;
    private boolean destroyed;

    public IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        this.size = size;
    }

    public BannerListener getBannerListener() {
        return bannerListener;
    }

    public void setBannerListener(BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    boolean isDestroyed() {
        return destroyed;
    }

    void destroy() {
        destroyed = true;
        bannerListener = null;
        removeAllViews();
    }

    @Override
    public String toString() {
        return "IronSourceBannerLayout(" + size + (destroyed ? ", destroyed)" : ")");
    }
}
