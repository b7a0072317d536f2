/*
 * Opens each rule screen the way the app does, through its static start on a plain activity, then
 * runs the intent AppHost caught. The rule and invitation rules screens must close on their close
 * buttons, and the dolphin rules must list the game data's rows. The dividend rules must open
 * MyDividendDialog, share the user's code and, from the placeholder, finish while posting one
 * MessageEvent for tab 0. The test class itself subscribes on EventBus to record those tab
 * indexes.
 */
package friends

import android.app.Activity
import android.content.Intent
import app.dolphin.ui.MyDividendDialog
import app.environments.GameDataRepository
import app.events.MessageEvent
import com.symero.activity.rules.DividendRulesActivity
import com.symero.activity.rules.DolphinRulesActivity
import com.symero.activity.rules.InvitationRulesActivity
import com.symero.activity.rules.RuleActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testsupport.AppHost
import testsupport.Finger

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RulesTest {
    /**
     * Filled by onMessage while the test is registered on EventBus.
     */
    private val tabs = ArrayList<Int>()

    @Subscribe
    fun onMessage(event: MessageEvent) {
        tabs.add(event.tabIndex)
    }

    @Before
    fun setUp() {
        AppHost.server()
        AppHost.clearData()
    }

    /**
     * Calls start on a new activity, takes the intent it fired and starts that activity; fails if
     * start fired none.
     */
    private fun open(start: (Activity) -> Unit): Activity =
        AppHost.start(Friends.activity().also(start).let { AppHost.nextStarted()!! }).get()

    @Test
    fun ruleScreensShowTheirRulesAndClose() {
        val rules = open(RuleActivity::start) as RuleActivity
        assertTrue(AppHost.visibleTexts(rules).contains("How to play"))
        Finger.snapshot(rules, "rule")
        Finger.tap(rules.mBinding.ivClose)
        assertTrue(rules.isFinishing)
        val invitation = open(InvitationRulesActivity::start) as InvitationRulesActivity
        Finger.snapshot(invitation, "invitation_rules")
        Finger.tap(invitation.mBinding.ivClose)
        assertTrue(invitation.isFinishing)

        val dolphins = open(DolphinRulesActivity::start)
        val rows = GameDataRepository.dolphinRules
        // At least two rows, since the first row's title and the second row's benefit are both
        // looked for.
        assertTrue(rows.size > 1)
        assertTrue(AppHost.visibleTexts(dolphins).containsAll(listOf(rows[0].title, rows[1].benefit)))
        Finger.snapshot(dolphins, "dolphin_rules")
    }

    @Test
    fun dividendRulesShowMyDividendShareTheCodeAndGoBackToTheGame() {
        val code = Friends.signIn("rules-${System.nanoTime()}").luckyCode
        val screen = open(DividendRulesActivity::start) as DividendRulesActivity
        Finger.snapshot(screen, "dividend_rules")
        Finger.tap(screen.mBinding.ivLogo)
        val dividend = screen.supportFragmentManager.findFragmentByTag(MyDividendDialog::class.java.name) as MyDividendDialog
        Finger.tap(dividend.mBinding.titleView)
        assertFalse(dividend.isAdded)
        Finger.tap(screen.mBinding.animMerge)
        assertTrue(AppHost.nextStarted()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains(code))

        // Registered only around the tap, so tabs holds just the events that tap posts.
        EventBus.getDefault().register(this)
        Finger.tap(screen.mBinding.ivPlaceholder)
        EventBus.getDefault().unregister(this)
        assertTrue(screen.isFinishing)
        // Exactly one event, for tab index 0.
        assertEquals(listOf(0), tabs)
    }
}
