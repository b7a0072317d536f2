package push

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.cache.CacheRegistry
import app.network.NetworkModule
import app.util2.executeBaseRes
import com.symero.spi.model.LoginInfo
import com.symero.spi.model.LoginReq
import testsupport.AppHost

/** Signs this device in as a guest through the app's own login call and keeps the session, as the login screen does. */
fun signIn(): LoginInfo {
    AppHost.server()
    val info = NetworkModule.luckyApiService.login(LoginReq()).executeBaseRes()
    CacheRegistry.loginInfoStore.save(info)
    return info
}

/** Idles the main looper until [done] holds (work threads and the server answer meanwhile), at most 5 s. */
fun waitFor(done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + 5000
    while (!done()) {
        if (System.currentTimeMillis() > end) return false
        AppHost.idle(2)
    }
    return true
}

/**
 * ProcessLifecycleOwner is one object per JVM: screens that earlier tests left open would keep the app
 * "in the foreground". This sends it to the background, as if they had all been closed.
 */
fun appInBackground() {
    val owner = ProcessLifecycleOwner.get()
    for ((name, value) in listOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true)) {
        ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
    }
    val registry = owner.lifecycle as LifecycleRegistry
    registry.currentState = Lifecycle.State.STARTED
    registry.currentState = Lifecycle.State.CREATED
}
