package reward

import android.app.Activity
import android.provider.Settings
import android.view.ViewGroup
import app.cache.CacheRegistry
import app.network.NetworkModule
import app.util2.executeBaseRes
import com.symero.spi.model.LoginInfo
import com.symero.spi.model.LoginReq
import com.symero.spi.model.NodelInfo
import com.symero.spi.model.RewardReportReq
import org.robolectric.RuntimeEnvironment
import testsupport.AppHost

/** A new player for each test, signed in and paid through the app's own calls and stores. */
object Player {
    private var count = 0

    /**
     * Signs in a new account, earns [cash] as a dividend and [tokens] from a bubble, keeps the assets
     * as the game does (ids 1 token, 2 cash, 3 level) and signs in again, as the next start would.
     */
    fun signIn(cash: Long = 0, tokens: Long = 0): LoginInfo {
        AppHost.server()
        // A device has an ANDROID_ID, which the app's device id is made from.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val api = NetworkModule.luckyApiService
        val login = LoginReq(token = "reward-player-${++count}-${System.nanoTime()}")
        CacheRegistry.loginInfoStore.save(api.login(login).executeBaseRes())
        api.reportReward(RewardReportReq("dividend", listOf(NodelInfo(unit = "cash", number = cash)))).executeBaseRes()
        val assets = api.reportReward(RewardReportReq("bubble", listOf(NodelInfo(unit = "token", number = tokens))))
            .executeBaseRes().assets!!
        listOf("token", "cash", "level").forEachIndexed { i, unit ->
            CacheRegistry.nodelInfoStore.box().put(assets.first { it.unit == unit }.also { it.id = i + 1L })
        }
        return api.login(login).executeBaseRes().also { CacheRegistry.loginInfoStore.save(it) }
    }

    /** Idles the main looper until [done] holds (the server and work threads answer meanwhile), at most 5 s. */
    fun waitFor(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            if (System.currentTimeMillis() > end) return false
            AppHost.idle(2)
        }
        return true
    }

    /** The data binding of an activity's content (the binding runtime tags its root with it). */
    @Suppress("UNCHECKED_CAST")
    fun <B> binding(activity: Activity): B =
        activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).tag as B
}
