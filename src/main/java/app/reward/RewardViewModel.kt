package app.reward

import androidx.lifecycle.MutableLiveData
import app.cache.CacheRegistry
import app.network.NetworkModule
import app.util2.executeBaseRes
import app.util2.launchAsync
import app.util2.launchMain
import com.symero.spi.model.GiftCardsInfo
import loading.BindState
import loading.ProgressHandler
import loading.StateLiveData
import formatting.CurrencyFormatter
import karma.ui.ScopedViewModel

class RewardViewModel : ScopedViewModel() {

    private val progress = ProgressHandler()

    val token by lazy { MutableLiveData<String>() }

    val giftInfo by lazy { MutableLiveData<GiftCardsInfo>() }

    val progressState: StateLiveData<BindState>
        get() = progress.state()

    fun refreshAll() {
        // The two refreshes run independently; only the gift info request drives the progress
        // state.
        requestGiftInfo()
        refreshToken()
    }

    fun refreshToken() {
        launchMain {
            val info = CacheRegistry.loginInfoStore.get()
            // Assumes login info is already stored; a null result throws here.
            token.value = CurrencyFormatter.format(info!!.token)
        }
    }

    fun requestGiftInfo() {
        launchMain {
            startLoading()
            try {
                val data = launchAsync {
                    executeBaseRes(
                        NetworkModule.getLuckyApiService().getGiftCardsInfo()
                    )
                }.await()
                // On failure giftInfo keeps its previous value and the error goes to errorEvents.
                giftInfo.value = data
            } catch (e: Exception) {
                e.printStackTrace()
                errorEvents.value = e
            } finally {
                stopLoading()
            }
        }
    }

    fun startLoading() {
        progress.start()
    }

    fun stopLoading() {
        progress.stop()
    }

}
