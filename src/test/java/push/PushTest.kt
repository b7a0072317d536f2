/*
 * Tests push handling. FirebasePushMessagingService is started with hand-built messaging intents,
 * then the test checks the notification it posts and the token it saves and binds to the user. It
 * also tests LuckyTimePushClickService's launch of the app, PushDialog's buttons, and the
 * launch-time binding of a saved token and reporting of a deferred app link. deliver starts the
 * service the way the messaging library would, with the given action and string extras.
 */
package push

import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.Button
import com.facebook.applinks.AppLinkData
import com.google.firebase.messaging.FirebaseMessagingService
import com.symero.activity.launch.StarMainActivity
import com.symero.service.push.FirebasePushMessagingService
import com.symero.service.push.LuckyTimePushClickService
import com.symero.service.push.PushDialog
import karma.core.AppPrefs as KarmaPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AppHost

@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun deliver(action: String, vararg extras: Pair<String, String>) {
        val intent = Intent(action).setClass(app, FirebasePushMessagingService::class.java)
        extras.forEach { intent.putExtra(it.first, it.second) }
        // startCommand hands the intent to the service's normal start handling.
        Robolectric.buildService(FirebasePushMessagingService::class.java, intent).create().startCommand(0, 1)
    }

    @Test
    fun aMessageWithANotificationIsShownAndItsTapGoesToTheClickService() {
        deliver(FirebaseMessagingService.ACTION_MESSAGING_EVENT,
            "google.message_id" to "m-1", "gcm.notification.title" to "Bonus", "gcm.notification.body" to "Come back")
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Bonus", shadowOf(notification).contentTitle)
        assertEquals("Come back", shadowOf(notification).contentText)
        val tap = shadowOf(notification.contentIntent)
        // Tapping the notification fires a service PendingIntent to LuckyTimePushClickService
        // rather than opening a screen.
        assertTrue(tap.isServiceIntent)
        assertEquals(LuckyTimePushClickService::class.java.name, tap.savedIntent.component!!.className)
    }

    @Test
    fun aNewTokenIsSavedAndBoundToTheAccount() {
        val user = signIn()
        deliver(FirebaseMessagingService.ACTION_NEW_TOKEN, "token" to "token-new")
        // The new token is sent to the server for this uid and also kept in KarmaPrefs.pushToken.
        assertTrue(waitFor { AppHost.server().pushTokenOf(user.uid) == "token-new" })
        assertEquals("token-new", KarmaPrefs.pushToken)
    }

    @Test
    fun aTapStartsTheAppWhenItHasNoTaskAndLeavesItInTheForeground() {
        // With no screen open, the click service starts StarMainActivity with
        // FLAG_ACTIVITY_NEW_TASK, which Android needs when an activity is started from a service.
        appInBackground()
        val tap = Intent(app, LuckyTimePushClickService::class.java)
        Robolectric.buildIntentService(LuckyTimePushClickService::class.java, tap).create().handleIntent()
        val started = AppHost.nextStarted()!!
        assertEquals(StarMainActivity::class.java.name, started.component!!.className)
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        val dialog = AppHost.start(Intent(app, PushDialog::class.java))
        Robolectric.buildIntentService(LuckyTimePushClickService::class.java, tap).create().handleIntent()
        // With PushDialog open, the same tap starts nothing.
        assertNull(AppHost.nextStarted())
        dialog.pause().stop().destroy()
    }

    @Test
    fun pushDialogButtonsCloseIt() {
        for (button in listOf("Yes", "No")) {
            val dialog = AppHost.start(Intent(app, PushDialog::class.java)).get()
            val views = ArrayList<View>()
            // FIND_VIEWS_WITH_TEXT matches text without regard to case, and single asserts exactly
            // one Button matches each label.
            dialog.window.decorView.findViewsWithText(views, button, View.FIND_VIEWS_WITH_TEXT)
            views.filterIsInstance<Button>().single().performClick()
            assertTrue(dialog.isFinishing)
        }
    }

    @Test
    fun theLaunchBindsTheSavedTokenAndTracksTheDeferredLinkOnTheFirstTenLaunches() {
        val user = signIn()
        KarmaPrefs.savePushToken("token-saved")
        // The deferred link comes from this system property, and its install_source parameter is
        // reported as installSource.
        System.setProperty(AppLinkData.DEFERRED_APP_LINK_PROPERTY, "karma://open?install_source=fb_spring")
        try {
            AppHost.start(AppHost.launcherIntent())
            assertTrue(waitFor { AppHost.server().pushTokenOf(user.uid) == "token-saved" })
            assertTrue(waitFor { AppHost.server().installs().any { it.get("installSource")?.asString == "fb_spring" } })

            // Setting UPLOAD_DEEPLINK_COUNT to 10 models the ten launches already used up, so the
            // fb_late link must not be reported.
            KarmaPrefs.putLong2("UPLOAD_DEEPLINK_COUNT", 10)
            System.setProperty(AppLinkData.DEFERRED_APP_LINK_PROPERTY, "karma://open?install_source=fb_late")
            AppHost.start(AppHost.launcherIntent())
            AppHost.idle()
            assertTrue(AppHost.server().installs().none { it.get("installSource")?.asString == "fb_late" })
        } finally {
            // Cleared in finally, so no other test picks up a deferred link.
            System.clearProperty(AppLinkData.DEFERRED_APP_LINK_PROPERTY)
        }
    }
}
