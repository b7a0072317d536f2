/*
 * Tests PayPal cash redemption on RewardCashActivity, which shows one of three fragments in
 * cash_fragment_layout depending on the user's cash and any pending redemption. In the redeem
 * flow, submitting opens a location screen for a result. The test runs that screen with location
 * permissions granted and coordinates set through system properties, then returns its result so
 * the activity can send the request. Each test starts from cleared data and signs in again with
 * the cash amount it needs.
 */
package reward

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import app.network.NetworkModule
import app.reward.CashAvailableFragment
import app.reward.CashNotEnoughFragment
import app.reward.CashUnavailableFragment
import app.util2.executeBaseRes
import com.symero.activity.reward.RewardCashActivity
import com.symero.business.location.LocationActivity
import com.symero.spi.model.RedeemRequestReq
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

/** PayPal cash: RewardCashActivity is reached through its manifest entry (nothing in the app starts it). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CashTest {
    /**
     * Read when the instance is created, and JUnit creates one per test, so this is the current
     * test's application.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = AppHost.clearData()

    private fun open() = AppHost.start(Intent(app, RewardCashActivity::class.java)).get() as RewardCashActivity

    /**
     * Polls until the fragment in cash_fragment_layout is of the given type, because the choice
     * waits on the server's cash info.
     */
    private fun shows(activity: RewardCashActivity, type: Class<*>) =
        Player.waitFor { type.isInstance(activity.supportFragmentManager.findFragmentById(R.id.cash_fragment_layout)) }

    @Test
    fun redeemsCashToPaypalWithTheLocation() {
        Player.signIn(cash = 12_000)
        val activity = open()
        // With 12,000 cash and nothing pending, the available form is shown.
        assertTrue(shows(activity, CashAvailableFragment::class.java))
        activity.findViewById<EditText>(R.id.email_ed).setText("ann@example.com")
        activity.findViewById<EditText>(R.id.paypal_account_ed).setText("ann@paypal.example")
        Finger.snapshot(activity, "paypal-cash")
        Finger.tap(activity.findViewById(R.id.cash_submit_btn))

        // Submitting asks for a result. The intent is run here as a real activity so its result
        // can be handed back.
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // The location screen takes its coordinates from these system properties.
        System.setProperty("location.latitude", "-6.2")
        System.setProperty("location.longitude", "106.8")
        val location = AppHost.start(request.intent).get()
        assertTrue(Player.waitFor { location.isFinishing })
        // The location activity's own result code and data are delivered back as the submit's
        // result.
        shadowOf(activity).receiveResult(request.intent, shadowOf(location).resultCode, shadowOf(location).resultIntent)

        assertTrue(Player.waitFor { activity.isFinishing })
        assertEquals(app.getString(R.string.add_redeem_request_ok), ShadowToast.getTextOfLatestToast())
        val cash = NetworkModule.luckyApiService.getCashInfo().executeBaseRes()
        // After redeeming, the server reports a non-blank active redemption.
        assertTrue(cash.activeRedeemCash!!.isNotBlank())
    }

    @Test
    fun showsNotEnoughBelowTheAmountAndUnavailableWhileARedemptionIsPending() {
        Player.signIn(cash = 5_000)
        // 5,000 cash shows the not-enough fragment, while 12,000 below shows the form, so the
        // amount needed lies above 5,000 and at most 12,000.
        assertTrue(shows(open(), CashNotEnoughFragment::class.java))

        Player.signIn(cash = 12_000)
        // A redemption sent straight through the API leaves one pending, which makes the screen
        // show the unavailable fragment even with enough cash.
        NetworkModule.luckyApiService.redeemCash(RedeemRequestReq("cash", "cash", 1, "a@b.c", "{}")).executeBaseRes()
        assertTrue(shows(open(), CashUnavailableFragment::class.java))
    }
}
