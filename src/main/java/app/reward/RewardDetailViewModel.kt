/*
 * Decides whether a gift card can be redeemed and submits the redemption. checkRedeemable stores
 * the card and token, then posts one RedeemState. redeemByToken reads that stored card, so it has
 * to be called afterwards. Progress, success and errors are all posted as LiveData while the
 * request runs off the main thread.
 */
package app.reward

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cache.CacheRegistry
import app.network.NetworkModule
import app.util2.executeBaseRes
import app.util2.launchAsync
import app.util2.launchMain
import com.symero.spi.model.CommonParam
import com.symero.spi.model.GiftCard
import com.symero.spi.model.RedeemRequestReq
import karma.core.BindState
import karma.core.LoadingTracker
import karma.ui.ScopedViewModel

class RewardDetailViewModel : ScopedViewModel() {

    private val progress: LoadingTracker = LoadingTracker()
    val token: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val giftCard: MutableLiveData<GiftCard> by lazy { MutableLiveData<GiftCard>() }
    val redeemState: MutableLiveData<RedeemState> by lazy { MutableLiveData<RedeemState>() }
    /**
     * Observed loading state, which startLoading and stopLoading below drive through the tracker.
     */
    val progressState: LiveData<BindState>
        get() = progress.observe()

    /**
     * 兑现成功
     */
    val redeemSucceeded: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * 检查是否能兑换
     */
    fun checkRedeemable(cardInfo: GiftCard, token: String?) {
        // Stored before any check so that redeemByToken can still read the card when the check
        // exits early.
        this.giftCard.value = cardInfo
        this.token.value = token
        if (token != null && !token.isBlank()) {
            // 未登录
            redeemState.value = LoginRequiredState
            return
        }
        // Balance comes from the cached login info and counts as 0 when none is cached. For
        // example, priceToken 500 against a cached 300 posts InsufficientTokensState.
        val tokens = CacheRegistry.loginInfoStore.get()?.token ?: 0L
        // 余额不足
        if (tokens < cardInfo.priceToken) {
            redeemState.value = InsufficientTokensState
            return
        }

        // 已领完
        if (cardInfo.leftCount <= 0) {
            redeemState.value = SoldOutState
            return
        }

        // 可兑换
        redeemState.value = RedeemSuccessState
    }

    // 请求领取奖励
    fun redeemByToken(addressGson: String, email: String) {
        // No request is sent unless checkRedeemable has stored a card.
        val card = this.giftCard.value ?: return
        launchMain {
            startLoading()
            try {
                // The request runs in launchAsync and is awaited, so its result is handled on the
                // main coroutine.
                val data = launchAsync {
                    executeBaseRes(
                        NetworkModule.getLuckyApiService().redeemCash(
                            RedeemRequestReq(
                                targetType = "gift_card",
                                targetName = card.name,
                                targetId = card.id,
                                userEmail = email,
                                userLocation = addressGson,
                                null,
                                commonParam = CommonParam()
                            )
                        ),
                        needDecrypt = true
                    )
                }.await()
                redeemSucceeded.value = true
                // The response replaces the cached login info, which is where checkRedeemable
                // reads the balance.
                CacheRegistry.loginInfoStore.save(data)
            } catch (e: Exception) {
                e.printStackTrace()
                errorEvents.value = e
            } finally {
                // stopLoading pairs with startLoading whether the request succeeds or throws.
                stopLoading()
            }
        }
    }

    override fun startLoading() {
        progress.start()
    }

    override fun stopLoading() {
        progress.stop()
    }
}
