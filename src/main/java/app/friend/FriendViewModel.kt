/*
 * Fetches invitation info and binds a friend code through the API service, publishing results to
 * LiveData. Each call awaits a deferred request inside launchMain; failures print their stack
 * trace and go to errorEvents. A single LoadingTracker backs loadingState, and each show is paired
 * with a hide in finally.
 */
package app.friend

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.EventReporter
import app.cache.CacheRegistry
import app.network.NetworkModule
import app.util2.executeBaseRes
import app.util2.launchAsync
import app.util2.launchMain
import com.symero.spi.model.BindFriendCodeReq
import com.symero.spi.model.InvitationModel
import com.symero.spi.model.LoginInfo
import karma.core.BindResult
import karma.core.BindState
import karma.core.LoadingTracker
import karma.ui.ScopedViewModel

class FriendViewModel : ScopedViewModel() {

    private val loader = LoadingTracker()

    val inviteCodeLiveData by lazy { MutableLiveData<BindResult<String>>() }
    val invitationInfoLiveData by lazy { MutableLiveData<InvitationModel>() }

    fun fetchInvitationInfo(isShowLoading: Boolean) {
        launchMain {
            // The finally block checks the same flag, so start and stop calls on the tracker stay
            // paired.
            if (isShowLoading) showLoading()
            val deferred = launchAsync {
                executeBaseRes(NetworkModule.getLuckyApiService().getInvitationInfo())
            }
            try {
                val result = deferred.await()
                invitationInfoLiveData.value = result
            } catch (e: Exception) {
                e.printStackTrace()
                errorEvents.value = e
            } finally {
                if (isShowLoading) hideLoading()
            }
        }
    }

    fun startBindFriendCode(code: String) {
        launchMain {
            showLoading()
            val def = launchAsync {
                executeBaseRes<LoginInfo>(
                    NetworkModule.getLuckyApiService().bindFriendCode(BindFriendCodeReq(code))
                ).apply {
                    // Login info is saved inside the async block, before the LiveData update, so
                    // it stays stored even if the next step throws.
                    CacheRegistry.loginInfoStore.save(this)
                }
            }
            try {
                val loginInfo = def.await()
                // A null invitedLuckyCode makes !! throw; the catch posts it to errorEvents and
                // the report is skipped.
                inviteCodeLiveData.value = BindResult(loginInfo.invitedLuckyCode!!)
                EventReporter.report("submit_friend_lucky_code")
            } catch (e: Exception) {
                e.printStackTrace()
                errorEvents.value = e
            } finally {
                hideLoading()
            }
        }
    }

    override val loadingState: LiveData<BindState>
        get() = loader.observe()

    override fun showLoading() {
        loader.start()
    }

    override fun hideLoading() {
        loader.stop()
    }
}
