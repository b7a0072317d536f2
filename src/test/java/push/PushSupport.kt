package push

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import android.content.Context
import android.provider.Settings
import app.cache.CacheRegistry
import app.network.NetworkModule
import app.util2.executeBaseRes
import com.symero.spi.model.LoginInfo
import com.symero.spi.model.LoginReq
import org.robolectric.RuntimeEnvironment
import testsupport.AppHost

/** Robolectric's device has no ANDROID_ID, which the app's device id is made from: give it one. */
fun givenDevice() {
    val resolver = RuntimeEnvironment.getApplication().contentResolver
    if (Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID) == null) {
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "5f3c9a1e7b2d4c60")
    }
}

/** Signs this device in as a guest through the app's own login call and keeps the session, as the login screen does. */
fun signIn(): LoginInfo {
    AppHost.server()
    givenDevice()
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
 * The system starts ProcessLifecycleOwner from the manifest's startup provider before the application is
 * created; Robolectric installs no providers and keeps the owner for the whole JVM. This attaches it to
 * this test's application, with no screen open (earlier tests may have left theirs open): the app is in
 * the background.
 */
fun appInBackground() {
    val owner = ProcessLifecycleOwner.get()
    ProcessLifecycleOwner::class.java.getMethod("init\$lifecycle_process_release", Context::class.java)
        .invoke(null, RuntimeEnvironment.getApplication())
    for ((name, value) in listOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true)) {
        ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
    }
    val registry = owner.lifecycle as LifecycleRegistry
    registry.currentState = Lifecycle.State.STARTED
    registry.currentState = Lifecycle.State.CREATED
}
