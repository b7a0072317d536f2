/*
 * Walks the launcher and login screens end to end. It checks guest sign-in, stored sessions,
 * Facebook and Google sign-in, retry, forced update and the expired-session dialog. Tests switch
 * the app's base URL through a system property, pointing it at an address nobody answers or at a
 * local responder that returns one error code for every call. tearDown stops any responder and
 * always resets the property to the test server. Helpers open the login screen through the
 * launcher, wait for the home activity, find a shown dialog by type, and tap dialog buttons after
 * moving the clock on.
 */
package login

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.cache.CacheRegistry
import app.network.NetworkModule
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.CommonStatusCodes
import com.sun.net.httpserver.HttpServer
import com.symero.activity.home.LuckyHomeActivity
import com.symero.activity.launch.LuckyLoginActivity
import gameserver.GameServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import playgame.free.win.dolphin.R
import testsupport.AppHost
import testsupport.Finger
import java.net.InetSocketAddress
import java.time.Duration

/** The start and the login, from the launcher, through the game-server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * This is a getter, so every read goes through AppHost.server() again.
     */
    private val serverUrl get() = AppHost.server().baseUrl
    /**
     * Set only by answerEveryRequestWith. While it is null, tearDown has nothing to stop.
     */
    private var responder: HttpServer? = null

    @Before
    fun setUp() {
        AppHost.server()
        AppHost.clearData()
    }

    @After
    fun tearDown() {
        responder?.stop(0)
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, serverUrl)
    }

    /** Starts the launcher activity and the login screen it opens. */
    private fun openLogin(): LuckyLoginActivity {
        val launcher = AppHost.start(AppHost.launcherIntent()).get()
        // The launcher finishes itself after handing off. The intent it fired is then started by
        // hand as the login screen.
        assertTrue(launcher.isFinishing)
        val next = AppHost.nextStarted()!!
        assertEquals(LuckyLoginActivity::class.java.name, next.component!!.className)
        return AppHost.start(next).get() as LuckyLoginActivity
    }

    private fun assertHomeOpened() =
        assertEquals(LuckyHomeActivity::class.java.name, AppHost.awaitStarted()?.component?.className)

    private inline fun <reified T : DialogFragment> dialog(activity: FragmentActivity): T? =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    private fun click(dialog: DialogFragment, id: Int) {
        // A person takes more than the second some buttons ignore double taps within.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        Finger.tap(dialog.requireView().findViewById<View>(id))
    }

    /** Points the app at a server that answers every request with [code]. */
    private fun answerEveryRequestWith(code: Int) {
        // The handler always answers HTTP 200 with a JSON body carrying the code, so the failure
        // comes from how the app reads that code rather than from the transport. The context on /
        // catches every path.
        responder = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val body = """{"code":$code,"message":"refused with $code"}""".toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, "http://127.0.0.1:${responder!!.address.port}/")
    }

    /** The login screen after its first sign-in failed because no server answered. */
    private fun loginScreenAfterFailedStart(): LuckyLoginActivity {
        // The first sign-in is sent to an address where no server answers.
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, "http://127.0.0.1:1/")
        val login = openLogin()
        // A cold start's first request can take longer than one idle to fail.
        val end = System.currentTimeMillis() + 5000
        while (dialog<ui.dialog.RetryDialog>(login) == null && System.currentTimeMillis() < end) AppHost.idle(2)
        // The property is restored before returning, so later sign-in attempts from this screen
        // reach the test server.
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, serverUrl)
        return login
    }

    @Test
    fun launcherTapOnATaskWhereItIsNotRootFinishesAtOnce() {
        val intent = AppHost.launcherIntent()
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        // This is set before setup, so the activity already counts as not being the task root
        // while it is created.
        shadowOf(controller.get()).setIsTaskRoot(false)
        controller.setup()
        assertTrue(controller.get().isFinishing)
        assertNull(AppHost.nextStarted())
    }

    @Test
    fun withoutASessionTheScreenSignsInAsGuestAndOpensHome() {
        val login = openLogin()
        assertHomeOpened()
        val info = CacheRegistry.loginInfoStore.get()!!
        assertTrue(AppHost.server().hasSession(info.uid))
        // A timing record for the login call must exist under the new uid.
        assertTrue(CacheRegistry.webTimeConsumingStore.getAll().any { it.url == "v1/account/login" && it.uid == info.uid })
        assertFalse(CacheRegistry.animalStore.box().isEmpty)
        assertFalse(CacheRegistry.priceIdxStore.box().isEmpty)
        // The progress bar reaches 100 before the screen finishes.
        assertEquals(100, login.findViewById<ProgressBar>(R.id.progress_bar).progress)
        assertTrue(login.isFinishing)
    }

    @Test
    fun aStoredSessionGoesStraightHomeAndANewIntentRestoresItToo() {
        openLogin()
        assertHomeOpened()
        val token = CacheRegistry.loginInfoStore.get()!!.accessToken
        // A fresh login screen with a stored session must go straight home. The unchanged access
        // token at the end shows no new login replaced the session.
        val controller = AppHost.start(Intent(RuntimeEnvironment.getApplication(), LuckyLoginActivity::class.java))
        assertHomeOpened()
        controller.newIntent(Intent())
        AppHost.idle()
        assertHomeOpened()
        assertEquals(token, CacheRegistry.loginInfoStore.get()!!.accessToken)
    }

    @Test
    fun facebookSignInLogsInWithItsToken() {
        val login = loginScreenAfterFailedStart()
        login.findViewById<View>(R.id.facebook_button).performClick()
        // runForResult completes the started Facebook activity. The token in its result intent
        // must be the one the server maps to the logged-in uid.
        val facebook = AppHost.runForResult(login)
        val token = shadowOf(facebook).resultIntent.getStringExtra("access_token")
        assertHomeOpened()
        assertEquals(CacheRegistry.loginInfoStore.get()!!.uid, AppHost.server().uidOf("facebook:$token"))
    }

    @Test
    fun cancelledOrFailedFacebookSignInStaysOnTheLoginScreen() {
        val login = loginScreenAfterFailedStart()
        val button = login.findViewById<View>(R.id.facebook_button)
        button.performClick()
        val request = shadowOf(login).nextStartedActivityForResult.intent
        // A cancel comes first, then an OK result with an empty intent. Only the second produces
        // the failure toast, whose -1 is the value of RESULT_OK.
        shadowOf(login).receiveResult(request, Activity.RESULT_CANCELED, null)
        AppHost.idle()
        button.performClick()
        shadowOf(login).receiveResult(shadowOf(login).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        AppHost.idle()
        assertEquals("Facebook login failed, result code -1", ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)
        assertNull(CacheRegistry.loginInfoStore.get())
    }

    @Test
    fun googleSignInThroughTheLoginFragmentGivesATokenAndItsErrorsTakeTheirBranches() {
        val login = loginScreenAfterFailedStart()
        // Adding a Google account to the device gives the Google sign-in flow an account to
        // return.
        shadowOf(AccountManager.get(login)).addAccount(Account("player@example.com", "com.google"))
        val fragment = login.supportFragmentManager.findFragmentByTag(LoginFragment::class.java.name) as LoginFragment
        val results = ArrayList<Triple<LoginProviderType, String?, Exception?>>()
        // Each callback call is collected as a provider, token and error triple.
        fragment.requestLogin(LoginTokenRequest(GoogleLoginType)) { p, t, e -> results.add(Triple(p, t, e)) }
        AppHost.runForResult(login)
        AppHost.idle()
        assertEquals(GoogleLoginType, results.single().first)
        // The token is checked only by its prefix.
        assertTrue(results.single().second!!.startsWith("ya29."))

        fun failWith(status: Int) {
            fragment.requestLogin(LoginTokenRequest(GoogleLoginType)) { p, t, e -> results.add(Triple(p, t, e)) }
            val request = shadowOf(login).nextStartedActivityForResult.intent
            shadowOf(login).receiveResult(request, Activity.RESULT_OK, Intent().putExtra(GoogleSignIn.EXTRA_STATUS_CODE, status))
            AppHost.idle()
        }
        // A network or internal error asks Google again; a cancel reports no token; 12500 shows its toast.
        failWith(CommonStatusCodes.INTERNAL_ERROR)
        // After the internal error, no new callback has fired, and another sign-in activity is
        // waiting to be answered.
        assertEquals(1, results.size)
        assertNotEquals(null, shadowOf(login).peekNextStartedActivityForResult())
        shadowOf(login).receiveResult(shadowOf(login).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, Intent())
        AppHost.idle()
        // A cancel reports the provider with neither a token nor an error.
        assertEquals(Triple<LoginProviderType, String?, Exception?>(GoogleLoginType, null, null), results.last())
        failWith(12500)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Google Play services out of date!"))
        // The exception handed to the callback carries the same status code.
        assertEquals(12500, (results.last().third as com.google.android.gms.common.api.ApiException).statusCode)
    }

    @Test
    fun aFailedLoginShowsRetryWhoseRetryReplaysTheGuestLogin() {
        val login = loginScreenAfterFailedStart()
        val retry = dialog<ui.dialog.RetryDialog>(login)!!
        click(retry, R.id.retry_btn)
        assertHomeOpened()
        assertTrue(AppHost.server().hasSession(CacheRegistry.loginInfoStore.get()!!.uid))
    }

    @Test
    fun anAppBelowTheServersMinimumGetsTheUpdateDialogWithTheServersTextAndLink() {
        openLogin()
        // A first full login fills the conf store, whose update title, message and link the dialog
        // must show later.
        AppHost.start(AppHost.awaitStarted()!!)
        val conf = CacheRegistry.confStore.get()!!
        com.symero.SymeRoApplication.instance.clearShareCache()
        // The server's minimum version is raised above the app's, and the property is cleared in
        // finally.
        System.setProperty(GameServer.MIN_VERSION_PROPERTY, "1.0.37")
        try {
            val login = openLogin()
            AppHost.idle()
            val dialog = dialog<ui.dialog.KarmaUpdateAppDialog>(login)!!
            assertNotEquals(null, testsupport.Finger.withText(dialog.requireView(), conf.appUpdateTitle!!))
            assertNotEquals(null, testsupport.Finger.withText(dialog.requireView(), conf.appUpdateMessage!!))
            // The clock is moved on so the update button's tap is not dropped as a double tap.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
            testsupport.Finger.tap(dialog.requireView().findViewById(R.id.update_btn))
            val store = AppHost.nextStarted()!!
            assertEquals(Intent.ACTION_VIEW, store.action)
            assertEquals(conf.appLink, store.dataString)
            // Tapping update opens the conf link in a view intent and finishes the login screen.
            assertTrue(login.isFinishing)
        } finally {
            System.clearProperty(GameServer.MIN_VERSION_PROPERTY)
        }
    }

    @Test
    fun code5001ShowsTheLoginExpiredDialogWhoseLogoutClearsTheCachedSession() {
        // Configs are loaded while requests still reach the test server, before every request
        // starts returning 5001.
        app.launch.LoginViewModel.loadConfigs()
        answerEveryRequestWith(5001)
        val login = openLogin()
        AppHost.idle()
        click(dialog<ui.dialog.LogBackDialog>(login)!!, R.id.confirm_button)
        // Confirming the logout empties the cached price and asset boxes.
        assertTrue(CacheRegistry.priceIdxStore.box().isEmpty && CacheRegistry.nodelInfoStore.box().isEmpty)
    }
}
