/*
 * Backs the cash-redemption screen. refresh loads the gift cash info and posts one RedeemState
 * chosen from that info and the cached login balance. startRedeemRequestByCash then submits a cash
 * redemption for the loaded info and saves the returned login data. Both run the network call off
 * the main coroutine, post any failure to errorEvents, and wrap the work in start/stopLoading so
 * observeLoading reflects it. startRedeemRequestByCash does nothing until refresh has posted cash
 * info.
 */
package app.reward

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cache.CacheRegistry
import app.cache.EntityStore
import karma.core.BindState
import karma.core.LoadingTracker
import app.network.NetworkModule
import app.util2.executeBaseRes
import app.util2.executeOrThrow
import app.util2.launchAsync
import app.util2.launchMain
import com.symero.spi.model.CommonParam
import com.symero.spi.model.GiftCashInfo
import com.symero.spi.model.LoginInfo
import com.symero.spi.model.RedeemRequestReq
import karma.ui.ScopedViewModel

class RewardCashViewModel : ScopedViewModel() {
    private val loadTracker: LoadingTracker
    /**
     * Each LiveData is created on the first call to its getter and reused after that; values
     * arrive through postValue, so observers see them on a later main-thread dispatch.
     */
    private val cashInfo: Lazy<MutableLiveData<GiftCashInfo>> = lazy { MutableLiveData<GiftCashInfo>() }
    private val redeemResult: Lazy<MutableLiveData<RedeemState>> = lazy { MutableLiveData<RedeemState>() }
    private val redeemSuccess: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData<Boolean>() }

    init {
        val loadTracker = LoadingTracker()
        this.loadTracker = loadTracker
    }

    fun getCashInfo(): MutableLiveData<GiftCashInfo> {
        return this.cashInfo.value
    }

    fun getRedeemResult(): MutableLiveData<RedeemState> {
        return this.redeemResult.value
    }

    fun getRedeemSuccess(): MutableLiveData<Boolean> {
        return this.redeemSuccess.value
    }

    fun observeLoading(): LiveData<BindState> {
        return this.loadTracker.observe()
    }

    fun refresh() {
        launchMain {
            startLoading()
            val deferred = launchAsync {
                NetworkModule.luckyApiService.getCashInfo().executeBaseRes()
            }
            try {
                val giftInfo = deferred.await()
                getCashInfo().postValue(giftInfo)
                // A non-blank activeRedeemCash posts LoginRequiredState; otherwise the state comes
                // from the balance check below.
                val cashId = giftInfo.activeRedeemCash
                // No pending redemption: the balance decides whether one can be started
                if (cashId == null || cashId.isBlank()) {
                    val loginInfo = CacheRegistry.loginInfoStore.get()
                    // A missing login counts as a balance of 0. For example, cash 50 against
                    // amount 100 posts InsufficientTokensState, while cash 100 or more posts
                    // RedeemSuccessState.
                    if ((if (loginInfo != null)
                            loginInfo.cash
                        else
                            0L) < giftInfo.amount) {
                        getRedeemResult().postValue(InsufficientTokensState)
                        // Leaving the coroutine here still runs the finally block, so loading is
                        // stopped on this path too.
                        return@launchMain
                    }
                    getRedeemResult().postValue(RedeemSuccessState)
                } else {
                    getRedeemResult().postValue(LoginRequiredState)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                errorEvents.postValue(e)
            } finally {
                stopLoading()
            }
        }
    }

    override fun startLoading() {
        this.loadTracker.start()
    }

    fun startRedeemRequestByCash(locationStr: String, email: String, paypalAccountEmail: String) {
        // Uses whatever cash info the last refresh posted; with none yet, no request is sent and
        // loading never starts.
        val giftCashInfo = getCashInfo().value ?: return
        launchMain {
            startLoading()
            val async = launchAsync {
                val redeemRequestReq = RedeemRequestReq(
                    "cash",
                    giftCashInfo.name,
                    giftCashInfo.id,
                    email,
                    locationStr,
                    paypalAccountEmail,
                    CommonParam()
                )
                executeOrThrow(NetworkModule.luckyApiService.redeemCash(redeemRequestReq))
            }
            try {
                val redeemResponse = async.await()
                // A non-OK code and a missing payload are treated alike, reported as an
                // IllegalArgumentException carrying the server message.
                if (!redeemResponse.isCodeOk() || redeemResponse.data == null) {
                    errorEvents.postValue(IllegalArgumentException(redeemResponse.message))
                } else {
                    // The returned login data replaces the cached login, so the next refresh
                    // checks the balance against it.
                    getRedeemSuccess().postValue(true)
                    (CacheRegistry.loginInfoStore as EntityStore<LoginInfo>).save(redeemResponse.data)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                errorEvents.postValue(e)
            } finally {
                stopLoading()
            }
        }
    }

    override fun stopLoading() {
        this.loadTracker.stop()
    }
}
