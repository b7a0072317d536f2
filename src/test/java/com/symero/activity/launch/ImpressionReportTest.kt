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

        assertTrue(EventQueue.pollThread.pendingEvents.any { it.eventType == "ads_rewarded_completed" })
        assertTrue(ShadowLog.getLogsForTag("Adjust").any { it.msg.startsWith("trackEvent qsfys4 revenue") })
    }
}
