/*
 * Tests the game tab's rewards. Each test opens the home screen through AppHost, which goes
 * through the launcher and login, takes the HomeFragment, and then advances time with the main
 * looper or ShadowSystemClock, taps bound views and dialogs, and checks the local stores against
 * the server. The periodic earnings tick is removed after every open and resume, so tokens change
 * only through the reward under test. assertAgree settles pending work and compares local tokens
 * and cash, and the shown balance, with getAppData. Dialogs are found among the fragment's child
 * fragments, and their private bindings are read by reflection. tearDown ends the home activity,
 * so its posted work does not run into the next test.
 */
package rewards

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.cache.CacheRegistry
import app.databinding.AnimalItemBinding3
import app.databinding.BaseSpinBinding
import app.databinding.CongratsBaseBinding2
import app.databinding.ItemBaseBinding
import app.databinding.MultipliedCongratsBaseBinding
import app.databinding.NodeBinding
import app.databinding.RateDialogBinding
import app.databinding.RewardBaseBinding
import app.databinding.ValueItemBinding
import app.gamelist.HomeFragment
import app.network.NetworkModule
import app.util2.executeBaseRes
import com.symero.SymeRoApplication
import com.symero.activity.home.LuckyHomeActivity
import com.symero.spi.model.LevelReq
import com.symero.spi.model.NodelInfo
import formatting.CurrencyFormatter
import gameserver.GameServer
import karma.core.AppPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSystemClock
import playgame.free.win.dolphin.R
import testsupport.AppHost
import testsupport.Finger
import ui.dialog.AnimalUpgradeDialog
import ui.dialog.BalloonRewardDialog
import ui.dialog.DividendFinishDialog
import ui.dialog.DividendStartDialog
import ui.dialog.InsufficientGoldDialog
import ui.dialog.OfflineRevenueDialog
import ui.dialog.RatingDialog
import ui.dialog.ReceiveRewardDialog
import ui.dialog.SpeedUpDialog
import java.time.Duration

/** The game tab's rewards, from the home screen the app opens, through the game-server stand-in. */
@RunWith(RobolectricTestRunner::class)
class RewardsTest {
    /**
     * Kept so that background() can pause and resume the home screen and tearDown can end it.
     */
    private var home: ActivityController<Activity>? = null
    /**
     * A getter, so each use reaches the current main looper's shadow.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun setUp() {
        // The server is started before clearing, so each test begins with empty stores against the
        // same server.
        AppHost.server()
        AppHost.clearData()
    }

    @After
    fun tearDown() {
        // Safe calls, because a test that failed before openGame never set home.
        home?.pause()?.stop()?.destroy()
    }

    /** Launcher, login, home; then the earnings tick is stopped and the local tokens set to the server's. */
    private fun openGame(): HomeFragment {
        home = AppHost.openHome()
        val game = AppHost.gameTab(home!!.get())
        // The earnings tick is stopped before tokens are copied, so the copy is not overtaken by
        // an extra tick.
        stopEarnings()
        // Local tokens, id 1, are set to the server's count, so the local and server balances
        // start equal.
        CacheRegistry.nodelInfoStore.box().put(CacheRegistry.nodelInfoStore.box().get(1L).also { it.number = server("token") })
        return game
    }

    /**
     * Removes the runnable at index 1 from the application's handler at index 1, the earnings tick
     * that would otherwise add tokens as looper time advances.
     */
    private fun stopEarnings() = SymeRoApplication.instance.let { it.handlers[1]?.removeCallbacks(it.runnables[1]!!) }

    /**
     * single() fails if the server lists the unit not at all or more than once.
     */
    private fun server(unit: String) =
        NetworkModule.luckyApiService.getAppData().executeBaseRes().assets!!.single { it.unit == unit }.number

    /**
     * Local asset by id; 1 is compared with the server's tokens and 2 with its cash.
     */
    private fun asset(id: Long) = CacheRegistry.nodelInfoStore.box().get(id).number
    private fun tokens() = asset(1L)

    /** Local tokens and cash, the shown balance and the server's assets agree; returns the tokens. */
    private fun assertAgree(game: HomeFragment): Long {
        // Idles, gives delayed work 3 s of looper time and idles again, so the app's reports reach
        // the server before the counts are compared.
        AppHost.idle()
        looper.idleFor(Duration.ofSeconds(3))
        AppHost.idle()
        assertEquals(server("token"), tokens())
        assertEquals(server("cash"), asset(2L))
        // The subtitle must show the local token count in the app's own number format.
        assertEquals(CurrencyFormatter.formatNumber(tokens()), game.mBinding.subtitleText.text.toString())
        return tokens()
    }

    /**
     * Every dialog of type T among the fragment's children, used where a test needs to check that
     * none is shown.
     */
    private inline fun <reified T : DialogFragment> dialogs(game: HomeFragment) =
        game.childFragmentManager.fragments.filterIsInstance<T>()

    /**
     * single() fails when no dialog or more than one of that type is shown.
     */
    private inline fun <reified T : DialogFragment> dialog(game: HomeFragment): T = dialogs<T>(game).single()

    /** The dialog's own binding (its private field), to click its views. */
    @Suppress("UNCHECKED_CAST")
    private fun <B : ViewDataBinding> binding(dialog: DialogFragment): B = dialog.javaClass.declaredFields
        .first { ViewDataBinding::class.java.isAssignableFrom(it.type) }.apply { isAccessible = true }.get(dialog) as B

    /** A finger tap on grid square [square] (4 columns, 3 rows). */
    private fun tap(game: HomeFragment, square: Int) {
        // The tap is placed by the container's measured size, so it needs a laid-out grid.
        val grid = game.mBinding.viewDragContainer
        // For example, square 6 is column 2 and row 1: x is width/4 × 2.5 and y is height/3 × 1.5,
        // the centre of that square.
        val x = grid.width / 4f * (square % 4 + 0.5f)
        val y = grid.height / 3f * (square / 4 + 0.5f)
        // Down and up at the same point 50 ms apart make a tap, not a drag.
        val time = SystemClock.uptimeMillis()
        grid.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        grid.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        AppHost.idle()
    }

    /** The app goes to the background for [duration] and comes back. */
    private fun background(duration: Duration) {
        // Pausing and stopping first makes the app record when it left.
        home!!.pause().stop()
        // The system clock moves, not the looper, so the app measures the time away without
        // running its timers for it.
        ShadowSystemClock.advanceBy(duration)
        home!!.restart().start().resume()
        // Resuming restarts the earnings tick, so it is removed again.
        stopEarnings()
        AppHost.idle()
    }

    @Test
    fun hourlyCheckinPaysOriginPriceTimesThreeOnlyAfterAnHour() {
        val game = openGame()
        val before = tokens()
        // The check-in badge starts disabled, and 30 minutes are not yet enough.
        assertFalse(game.mBinding.dolphinBadge.isEnabled)
        looper.idleFor(Duration.ofMinutes(30))
        assertFalse(game.mBinding.dolphinBadge.isEnabled)
        // After 61 minutes in all, the hour has passed and the badge is enabled.
        looper.idleFor(Duration.ofMinutes(31))
        assertTrue(game.mBinding.dolphinBadge.isEnabled)
        // Claiming disables the badge again and shows the reward dialog.
        game.mBinding.dolphinBadge.performClick()
        AppHost.idle()
        assertFalse(game.mBinding.dolphinBadge.isEnabled)
        // The animal keyed by the level asset, id 3, sets the price; for example, an originPrice
        // of 500 pays 1 500.
        val price = CacheRegistry.animalStore.box().get(asset(3L)).originPrice
        // Tapping spaceTop collects the reward.
        Finger.tap(binding<RewardBaseBinding>(dialog<ReceiveRewardDialog>(game)).spaceTop)
        assertEquals(before + price * 3, assertAgree(game))
    }

    @Test
    fun checkinHourBegunBeforeARebootEndsWithinAnHour() {
        // The stored start is an uptime of the last boot, beyond this boot's.
        AppPrefs.putLong2("key_checkin_time_millis", SystemClock.elapsedRealtime() + Duration.ofHours(5).toMillis())
        val game = openGame()
        // The badge is still enabled after 61 minutes, rather than waiting for that stored time.
        looper.idleFor(Duration.ofMinutes(61))
        assertTrue(game.mBinding.dolphinBadge.isEnabled)
    }

    @Test
    fun speedUpDoublesEarningsUntilItsTimerEnds() {
        val game = openGame()
        game.mBinding.starIcon.performClick()
        AppHost.idle()
        // The dialog's divider accepts the speed-up.
        Finger.tap(binding<ValueItemBinding>(dialog<SpeedUpDialog>(game)).divider)
        AppHost.idle()
        assertFalse(game.mBinding.starIcon.isEnabled)
        // Earnings run at twice the normal rate while the speed-up lasts, and the star stays
        // disabled.
        assertEquals(2, game.mBinding.viewDragContainer.mAccelerateTimes)
        // After 61 s the timer has ended and both return to normal.
        looper.idleFor(Duration.ofSeconds(61))
        assertTrue(game.mBinding.starIcon.isEnabled)
        assertEquals(1, game.mBinding.viewDragContainer.mAccelerateTimes)
    }

    @Test
    fun bubbleTapPaysItsTokensAndBubblesRefillOncePerServerDay() {
        val game = openGame()
        val bubbles = CacheRegistry.bubbleRewardStore.box()
        // The server day starts with three bubbles.
        assertEquals(3L, bubbles.count())
        val before = tokens()
        // The reward of the first bubble, paid when its view is clicked.
        val first = game.mBinding.bubbleRewards!![0].number
        game.mBinding.containerBubble.tvFirst.performClick()
        assertEquals(before + first, assertAgree(game))
        // A collected bubble leaves the store.
        assertEquals(2L, bubbles.count())
        val sync = (home!!.get() as LuckyHomeActivity).viewModel
        // A sync on the same server day does not bring the collected bubble back.
        sync.requestHomeDataByNetAsync()
        AppHost.idle()
        assertEquals(2L, bubbles.count())
        // With the stored date in the past, the next sync counts as a new day and refills to
        // three.
        AppPrefs.putString2("key_bubble_rewards_date", "2000-01-01")
        sync.requestHomeDataByNetAsync()
        AppHost.idle()
        assertEquals(3L, bubbles.count())
    }

    @Test
    fun balloonAfterAVideoGivesFourYellowBoxesThatTurnIntoAnimals() {
        val game = openGame()
        val balloon = game.mBinding.topImage
        val start = balloon.translationX
        // After 16 s the balloon is ready to be clicked.
        looper.idleFor(Duration.ofSeconds(16))
        balloon.performClick()
        AppHost.idle()
        // After the click the balloon is back at its starting offset.
        assertEquals(start, balloon.translationX)
        // The divider accepts the video and drops the yellow boxes.
        Finger.tap(binding<BaseSpinBinding>(dialog<BalloonRewardDialog>(game)).divider)
        AppHost.idle()
        val boxes = CacheRegistry.yellowBoxStore.box().all
        assertEquals(4, boxes.size)
        // Every box is at the unlocked level and not marked cache.
        assertTrue(boxes.all { it.level == game.unlockedLevel() && !it.cache })
        // Tapping a box's square opens it into an animal of the box's level and removes it from
        // the store.
        tap(game, boxes[0].squareIdx)
        assertEquals(3L, CacheRegistry.yellowBoxStore.box().count())
        assertEquals(boxes[0].level, game.mBinding.viewDragContainer.mAnimalArr.get(boxes[0].squareIdx).level)
    }

    @Test
    fun whiteBoxOpensTwoLevelsUpAfterAVideoElseItsOwnLevel() {
        val game = openGame()
        val level = game.unlockedLevel()
        // After 31 s one white box has appeared, promising two levels above the unlocked one.
        looper.idleFor(Duration.ofSeconds(31))
        val box = CacheRegistry.whiteBoxStore.box().all.single()
        assertEquals(level + 2, box.levelAfter)
        tap(game, box.squareIdx)
        // The divider takes the video offer, so the box opens two levels up.
        Finger.tap(binding<AnimalItemBinding3>(dialog<AnimalUpgradeDialog>(game)).divider)
        AppHost.idle()
        assertEquals(level + 2, game.mBinding.viewDragContainer.mAnimalArr.get(box.squareIdx).level)
        // After another 180 s a new white box appears.
        looper.idleFor(Duration.ofSeconds(180))
        val next = CacheRegistry.whiteBoxStore.box().all.single()
        tap(game, next.squareIdx)
        // The badge declines the video, so the box opens at its own level and the store ends
        // empty.
        Finger.tap(binding<AnimalItemBinding3>(dialog<AnimalUpgradeDialog>(game)).badge)
        AppHost.idle()
        assertEquals(level, game.mBinding.viewDragContainer.mAnimalArr.get(next.squareIdx).level)
        assertEquals(0L, CacheRegistry.whiteBoxStore.box().count())
    }

    /**
     * The offered reward travels to the dialog in its arguments under key_reward.
     */
    private fun offlineReward(game: HomeFragment) =
        dialog<OfflineRevenueDialog>(game).requireArguments().getParcelable<NodelInfo>("key_reward")!!.number

    @Test
    fun offlineRevenueOnReturnIsDoubledAfterAVideo() {
        val game = openGame()
        // The summed tokenSpeed of the animals on the board sets the offline rate.
        val speed = CacheRegistry.squareAnimalStore.box().all.sumOf { it.tokenSpeed }
        val before = tokens()
        background(Duration.ofMinutes(10))
        val reward = offlineReward(game)
        // Ten minutes are 600 s, paid as speed × 600 / 10; for example, a speed of 50 gives 3 000.
        assertEquals(speed * 600 / 10, reward)
        // dividerTop takes the video and multiplies the reward by adsDoubledNum.
        Finger.tap(binding<CongratsBaseBinding2>(dialog<OfflineRevenueDialog>(game)).dividerTop)
        val doubled = CacheRegistry.gameDataStore.get()!!.giftConf!!.adsDoubledNum
        assertEquals(before + reward * doubled, assertAgree(game))
    }

    @Test
    fun offlineRevenueNeedsAMinuteIsCappedAtADayAndHasAMinimum() {
        val game = openGame()
        val speed = CacheRegistry.squareAnimalStore.box().all.sumOf { it.tokenSpeed }
        // 30 s away is under the minute needed, so no dialog appears.
        background(Duration.ofSeconds(30))
        assertTrue(dialogs<OfflineRevenueDialog>(game).isEmpty())
        background(Duration.ofHours(30))
        // 30 hours are capped at 86 400 s, one day, in the same formula.
        assertEquals(speed * 86_400 / 10, offlineReward(game))
        // iconImage collects the reward, which is settled before the board is emptied.
        Finger.tap(binding<CongratsBaseBinding2>(dialog<OfflineRevenueDialog>(game)).iconImage)
        assertAgree(game)
        // With no animals the speed is zero, so after 5 minutes away the reward falls back to
        // minTokenReward.
        CacheRegistry.squareAnimalStore.box().removeAll()
        background(Duration.ofMinutes(5))
        assertEquals(CacheRegistry.gameDataStore.get()!!.minTokenReward, offlineReward(game))
    }

    @Test
    fun limitedDividendDolphinPaysCashOncePerDay() {
        // The server's day is counted where it is 06:00 now, so it has more than the offer's offset left.
        val hour = java.time.LocalTime.now(java.time.ZoneOffset.UTC).hour
        // Picks the zone where it is 06:00 now. For example, at 10:00 UTC, floorMod(8, 24) − 12 =
        // −4 gives GMT-4; at 20:00 UTC, floorMod(−2, 24) − 12 = 10 gives GMT+10. Offsets run from
        // −12 to +11.
        System.setProperty(GameServer.TIME_ZONE_PROPERTY, "GMT%+d".format(Math.floorMod(6 - hour + 12, 24) - 12))
        try {
            val game = openGame()
            // One second past the offer's daily offset, the start dialog must be showing.
            val offset = Duration.ofMillis(CacheRegistry.gameDataStore.get()!!.dailyLimitedDividendOffsetMillis + 1000)
            looper.idleFor(offset)
            val start = dialog<DividendStartDialog>(game)
            // The start dialog's banner must actually be laid out, not just present.
            assertTrue(start.bannerView!!.isShown && start.bannerView!!.height > 0)
            // The dividend's running time, also used for the payout.
            val millis = start.requireArguments().getLong("key_time_millis")
            // Accepting creates exactly one dividend dolphin.
            Finger.tap(binding<ItemBaseBinding>(start).titleText)
            assertEquals(1L, CacheRegistry.dividendDolphinStore.box().count())
            val cash = asset(2L)
            // Waiting past its running time brings up the finish dialog; nameView collects.
            looper.idleFor(Duration.ofMillis(millis + 1000))
            Finger.tap(binding<NodeBinding>(dialog<DividendFinishDialog>(game)).nameView)
            assertAgree(game)
            // Cash grows by the share of a day run times todayRewardPool, truncated; for example,
            // 3 600 000 ms with a pool of 24 000 gives 1 000.
            assertEquals(cash + (millis / 86_400_000.0 * CacheRegistry.gameDataStore.get()!!.todayRewardPool).toLong(), asset(2L))
            // Scheduling again on the same server day offers no second dividend.
            game.scheduleDividend()
            looper.idleFor(offset)
            assertTrue(dialogs<DividendStartDialog>(game).isEmpty())
        } finally {
            System.clearProperty(GameServer.TIME_ZONE_PROPERTY)
        }
    }

    @Test
    fun debugMoneyButtonsAndInsufficientGoldPayments() {
        val game = openGame()
        val before = tokens()
        val footer = game.mBinding.footerBinding
        // The debug earn button adds 1 000 000 000 tokens on both sides.
        footer.tvEarnMoney.performClick()
        assertEquals(before + 1_000_000_000L, assertAgree(game))
        // The clear button sets tokens to 0, so the light button finds too little gold.
        footer.tvClearMoney.performClick()
        assertEquals(0L, assertAgree(game))
        game.mBinding.lightImage.performClick()
        AppHost.idle()
        // The missing amount travels to the dialog in its arguments under key_rest.
        val price = dialog<InsufficientGoldDialog>(game).requireArguments().getParcelable<NodelInfo>("key_rest")!!.number
        // The rewarded video pays the missing amount times adsDoubledNum from zero.
        Finger.tap(binding<MultipliedCongratsBaseBinding>(dialog<InsufficientGoldDialog>(game)).rewardedButton)
        val doubled = CacheRegistry.gameDataStore.get()!!.giftConf!!.adsDoubledNum
        assertEquals(price * doubled, assertAgree(game))
        footer.tvClearMoney.performClick()
        assertAgree(game)
        game.mBinding.lightImage.performClick()
        AppHost.idle()
        // The interstitial pays the missing amount once.
        Finger.tap(binding<MultipliedCongratsBaseBinding>(dialog<InsufficientGoldDialog>(game)).interstitialButton)
        assertEquals(price, assertAgree(game))
    }

    @Test
    fun ratingAfterTwentyMergesOnceRefusedAtZeroStarsFiveStarsOpensTheStore() {
        val game = openGame()
        // The server level is raised to 3, and home data is reloaded so the app sees it.
        NetworkModule.luckyApiService.updateLevel(LevelReq(3)).executeBaseRes()
        (home!!.get() as LuckyHomeActivity).viewModel.requestHomeDataByNetAsync()
        AppHost.idle()
        // Nineteen merges show no rating dialog; the twentieth does.
        repeat(19) { game.onMergeCompleted() }
        AppHost.idle()
        assertTrue(dialogs<RatingDialog>(game).isEmpty())
        game.onMergeCompleted()
        AppHost.idle()
        val rating = binding<RateDialogBinding>(dialog<RatingDialog>(game))
        // At zero stars submit is disabled, and tapping it leaves the dialog open.
        assertFalse(rating.submitButton.isEnabled)
        Finger.tap(rating.submitButton)
        assertTrue(dialogs<RatingDialog>(game).isNotEmpty())
        rating.ratingBar.rating = 5f
        AppHost.idle()
        // At five stars submit opens the store page of this package.
        Finger.tap(rating.submitButton)
        assertTrue(AppHost.nextStarted()!!.dataString!!.endsWith("details?id=playgame.free.win.dolphin"))
        // The server stops asking for five stars.
        assertFalse(NetworkModule.luckyApiService.getAppData().executeBaseRes().showFiveStars)
        // Twenty more merges no longer bring the dialog back.
        repeat(20) { game.onMergeCompleted() }
        AppHost.idle()
        assertTrue(dialogs<RatingDialog>(game).isEmpty())
    }
}
