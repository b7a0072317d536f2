/*
 * Drives the home screen that opens after login and checks its tabs, back handling, background
 * data sync, version dialog, logout, job scheduling and navigation graph. Before each test, setUp
 * starts the server, wipes stored data and registers an EventBus subscriber that counts
 * HomeRefreshEvent posts, so tests can see how many times the home data sync ran. tearDown
 * unregisters the subscriber so counts never carry over between tests. Helpers dig the tab host
 * fragment out of the nav host, name the one visible tab, and search a view tree for an exact
 * text.
 */
package home

import alarm.NotificationHelper
import android.app.Activity
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import app.cache.CacheRegistry
import app.events.HomeRefreshEvent
import app.events.MessageEvent
import com.symero.activity.launch.LuckyLoginActivity
import com.symero.business.environments.ProcessLifecycleObserver
import com.symero.service.UserWorthService
import gameserver.GameServer
import karma.ui.BannerDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.symero.SymeRoApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import playgame.free.win.dolphin.R
import testsupport.AppHost
import testsupport.Finger
import ui.dialog.DevVersionDialog
import java.time.Duration

/** The home shell the login opens, through the game-server stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * JUnit builds a new instance for each test method, so this count starts at zero in every
     * test.
     */
    private var refreshes = 0
    private val subscriber = object {
        @Subscribe
        fun onRefresh(event: HomeRefreshEvent) {
            refreshes++
        }
    }

    @Before
    fun setUp() {
        AppHost.server()
        AppHost.clearData()
        EventBus.getDefault().register(subscriber)
    }

    @After
    fun tearDown() = EventBus.getDefault().unregister(subscriber)

    /**
     * Expects the nav host to hold exactly one child fragment, the tab host. single() throws if it
     * holds none or several, which fails the test.
     */
    private fun tabHost(home: Activity): Fragment =
        (home as FragmentActivity).supportFragmentManager.findFragmentById(R.id.home_host_fragment)!!
            .childFragmentManager.fragments.single()

    /**
     * The tab host keeps several tab fragments and hides the inactive ones, so exactly one must be
     * unhidden. Its class name is compared as a string.
     */
    private fun shownTab(host: Fragment) = host.childFragmentManager.fragments.single { !it.isHidden }.javaClass.name

    /**
     * Depth-first search that returns the first TextView whose text equals the given string
     * exactly, or null when no view in the tree matches.
     */
    private fun viewWithText(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewWithText(root.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun homeOpensOnTheGameTabAndTheTabsBackAndTabEventsWork() {
        val home = AppHost.openHome().get()
        val host = tabHost(home)
        assertEquals("com.symero.activity.home.HomeFragment", host.javaClass.name)
        assertEquals("app.gamelist.HomeFragment", shownTab(host))
        Finger.tap(host.requireView().findViewById(R.id.tab_friends))
        assertEquals("app.friend.HomeFriendFragment", shownTab(host))
        Finger.tap(host.requireView().findViewById(R.id.tab_me))
        assertEquals("app.profile.HomeSettingFragment", shownTab(host))
        // The host reports every window as gone; a phone shows it, and a new player's empty message flipper must not flip.
        home.window.decorView.dispatchWindowVisibilityChanged(View.VISIBLE)
        // Idling four seconds of looper time gives any timed flip of the message flipper the
        // chance to run before the tab is checked again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        EventBus.getDefault().post(MessageEvent(0))
        AppHost.idle()
        assertEquals("app.gamelist.HomeFragment", shownTab(host))

        // The clock is moved on first so the two presses below form a fresh pair. The first press
        // only shows the exit hint toast, and the second press finishes the activity.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        home.onBackPressed()
        assertEquals(home.getString(R.string.exit_app_hint), ShadowToast.getTextOfLatestToast())
        assertFalse(home.isFinishing)
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }

    @Test
    fun baseDataSyncFillsTheStoresAndRunsAgainWhenTheDayEnds() {
        AppHost.openHome()
        // Opening home runs the base data sync, which posts exactly one refresh event.
        assertEquals(1, refreshes)
        assertTrue(CacheRegistry.loginInfoStore.get()!!.uid > 0)
        assertTrue(CacheRegistry.adsConfigStore.get() != null && CacheRegistry.adsSettingStore.get() != null)
        assertTrue(CacheRegistry.gameDataStore.get() != null && CacheRegistry.abParamStore.get() != null)
        assertEquals(900_000L, CacheRegistry.confStore.get()!!.userWorthCheckMillionSeconds)
        val today = CacheRegistry.todayStore.get()!!
        assertTrue(today.today.isNotBlank() && !today.devVersion)
        val assets = CacheRegistry.nodelInfoStore.box()
        // The asset rows are keyed 1 to 3, and their units are checked in id order.
        assertEquals(listOf("token", "cash", "level"), (1L..3L).map { assets.get(it).unit })
        assertTrue(assets.get(3).number >= 1)
        assertEquals(3, CacheRegistry.bubbleRewardStore.getAll().size)
        // The local notification, with the picture the server's conf names, once it has loaded.
        val notifications = shadowOf(SymeRoApplication.instance.getSystemService(NotificationManager::class.java))
        val end = System.currentTimeMillis() + 10_000
        // The notification picture loads asynchronously. The looper is idled in short steps for up
        // to ten seconds of wall time until the notification with this id appears.
        while (notifications.getNotification(-1107) == null && System.currentTimeMillis() < end) AppHost.idle(5)
        assertTrue(notifications.getNotification(-1107) != null && NotificationHelper.NOTIFICATIONS[0].imgPath != null)

        assertTrue(today.todayLeftTime > 0)
        // The game tab ticks every second, so the rest of the day is not idled away: the countdown
        // the sync started is restarted with one second left and left to run out.
        SymeRoApplication.instance.config.restart(1_000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_000))
        AppHost.idle()
        // The countdown running out triggers another sync, which takes the refresh count from 1 to
        // 2.
        assertEquals(2, refreshes)
    }

    @Test
    fun devVersionDialogShowsForAnAppNewerThanTheServersRelease() {
        // The server is given a release version lower than the app's own. The property is cleared
        // in finally so later tests see the default.
        System.setProperty(GameServer.RELEASE_VERSION_PROPERTY, "1.0.35")
        try {
            AppHost.openHome()
            val home = AppHost.openHome().get() as FragmentActivity
            // single() also asserts that exactly one such dialog was added to this activity.
            val dialog = home.supportFragmentManager.fragments.filterIsInstance<DevVersionDialog>().single()
            assertTrue(viewWithText(dialog.requireView(), home.getString(R.string.prompt_dev_version, "1.0.36", 100036)) != null)
            Finger.tap(dialog.requireView().findViewById(R.id.yes_btn))
            // Tapping yes dismisses the dialog, so it is no longer attached to the activity.
            assertFalse(dialog.isAdded)
        } finally {
            System.clearProperty(GameServer.RELEASE_VERSION_PROPERTY)
        }
    }

    @Test
    fun logoutFromTheTabHostEndsTheSessionAndClearsTheTaskToTheLoginScreen() {
        val home = AppHost.openHome().get()
        // The uid is read before logout because logout empties the login store.
        val uid = CacheRegistry.loginInfoStore.get()!!.uid
        (tabHost(home) as BannerDialogFragment.SimpleDialogListener).onCancel()
        val login = AppHost.awaitStarted()!!
        assertEquals(LuckyLoginActivity::class.java.name, login.component!!.className)
        // Both flags must be set so the login screen starts as a new task with the existing stack
        // cleared.
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0 && login.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertNull(CacheRegistry.loginInfoStore.get())
        // Besides the local store, the server's session for the old uid must also be gone.
        assertFalse(AppHost.server().hasSession(uid))
    }

    @Test
    fun homeStartsTheTrackerAndTheUserWorthChecks() {
        val home = AppHost.openHome().get()
        assertEquals(home.taskId, ProcessLifecycleObserver.taskId2)
        val scheduler = home.getSystemService(JobScheduler::class.java)
        // Job 2 is first queued with no delay. After one run of the service, it is queued again
        // with the conf value of 900,000 ms as its delay.
        assertEquals(0L, scheduler.getPendingJob(2)!!.minLatencyMillis)
        // Calling onStartJob with null parameters runs one check directly, outside the scheduler.
        Robolectric.setupService(UserWorthService::class.java).onStartJob(null)
        AppHost.idle()
        assertEquals(900_000L, scheduler.getPendingJob(2)!!.minLatencyMillis)
    }

    @Test
    fun theNavigationGraphHostsTheTabHostAndANewIntentReturnsToIt() {
        val controller = AppHost.openHome()
        val home = controller.get()
        val navController = Navigation.findNavController(home, R.id.home_host_fragment)
        assertEquals(R.id.nav_home, navController.graph.id)
        assertEquals(R.id.mainFragment, navController.currentDestination!!.id)
        // A new intent must leave the current destination at mainFragment.
        controller.newIntent(Intent())
        AppHost.idle()
        assertEquals(R.id.mainFragment, navController.currentDestination!!.id)
        // Navigating up returns true, and afterwards the nav host still shows the tab host.
        assertTrue((home as androidx.appcompat.app.AppCompatActivity).onSupportNavigateUp())
        assertEquals("com.symero.activity.home.HomeFragment", tabHost(home).javaClass.name)
    }
}
