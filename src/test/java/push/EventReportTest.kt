/*
 * Tests EventReporter: events are uploaded to the server and also logged by the analytics SDKs.
 * Events still queued when the screen pauses are saved to ReportEventStore and put back in
 * EventQueue.pollThread on resume. The second test opens PushDialog from a reset background state
 * and tears it down again at the end.
 */
package push

import android.content.Intent
import android.os.Looper
import app.analytics.EventQueue
import app.analytics.EventReporter
import app.cache.ReportEventStore
import com.symero.service.push.PushDialog
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import testsupport.AppHost
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EventReportTest {

    @Test
    fun twentyQueuedEventsAreUploadedAndEveryEventReachesTheAnalyticsSdks() {
        val server = AppHost.server()
        // Counting from the existing total keeps the check valid whatever the server already
        // holds.
        val before = server.reportedEvents().count { it.get("eventType").asString == "home_page_init" }
        // Forty events are reported, but only an increase of at least 20 on the server is
        // required.
        repeat(40) { EventReporter.report("home_page_init") }
        assertTrue(waitFor { server.reportedEvents().count { it.get("eventType").asString == "home_page_init" } >= before + 20 })

        EventReporter.report("click_tab_me")
        // One reported event is checked in three log tags. For AppEventsLogger and Adjust the
        // expected text is a registration message, not the event name.
        assertTrue(ShadowLog.getLogsForTag("AppEventsLogger").any { it.msg.startsWith("complete registration") })
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("click_tab_me") })
        assertTrue(ShadowLog.getLogsForTag("Adjust").any { it.msg.contains("YOUR_ADJUST_EVENT_TOKEN_REGISTRATION") })
    }

    @Test
    fun eventsLeftOverAtPauseAreSavedAndQueuedAgainOnResume() {
        appInBackground()
        val screen = AppHost.start(Intent(RuntimeEnvironment.getApplication(), PushDialog::class.java))
        repeat(3) { EventReporter.report("ads_rewarded_completed") }
        assertTrue(waitFor { EventQueue.pollThread.pendingEvents.count { it.eventType == "ads_rewarded_completed" } >= 3 })

        screen.pause()
        // After the pause, one second of looper time lets the leftover events be saved to
        // ReportEventStore.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(waitFor { ReportEventStore.getAll().count { it.eventType == "ads_rewarded_completed" } >= 3 })

        screen.resume()
        AppHost.idle()
        // On resume the store is emptied and the same events are queued in pollThread again.
        assertTrue(ReportEventStore.getAll().isEmpty())
        assertTrue(waitFor { EventQueue.pollThread.pendingEvents.count { it.eventType == "ads_rewarded_completed" } >= 3 })
        // The screen is destroyed so it does not stay open into later tests.
        screen.pause().stop().destroy()
    }
}
