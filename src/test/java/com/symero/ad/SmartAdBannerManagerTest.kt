/*
 * Saves an ads config with one ironsource_banner entry to the cache, asks SmartAdBannerManager's
 * helper to preload and idles the main looper so the load completes. It then expects the helper's
 * load status to hold true and a Firebase Analytics log starting with
 * banner_ads_request_success_ironsource_banner.
 */
package com.symero.ad

import android.os.Looper
import app.cache.CacheRegistry
import com.ironsource.mediationsdk.IronSource
import com.symero.activity.base.KarmaBaseActivity
import com.symero.spi.model.AdItemConfig
import com.symero.spi.model.AdsConfigModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SmartAdBannerManagerTest {

    @Test
    fun theBannerManagerLoadsTheCachedConfigsBannerAndReportsTheLoad() {
        val activity = Robolectric.buildActivity(KarmaBaseActivity::class.java).setup().get()
        // IronSource is started for banners before the config is saved and the preload runs.
        IronSource.init(activity, "key", IronSource.AD_UNIT.BANNER)
        CacheRegistry.adsConfigStore.save(
            AdsConfigModel(banner = mutableListOf(AdItemConfig(platform = "ironsource_banner", placementId = "home")))
        )

        // The helper reads its banner list from the cached config saved just above.
        SmartAdBannerManager.helper.preloadNextAd(activity)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, SmartAdBannerManager.helper.loadStatus.value?.data)
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("banner_ads_request_success_ironsource_banner") })
    }
}
