/*
 * Checks the throttling rules AdHelperImpl applies before asking a platform for an ad: the
 * cacheCount limit, requestInterval for a serial group, the half-hour block a too-frequent error
 * writes to AdIntervalCache, and the wait after a request error compared with a no-fill. Each test
 * builds a helper over a Platform fake that counts loadAd calls and either throws its failure or
 * returns a FakeAd. It then preloads, which asks for the next ad and idles the main looper so the
 * load finishes. The block table is emptied before every test, because blocks persist across
 * helpers.
 */
package app.adload

import android.os.Looper
import app.cache.AdIntervalCache
import com.symero.activity.base.KarmaBaseActivity
import com.symero.ad.adload.AdLoader
import com.symero.ad.adload.AdLoaderFactory
import com.symero.spi.dao.AdIntervalModel
import com.symero.spi.model.AdItemConfig
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdThrottlingTest {
    private val activity = Robolectric.buildActivity(KarmaBaseActivity::class.java).setup().get()

    /** A platform SDK that answers each request with [failure], or with an ad when it is null. */
    private class Platform(var failure: Exception? = null) : AdLoaderFactory, AdLoader {
        // Counts every loadAd call, failing ones included; the tests compare it with how many
        // loads the throttles let through.
        var requests = 0
        // Returns itself as the loader, so one object both hands out the loader and records its
        // requests.
        override fun createLoader(activity: KarmaBaseActivity?, adItemConfig: AdItemConfig) = this
        override suspend fun loadAd(
            adItemConfig: AdItemConfig, activity: KarmaBaseActivity, adEventPosts: Set<Any>, exposureListener: AdManager
        ): AbstractAd {
            requests++
            failure?.let { throw it }
            // The ad gets a view and its config's placement; placementId must be set in every
            // config the tests pass, or the !! throws.
            return FakeAd().apply { config.view = Any(); config.placementId = adItemConfig.placementId!! }
        }
    }

    private class FakeAd : AbstractAd {
        override val config = AdConfig("facebook_banner")
        override fun destroy(activity: KarmaBaseActivity) {}
    }

    private fun helper(platform: Platform, config: AdItemConfig) = AdHelperImpl().apply {
        initialize(platform, emptySet())
        updateConfigs(listOf(config))
    }

    private fun AdHelperImpl.preload() {
        preloadNextAd(activity)
        // Idling the main looper runs the load's posted work before the assertions read the
        // counts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Removes all stored blocks, so one test's too-frequent block can't stop the loads of the
     * next.
     */
    @Before
    fun clearBlocks() = AdIntervalCache.box.removeAll()

    @Test
    fun cacheCountStopsLoadingOnceThatManyAdsWait() {
        val platform = Platform()
        val helper = helper(platform, AdItemConfig(platform = "facebook_banner", placementId = "p1", cacheCount = 2))
        // Three preloads against cacheCount 2: the third finds two ads waiting and asks for none,
        // so requests ends at 2.
        repeat(3) { helper.preload() }
        assertEquals(2, platform.requests)
    }

    @Test
    fun requestIntervalKeepsASerialGroupFromAskingAgainTooSoon() {
        val platform = Platform()
        val config = AdItemConfig(platform = "facebook_banner", placementId = "p1", cacheCount = 5, requestInterval = 60_000, adsParallel = false)
        val helper = helper(platform, config)
        // Within the 60 000 ms interval, the second preload of the serial group (adsParallel
        // false) is held back.
        repeat(2) { helper.preload() }
        assertEquals(1, platform.requests)
    }

    @Test
    fun tooFrequentBlocksThePlacementForHalfAnHourEvenForANewHelper() {
        val config = AdItemConfig(platform = "facebook_banner", placementId = "p1")
        // A too-frequent failure stores a block for this platform and placement of 1 800 000 ms,
        // half an hour.
        helper(Platform(AdLoadTooFrequentException()), config).preload()
        val block = AdIntervalCache.findByPlatform("facebook_banner", "p1")!!
        assertEquals(1_800_000L, block.minNextRequestInterval)

        val afterRestart = Platform()
        // A new helper with a new platform stands for a restart; the stored block still stops it,
        // so it makes no request.
        helper(afterRestart, config).preload()
        assertEquals(0, afterRestart.requests)

        // Rewrites the block as last requested 1 800 001 ms ago, just past the half hour, so the
        // next preload may ask again.
        AdIntervalCache.saveAsync(AdIntervalModel("facebook_banner", 1_800_000, "p1", System.currentTimeMillis() - 1_800_001))
        helper(afterRestart, config).preload()
        assertEquals(1, afterRestart.requests)
    }

    @Test
    fun aRequestErrorWaitsRequestErrorWaitButANoFillDoesNot() {
        val config = AdItemConfig(platform = "facebook_banner", placementId = "p1", requestErrorWait = 60_000)
        val failing = Platform(AdLoadErrorException(2001))
        val helper = helper(failing, config)
        // Error 2001 with requestErrorWait 60 000: the second preload waits, leaving one request.
        repeat(2) { helper.preload() }
        assertEquals(1, failing.requests)

        failing.failure = AdLoadUnavailableException(-1)
        val noFill = helper(failing, config)
        repeat(2) { noFill.preload() }
        // A no-fill (-1) sets no wait, so both preloads of the new helper ask: 1 + 2 = 3 requests
        // in all.
        assertEquals(3, failing.requests)
    }
}
