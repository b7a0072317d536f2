/*
 * Tests cash withdrawal under Robolectric. A player signed in with cash opens
 * WithdrawalOptionsActivity and works its data binding: pick an amount option, press withdraw,
 * pick a pay type in the dialog that opens, type an account and send. Local cash is read from
 * nodelInfoStore id 2, where Player stores it, and the formatted balance on screen is checked
 * alongside it. Server state is read through the same API service the app uses. The tests also
 * cover the cash record screen and the refusals: no option picked, an option above the balance, a
 * bad Dana number and a pending cash redemption that blocks a new one.
 */
package reward

import android.content.Intent
import android.view.View
import android.widget.EditText
import app.cache.CacheRegistry
import app.databinding.WithdrawBaseBinding
import app.network.NetworkModule
import app.util2.executeBaseRes
import com.symero.activity.reward.CashRecordActivity
import com.symero.activity.reward.WithdrawalOptionsActivity
import com.symero.spi.model.RedeemRequestReq
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import playgame.free.win.dolphin.R
import testsupport.AppHost
import testsupport.Finger
import ui.dialog.BannerAdDialog

/**
 * Withdrawal and cash records. The screen is opened with the intent WithdrawalOptionsActivity.start
 * makes (the game tab's cash button and the me tab call it; neither tab is in the build yet).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WithdrawalTest {
    /**
     * The application used to build the screen's intent and to look up the expected strings.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Each test signs in a fresh player on cleared data, so cash and pending redemptions from an
     * earlier test do not carry over.
     */
    @Before
    fun setUp() = AppHost.clearData()

    /**
     * Returns the screen together with its binding, so tests can tap the bound views directly.
     */
    private fun open(): Pair<WithdrawalOptionsActivity, WithdrawBaseBinding> {
        val activity = AppHost.start(Intent(app, WithdrawalOptionsActivity::class.java)).get() as WithdrawalOptionsActivity
        return activity to Player.binding(activity)
    }

    /** Picks the option, presses withdraw, takes the pay type row and sends [account]. */
    private fun withdraw(screen: WithdrawBaseBinding, option: View, payType: Int, account: String) {
        Finger.tap(option)
        // Pressing withdraw with an option chosen shows the pay type dialog; idling lets it
        // appear.
        Finger.tap(screen.tvWithdraw)
        AppHost.idle()
        // payType is the id of a row in the pay type dialog; tapping it opens the account dialog,
        // which then becomes the latest dialog.
        Finger.tap(ShadowDialog.getLatestDialog().findViewById<View>(payType))
        val edit = ShadowDialog.getLatestDialog()
        // The account field has the email id but also takes a phone number for Dana.
        edit.findViewById<EditText>(R.id.edit_email).setText(account)
        Finger.tap(edit.findViewById<View>(R.id.btn_withdraw))
    }

    @Test
    fun withdrawsTheFirstAmountToDana() {
        // 25 000 cash, shown on screen in short form as 25K.
        Player.signIn(cash = 25_000)
        val (activity, screen) = open()
        assertTrue(AppHost.visibleTexts(activity).contains("25K"))

        // The first option is sent to Dana through the row with the email description.
        withdraw(screen, screen.layoutOption1, R.id.container_email_desc, "0812345678")

        // Cash, asset id 2, falls from 25 000 to 15 000, so the first option costs 10 000; the
        // update arrives after the server answers, hence the polling.
        assertTrue(Player.waitFor { CacheRegistry.nodelInfoStore.box().get(2L).number == 15_000L })
        // Idling lets the screen redraw its balance as 15K.
        AppHost.idle()
        assertTrue(AppHost.visibleTexts(activity).contains("15K"))
        // The success dialog is looked up under its class name as the fragment tag; tapping OK
        // must remove it.
        val done = activity.supportFragmentManager.findFragmentByTag(BannerAdDialog::class.java.name) as BannerAdDialog
        Finger.tap(done.requireView().findViewById(R.id.btn_ok))
        assertFalse(done.isAdded)
        val records = NetworkModule.luckyApiService.getCashRecordList().executeBaseRes().rewards.orEmpty()
        // After the withdrawal, no cash record on the server has a zero or negative income.
        assertTrue(records.all { it.income!!.number > 0 })
    }

    @Test
    fun cashRecordsListTheDividends() {
        // The cash comes in through Player's dividend report, which the record list should show.
        Player.signIn(cash = 3_000)
        Finger.tap(open().second.tvRecord)
        // The record button's intent is taken from the recorded starts and started by hand.
        val intent = AppHost.nextStarted()!!
        assertEquals(CashRecordActivity::class.java.name, intent.component!!.className)
        val records = AppHost.start(intent).get()
        // The list loads from the server, so the test polls until the Dividend row appears.
        assertTrue(Player.waitFor { AppHost.visibleTexts(records).contains("Dividend") })
        Finger.snapshot(records, "cash-records")
    }

    @Test
    fun refusesWithoutChoiceBelowPriceWithAWrongDanaNumberAndWhileCashIsPending() {
        Player.signIn(cash = 25_000)
        val (activity, screen) = open()
        // Withdraw with no option picked is refused with a toast.
        Finger.tap(screen.tvWithdraw)
        assertEquals(app.getString(R.string.withdraw_no_choose), ShadowToast.getTextOfLatestToast())
        // Option 5 costs more than the 25 000 cash, so withdraw is refused with no_cash.
        Finger.tap(screen.tvOption5)
        Finger.snapshot(activity, "withdrawal")
        Finger.tap(screen.tvWithdraw)
        assertEquals(app.getString(R.string.no_cash), ShadowToast.getTextOfLatestToast())

        // The same 25 000 covers option 1, but this number has a form that the Dana check refuses.
        withdraw(screen, screen.layoutOption1, R.id.container_email_desc, "628123456789")
        AppHost.idle()
        assertEquals(app.getString(R.string.wrong_input), ShadowToast.getTextOfLatestToast())
        // The account dialog stays open after the refusal so the number can be corrected, and no
        // cash is taken.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(25_000L, CacheRegistry.nodelInfoStore.box().get(2L).number)

        // A pending PayPal cash redemption: the gift list comes back with canRedeem false.
        NetworkModule.luckyApiService.redeemCash(RedeemRequestReq("cash", "cash", 1, "a@b.c", "{}")).executeBaseRes()
        // The screen is reopened so it reloads the gift list after the server accepted the cash
        // redemption.
        val (screen2, again) = open()
        assertTrue(AppHost.visibleTexts(screen2).contains("PayPal 10000"))
        // Counts the dialogs shown so far; pressing withdraw while a redemption is pending must
        // not open another one.
        val dialogs = ShadowDialog.getShownDialogs().size
        again.layoutOption1.performClick()
        Finger.tap(again.tvWithdraw)
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
    }
}
