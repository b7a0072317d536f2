package testsupport

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command (not part of the test suite: Surefire runs *Test classes): the host
 * launches the launcher activity with the game-server stand-in running, follows each activity the app
 * starts by itself, and prints each screen it reaches with its visible texts.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        println("game server: " + AppHost.server().baseUrl)
        var intent = AppHost.launcherIntent()
        val seen = HashSet<String>()
        while (seen.add(intent.component!!.className)) {
            val activity = AppHost.start(intent).get()
            println("== screen: ${activity.javaClass.name}${if (activity.isFinishing) " (finished)" else ""}")
            AppHost.visibleTexts(activity).forEach { println("   $it") }
            intent = AppHost.awaitStarted() ?: break
        }
    }
}
