/*
 * Drives the gift-card reward flow under Robolectric. A signed-in player opens the token list and
 * taps a card, and the test starts by hand the detail screen that the list asks for. Redeeming
 * needs an email and then a location screen, whose result the test hands back to the detail screen
 * so the request reaches the server. The checks cover the toast, the result code, the local tokens
 * after the deduction and the server's active card, and then reopen the reloaded list to see that
 * card pending. The second test covers the refusals: too few tokens, a card the screen reports as
 * sold out, and an empty email.
 */
package reward

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.cache.CacheRegistry
import app.databinding.AbstractGiftCardBinding
import app.network.NetworkModule
import app.util2.executeBaseRes
import com.symero.activity.reward.RewardDetailActivity
import com.symero.activity.reward.RewardTokenActivity
import com.symero.spi.model.GiftCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import playgame.free.win.dolphin.R
import testsupport.AppHost
import testsupport.Finger

/** Gift cards for tokens: RewardTokenActivity is reached through its manifest entry (nothing in the app starts it). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GiftCardTest {
    /**
     * The application Robolectric created, used to build intents and look up the expected strings.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Each test starts from cleared data, so the login and stores of an earlier test cannot change
     * balances or card states here.
     */
    @Before
    fun setUp() = AppHost.clearData()

    /**
     * Starts the token list by class name, because nothing in the app starts it, and returns the
     * created activity.
     */
    private fun openList() = AppHost.start(Intent(app, RewardTokenActivity::class.java)).get()

    /** The next screen the app opened for a result (plain starts are skipped), if any. */
    private fun nextForResult(activity: Activity): Intent? =
        generateSequence { shadowOf(activity).nextStartedActivityForResult }.firstOrNull { it.requestCode >= 0 }?.intent

    /** Taps the card at [position] in the list and opens the detail screen the list asks for. */
    private fun openCard(list: Activity, position: Int): Pair<Intent, Activity> {
        // getChildAt counts only the rows currently laid out, so position must be a row visible on
        // the first screen of the list.
        Finger.tap(list.findViewById<RecyclerView>(R.id.reward_recycleview).getChildAt(position))
        // The list opens the detail screen for a result; the !! fails the test at once if the tap
        // started nothing for a result.
        val request = nextForResult(list)!!
        // The request intent is returned with the screen so the caller can later deliver the
        // detail's result to the list under the same request.
        return request to AppHost.start(request).get()
    }

    /**
     * The button is read through the data binding tagged on the content root; its text shows the
     * card state: submit, free_tokens or got_it.
     */
    private fun submit(detail: Activity) = Player.binding<AbstractGiftCardBinding>(detail).btnSubmit

    @Test
    fun redeemsAGiftCardWithTheEmailAndLocation() {
        // The 20 000 000 tokens are the baseline for the deduction checked after redeeming.
        val tokens = Player.signIn(tokens = 20_000_000).token
        val list = openList()
        // The list loads its cards asynchronously, so the test polls until the 20M balance and
        // both prices are on screen.
        assertTrue(Player.waitFor { AppHost.visibleTexts(list).containsAll(listOf("20M", "10000000", "50000000")) })
        Finger.snapshot(list, "gift-cards")
        val (request, detail) = openCard(list, 0)
        Finger.snapshot(detail, "gift-card-detail")
        // With enough tokens, the first card offers a plain submit.
        assertEquals(app.getString(R.string.submit), submit(detail).text)
        detail.findViewById<EditText>(R.id.email_ed).setText("ann@example.com")
        // Submitting with an email makes the detail screen ask for a location screen for a result
        // instead of calling the server directly.
        Finger.tap(submit(detail))

        val locating = nextForResult(detail)!!
        // Permissions are granted before the location screen starts, so it goes straight to its
        // fix instead of asking the user.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // The location screen takes its position from these system properties, as LocationTest
        // also relies on.
        System.setProperty("location.latitude", "-6.2")
        System.setProperty("location.longitude", "106.8")
        val location = AppHost.start(locating).get()
        assertTrue(Player.waitFor { location.isFinishing })
        // Robolectric does not route results between activities, so the location screen's code and
        // intent are delivered to the detail screen by hand.
        shadowOf(detail).receiveResult(locating, shadowOf(location).resultCode, shadowOf(location).resultIntent)

        assertTrue(Player.waitFor { detail.isFinishing })
        assertEquals(app.getString(R.string.add_redeem_request_ok), ShadowToast.getTextOfLatestToast())
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
        // 20 000 000 minus the card's 10 000 000 leaves 10 000 000 in the stored login.
        assertEquals(tokens - 10_000_000L, CacheRegistry.loginInfoStore.get()!!.token)
        // The server now reports this card's name as the player's active redemption.
        assertEquals("Google Play 5", NetworkModule.luckyApiService.getGiftCardsInfo().executeBaseRes().activeRedeemGiftCard)

        // Back on the list, which reloads: the redeemed card is now pending.
        shadowOf(list).receiveResult(request, Activity.RESULT_OK, null)
        // Idling lets the list finish the reload that the OK result triggers.
        AppHost.idle()
        // In the reloaded list the pending card is read at position 1.
        val (_, pending) = openCard(list, 1)
        // A pending card only offers got_it, and its text names the card it waits for.
        assertEquals(app.getString(R.string.got_it), submit(pending).text)
        assertTrue(AppHost.visibleTexts(pending).contains(app.getString(R.string.gift_card_wait, "Google Play 5")))
    }

    @Test
    fun refusesWithTooFewTokensWhenSoldOutAndWithoutAnEmail() {
        // The same 20 000 000 tokens as the first test, so the second card is more than the player
        // holds.
        Player.signIn(tokens = 20_000_000)
        val list = openList()
        val (_, tooDear) = openCard(list, 1)
        assertEquals(app.getString(R.string.free_tokens), submit(tooDear).text)
        Finger.tap(submit(tooDear))
        // Instead of redeeming, the free_tokens button sends the player to the home screen to earn
        // more.
        assertEquals("com.symero.activity.home.LuckyHomeActivity", shadowOf(tooDear).nextStartedActivity.component!!.className)

        // The detail screen is opened directly with a card built here that is not in the list; it
        // shows the restock notice, and submit only closes it.
        val soldOut = AppHost.start(RewardDetailActivity.createIntent(app, GiftCard(id = 9, name = "Old card", priceToken = 1), null)).get()
        assertTrue(AppHost.visibleTexts(soldOut).contains(app.getString(R.string.the_prize_will_be_restocked_soon)))
        Finger.tap(submit(soldOut))
        assertTrue(soldOut.isFinishing)

        // The first card is affordable, but the email is left empty.
        val (_, redeemable) = openCard(list, 0)
        Finger.tap(submit(redeemable))
        // The empty field is refused with a toast naming it, and no location screen is requested.
        assertEquals("Email", ShadowToast.getTextOfLatestToast())
        assertEquals(null, nextForResult(redeemable))
    }
}
