package app.launch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cache.CacheRegistry
import app.environments.AppLogger
import app.environments.GameDataRepository
import app.network.NetworkModule
import app.util2.executeBaseRes
import app.util2.launchAsync
import app.util2.launchMain
import android.os.SystemClock
import com.symero.SymeRoApplication
import com.symero.activity.base.RetryInfo
import com.symero.spi.model.LoginReq
import com.symero.spi.model.WebTimeConsuming
import karma.core.AppPrefs as KarmaPrefs
import karma.core.BindResult
import karma.core.BindState
import karma.core.LoadingTracker
import karma.ui.ScopedViewModel
import app.exception.ApiException2

/**
 * Login flow: restores the session, performs the remote login and
 * loads the bundled configuration. [loginSuccess] emits `true` once
 * the user is logged in and the configuration is in place.
 */
class LoginViewModel : ScopedViewModel() {

    private val uiStateHolder = LoadingTracker()
    override val uiState: LiveData<BindState> get() = uiStateHolder.observe()

    val retryCount: MutableLiveData<Int> by lazy { MutableLiveData() }

    /** True when a session was restored or login succeeded. */
    val loggedIn: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    /**
     * Emits `true` once the user is logged in and the configuration
     * is in place.
     */
    val loginSuccess: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    private var loggingIn = false

    // ───────────────────── Public entry points ─────────────────────

    fun restoreSession() {
        // Any stored login info counts as a session; its contents are not checked here.
        val hasSession = CacheRegistry.loginInfoStore.get() != null
        loggedIn.value = hasSession
        if (hasSession) {
            // Configuration is reloaded only when the asset store is empty, but loginSuccess is
            // emitted for any restored session.
            if (CacheRegistry.nodelInfoStore.box().isEmpty) {
                loadConfigs()
            }
            this@LoginViewModel.loginSuccess.value = true
        }
    }

    fun logout() {
        SymeRoApplication.instance.clearShareCache()
        loggedIn.value = false
    }

    fun startLogin(retryCode: Int, account: String? = null, token: String? = null) {
        // Drops repeated calls while a login is in flight; the flag is cleared on completion,
        // whether the attempt succeeded or failed.
        if (loggingIn) return
        loggingIn = true
        launchMain {
            try {
                launchAsync {
                    val consuming = WebTimeConsuming(url = "v1/account/login")
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val info = executeBaseRes(
                        NetworkModule.luckyApiService.login(LoginReq(account, token))
                    )
                    // Measures only the network call; the cache writes below are not counted.
                    consuming.periodMillis = SystemClock.elapsedRealtime() - elapsedRealtime
                    consuming.uid = info.uid
                    CacheRegistry.webTimeConsumingStore.box().put(consuming)
                    CacheRegistry.loginInfoStore.save(info)
                    info
                }.await()
                loggedIn.value = true
                // Exceptions from loadConfigs, such as a null list, also reach the catch below and
                // raise a retry event.
                loadConfigs()
                this@LoginViewModel.loginSuccess.value = true
            } catch (e: Exception) {
                AppLogger.logError("onError(${e.message})", "karma_app")
                // Non-API exceptions give a null message; every failure still raises a retry
                // event. The server's update (5004) and login-expired (5001) codes take the place
                // of the retry code, so the screen shows their dialogs.
                val message = (e as? ApiException2)?.errorMessage()
                val code = (e as? ApiException2)?.code?.takeIf { it == 5004 || it == 5001 } ?: retryCode
                retryEvents.value = BindResult(RetryInfo(code, message))
            }
        }.invokeOnCompletion {
            loggingIn = false
        }
    }

    fun loginWithToken(token: String, retryCode: Int) = startLogin(retryCode, token = token)

    fun retry(retryCode: Int) = startLogin(retryCode)

    // ───────────────────── Config loading ──────────────────────────

    companion object {
        /**
         * Copies the bundled game configuration into [CacheRegistry]
         * and marks the user as new.
         */
        fun loadConfigs() {
            CacheRegistry.nodelInfoStore.box().put(GameDataRepository.txtAssets.toMutableList())
            KarmaPrefs.putBoolean("key_new_user", true)
            KarmaPrefs.putBoolean("key_clear_data", true)

            if (CacheRegistry.animalStore.box().isEmpty) {
                GameDataRepository.storeItems.list!!.toMutableList().apply {
                    // Ids are 1-based positions, e.g. the third item gets id 3.
                    forEachIndexed { idx, info -> info.id = idx + 1L }
                }.let { CacheRegistry.animalStore.box().put(it) }
            }

            // Must run after animalStore is filled, because each square copies the animal found by
            // its level. Square ids are squareIdx + 1, so squareIdx 0 gets id 1.
            for (levelInfo in GameDataRepository.priceIndex.squareLevelList!!) {
                val squareInfo =
                    CacheRegistry.animalStore.box().get(levelInfo.level.toLong()).toSquareAnimal()
                squareInfo.squareIdx = levelInfo.squareIdx
                squareInfo.id = levelInfo.squareIdx + 1L
                CacheRegistry.squareAnimalStore.box().put(squareInfo)
            }

            if (CacheRegistry.unlockStore.box().isEmpty) {
                GameDataRepository.storeUnlockList.list!!.toMutableList().apply {
                    forEachIndexed { idx, info -> info.id = idx + 1L }
                }.let { CacheRegistry.unlockStore.box().put(it) }
            }

            GameDataRepository.priceIndex.priceIdxList!!.toMutableList().apply {
                // Price entries are keyed by level rather than by position.
                forEach { it.id = it.level.toLong() }
            }.let { CacheRegistry.priceIdxStore.box().put(it) }

            GameDataRepository.priceIndex.dolphinNumList!!.copy().let {
                CacheRegistry.dolphinNumStore.save(it)
            }
        }
    }
}
