/*
 * Loads withdrawal data for the UI: gift redemption, cached node info and the user's and friends'
 * cash record lists, each published to its own LiveData. The three network loaders start a
 * coroutine on the main dispatcher and run the request through launchAsync. They await the result
 * and set the LiveData on the main thread. Each loader wraps its call in showLoading and
 * hideLoading on one shared LoadingTracker.
 */
package app.reward

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cache.CacheRegistry
import app.network.NetworkModule
import app.util2.executeBaseRes
import app.util2.launchAsync
import app.util2.launchMain
import com.symero.spi.model.CashRecordModel
import com.symero.spi.model.NodelInfo
import com.symero.spi.model.RedeemCardsInfo
import karma.core.BindState
import karma.core.LoadingTracker
import karma.ui.ScopedViewModel

class WithdrawalViewModel : ScopedViewModel() {
    /**
     * hideLoading runs in each finally block, so the tracker is stopped even when a request
     * throws.
     */
    private val loading = LoadingTracker()

    val nodelInfo: MutableLiveData<NodelInfo> by lazy { MutableLiveData() }
    val redeemCards: MutableLiveData<RedeemCardsInfo> by lazy { MutableLiveData() }
    val cashRecords: MutableLiveData<List<CashRecordModel>> by lazy { MutableLiveData() }
    val friendCashRecords: MutableLiveData<List<CashRecordModel>> by lazy { MutableLiveData() }


    fun redeemGifts() {
        launchMain {
            showLoading()
            // The request runs off the main coroutine and is awaited there, since LiveData.value
            // must be set on the main thread.
            val get = launchAsync {
                NetworkModule.luckyApiService.redeemGifts().executeBaseRes()
            }
            try {
                val info = get.await()
                redeemCards.value = info
            } catch (e: Exception) {
                e.printStackTrace()
                // Only this loader forwards failures to errorEvents; the record loaders just print
                // them.
                errorEvents.value = e
            } finally {
                hideLoading()
            }
        }
    }

    fun loadNodelInfo() {
        // Reads the entry with id 2 synchronously, with no loading state. The non-null cast throws
        // if the entry is missing.
        val info = CacheRegistry.nodelInfoStore.box().get(2L) as NodelInfo
        nodelInfo.value = info
    }

    fun loadCashRecordList() {
        launchMain {
            showLoading()
            val get = launchAsync {
                NetworkModule.luckyApiService.getCashRecordList()
                    .executeBaseRes()
            }
            try {
                val model = get.await()
                // Only the rewards list of the response is published.
                cashRecords.value = model.rewards

            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                hideLoading()
            }
        }
    }

    fun loadFriendCashRecordList() {
        launchMain {
            showLoading()
            val get = launchAsync {
                NetworkModule.luckyApiService.getFriendCashList()
                    .executeBaseRes()
            }
            try {
                val model = get.await()
                friendCashRecords.value = model.rewards
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                hideLoading()
            }
        }
    }

    /**
     * Exposes the shared tracker's state as this view model's loading stream.
     */
    override fun getLoading(): LiveData<BindState> {
        return loading.observe()
    }

    override fun showLoading() {
        loading.start()
    }

    override fun hideLoading() {
        loading.stop()
    }
}
