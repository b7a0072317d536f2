package testsupport

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.gamelist.HomeFragment
import org.robolectric.RuntimeEnvironment
import gameserver.GameServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import playgame.free.win.dolphin.R
import java.util.concurrent.TimeUnit

/**
 * What the host does for the tests and for StartApp: runs the game-server stand-in on 127.0.0.1,
 * launches the manifest's launcher activity and follows the activities the app itself starts.
 */
object AppHost {
    private var server: GameServer? = null

    /**
     * Starts the game-server stand-in once per JVM; it sets the URL property NetworkModule reads. Also
     * gives the device the ANDROID_ID every real device has (Robolectric's has none).
     */
    fun server(): GameServer {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "host-device")
        return server ?: GameServer.start().also { server = it }
    }

    fun launcherIntent(): Intent {
        val context = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val info = context.packageManager.resolveActivity(intent, 0)!!.activityInfo
        return intent.setClassName(context.packageName, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /** Creates, starts and resumes the activity an intent names, as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): ActivityController<Activity> {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, intent).setup()
        idle()
        return controller
    }

    /** From the launcher through the login screen to the home screen it opens. */
    fun openHome(): ActivityController<Activity> {
        start(launcherIntent())
        start(nextStarted()!!)
        return start(awaitStarted()!!).also { idle() }
    }

    /** The game tab, the one [home]'s tab host shows first. */
    fun gameTab(home: Activity): HomeFragment = (home as FragmentActivity).supportFragmentManager
        .findFragmentById(R.id.home_host_fragment)!!.childFragmentManager.fragments.single()
        .childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()

    /** Waits (idling the main looper) up to [seconds] for the app to start an activity, and returns it. */
    fun awaitStarted(seconds: Int = 10): Intent? {
        val application = shadowOf(RuntimeEnvironment.getApplication())
        val end = System.currentTimeMillis() + seconds * 1000L
        while (application.peekNextStartedActivity() == null && System.currentTimeMillis() < end) idle(5)
        return application.nextStartedActivity
    }

    /**
     * Runs the activity [requester] last started for a result (a sign-in screen, say) and hands
     * its result back to [requester], as the system would. Returns the activity that ran.
     */
    fun runForResult(requester: Activity): Activity {
        val request = shadowOf(requester).nextStartedActivityForResult.intent
        val started = start(request).get()
        shadowOf(requester).receiveResult(request, shadowOf(started).resultCode, shadowOf(started).resultIntent)
        idle()
        return started
    }

    /** The next activity the app asked to start (from any activity or the application), if any. */
    fun nextStarted(): Intent? =
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Runs the main looper's posted work, letting background threads (network, database) finish. */
    fun idle(rounds: Int = 20) {
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
    }

    /**
     * Empties the app's database. The app's stores are process-wide objects bound to the first
     * BoxStore opened in this JVM, so data would otherwise carry over from one test to the next.
     */
    fun clearData() {
        app.cache.CacheRegistry.loginInfoStore.box().store.removeAllObjects()
        // The prefs object likewise keeps the first test's preferences.
        karma.core.AppPrefs.getPreferences().edit().clear().commit()
    }

    /** The texts a person would see on the activity's screen. */
    fun visibleTexts(activity: Activity): List<String> {
        val texts = ArrayList<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }
}
