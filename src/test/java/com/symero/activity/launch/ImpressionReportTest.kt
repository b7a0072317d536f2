/*
 * Launches the app through AppHost's launcher intent against the local server and checks that
 * Tapjoy connected. It then shows a rewarded video and waits up to ten seconds for the
 * ads_rewarded_completed event. The event counts whether it is still pending in EventQueue's poll
 * thread or already reported to the server. Last, the Adjust log must hold a trackEvent with
 * revenue.
 */
package com.symero.activity.launch

import app.analytics.EventQueue
import com.ironsource.mediationsdk.IronSource
import com.tapjoy.Tapjoy
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import testsupport.AppHost

@RunWith(RobolectricTestRunner::class)
class ImpressionReportTest {

    @Test
    fun theLaunchStartsTheAdSdksAndAWatchedVideosImpressionReachesTheEventQueueAndAdjust() {
        AppHost.server()
        AppHost.start(AppHost.launcherIntent())
        assertTrue(Tapjoy.isConnected())

        IronSource.showRewardedVideo()

        // The event waits in the queue until the poll thread uploads it to the server.
        fun reported() = synchronized(EventQueue.pollThread.pendingEvents) {
            // Reads the pending list under its own lock, since the poll thread changes it.
            EventQueue.pollThread.pendingEvents.any { it.eventType == "ads_rewarded_completed" }
        } || AppHost.server().reportedEvents().any { it.toString().contains("ads_rewarded_completed") }
        // Idles the app between checks until the event is seen or ten seconds pass; the assert
        // after the loop runs the check once more.
        val end = System.currentTimeMillis() + 10_000
        while (!reported() && System.currentTimeMillis() < end) AppHost.idle(5)
        assertTrue(reported())
        assertTrue(ShadowLog.getLogsForTag("Adjust").any { it.msg.startsWith("trackEvent qsfys4 revenue") })
    }
}
