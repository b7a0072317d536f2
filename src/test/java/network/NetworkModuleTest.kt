/*
 * Checks that an HTTP error from the API is raised as ApiException2 carrying the response status.
 */
package network

import app.exception.ApiException2
import app.network.NetworkModule
import app.util2.executeBaseRes
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppHost

@RunWith(RobolectricTestRunner::class)
class NetworkModuleTest {

    @Test
    fun anHttpErrorRaisesTheApiExceptionWithItsStatus() {
        AppHost.server()
        val url = System.getProperty(NetworkModule.BASE_URL_PROPERTY)
        // Adding a path segment to the base URL read from this property sends getAppData to a path
        // the test server answers with 404.
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, url + "missing/")
        try {
            NetworkModule.luckyApiService.getAppData().executeBaseRes()
            fail()
        } catch (e: ApiException2) {
            assertEquals(404, e.code)
        } finally {
            // Restored in finally, so later tests get the real base URL even when the assertion
            // fails.
            System.setProperty(NetworkModule.BASE_URL_PROPERTY, url)
        }
    }
}
