package friends

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.cache.CacheRegistry
import app.network.NetworkModule
import app.util2.executeBaseRes
import com.symero.spi.model.BindFriendCodeReq
import com.symero.spi.model.LoginInfo
import com.symero.spi.model.LoginReq
import com.symero.spi.model.NodelInfo
import com.symero.spi.model.RewardReportReq
import org.robolectric.Robolectric
import testsupport.AppHost

/** Players for the friends tests, signed in and paid through the app's own calls and stores. */
object Friends {
    /** Signs in the account named [name] (a new one the first time) and keeps it as the app does. */
    fun signIn(name: String): LoginInfo {
        AppHost.server()
        val info = NetworkModule.luckyApiService.login(LoginReq(token = name)).executeBaseRes()
        CacheRegistry.loginInfoStore.save(info)
        return info
    }

    /** A new account [name] binds [code] and earns a [cash] dividend, which its inviters share. */
    fun invitee(name: String, code: String, cash: Long): LoginInfo {
        signIn(name)
        val api = NetworkModule.luckyApiService
        val bound = api.bindFriendCode(BindFriendCodeReq(code)).executeBaseRes().also { CacheRegistry.loginInfoStore.save(it) }
        api.reportReward(RewardReportReq("dividend", listOf(NodelInfo(unit = "cash", number = cash)), true)).executeBaseRes()
        return bound
    }

    /** An activity of the app's kind, to start screens from or to show a tab in. */
    fun activity(): AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** Shows [fragment] in an activity, as the home shell does with its tabs. */
    fun <F : Fragment> host(fragment: F): Pair<AppCompatActivity, F> {
        val activity = activity()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        AppHost.idle()
        return activity to fragment
    }

    /** The texts a view (a dialog's, say) holds. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Idles the main looper until [done] holds (the server answers meanwhile), at most 5 s. */
    fun waitFor(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            if (System.currentTimeMillis() > end) return false
            AppHost.idle(2)
        }
        return true
    }
}
