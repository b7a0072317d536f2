/*
 * Tests the app's background work: the user-worth job, the launcher badge job, background music
 * and the resident notification. Opening PushDialog through AppHost puts the app in the
 * foreground. Pausing and stopping it, then letting the main looper run for a second, puts it in
 * the background. The @Before step calls appInBackground so that each test starts with
 * ProcessLifecycleOwner reporting the background and no screen counted as open. Results are read
 * from pending JobScheduler jobs, broadcast intents, started and stopped services, posted
 * notifications and ShadowLog.
 */
package push

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import app.network.NetworkModule
import app.util2.executeBaseRes
import badge.LaunchBadgeHelper
import com.symero.keeplive.receiver.NotificationClickReceiver
import com.symero.keeplive.receiver.NotificationRefreshReceiver
import com.symero.keeplive.service.HideForegroundService
import com.symero.service.BGMService
import com.symero.service.LaunchIconRedDotJobService
import com.symero.service.UserWorthService
import com.symero.service.push.PushDialog
import com.symero.spi.model.LevelReq
import karma.core.AppPrefs as KarmaPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import playgame.free.win.dolphin.R
import testsupport.AppHost
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BackgroundServicesTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The system JobScheduler, read fresh on each use, where the pending jobs with ids 1 and 2 are
     * checked.
     */
    private val jobs get() = app.getSystemService(JobScheduler::class.java)

    /** Opens a screen and lets ProcessLifecycleOwner report the app in the foreground. */
    private fun foreground(): ActivityController<Activity> = AppHost.start(Intent(app, PushDialog::class.java))

    /**
     * Runs before every test, resetting the process lifecycle that earlier tests in the same JVM
     * may have left in the foreground.
     */
    @Before
    fun closeEarlierScreens() = appInBackground()

    /** Leaves the screen and lets ProcessLifecycleOwner's delay pass, as when the user goes home. */
    private fun background(screen: ActivityController<Activity>) {
        screen.pause().stop()
        // The one-second idle gives ProcessLifecycleOwner time to report the stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * Reads the badge_count extra of the most recent badge broadcast, or -1 when it has none. last
     * throws if no such broadcast was sent.
     */
    private fun badgeCount(): Int = shadowOf(app).broadcastIntents
        .last { it.action == LaunchBadgeHelper.ACTION_BADGE_COUNT_UPDATE }.getIntExtra("badge_count", -1)

    private fun residentTitle(notification: Notification): String {
        // The notification's RemoteViews are inflated into a throwaway FrameLayout so the title
        // text can be read as a normal TextView.
        val view = notification.contentView.apply(app, FrameLayout(app))
        return view.findViewById<TextView>(R.id.tv_title).text.toString()
    }

    @Test
    fun userWorthCheckReportsTheServersEventAndReschedulesItself() {
        signIn()
        // Sets the level on the server to 5, so the job's report can be checked for
        // user_worth_level_5.
        NetworkModule.luckyApiService.updateLevel(LevelReq(level = 5)).executeBaseRes()
        val service = Robolectric.buildService(UserWorthService::class.java).create().get()
        // onStartJob returning true means the work goes on after this call. The waitFor below
        // covers that.
        assertTrue(service.onStartJob(null))
        assertTrue(waitFor { ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("user_worth_level_5") } })
        // Rescheduled as job 2 with a minimum delay of 15 × 60 × 1000 = 900,000 ms, that is 15
        // minutes.
        assertEquals(15 * 60 * 1000L, jobs.getPendingJob(2)!!.minLatencyMillis)
        assertTrue(shadowOf(service).isJobFinished)
    }

    @Test
    fun launcherBadgeIsDueAfterTheIntervalInTheBackgroundAndClearedInTheForeground() {
        background(foreground())
        // Going to the background schedules job 1 with the service's intervalMillis as its minimum
        // delay. Running the job then sends a badge count of 1.
        assertEquals(LaunchIconRedDotJobService.intervalMillis, jobs.getPendingJob(1)!!.minLatencyMillis)
        Robolectric.buildService(LaunchIconRedDotJobService::class.java).create().get().onStartJob(null)
        assertEquals(1, badgeCount())

        foreground()
        // Returning to the foreground cancels job 1 and sends a badge count of 0.
        assertNull(jobs.getPendingJob(1))
        assertEquals(0, badgeCount())
    }

    @Test
    fun musicPlaysInTheForegroundWhileItsSwitchIsOn() {
        val screen = foreground()
        // generateSequence keeps taking started services until the shadow returns null, so the
        // whole queue is drained and checked.
        val started = generateSequence { shadowOf(app).nextStartedService }.toList()
        assertTrue(started.any { it.component!!.className == BGMService::class.java.name })
        background(screen)
        assertEquals(BGMService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)

        // With the music switch stored as off, the next foreground entry must start no BGMService.
        KarmaPrefs.putBoolean2("key_switch_music", false)
        foreground()
        assertTrue(generateSequence { shadowOf(app).nextStartedService }.none { it.component!!.className == BGMService::class.java.name })
    }

    @Test
    fun residentNotificationShowsRefreshesAndOpensTheApp() {
        foreground()
        // HideForegroundService is built from the very intent the app started it with, not from a
        // fresh one.
        val start = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component!!.className == HideForegroundService::class.java.name }
        val service = Robolectric.buildService(HideForegroundService::class.java, start).create().startCommand(0, 1).get()
        // The service goes to the foreground under notification id -1107 with the default title,
        // then stops itself within two seconds of looper time.
        assertEquals(-1107, shadowOf(service).lastForegroundNotificationId)
        assertEquals(app.getString(R.string.notification_default_title), residentTitle(shadowOf(service).lastForegroundNotification))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(shadowOf(service).isStoppedBySelf)

        // The refresh broadcast reposts notification -1107 with the notification_title_dolphin1
        // title.
        app.sendBroadcast(Intent(app, NotificationRefreshReceiver::class.java).setAction("action_refresh_start"))
        AppHost.idle()
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(-1107)
        assertEquals(app.getString(R.string.notification_title_dolphin1), residentTitle(shown))

        app.sendBroadcast(Intent(app, NotificationClickReceiver::class.java).setAction("CLICK_NOTIFICATION"))
        AppHost.idle()
        // A click records is_notification as 1 and starts StarMainActivity.
        assertEquals(1, KarmaPrefs.getInt2("is_notification", 0))
        assertEquals("com.symero.activity.launch.StarMainActivity", AppHost.nextStarted()!!.component!!.className)
    }
}
