/*
 * Drives the friends tab with accounts on the local server. There are three: a user, a friend who
 * binds the user's code and an indirect friend who binds the friend's code, each earning a 1 000
 * cash dividend. Signed in again as the user, the test hosts HomeFriendFragment and checks the
 * message flipper and the stage progress. It then checks each entry that starts an activity
 * (record, revenue, rules, share) and both description dialogs, snapshotting the screens along the
 * way.
 */
package friends

import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.fragment.app.DialogFragment
import app.dolphin.ui.StageDescDialog
import app.dolphin.ui.TotalRevenueDescDialog
import app.friend.HomeFriendFragment
import com.symero.activity.friend.InvitationRecordActivity
import com.symero.activity.reward.InvitationRevenueActivity
import com.symero.activity.rules.InvitationRulesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import playgame.free.win.dolphin.R
import testsupport.AppHost
import testsupport.Finger
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FriendsTabTest {
    @Before
    fun setUp() {
        AppHost.server()
        AppHost.clearData()
    }

    @Test
    fun showsInvitationsAndOpensRecordRevenueRulesDialogsAndShare() {
        // The nanoTime suffix makes the names unique, so each run signs up new accounts.
        val me = "tab-${System.nanoTime()}"
        val code = Friends.signIn(me).luckyCode
        val friend = Friends.invitee("$me-friend", code, 1_000)
        val friendName = friend.name!!
        val indirectName = Friends.invitee("$me-friend-friend", friend.luckyCode, 1_000).name!!
        // Signing in as the user last makes the stored login, and so the tab, the user's own.
        Friends.signIn(me)
        val (activity, tab) = Friends.host(HomeFriendFragment())
        // The newest message (the indirect friend's) shows first; the flipper then turns to the next.
        assertTrue(Friends.waitFor { AppHost.visibleTexts(activity).any { it.startsWith("$indirectName brought you") } })
        // Advances the looper four seconds, after which the flipper must show the friend's
        // message.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertTrue(AppHost.visibleTexts(activity).any { it.startsWith("$friendName brought you") })
        assertEquals(30, tab.binding.progressView.progress) // the friends brought 150 of the first stage's 500 cash
        Finger.snapshot(activity, "friends_tab")

        // A finger scrolls the tab until the view is on screen, then taps it.
        fun tap(view: View) {
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
            AppHost.idle()
            Finger.tap(view)
        }
        // Taps the view and returns the next intent AppHost saw started; the !! fails the test if
        // none was.
        fun opened(view: View): Intent = tap(view).let { AppHost.nextStarted()!! }
        val record = AppHost.start(opened(tab.binding.recordView)).get()
        assertTrue(record is InvitationRecordActivity && AppHost.visibleTexts(record).contains(friendName))
        // The second tab of the record screen lists the indirect friend.
        Finger.tap(record.findViewById<View>(R.id.tab_2))
        assertTrue(AppHost.visibleTexts(record).contains(indirectName))
        Finger.snapshot(record, "invitation_record")
        val revenue = AppHost.start(opened(tab.binding.rewardView3)).get()
        assertTrue(revenue is InvitationRevenueActivity)
        assertTrue(Friends.waitFor { AppHost.visibleTexts(revenue).contains(friendName) })
        Finger.snapshot(revenue, "invitation_revenue")
        // For the rules entry only the intent's target is checked; that screen isn't started.
        assertEquals(InvitationRulesActivity::class.java.name, opened(tab.binding.rulesView).component!!.className)

        val descriptions = listOf(tab.binding.totalRevenueView to TotalRevenueDescDialog::class.java.name,
            tab.binding.stageDescView to StageDescDialog::class.java.name)
        for ((view, name) in descriptions) {
            tap(view)
            // Each dialog is found in the tab's child fragment manager, tagged with its class
            // name.
            val dialog = tab.childFragmentManager.findFragmentByTag(name) as DialogFragment
            Finger.tap(dialog.requireView().findViewById(R.id.btn_ok))
            assertFalse(dialog.isAdded)
        }

        val share = opened(tab.binding.shareView)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The share text is in the chooser's wrapped intent and must carry the user's own code.
        assertTrue(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains(code))
    }
}
