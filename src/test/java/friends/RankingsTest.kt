/*
 * Shows RankingsFragment as a dialog for a user with one invited friend and checks each board. The
 * invite board loads first with the user's own row on top. The third tab button shows the token
 * board in flipper child 2, the second fills the dividend list, and the invite button shares the
 * user's code. types collects the distinct row types in a list's adapter, so each list is checked
 * to hold only its own board.
 */
package friends

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.home.rankings.RankingAdapter
import app.home.rankings.RankingsFragment
import org.junit.Assert.assertEquals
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
class RankingsTest {
    @Before
    fun setUp() {
        AppHost.server()
        AppHost.clearData()
    }

    /**
     * Reads each item of the adapter and keeps the set of their types; an empty list gives an
     * empty set.
     */
    private fun types(list: RecyclerView) = (list.adapter as RankingAdapter).items.let { rows ->
        (0 until rows.size()).map { rows.getItem(it).type }.toSet()
    }

    @Test
    fun eachBoardShowsItsOwnLeaderboardWithTheUsersRowAndShares() {
        val name = "rank-${System.nanoTime()}"
        val code = Friends.signIn(name).luckyCode
        Friends.invitee("$name-friend", code, 500)
        // Signed in again as the user, so the boards put the user's row on top.
        val me = Friends.signIn(name)
        val activity = Friends.activity()
        val rankings = RankingsFragment.newInstance()
        rankings.show(activity.supportFragmentManager, RankingsFragment::class.java.name)
        AppHost.idle()
        val screen = rankings.binding

        // The first tab loads the invite board into the invitation list, my row on top.
        assertTrue(Friends.waitFor { screen.ranking?.type == "invite" })
        assertEquals(me.uid, screen.ranking!!.uid)
        assertEquals(setOf("invite"), types(screen.recyclerInvitation))
        // The pull-to-refresh spinner has stopped once the invite board loaded.
        assertEquals(false, screen.refreshInvitation.isRefreshing)
        Finger.snapshot(activity, "rankings", rankings.dialog)

        Finger.tap(screen.tabButton3)
        assertTrue(Friends.waitFor { screen.ranking?.type == "token" })
        assertEquals(2, screen.viewFlipper.displayedChild)
        assertEquals(setOf("token"), types(screen.recyclerCoin))
        Finger.tap(screen.tabButton2)
        assertTrue(Friends.waitFor { types(screen.recyclerDividend) == setOf("dividend") })

        Finger.tap(screen.btnInvite)
        val share = AppHost.nextStarted()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(code))
    }
}
