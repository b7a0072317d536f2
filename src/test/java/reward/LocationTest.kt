/*
 * Tests the location screen on its own, built with Robolectric's activity controller. It finishes
 * either with RESULT_OK and a location string or with RESULT_CANCELED and a toast. Each test sets
 * permissions, the location switch and the latitude and longitude system properties before
 * setup(), because the activity checks them as it starts. One test gives the platform geocoder its
 * answer through the activity's lazy delegate field before creation. Another advances the main
 * looper to reach the 20-second timeout.
 */
package reward

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import app.exception.LocationDisabledException
import com.symero.business.location.LocationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import playgame.free.win.dolphin.R
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LocationTest {
    /**
     * The application whose permissions and location service the shadows change.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Coarse and fine location together; tests that grant neither make the activity request them.
     */
    private val permissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

    @Before
    fun setUp() {
        // Location is on by default; only refusesWhenLocationStaysOff turns it off.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        // System properties are shared by the whole process, so a position set by an earlier test,
        // such as GiftCardTest, would otherwise give a fix here.
        System.clearProperty("location.latitude")
        System.clearProperty("location.longitude")
    }

    /**
     * Polls the looper for up to 5 s through Player.waitFor and returns false on timeout, so the
     * assertTrue around it fails instead of hanging.
     */
    private fun finished(activity: Activity) = Player.waitFor { activity.isFinishing }

    @Test
    fun answersTheAddressOfOneFix() {
        shadowOf(app).grantPermissions(*permissions)
        System.setProperty("location.latitude", "-6.2")
        System.setProperty("location.longitude", "106.8")
        // The controller is built but not yet created, so the geocoder can be set up before
        // onCreate uses it.
        val controller = Robolectric.buildActivity(LocationActivity::class.java)
        // What the platform's geocoder answers for that position.
        val geocoder = LocationActivity::class.java.getDeclaredField("geocoder\$delegate")
            .apply { isAccessible = true }.get(controller.get()) as Lazy<*>
        // Reflection reads the backing field of a Kotlin by-lazy property; reading value creates
        // the Geocoder, so its shadow can be given one address with locality Jakarta.
        shadowOf(geocoder.value as Geocoder).setFromLocation(listOf(Address(Locale.US).apply { locality = "Jakarta" }))
        // setup() runs create, start and resume, and the activity then reads the position and asks
        // the geocoder.
        val activity = controller.setup().get()

        assertTrue(finished(activity))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result's location string holds the locality as a quoted value.
        assertTrue(LocationActivity.getLocationInfo(shadowOf(activity).resultIntent).contains("\"Jakarta\""))
    }

    @Test
    fun refusesWhenThePermissionIsDenied() {
        // With no permissions granted, the activity requests them while it starts.
        val activity = Robolectric.buildActivity(LocationActivity::class.java).setup().get()
        val request = shadowOf(activity).lastRequestedPermission
        // The answer is delivered by hand with the request's own code and order, and every entry
        // is denied.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })

        assertTrue(finished(activity))
        assertEquals(app.getString(R.string.location_permissions_denied), ShadowToast.getTextOfLatestToast())
        // A denial ends the screen as canceled, after the toast.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun refusesWhenLocationStaysOff() {
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        // With location off, the activity opens the system location settings for a result instead
        // of asking for a fix.
        val activity = Robolectric.buildActivity(LocationActivity::class.java).setup().get()
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.action)
        // Coming back canceled from settings, with location still off, ends the screen with the
        // message of LocationDisabledException.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)

        assertTrue(finished(activity))
        assertEquals(LocationDisabledException().localizedMessage, ShadowToast.getTextOfLatestToast())
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun answersAnEmptyLocationWhenNoFixComesIn20Seconds() {
        shadowOf(app).grantPermissions(*permissions)
        // Permissions are granted but no position properties are set, so no fix ever comes.
        val activity = Robolectric.buildActivity(LocationActivity::class.java).setup().get()
        // At 19 s the screen is still waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19))
        assertTrue(!activity.isFinishing)
        // Two more seconds, 21 in all, pass the timeout, which therefore falls between 19 and 21
        // s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertTrue(finished(activity))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // A timeout still answers RESULT_OK, with the empty object as the location.
        assertEquals("{}", LocationActivity.getLocationInfo(shadowOf(activity).resultIntent))
    }
}
