package friends

import android.content.Intent
import app.dolphin.ui.StageDescDialog
import app.dolphin.ui.TotalRevenueDescDialog
import app.friend.HomeFriendFragment
import com.symero.activity.friend.InvitationRecordActivity
import com.symero.activity.reward.InvitationRevenueActivity
import com.symero.activity.rules.InvitationRulesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import playgame.free.win.dolphin.R
import testsupport.AppHost

@RunWith(RobolectricTestRunner::class)
class FriendsTabTest {
    @Before
    fun setUp() {
        AppHost.server()
        AppHost.clearData()
    }

    @Test
    fun showsInvitationsAndOpensRecordRevenueRulesDialogsAndShare() {
        val me = "tab-${System.nanoTime()}"
        val code = Friends.signIn(me).luckyCode
        val friend = Friends.invitee("$me-friend", code, 1_000)
        val friendName = friend.name!!
        val indirectName = Friends.invitee("$me-friend-friend", friend.luckyCode, 0).name!!
        Friends.signIn(me)
        val (activity, tab) = Friends.host(HomeFriendFragment())
        assertTrue(Friends.waitFor { AppHost.visibleTexts(activity).any { it.startsWith("$friendName brought you") } })
        assertEquals(20, tab.binding.progressView.progress) // the friend brought 100 of the first stage's 500 cash

        fun opened(view: android.view.View): Intent = view.performClick().let { AppHost.nextStarted()!! }
        val record = AppHost.start(opened(tab.binding.recordView)).get()
        assertTrue(record is InvitationRecordActivity && AppHost.visibleTexts(record).contains(friendName))
        record.findViewById<android.view.View>(R.id.tab_2).performClick()
        AppHost.idle()
        assertTrue(AppHost.visibleTexts(record).contains(indirectName))
        val revenue = AppHost.start(opened(tab.binding.rewardView3)).get()
        assertTrue(revenue is InvitationRevenueActivity)
        assertTrue(Friends.waitFor { AppHost.visibleTexts(revenue).contains(friendName) })
        assertEquals(InvitationRulesActivity::class.java.name, opened(tab.binding.rulesView).component!!.className)

        tab.binding.totalRevenueView.performClick()
        tab.binding.stageDescView.performClick()
        AppHost.idle()
        assertNotNull(tab.childFragmentManager.findFragmentByTag(TotalRevenueDescDialog::class.java.name))
        assertNotNull(tab.childFragmentManager.findFragmentByTag(StageDescDialog::class.java.name))

        val share = opened(tab.binding.shareView)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertTrue(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains(code))
    }
}
