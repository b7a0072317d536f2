/*
 * Loads the gift card catalogue and the formatted token balance for the rewards screen. refreshAll
 * starts both at once. Only the catalogue request drives the progress state, and its failures are
 * posted to errorEvents instead of being thrown.
 */
package app.reward

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cache.CacheRegistry
import app.network.NetworkModule
import app.util2.executeBaseRes
import app.util2.launchAsync
import app.util2.launchMain
import com.symero.spi.model.GiftCardsInfo
import karma.core.BindState
import karma.core.LoadingTracker
import formatting.CurrencyFormatter
import karma.ui.ScopedViewModel

class RewardViewModel : ScopedViewModel() {

    private val progress = LoadingTracker()

    val token by lazy { MutableLiveData<String>() }

    val giftInfo by lazy { MutableLiveData<GiftCardsInfo>() }

    val progressState: LiveData<BindState>
        get() = progress.observe()

    fun refreshAll() {
        requestGiftInfo()
        refreshToken()
    }

    fun refreshToken() {
        launchMain {
            // The balance is read from the cached login info, the same store a successful
            // redemption on the detail screen overwrites, and is formatted by CurrencyFormatter.
            val info = CacheRegistry.loginInfoStore.get()
            token.value = CurrencyFormatter.format(info!!.token)
        }
    }

    fun requestGiftInfo() {
        launchMain {
            startLoading()
            try {
                // The catalogue is fetched off the main thread and awaited, so giftInfo is set on
                // the main coroutine. On failure, giftInfo keeps its previous value.
                val data = launchAsync {
                    executeBaseRes(
                        NetworkModule.getLuckyApiService().getGiftCardsInfo()
                    )
                }.await()
                giftInfo.value = data
            } catch (e: Exception) {
                e.printStackTrace()
                errorEvents.value = e
            } finally {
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
