/*
 * Requests a wheel spin and reports claimed rewards. playRoulette fetches a result in the
 * background, awaits it on the main thread, scales token rewards, then publishes it through
 * resultLiveData. uploadReward sends rewards, writes the returned token, cash and level assets
 * into the local cache, then posts a RewardEvent. In both paths a failure is printed and set on
 * errorEvents.
 */
package app.calvobex

import androidx.lifecycle.MutableLiveData
import app.cache.CacheRegistry
import app.events.RewardEvent
import app.network.NetworkModule
import app.util2.executeBaseRes
import app.util2.launchAsync
import app.util2.launchMain
import com.symero.spi.model.NodelInfo
import com.symero.spi.model.RewardReportReq
import com.symero.spi.model.SlotResultModel
import com.symero.spi.model.WheelPlayReq
import karma.ui.ScopedViewModel
import org.greenrobot.eventbus.EventBus

class LuckyWheelViewModel : ScopedViewModel() {

    /**
     * The LiveData is created only on the first read of resultLiveData.
     */
    private val resultLiveDataLazy = lazy { MutableLiveData<SlotResultModel>() }
    val resultLiveData get() = resultLiveDataLazy.value

    fun playRoulette() {
        launchMain {
            val job = launchAsync {
                NetworkModule.luckyApiService.playSlot(
                    WheelPlayReq(NodelInfo(unit = "spin", number = 1))
                ).executeBaseRes()
            }
            try {
                val it = job.await()
                // token rewards are scaled by the combined token speed of all animals
                if (it.income.unit == "token") {
                    val multiple = totalTokenSpeed()

                    // Example: income 5 with animal token speeds 3 and 4 gives a multiple of 7, so
                    // income becomes 35. Each add-reward is scaled the same way, and a null
                    // addRewards list is skipped.
                    it.income.number *= multiple
                    it.addRewards?.forEach {
                        it.number *= multiple
                    }
                }

                resultLiveData.value = it
            } catch (e: Exception) {
                e.printStackTrace()
                errorEvents.value = e
            }
        }
    }

    fun uploadReward(rewards: List<NodelInfo>, type: String) {
        launchMain {
            val job = launchAsync {
                NetworkModule.luckyApiService.reportReward(
                    RewardReportReq(type, rewards)
                ).executeBaseRes()
            }
            try {
                val it = job.await()
                val tokens = it.assets?.firstOrNull {
                    it.unit == "token"
                } ?: NodelInfo(number = 0, unit = "token")
                // Each unit gets a fixed id: token 1, cash 2, level 3.
                tokens.id = 0x1
                val cashes = it.assets?.firstOrNull {
                    it.unit == "cash"
                } ?: NodelInfo(number = 0, unit = "cash")
                cashes.id = 0x2
                val levels = it.assets?.firstOrNull {
                    it.unit == "level"
                } ?: NodelInfo(number = 0, unit = "level")
                levels.id = 0x3
                // The stored level is never below 1. For example, a missing level gives 0, which
                // is saved as 1.
                if (levels.number <= 0) {
                    levels.number = 0x1
                }
                CacheRegistry.nodelInfoStore.box().put(tokens, cashes, levels)
                // This is posted only after saveAll returns. As in playRoulette, a failure is
                // printed and sent to errorEvents.
                EventBus.getDefault().post(RewardEvent())
            } catch (e: Exception) {
                e.printStackTrace()
                errorEvents.value = e
            }
        }
    }

    companion object {
        fun totalTokenSpeed(): Long {
            var total = 0L
            CacheRegistry.squareAnimalStore.getAll().forEach {
                total += it.tokenSpeed
            }
            // If no animals are cached, or the speeds sum to 0 or less, this returns 1. Token
            // rewards then stay unscaled instead of becoming zero.
            return if (total <= 0) 1 else total
        }
    }
}
