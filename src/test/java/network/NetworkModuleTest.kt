package network

import app.cache.CacheRegistry
import app.exception.ApiException2
import app.exception.NoDataException
import app.network.NetworkModule
import app.util2.executeBaseRes
import com.symero.spi.model.LoginOutReq
import com.symero.spi.model.LoginReq
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppHost

@RunWith(RobolectricTestRunner::class)
class NetworkModuleTest {

    @Before
    fun setUp() {
        AppHost.server()
        AppHost.clearData()
    }

    @Test
    fun loginThroughNetworkModuleComesBackParsed() {
        val info = NetworkModule.luckyApiService.login(LoginReq(token = "guest-1")).executeBaseRes()
        assertTrue(info.uid > 0)
        assertTrue(!info.accessToken.isNullOrBlank())
        CacheRegistry.loginInfoStore.save(info)
        // The stored session is sent with the next call and accepted.
        val home = NetworkModule.luckyApiService.getAppData().executeBaseRes()
        assertEquals(info.uid, home.baseUserData!!.uid)
    }

    @Test
    fun errorAnswersRaiseTheExceptionsCallersCatch() {
        // No stored session: the server answers a non-zero code.
        try {
            NetworkModule.luckyApiService.getAppData().executeBaseRes()
            fail()
        } catch (e: ApiException2) {
            assertEquals(5001, e.code)
        }
        // An answer without data.
        CacheRegistry.loginInfoStore.save(NetworkModule.luckyApiService.login(LoginReq(token = "guest-2")).executeBaseRes())
        try {
            NetworkModule.luckyApiService.logout(LoginOutReq()).executeBaseRes()
            fail()
        } catch (e: NoDataException) {
        }
        // An HTTP error.
        val url = System.getProperty(NetworkModule.BASE_URL_PROPERTY)
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, url + "missing/")
        try {
            NetworkModule.luckyApiService.getAppData().executeBaseRes()
            fail()
        } catch (e: ApiException2) {
            assertEquals(404, e.code)
        } finally {
            System.setProperty(NetworkModule.BASE_URL_PROPERTY, url)
        }
    }
}
