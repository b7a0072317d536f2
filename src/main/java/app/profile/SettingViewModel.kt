/*
 * Gives the settings screen its state: cached login and node info are copied straight into
 * LiveData, and invitation info and logout are fetched by network calls run in launchAsync and
 * awaited inside launchMain. Any exception from those calls is posted to errorEvents rather than
 * rethrown. Logout wraps its request in beginRequest and endRequest, which start and stop the
 * disposables tracker. Companion functions read the lucky code from the cached login info without
 * needing an instance.
 */
package app.profile

import androidx.lifecycle.MutableLiveData
import app.cache.CacheRegistry
import app.network.NetworkModule
import app.util2.executeBaseRes
import app.util2.executeOrThrow
import app.util2.launchAsync
import app.util2.launchMain
import com.symero.SymeRoApplication
import com.symero.spi.model.InvitationModel
import com.symero.spi.model.LoginInfo
import com.symero.spi.model.LoginOutReq
import com.symero.spi.model.NodelInfo
import karma.core.LoadingTracker
import karma.ui.ScopedViewModel

class SettingViewModel : ScopedViewModel() {
    val loginInfoLiveData by lazy { MutableLiveData<LoginInfo>() }
    val logOutLiveData by lazy { MutableLiveData<Boolean>() }
    val invitationLiveData by lazy { MutableLiveData<InvitationModel>() }
    private val disposables = LoadingTracker()
    val nodelInfoLiveData by lazy { MutableLiveData<NodelInfo>() }

    fun loadLoginInfo() {
        // When nothing is cached the method returns without setting the LiveData, so observers
        // keep any earlier value.
        val loginVo = CacheRegistry.loginInfoStore.get() ?: return
        loginInfoLiveData.value = loginVo
    }

    fun loadNodelInfo() {
        // Reads the entry with the fixed id 2L and assigns the result as is.
        val loginVo = CacheRegistry.nodelInfoStore.box().get(2L)
        nodelInfoLiveData.value = loginVo

    }

    fun getInvitationInfo(isKhmer: Boolean){
        launchMain {
            try {
                // The call runs in launchAsync and is awaited here, so the LiveData assignment
                // happens back in the launchMain block.
                val res = launchAsync { executeBaseRes(NetworkModule.luckyApiService.getInvitationInfo()) }
                val vo = res.await()
                invitationLiveData.value = vo
            }catch (ex: Exception){
                ex.printStackTrace()
                errorEvents.value = ex
            }
        }
    }

    fun startLogOut() {
        launchMain {
            beginRequest()
            try {
                val response =
                    launchAsync {
                        val res = executeOrThrow(NetworkModule.luckyApiService.logout(LoginOutReq()))
                        // The shared cache is cleared inside the async block, before the result
                        // reaches logOutLiveData.
                        if (res.isCodeOk()){
                            SymeRoApplication.instance.clearShareCache()
                        }
                        res
                    }
                val res = response.await()
                // A response whose code is not OK posts false; an exception skips this line and
                // goes to errorEvents instead.
                logOutLiveData.value = res.isCodeOk()

            }catch (e: Exception){
                e.printStackTrace()
                errorEvents.value = e
            }finally {
                // The finally block keeps start and stop paired whether the request succeeds or
                // throws.
                endRequest()
            }
        }

    }

    companion object {
        fun getLuckyCode(): String{
            // Returns an empty string when no login info is cached; the three functions below
            // return the same value.
            val loginVo = CacheRegistry.loginInfoStore.get() ?: return ""
            return loginVo.luckyCode
        }

        fun getInviteCode() = getLuckyCode()

        fun getInviteLink() = getLuckyCode()

        fun getInvitationCode() = getLuckyCode()
    }

    fun observeEvents() = disposables.observe()

    fun beginRequest() {
        disposables.start()
    }

    fun endRequest() {
        disposables.stop()
    }

}
