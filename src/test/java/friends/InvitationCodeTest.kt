/*
 * Opens the invitation screen for a freshly signed-in user and checks that it shows the user's
 * code, copies it to the clipboard and shares it in a chooser intent. The inviter label then opens
 * BindInviterDialog. It must refuse an empty code, using the field's hint as toast, and an unknown
 * code, using the server's message, and stay open. It must then bind a real code even with spaces
 * around it. After that the label opens MyInviterDialog showing heading, name and level. The
 * inviter signs in first only to get an account and code; signing the user in second leaves the
 * user as the stored login.
 */
package friends

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import app.cache.CacheRegistry
import app.databinding.InviteRulesBaseBinding
import com.symero.activity.friend.InvitationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import playgame.free.win.dolphin.R
import testsupport.AppHost
import testsupport.Finger
import ui.dialog.BindInviterDialog
import ui.dialog.MyInviterDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InvitationCodeTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppHost.server()
        AppHost.clearData()
    }

    @Test
    fun showsCopiesAndSharesTheCodeAndBindsAnInviter() {
        val name = "code-${System.nanoTime()}"
        val inviter = Friends.signIn("$name-inviter")
        val code = Friends.signIn(name).luckyCode
        // start only fires the intent; AppHost.nextStarted picks it up and AppHost.start runs it.
        InvitationActivity.start(Friends.activity(), 2, 1)
        val activity = AppHost.start(AppHost.nextStarted()!!).get() as InvitationActivity
        val screen: InviteRulesBaseBinding = activity.mBinding
        assertTrue(AppHost.visibleTexts(activity).contains(code))
        Finger.snapshot(activity, "invitation")

        Finger.tap(screen.copyButton)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())
        Finger.tap(screen.inviteButton)
        assertTrue(AppHost.nextStarted()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains(code))

        // No inviter yet: the label opens the bind dialog, which refuses an empty and an unknown code.
        Finger.tap(screen.inviterLabel)
        val bind = activity.supportFragmentManager.findFragmentByTag(BindInviterDialog::class.java.name) as BindInviterDialog
        Finger.tap(bind.binding.btnUnlock)
        // The empty-code refusal shows the input's hint as its toast.
        assertEquals(bind.binding.etInviteCode.hint.toString(), ShadowToast.getTextOfLatestToast())
        bind.binding.etInviteCode.setText("NO-SUCH-CODE")
        Finger.tap(bind.binding.btnUnlock)
        assertTrue(Friends.waitFor { ShadowToast.getTextOfLatestToast() == "invite code not found" })
        // The refusal leaves the dialog added and binding.unlocked still true.
        assertTrue(bind.binding.unlocked && bind.isAdded)

        // The spaces around the code don't stop the bind, so the input is trimmed before it is
        // sent.
        bind.binding.etInviteCode.setText(" ${inviter.luckyCode} ")
        Finger.tap(bind.binding.btnUnlock)
        // Waits for the dialog to close and for the label to be enabled again after the request.
        assertTrue(Friends.waitFor { !bind.isAdded && screen.inviterLabel.isEnabled })
        // The stored login now carries the inviter's code.
        assertEquals(inviter.luckyCode, CacheRegistry.loginInfoStore.get()!!.invitedLuckyCode)

        // Bound: the label now shows the inviter.
        Finger.tap(screen.inviterLabel)
        val shown = activity.supportFragmentManager.findFragmentByTag(MyInviterDialog::class.java.name) as MyInviterDialog
        // Heading, name and level each stand in their own view.
        val texts = Friends.texts(shown.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf(app.getString(R.string.my_inviter), inviter.name!!, app.getString(R.string.animal_level, 1))))
        Finger.snapshot(activity, "my_inviter", shown.dialog)
        // Tapping the title closes the inviter dialog.
        Finger.tap(shown.requireView().findViewById(R.id.tv_title))
        assertFalse(shown.isAdded)
    }
}
