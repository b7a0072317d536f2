/*
 * Checks that an install referrer broadcast is sent to the server with its utm fields split out
 * and saved raw in the "kochava" preferences, and that a blank referrer sends nothing.
 */
package push

import android.content.Context
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.AppHost

@RunWith(RobolectricTestRunner::class)
class InstallReferrerTest {

    @Test
    fun thePlayStoreReferrerIsTrackedAndHandedToKochava() {
        val app = RuntimeEnvironment.getApplication()
        val server = AppHost.server()
        // The device id has to exist before the install record is built.
        givenDevice()
        // Besides the three utm pairs, the string holds a pair with two '=' signs. Only the utm
        // fields and the raw string are checked.
        val referrer = "utm_source=google&utm_medium=cpc&utm_campaign=spring&bad=a=b"
        app.sendBroadcast(Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.packageName)
            .putExtra("referrer", referrer))
        assertTrue(waitFor { server.installs().any { it.get("referrer")?.asString == referrer } })
        // single also asserts that exactly one install record carries this referrer.
        val install = server.installs().single { it.get("referrer")?.asString == referrer }
        assertEquals("google", install.get("utmSource").asString)
        assertEquals("cpc", install.get("utmMedium").asString)
        assertEquals("spring", install.get("utmCampaign").asString)
        assertEquals(referrer, app.getSharedPreferences("kochava", Context.MODE_PRIVATE).getString("referrer", null))

        val before = server.installs().size
        // A referrer of a single space must add no install record. The idle lets any upload run
        // before the count is compared.
        app.sendBroadcast(Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.packageName).putExtra("referrer", " "))
        AppHost.idle()
        assertEquals(before, server.installs().size)
    }
}
