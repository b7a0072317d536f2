/*
 * Plays the merge game tab end to end against the local game server. Each test opens the home
 * screen through AppHost. Helpers read the token and level counts from cached NodelInfo rows 1 and
 * 3, map the 12 grid squares to animal levels, drag animals with touch events and seed the grid
 * straight into the square store. Tests cover loading game data and restoring a saved board after
 * a data clear, merging, moving and recycling, buying at a price that grows by 1.17 per purchase,
 * the refusal on a full grid, level-up rewards with and without the video bonus, and the dialogs
 * each level opens. The home controller is destroyed before every reopen and after every test, so
 * no two homes run at once.
 */
package game

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BindingViewHolder
import app.cache.CacheRegistry
import app.databinding.AnimalUnlockBinding
import app.gamelist.HomeFragment
import app.home.HomeFlags
import com.symero.SymeRoApplication
import formatting.CurrencyFormatter
import app.network.NetworkModule
import app.util2.executeBaseRes
import com.symero.spi.model.LevelReq
import com.symero.spi.model.NodelInfo
import com.symero.spi.model.PriceIdxModel
import com.symero.spi.model.PriceSquareModel
import com.symero.spi.model.SquareAnimalModel
import com.symero.spi.model.SquareLevelModel
import com.symero.spi.model.UserDataReq
import com.symero.ui.widget.DragContainerView
import karma.core.AppPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import playgame.free.win.dolphin.R
import testsupport.AppHost
import testsupport.Finger
import ui.dialog.DividendStartDialog
import ui.dialog.InsufficientGoldDialog
import ui.dialog.LevelUpgradedDialog
import ui.dialog.NewcomerPresentDialog
import ui.dialog.StoreDialog
import ui.dialog.SynthesizeDolphinDialog
import java.time.Duration
import kotlin.math.pow

/** The merge game tab, from the home screen the app opens, through the game-server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MergeGameTest {
    /**
     * The home screen of the latest openGame, kept so it can be torn down.
     */
    private var home: ActivityController<Activity>? = null

    @Before
    fun setUp() {
        AppHost.server()
        AppHost.clearData()
    }

    @After
    fun tearDown() {
        home?.pause()?.stop()?.destroy()
    }

    /** Launcher, login, home: the game tab the home screen shows first. */
    private fun openGame(): HomeFragment {
        // Destroys the previous home first; a test may call openGame twice to act as a relaunch.
        home?.pause()?.stop()?.destroy()
        home = AppHost.openHome()
        return AppHost.gameTab(home!!.get())
    }

    private val HomeFragment.grid: DragContainerView get() = mBinding.viewDragContainer

    /** Stops the earnings tick, so that token counts stay as the test sets them. */
    private fun stopEarnings() {
        HomeFlags.setPaused(true)
        // Besides the pause flag, the runnable at index 1 is removed from the handler at index 1,
        // so it isn't run again.
        SymeRoApplication.instance.let { it.handlers[1]?.removeCallbacks(it.runnables[1]!!) }
        AppHost.idle()
    }

    /**
     * Row 1 of the NodelInfo box holds the token count and row 3 the player level; seed writes row
     * 3 the same way.
     */
    private fun tokens() = CacheRegistry.nodelInfoStore.box().get(1L).number
    private fun level() = CacheRegistry.nodelInfoStore.box().get(3L).number
    /**
     * Maps each of the 12 squares holding an animal to its level; empty squares are left out, so
     * an empty grid gives an empty map.
     */
    private fun levels(grid: DragContainerView) =
        (0 until 12).associateWith { grid.mAnimalArr.get(it)?.level }.filterValues { it != null }

    private fun serverAssets() = NetworkModule.luckyApiService.getAppData().executeBaseRes().assets!!
        .associate { it.unit to it.number }

    /**
     * The grid is 4 columns by 3 rows; square 6 is column 2, row 1, so its center is at 2.5/4 of
     * the width and 1.5/3 of the height.
     */
    private fun center(grid: View, square: Int) =
        floatArrayOf(grid.width / 4f * (square % 4 + 0.5f), grid.height / 3f * (square / 4 + 0.5f))

    /** Drags the animal of [square] to the point ([x], [y]) of the grid, as a finger would. */
    private fun drag(grid: View, square: Int, x: Float, y: Float) {
        val (fromX, fromY) = center(grid, square).let { it[0] to it[1] }
        val time = SystemClock.uptimeMillis()
        grid.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, fromY, 0))
        // Five MOVE events at 10 ms steps each cover a fifth of the way, so the view sees a drag
        // and not a jump; UP lands on the target at 60 ms.
        for (step in 1..5) {
            grid.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10L, MotionEvent.ACTION_MOVE,
                fromX + (x - fromX) * step / 5, fromY + (y - fromY) * step / 5, 0))
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(time, time + 60, MotionEvent.ACTION_UP, x, y, 0))
        // Idles so the drop's handling and posted saves finish before the test reads the stores.
        AppHost.idle()
    }

    /**
     * Drops the animal on the center of square to.
     */
    private fun drag(grid: View, from: Int, to: Int) = center(grid, to).let { drag(grid, from, it[0], it[1]) }

    /** Puts animals of the given levels on squares 0, 1, ... and the player at [playerLevel]. */
    private fun seed(game: HomeFragment, playerLevel: Int, vararg squareLevels: Int) {
        CacheRegistry.nodelInfoStore.box().put(NodelInfo(3L, "level", playerLevel.toLong()))
        // Clears the square store first, so only the given animals remain.
        CacheRegistry.squareAnimalStore.box().removeAll()
        squareLevels.forEachIndexed { square, level ->
            val animal = CacheRegistry.animalStore.box().get(level.toLong())
            CacheRegistry.squareAnimalStore.box().put(SquareAnimalModel(tokenSpeed = animal.tokenSpeed,
                imgName = animal.imgName, level = level, originPrice = animal.originPrice, squareIdx = square))
        }
        // Redraws the grid from the store just written.
        game.grid.refreshSquareViews()
    }

    /**
     * The first dialog of type T among the tab's child fragments, or null.
     */
    private inline fun <reified T : DialogFragment> HomeFragment.dialog(): T? =
        childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    private fun HomeFragment.dismissDialogs() {
        // dismissNow removes each dialog at once, so the next step sees none open.
        childFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissNow() }
    }

    @Test
    fun gameDataLoadsTheListsAndAReinstallRestoresTheSavedSquares() {
        val game = openGame()
        val materialsUrl = CacheRegistry.gameDataStore.get()!!.materialsUrl
        // The store and unlock list URLs from the game data are also written to prefs.
        assertEquals(materialsUrl, AppPrefs.getString("key_store_url"))
        assertEquals(CacheRegistry.gameDataStore.get()!!.unlockMaterialsUrl, AppPrefs.getString("key_unlock_list_url"))
        assertEquals(37, CacheRegistry.animalStore.box().count())
        assertTrue(CacheRegistry.unlockStore.box().count() > 0)
        // A new game starts with two level-1 animals on squares 0 and 1.
        assertEquals(mapOf(0 to 1, 1 to 1), levels(game.grid))

        // The player's progress saved on the server: level 5, a level-5 and a level-3 animal, level 1 bought twice.
        NetworkModule.luckyApiService.updateLevel(LevelReq(5)).executeBaseRes()
        // SquareLevelModel takes the square first, then the level: level 5 on square 3, level 3 on
        // square 7.
        NetworkModule.luckyApiService.uploadUserData(UserDataReq(PriceSquareModel(
            (1..5).map { PriceIdxModel(level = it, priceIdx = if (it == 1) 2 else 0) }.toMutableList(),
            mutableListOf(SquareLevelModel(3, 5), SquareLevelModel(7, 3)), null))).executeBaseRes()

        // With the data-cleared flag a fresh install's login leaves, the next start restores them.
        AppPrefs.putBoolean2("key_clear_data", true)
        val restored = openGame()
        assertEquals(5L, level())
        assertEquals(mapOf(3 to 5, 7 to 3), levels(restored.grid))
        assertEquals(2, CacheRegistry.priceIdxStore.box().get(1L).priceIdx)
    }

    @Test
    fun gridMergesEarnsMovesAndRecycles() {
        val game = openGame()
        val grid = game.grid
        val start = tokens()
        AppHost.idle()
        // Four seconds of looper time let the earnings tick run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(tokens() > start)
        // The hint shows the starting board's token speed, 4.
        assertEquals(game.getString(R.string.token_speed, "4"), game.mBinding.hintText.text.toString())

        // Merging the two level-1 animals leaves one level 2 on target square 1 and lifts the
        // player to level 2, locally and on the server.
        drag(grid, 0, 1)
        assertEquals(mapOf(1 to 2), levels(grid))
        assertEquals(listOf(2), CacheRegistry.squareAnimalStore.getAll().map { it.level })
        assertEquals(2L, level())
        assertEquals(2L, serverAssets()["level"])
        assertEquals(listOf(SquareLevelModel(1, 2)),
            NetworkModule.luckyApiService.getUserData().executeBaseRes().squareLevelList)
        // Reaching level 2 opens the newcomer present, closed by its OK button.
        Finger.tap(game.dialog<NewcomerPresentDialog>()!!.requireView().findViewById(R.id.btn_ok)!!)
        assertNull(game.dialog<NewcomerPresentDialog>())

        // Unequal levels stay where they are; a free square takes the animal; the recycle area removes it.
        seed(game, 2, 1, 2)
        drag(grid, 0, 1)
        assertEquals(mapOf(0 to 1, 1 to 2), levels(grid))
        drag(grid, 0, 6)
        assertEquals(mapOf(6 to 1, 1 to 2), levels(grid))
        val recycle = game.requireView().findViewById<View>(R.id.container_entry_recycler)!!
        // Converts the recycle area's center from window to grid coordinates, since drag takes
        // points relative to the grid.
        val gridAt = IntArray(2).also { grid.getLocationInWindow(it) }
        val recycleAt = IntArray(2).also { recycle.getLocationInWindow(it) }
        drag(grid, 6, recycleAt[0] - gridAt[0] + recycle.width / 2f, recycleAt[1] - gridAt[1] + recycle.height / 2f)
        assertEquals(mapOf(1 to 2), levels(grid))
        // Recycling also removes the animal's row from the store.
        assertEquals(1, CacheRegistry.squareAnimalStore.box().count())
    }

    @Test
    fun shortcutAndStoreBuyWithTokensAtAGrowingPrice() {
        val game = openGame()
        // Price of purchase idx: 100 × 1.17^idx, cut to a whole number, so idx 0 costs 100, idx 1
        // costs 117 and idx 2 costs 136.
        val price = { idx: Int -> (100f * 1.17.pow(idx).toFloat()).toLong() }
        // Stops earnings, so the token count changes only by purchases.
        stopEarnings()
        CacheRegistry.nodelInfoStore.box().put(NodelInfo(1L, "token", 300L))

        // The shortcut buys a level-1 animal for price(0), moves level 1's price index to 1 and
        // puts the animal on the first free square, 2.
        Finger.tap(game.mBinding.lightImage)
        assertEquals(300L - price(0), tokens())
        assertEquals(1, CacheRegistry.priceIdxStore.box().get(1L).priceIdx)
        assertEquals(mapOf(0 to 1, 1 to 1, 2 to 1), levels(game.grid))
        // The shortcut's price label already shows the next price.
        assertEquals(price(1).toString(), game.mBinding.animalItem.tvPrice.text.toString())
        Finger.snapshot(home!!.get(), "game_tab")

        Finger.tap(game.mBinding.lightImage)
        assertEquals(300L - price(0) - price(1), tokens())
        // 63 tokens left, 136 asked: the shortcut offers the missing gold instead.
        Finger.tap(game.mBinding.lightImage)
        assertNotNull(game.dialog<InsufficientGoldDialog>())
        // The refused purchase adds nothing: still the two starting animals and the two bought.
        assertEquals(4, levels(game.grid).size)
        game.dismissDialogs()

        // The store: level 1 for tokens, the level above the unlocked one locked.
        CacheRegistry.nodelInfoStore.box().put(NodelInfo(1L, "token", 1_000L))
        Finger.tap(game.mBinding.iconImage)
        val list = game.dialog<StoreDialog>()!!.requireView().findViewById<RecyclerView>(R.id.animal_list)!!
        val row = { i: Int -> (list.findViewHolderForAdapterPosition(i) as BindingViewHolder<*>).binding as AnimalUnlockBinding }
        // After two shortcut buys, the store's row for level 1 asks price(2).
        assertEquals(price(2).toString(), row(0).tipView.text.toString())
        // Row 1, the next level, shows the locked text.
        assertEquals(game.getString(R.string.locked), row(1).tipView.text.toString())
        Finger.tap(row(0).lockImage)
        assertEquals(1_000L - price(2), tokens())
        // A fifth animal is on the grid, and price(2) is taken from the 1 000 tokens.
        assertEquals(5, levels(game.grid).size)
    }

    @Test
    fun aRelaunchKeepsThePurchaseAndTheBalance() {
        val game = openGame()
        stopEarnings()
        Finger.tap(game.mBinding.lightImage)
        val before = serverAssets().getValue("token")
        // The current price of level 1 at its present index, which the next tap charges.
        val price = CacheRegistry.animalStore.box().get(1L).getCurrentPrice(CacheRegistry.priceIdxStore.box().get(1L).priceIdx)
        Finger.tap(game.mBinding.lightImage)
        val squares = levels(game.grid)
        // Reopening home acts as the relaunch.
        val relaunched = openGame()
        assertEquals(squares, levels(relaunched.grid))
        // The server took the price off; the relaunch shows that balance, give or take the squares' earnings of a tick or two.
        val speed = CacheRegistry.squareAnimalStore.getAll().sumOf { it.tokenSpeed }
        assertEquals((before - price).toDouble(), tokens().toDouble(), 2.0 * speed)
    }

    @Test
    fun aFullGridRefusesPurchases() {
        val game = openGame()
        // Twelve animals, one per square, fill the 4 × 3 grid.
        seed(game, 1, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12)
        stopEarnings()
        val before = tokens()
        Finger.tap(game.mBinding.lightImage)
        assertEquals(game.getString(R.string.not_enough_space), ShadowToast.getTextOfLatestToast())
        assertEquals(before, tokens())
        assertEquals(12L, CacheRegistry.squareAnimalStore.box().count())
        // The static hasSpace on DragContainerView also reports the grid as full.
        assertTrue(!DragContainerView.hasSpace())
    }

    @Test
    fun levelUpSavesTheLevelAndItsRewardReachesTheServer() {
        val game = openGame()
        // Two level-2 animals at player level 2; merging them makes a level 3.
        seed(game, 2, 2, 2)
        stopEarnings()
        val local = tokens()
        drag(game.grid, 0, 1)
        // The merge's report counted the squares' earnings on the server; the reward comes on top.
        var server = serverAssets().getValue("token")
        assertEquals(3L, level())
        assertEquals(3L, serverAssets()["level"])
        val dialog = game.dialog<LevelUpgradedDialog>()!!
        // The plain reward is the level-3 animal's originPrice times 3.
        val reward = CacheRegistry.animalStore.box().get(3L).originPrice * 3
        // Tapping badge_image takes the plain reward.
        Finger.tap(dialog.requireView().findViewById(R.id.badge_image)!!)
        // Five seconds of looper time let the reward's posted work finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        AppHost.idle()
        assertNull(game.dialog<LevelUpgradedDialog>())
        assertEquals(server + reward, serverAssets()["token"])
        // With earnings stopped, the local count gains exactly the reward.
        assertEquals(local + reward, tokens())
        assertEquals(CurrencyFormatter.format(tokens()), game.mBinding.subtitleText.text.toString())

        // The next level's reward, after a rewarded video: times adsDoubledNum.
        game.dismissDialogs()
        seed(game, 3, 3, 3)
        drag(game.grid, 0, 1)
        server = serverAssets().getValue("token")
        // The video path pays the level-4 animal's originPrice × 3 × adsDoubledNum.
        val doubled = CacheRegistry.animalStore.box().get(4L).originPrice * 3 *
            CacheRegistry.gameDataStore.get()!!.giftConf!!.adsDoubledNum
        // Tapping divider takes the video-doubled reward.
        Finger.tap(game.dialog<LevelUpgradedDialog>()!!.requireView().findViewById(R.id.divider)!!)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        AppHost.idle()
        assertEquals(server + doubled, serverAssets()["token"])
        // Local tokens gain both rewards on top of the balance read before the first merge.
        assertEquals(local + reward + doubled, tokens())
    }

    @Test
    fun eachLevelOpensItsDialogs() {
        val game = openGame()
        // Dismisses any open dialog, reports a change to the given level and returns the simple
        // names of the dialogs then open.
        val shown = { level: Int ->
            game.dismissDialogs()
            game.onLevelChanged(level - 1, level)
            AppHost.idle()
            game.childFragmentManager.fragments.filterIsInstance<DialogFragment>().map { it.javaClass.simpleName }.toSet()
        }
        assertEquals(setOf("NewcomerPresentDialog"), shown(2))
        assertEquals(setOf("LevelUpgradedDialog"), shown(3))
        // Level 6 also opens the dividend start dialog.
        assertEquals(setOf("DividendStartDialog", "LevelUpgradedDialog"), shown(6))
        // Level 37 adds the dolphin synthesis dialog and counts one normal dolphin.
        assertEquals(setOf("LevelUpgradedDialog", "SynthesizeDolphinDialog"), shown(37))
        assertEquals(1, CacheRegistry.dolphinNumStore.get()!!.normalDolphin)
        Finger.tap(game.dialog<SynthesizeDolphinDialog>()!!.requireView().findViewById(R.id.btn_ok)!!)
        assertNull(game.dialog<SynthesizeDolphinDialog>())
    }
}
