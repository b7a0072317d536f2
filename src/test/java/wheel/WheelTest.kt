package wheel

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.cache.CacheRegistry
import app.calvobex.GetSpinDialog
import app.network.NetworkModule
import app.util2.executeBaseRes
import app.calvobex.LuckyWheelDialog
import app.calvobex.LuckyWheelViewModel
import app.databinding.CardItemBinding
import app.databinding.NodelPickerBinding
import app.databinding.RewardBaseBinding
import com.symero.spi.model.NodelInfo
import com.symero.spi.model.SlotResultModel
import karma.core.AppPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import playgame.free.win.dolphin.R
import testsupport.AppHost
import testsupport.Finger
import ui.dialog.DiceDoubleDialog
import ui.dialog.ReceiveRewardDialog
import java.util.concurrent.TimeUnit

/** The lucky wheel and its slot doubler, on the home screen the login opens, through the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class WheelTest {
    private var home: ActivityController<Activity>? = null
    private lateinit var wheel: LuckyWheelDialog

    @Before
    fun setUp() {
        AppHost.server()
        AppHost.clearData()
        // Animations move only as the test moves the clock, so timed steps can be seen in between.
        ShadowChoreographer.setPaused(true)
    }

    private val today get() = CacheRegistry.todayStore.get()!!.today!!
    private val gameData get() = CacheRegistry.gameDataStore.get()!!

    @After
    fun tearDown() {
        home?.pause()?.stop()?.destroy()
    }

    /** Launcher, login, home; then the game tab's glowIcon opens the wheel. */
    private fun openWheel(balance: Int? = null) {
        home = AppHost.openHome()
        if (balance != null) { AppPrefs.putInt2("key_spin_balance", balance); AppPrefs.putString2("key_spin_init_date", today) }
        val game = AppHost.gameTab(home!!.get())
        game.mBinding.glowIcon.performClick()
        AppHost.idle()
        wheel = game.childFragmentManager.fragments.filterIsInstance<LuckyWheelDialog>().single()
    }

    private val viewModel get() = ViewModelProvider(wheel).get(LuckyWheelViewModel::class.java)

    private inline fun <reified T : DialogFragment> child(): T? = wheel.childFragmentManager.fragments.filterIsInstance<T>().singleOrNull()

    private fun <B> bindingOf(dialog: DialogFragment): B = @Suppress("UNCHECKED_CAST") (dialog.requireView().tag as B)

    /** Runs the main looper's due work, without moving its clock, until [done] holds (at most 5 s). */
    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertTrue(done())
    }

    /** Moves the clock a frame at a time, so that animations run through. */
    private fun passTime(millis: Long) {
        repeat((millis / 16).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS) }
        AppHost.idle()
    }

    /** Taps start and lets the request and the 6 s turn run. */
    private fun spin(): SlotResultModel {
        val last = viewModel.resultLiveData.value
        Finger.tap(wheel.binding.btnStart)
        settle { viewModel.resultLiveData.value !== last }
        passTime(6500)
        return viewModel.resultLiveData.value!!
    }

    private fun serverAsset(unit: String) =
        NetworkModule.luckyApiService.getAppData().executeBaseRes().assets!!.single { it.unit == unit }.number

    /** Claims the shown reward and checks the server's answer is what the app now keeps. */
    private fun claim(expected: NodelInfo) {
        val dialog = child<ReceiveRewardDialog>()!!
        assertEquals(expected.number, bindingOf<RewardBaseBinding>(dialog).info.number)
        val before = serverAsset(expected.unit)
        Finger.tap(bindingOf<RewardBaseBinding>(dialog).spaceTop)
        assertTrue(reward.Player.waitFor { serverAsset(expected.unit) == before + expected.number })
    }

    private fun spinUntilDoubled(): Pair<SlotResultModel, DiceDoubleDialog> {
        while (true) {
            val result = spin()
            child<DiceDoubleDialog>()?.let { return result to it }
            claim(result.income)
        }
    }

    @Test
    fun spinTurnsTheWheelToTheReturnedSectorAndPaysRoulette() {
        openWheel()
        val daily = gameData.dailySpinTimes
        assertEquals(daily, wheel.binding.max)
        val result = spin()
        assertEquals(360f - 40 * result.indexes[0] + 3600, wheel.binding.closeImage.rotation)
        // The stand-in's sector i pays 10(i+1) tokens, which the app multiplies by the animals' speed, or 100(i+1) cash.
        val sector = result.indexes[0] + 1L
        assertEquals(if (result.income.unit == "token") 10 * sector * LuckyWheelViewModel.totalTokenSpeed() else 100 * sector, result.income.number)
        assertEquals(daily - 1, wheel.binding.max)
        assertEquals(daily - 1, AppPrefs.getInt2("key_spin_balance", 0))
        // A doubled win with a video ready goes to the doubler; its "no thanks" pays the plain income.
        child<DiceDoubleDialog>()?.let { passTime(3100); Finger.tap(bindingOf<NodelPickerBinding>(it).confirmText) }
        claim(result.income)
    }

    @Test
    fun spinsResetOnANewDayOnly() {
        openWheel()
        AppPrefs.putInt2("key_spin_balance", 2)
        assertEquals(2, LuckyWheelDialog.getRemainingSpins())
        AppPrefs.putString2("key_spin_init_date", "yesterday")
        assertEquals(gameData.dailySpinTimes, LuckyWheelDialog.getRemainingSpins())
        assertEquals(today, AppPrefs.getString2("key_spin_init_date"))
    }

    @Test
    fun noSpinsLeftRefusesTheSpinAndAVideoGivesSpins() {
        openWheel(balance = 0)
        Finger.tap(wheel.binding.btnStart)
        assertNull(viewModel.resultLiveData.value)
        passTime(50) // the dialog is attached on the next frames
        val getSpin = child<GetSpinDialog>()!!
        Finger.tap(bindingOf<CardItemBinding>(getSpin).divider)
        assertNull(child<GetSpinDialog>())
        assertEquals(gameData.adsSpinTimesWorth, wheel.binding.max)
        assertEquals(gameData.adsSpinTimesWorth, AppPrefs.getInt2("key_spin_balance", 0))
    }

    @Test
    fun doublerOffersNoThanksAfterItsDelayAndAVideoSpinsToAnExtraReward() {
        openWheel(balance = 40)
        val (plain, noThanks) = spinUntilDoubled()
        val first = bindingOf<NodelPickerBinding>(noThanks)
        assertEquals(0f, first.confirmText.alpha)
        passTime(3100)
        assertEquals(1f, first.confirmText.alpha)
        Finger.tap(first.confirmText)
        claim(plain.income)

        val (result, doubler) = spinUntilDoubled()
        val picker = bindingOf<NodelPickerBinding>(doubler)
        Finger.tap(picker.topDivider!!)
        passTime(2100)
        assertEquals(2, picker.picker.selectedPosition)
        val title = picker.picker.data[2].title
        passTime(1600)
        assertNull(child<DiceDoubleDialog>())
        val paid = bindingOf<RewardBaseBinding>(child<ReceiveRewardDialog>()!!).info
        assertEquals(result.addRewards!!.single { it.title == title }.number, paid.number)
        claim(paid)
    }
}
