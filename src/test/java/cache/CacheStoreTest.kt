/*
 * Tests the object-box caches. Login info keeps its token across saves and survives a store being
 * closed and reopened from the same directory. AdIntervalCache keeps one row per platform and
 * placement and finds it by both. Clearing the shared cache empties the session stores but leaves
 * today's data. Every test starts from AppHost.clearData, so rows from earlier tests don't count.
 */
package cache

import app.cache.AdIntervalCache
import app.cache.AppDatabase
import app.cache.CacheRegistry
import app.cache.LoginInfoStore
import app.schema.EntitySchemaBuilder
import com.symero.SymeRoApplication
import com.symero.spi.dao.AdIntervalModel
import com.symero.spi.model.BubbleReward
import com.symero.spi.model.LoginInfo
import com.symero.spi.dao.TodayModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppHost
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CacheStoreTest {

    @Before
    fun setUp() = AppHost.clearData()

    @Test
    fun loginInfoSurvivesClosingAndReopeningTheStore() {
        // Checks that the app's shared store is open before anything is written through the
        // registry.
        assertTrue(!AppDatabase.appBoxStore.isClosed)
        CacheRegistry.loginInfoStore.save(LoginInfo(uid = 7, name = "Ann", accessToken = "t1"))
        // A later save without a token keeps the stored one.
        CacheRegistry.loginInfoStore.save(LoginInfo(uid = 7, name = "Ann B"))

        val dir = File(SymeRoApplication.instance.filesDir, "reopen")
        val first = EntitySchemaBuilder.createModelSchema().directory(dir).build()
        // The copy with id 0 lets the separate store assign its own id on put instead of reusing
        // the shared store's.
        LoginInfoStore(first.boxFor(LoginInfo::class.java)).box().put(CacheRegistry.loginInfoStore.get()!!.copy(id = 0))
        // Closing and building again from the same directory shows the row reached disk and not
        // only memory.
        first.close()
        val reopened = EntitySchemaBuilder.createModelSchema().directory(dir).build()
        val read = LoginInfoStore(reopened.boxFor(LoginInfo::class.java)).get()!!
        reopened.close()
        assertEquals("Ann B", read.name)
        assertEquals("t1", read.accessToken)
    }

    @Test
    fun adIntervalQueryFindsTheRowOfPlatformAndPlacement() {
        AdIntervalCache.saveAsync(AdIntervalModel("facebook", 10, "p1", 0))
        AdIntervalCache.saveAsync(AdIntervalModel("facebook", 20, "p2", 0))
        AdIntervalCache.saveAsync(AdIntervalModel("adcolony", 30, "p1", 0))
        // Same platform and placement as the first save: it replaces that row, so three rows
        // remain and facebook/p1 reads 40.
        AdIntervalCache.saveAsync(AdIntervalModel("facebook", 40, "p1", 1))

        assertEquals(40L, AdIntervalCache.findByPlatform("facebook", "p1")!!.minNextRequestInterval)
        assertEquals(20L, AdIntervalCache.findByPlatform("facebook", "p2")!!.minNextRequestInterval)
        assertEquals(3L, AdIntervalCache.box.count())
        // An unknown platform has no row, so the lookup returns null.
        assertNull(AdIntervalCache.findByPlatform("tapjoy", "p1"))
    }

    @Test
    fun clearingTheSharedCacheEmptiesTheSessionStoresOnly() {
        CacheRegistry.loginInfoStore.save(LoginInfo(uid = 1))
        CacheRegistry.bubbleRewardStore.box().put(BubbleReward())
        CacheRegistry.todayStore.save(TodayModel())

        SymeRoApplication.instance.clearShareCache()

        assertNull(CacheRegistry.loginInfoStore.get())
        assertEquals(0L, CacheRegistry.bubbleRewardStore.box().count())
        // Today's store is left out of the shared-cache clear, so its row stays.
        assertEquals(1L, CacheRegistry.todayStore.box().count())
    }
}
