/*
 * Robolectric tests that drive the Me tab, the settings screen, the profile editor and the in-app
 * web page against the AppHost server, then check what each one shows and which screen or service
 * it starts. Before each test, setUp brings the server up and clears app data. Most tests then
 * sign in, either through the login screen's guest button or through Player.signIn. Results are
 * read back from the CacheRegistry stores, AppHost's queue of started intents and Robolectric
 * shadows. Each check of nextStarted comes right after the action it belongs to, because that
 * queue is read in order.
 */
package me

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.net.http.SslCertificate
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import app.cache.CacheRegistry
import app.databinding.AbstractUserInfoBinding
import app.databinding.ProfileEditBaseBinding
import app.events.RewardEvent
import app.events.UserInfoUpdatedEvent
import app.profile.HomeSettingFragment
import app.util.SoundManager
import com.symero.activity.base.KarmaWebActivity
import com.symero.activity.base.KarmaWebViewClient
import com.symero.activity.friend.InvitationActivity
import com.symero.activity.launch.LuckyLoginActivity
import com.symero.activity.reward.WithdrawalOptionsActivity
import com.symero.activity.rules.DividendRulesActivity
import com.symero.activity.settings.EditUserInfoActivity
import com.symero.activity.settings.SettingsActivity
import com.symero.service.BGMService
import com.symero.ui.widget.LuckyTimeWebView
import formatting.CurrencyFormatter
import friends.Friends
import java.awt.image.BufferedImage
import java.io.File
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.time.Duration
import javax.imageio.ImageIO
import karma.core.AppPrefs
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import playgame.free.win.dolphin.R
import reward.Player
import testsupport.AppHost
import testsupport.Finger

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the avatar pick decodes and re-encodes a real image
class MeTest {
    /**
     * A getter rather than a stored value, so every use reads the application of the test that is
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Runs before every test. The server comes up first, then AppHost.clearData is called, so
        // a test does not see what an earlier test stored.
        AppHost.server()
        AppHost.clearData()
    }

    /** Signs in as a guest from the login screen, as the app's start does. */
    private fun login() {
        // start returns a controller, and get() gives the created activity. The guest button's
        // click is what signs in.
        val login = AppHost.start(Intent(app, LuckyLoginActivity::class.java)).get()
        login.findViewById<View>(R.id.guest_button).performClick()
        AppHost.idle()
        // Discards every intent the login flow queued, so later nextStarted checks see only
        // intents caused by the test's own taps.
        while (AppHost.nextStarted() != null) Unit
    }

    /**
     * setClass overrides any component on the passed intent, so a bare Intent() carrying only
     * extras or data still opens type. cast throws if the started activity is some other class.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(app, type)): T =
        type.cast(AppHost.start(intent.setClass(app, type)).get())!!

    @Test
    fun meTabShowsTheUserCashAndFriendMessagesReloadsOnEventsAndOpensItsScreens() {
        // The signed-in user starts with 2,000 cash.
        val me = Player.signIn(cash = 2_000)
        // The nanoTime suffix makes the invitee's name unique on each run, so the "brought you"
        // message waited for below can only come from this friend.
        val friend = Friends.invitee("me-friend-${System.nanoTime()}", me.luckyCode, 1_000)
        // Stored before the fragment is hosted, so the tab reads this user when it first loads.
        CacheRegistry.loginInfoStore.save(me)
        val (activity, tab) = Friends.host(HomeSettingFragment())
        // The friend message arrives after the tab's asynchronous load, so this polls rather than
        // reading the texts once.
        assertTrue(Friends.waitFor { AppHost.visibleTexts(activity).any { it.startsWith("${friend.name} brought you") } })
        val texts = AppHost.visibleTexts(activity)
        // The uid is checked through the id_value format string, exactly as the tab shows it, not
        // as the raw number.
        assertTrue(texts.containsAll(listOf(me.name, me.luckyCode, activity.getString(R.string.id_value, me.uid))))

        // Rewrites the record stored under key 2 to 4,321 before posting RewardEvent, so the tab
        // can only show that value if it reloads on the event.
        val cash = CacheRegistry.nodelInfoStore.box().get(2L).apply { number = 4_321 }
        CacheRegistry.nodelInfoStore.box().put(cash)
        EventBus.getDefault().post(RewardEvent())
        // The rename is stored first and then announced with UserInfoUpdatedEvent. The idle that
        // follows lets both events be handled before one combined check.
        CacheRegistry.loginInfoStore.save(me.apply { name = "Renamed" })
        EventBus.getDefault().post(UserInfoUpdatedEvent())
        AppHost.idle()
        // The expected amount is formatted with the binding's own code, so the check holds
        // whichever currency code the tab uses.
        assertTrue(AppHost.visibleTexts(activity).containsAll(listOf("Renamed", CurrencyFormatter.formatAmount(tab.binding().code, 4_321))))

        val b = tab.binding()
        // The message flipper is running because at least one friend message was loaded above.
        assertTrue(b.viewFlipperMessage.isFlipping)
        Finger.snapshot(activity, "me-tab")
        // Each view is paired with the activity its tap has to start. The pairing follows what the
        // layout wires each view to, not the view's name.
        listOf(b.cardUser to EditUserInfoActivity::class.java, b.containerBody to DividendRulesActivity::class.java,
            b.containerSettings to WithdrawalOptionsActivity::class.java, b.containerDividendDolphin to InvitationActivity::class.java,
            b.containerInvitationCode to SettingsActivity::class.java).forEach { (view, screen) ->
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
            // The clock moves two seconds before each tap, so the taps are spread out in time
            // rather than landing back to back.
            Finger.tap(view)
            // Only the next queued intent is read, so each tap has to start exactly its screen
            // before anything else.
            assertEquals(screen.name, AppHost.nextStarted()!!.component!!.className)
        }
    }

    /**
     * The fragment keeps its binding in the root view's tag. The cast throws if that tag holds
     * anything else.
     */
    private fun HomeSettingFragment.binding() = requireView().tag as AbstractUserInfoBinding

    @Test
    fun settingsOpenPagesSwitchMusicAndSoundAndLogOut() {
        login()
        val settings = open(SettingsActivity::class.java)
        Finger.snapshot(settings, "settings")
        // The services row opens the web activity with the terms URL passed in the KEY_WEB_URL
        // extra, not as intent data.
        Finger.tap(settings.findViewById(R.id.container_services))
        val web = AppHost.nextStarted()!!
        assertEquals(KarmaWebActivity::class.java.name, web.component!!.className)
        assertEquals("https://www.studio.example/terms_of_use.html", web.getStringExtra(KarmaWebActivity.KEY_WEB_URL))

        val music = settings.findViewById<SwitchCompat>(R.id.switch_music)
        Finger.tap(music)
        // getBoolean2 defaults to true here, so false can only come from a value the switch wrote.
        assertFalse(AppPrefs.getBoolean2("key_switch_music", true))
        // Turning music off stops BGMService, and the second tap below starts it again.
        assertEquals(BGMService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        Finger.tap(music)
        assertEquals(BGMService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        val sound = settings.findViewById<SwitchCompat>(R.id.switch_sound)
        Finger.tap(sound)
        assertFalse(AppPrefs.getBoolean2("key_switch_sound", true))
        // Played with the sound switch off, the click must not reach the SoundPool. The same call
        // after switching back on must play audio_click.
        SoundManager.playSound(1, 0)
        assertFalse(shadowOf(SoundManager.mSoundPool).wasResourcePlayed(R.raw.audio_click))
        Finger.tap(sound)
        SoundManager.playSound(1, 0)
        assertTrue(shadowOf(SoundManager.mSoundPool).wasResourcePlayed(R.raw.audio_click))

        // Signing out first shows a confirmation dialog fragment. It is taken as the last fragment
        // added, and its yes button clears the session.
        Finger.tap(settings.findViewById(R.id.btn_sign_out))
        val dialog = (settings as FragmentActivity).supportFragmentManager.fragments.last()
        dialog.requireView().findViewById<View>(R.id.yes_btn).performClick()
        AppHost.idle()
        // An empty login store and a new LuckyLoginActivity together show the session was dropped.
        assertNull(CacheRegistry.loginInfoStore.get())
        assertEquals(LuckyLoginActivity::class.java.name, AppHost.nextStarted()!!.component!!.className)
    }

    @Test
    fun editProfileUploadsTheAvatarAndSavesTheChanges() {
        login()
        val edit = open(EditUserInfoActivity::class.java)
        // The toolbar title acts as the save button and stays hidden until a field is edited.
        val save = binding(edit).toolbar.titleText
        assertEquals(View.GONE, save.visibility)
        binding(edit).etName.setText("Dolphin Fan")
        assertEquals(View.VISIBLE, save.visibility)

        // The gallery pick: the picker hands back an image file.
        Finger.snapshot(edit, "profile-edit")
        Finger.tap(binding(edit).ivAvatar)
        // The avatar tap asks for an ACTION_PICK result.
        val pick = shadowOf(edit).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val image = File(app.cacheDir, "picked.png")
        // A real 40 by 30 PNG is written so that the editor has an actual image to decode when the
        // pick result comes back.
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", image)
        // The file's Uri is delivered as the picker's RESULT_OK data, and the idle lets the upload
        // finish before saving.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        AppHost.idle()

        Finger.tap(save)
        val saved = CacheRegistry.loginInfoStore.get()!!
        assertEquals("Dolphin Fan", saved.name)
        // The stored avatar must point under the server's media/ path, which shows it came back
        // from the upload rather than from the local file. The message prints the actual value on
        // failure.
        assertTrue(saved.avatar, saved.avatar!!.startsWith(AppHost.server().baseUrl + "media/"))
        assertTrue(edit.isFinishing)
    }

    @Test
    fun editProfileWithAnExpiredSessionGoesBackToLogin() {
        login()
        val edit = open(EditUserInfoActivity::class.java)
        val info = CacheRegistry.loginInfoStore.get()!!
        // Only the stored session token is replaced, so the save request goes out with a token the
        // server is expected to refuse.
        info.accessToken = "expired"
        CacheRegistry.loginInfoStore.save(info)
        // Editing the phone makes the save button visible, so the tap below reaches the save code.
        binding(edit).etPhone.setText("555 0100")
        AppHost.idle()
        Finger.tap(binding(edit).toolbar.titleText)
        // A refused session must send the user to login, empty the store and finish the editor.
        assertEquals(LuckyLoginActivity::class.java.name, AppHost.nextStarted()!!.component!!.className)
        assertNull(CacheRegistry.loginInfoStore.get())
        assertTrue(edit.isFinishing)
    }

    @Test
    fun webPageLoadsItsUrlWithTheTitleAndPinsCertificates() {
        // The title comes from an extra and the URL from the intent data. The offline case below
        // passes the URL through KEY_WEB_URL instead.
        val intent = Intent().putExtra(KarmaWebActivity.KEY_TITLE_NAME, "Privacy")
            .setData(Uri.parse("https://www.studio.example/privacy.html"))
        val web = open(KarmaWebActivity::class.java, intent)
        val view = web.findViewById<LuckyTimeWebView>(R.id.karmaWebView)
        // lastLoadedUrl shows the data URL was loaded unchanged.
        assertEquals("https://www.studio.example/privacy.html", shadowOf(view).lastLoadedUrl)
        assertTrue(AppHost.visibleTexts(web).contains("Privacy"))
        Finger.snapshot(web, "web-page")
        Finger.tap(web.binding.headerBinding.icon)
        assertTrue(web.isFinishing)

        // The client is used on its own here, apart from the activity, to test its SSL decision
        // directly.
        val client = KarmaWebViewClient()
        val pinned = CertificateFactory.getInstance("X.509")
            .generateCertificate(app.resources.openRawResource(R.raw.wordfunapp_com)) as X509Certificate
        // A certificate read from the wordfunapp_com raw resource must be let through despite the
        // untrusted error, while an unrelated one must not be.
        assertTrue(sslAnswer(client, SslCertificate(pinned)))
        assertFalse(sslAnswer(client, SslCertificate("other.example", "Other CA", "", "")))

        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // With no active network, opening the page must finish the activity straight away and show
        // connection_error_prompt as a toast.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val offline = open(KarmaWebActivity::class.java, Intent().putExtra(KarmaWebActivity.KEY_TITLE_NAME, "Terms")
            .putExtra(KarmaWebActivity.KEY_WEB_URL, "https://www.studio.example/terms_of_use.html"))
        assertTrue(offline.isFinishing)
        assertEquals(app.getString(R.string.connection_error_prompt), ShadowToast.getTextOfLatestToast())
    }

    /**
     * Returns the editor's ProfileEditBaseBinding as Player.binding finds it.
     */
    private fun binding(edit: EditUserInfoActivity) = Player.binding<ProfileEditBaseBinding>(edit)

    /** True when the client lets the page go on past an SSL error for this certificate. */
    private fun sslAnswer(client: KarmaWebViewClient, certificate: SslCertificate): Boolean {
        // Only proceed sets the flag. cancel does nothing, so false covers both a cancel and no
        // answer at all.
        var proceeded = false
        val handler = object : SslErrorHandler() {
            override fun proceed() { proceeded = true }
            override fun cancel() {}
        }
        // The WebView argument is null. The error is SSL_UNTRUSTED, carries the given certificate
        // and uses a placeholder URL.
        client.onReceivedSslError(null, handler, SslError(SslError.SSL_UNTRUSTED, certificate, "https://x.example"))
        return proceeded
    }
}
