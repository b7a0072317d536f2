/*
 * Shows a scrolling list of animals to buy and keeps it in step with the cached animal, price and
 * unlock data, using EventBus subscriptions registered in onCreate and removed in onDestroy.
 * Tapping a price buys with gold by posting a StoreEvent, opens the insufficient-gold dialog, or,
 * for the current unlocked level above 1, plays a rewarded video. When ChangeNotifier later
 * notifies this observer, the purchase is posted with the ad flag and the dialog closes. When the
 * insufficient-gold dialog confirms, the token balance is credited locally, then reported, and the
 * server's assets overwrite the cached token, cash and level records.
 */
package ui.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventReporter
import app.cache.CacheRegistry
import app.databinding.StoreDialogBinding
import app.environments.AppLogger
import app.events.RewardEvent
import app.events.StoreEvent
import app.events.UpdateAllPriceEvent
import app.events.UpdateSinglePriceEvent
import app.events.UpdateStoreEvent
import app.events.UpdateUnlockEvent
import app.network.NetworkModule
import app.util.ChangeNotifier
import app.util.SoundManager
import app.util2.executeBaseRes
import app.util2.findViewById
import app.util2.launchAsync
import app.util2.launchMain
import app.util2.showToast
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.BannerListener
import com.symero.SymeRoApplication
import com.symero.spi.model.AdsSettingData
import com.symero.spi.model.AnimalModel
import com.symero.spi.model.NodelInfo
import com.symero.spi.model.RewardReportReq
import com.symero.spi.model.UnlockModel
import com.symero.ui.widget.DragContainerView
import karma.ui.BannerDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import java.util.Observable
import java.util.Observer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import playgame.free.win.dolphin.R

class StoreDialog : BannerDialogFragment(), CoroutineScope by MainScope(), InsufficientGoldDialog.InsufficientGoldDialogListener,
    Observer {

    companion object {
        fun newInstance(): StoreDialog {
            return StoreDialog()
        }
    }

    private lateinit var mBinding: StoreDialogBinding

    private val adapter: StoreAdapter by lazy { StoreAdapter() }
    /**
     * Must be assigned before update runs; only the ad branch of the price click sets it, just
     * before showing the video.
     */
    private lateinit var buyAnimal: AnimalModel


    /**
     * The safe cast skips the font change when the view is missing or is not a TextView.
     */
    fun applyTitleFont() {
        val resources = SymeRoApplication.instance.resources
        val snippet = findViewById(R.id.tv_title)
        (snippet as? TextView)?.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * The second StoreEvent argument is true for gold purchases and false for ad-funded ones, so
     * buying level 5 with gold posts StoreEvent(5, true, "store").
     */
    fun purchaseAnimal(animalModel: AnimalModel, fromAd: Boolean = false) {
        val event = StoreEvent(animalModel.level, !fromAd, "store")
        EventBus.getDefault().post(event)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = StoreDialogBinding.inflate(inflater, container, false)

        return mBinding.root
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        ChangeNotifier.deleteObserver(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateAllPriceEvent(event: UpdateAllPriceEvent) {
        // Reloads every stored price index and redraws all rows, since any price may have changed.
        val priceIdxList = CacheRegistry.priceIdxStore.box().all
        adapter.setPrices(priceIdxList)
        adapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateSinglePriceEvent(event: UpdateSinglePriceEvent) {
        val priceIdxList = CacheRegistry.priceIdxStore.box().all
        adapter.setPrices(priceIdxList)
        // Event indices are one-based levels while rows are zero-based, so index 4 refreshes row
        // 3.
        adapter.notifyItemChanged(event.index - 1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateStoreEvent(event: UpdateStoreEvent) {
        val animals = CacheRegistry.animalStore.getAll()
        adapter.setAnimals(animals)
        adapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateUnlockEvent(event: UpdateUnlockEvent) {
        // Record id 3 holds the player level; its number is the key of the matching unlock record,
        // and both casts throw if a record is absent.
        val levelInfo = CacheRegistry.nodelInfoStore.box().get(3) as NodelInfo
        val unlockModel = CacheRegistry.unlockStore.box().get(levelInfo.number) as UnlockModel
        adapter.setUnlock(unlockModel)
        adapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyTitleFont()
        val animals = CacheRegistry.animalStore.getAll()
        val levelInfo = CacheRegistry.nodelInfoStore.box().get(3) as NodelInfo
        val unlockModel = CacheRegistry.unlockStore.box().get(levelInfo.number) as UnlockModel
        // The adapter is given unlock and price data before it is attached, so the first bind
        // already has them.
        val priceIdxList = CacheRegistry.priceIdxStore.getAll()
        adapter.setUnlock(unlockModel)
        adapter.setPrices(priceIdxList)
        mBinding.animalList.adapter = adapter
        mBinding.animalList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        adapter.setAnimals(animals)
        // Opens the list at the shortcut level, with level 1 at row 0.
        mBinding.animalList.scrollToPosition(unlockModel.shortcutLevel - 1)
        adapter.setOnPriceClick { priceView, animalModel ->
            SoundManager.playSound(1, 0)
            if (!DragContainerView.hasSpace()) {
                showToast(SymeRoApplication.instance.getString(R.string.not_enough_space))
                return@setOnPriceClick
            }
            // Read again at click time because the unlock state may have changed since the view
            // was created.
            val currentUnlock = CacheRegistry.unlockStore.box().get((CacheRegistry.nodelInfoStore.box().get(3) as NodelInfo).number) as UnlockModel
            // Only the currently unlocked level above 1 is bought by watching a video; with
            // unlockedLevel 6, tapping level 6 plays an ad while levels 5 and 1 take the gold
            // path.
            if (!(animalModel.level > 1 && animalModel.level == currentUnlock.unlockedLevel)) {
                // Record id 1 holds the token balance.
                val nodeInfo = CacheRegistry.nodelInfoStore.box().get(1) as NodelInfo
                // A level with no stored price index ignores the tap.
                val priceIdx = CacheRegistry.priceIdxStore.box().get(animalModel.level.toLong()) ?: return@setOnPriceClick
                val price = animalModel.getCurrentPrice(priceIdx.priceIdx)
                // A balance equal to the price is enough, so 500 tokens buy a 500-token animal.
                if (nodeInfo.number >= price) {
                    purchaseAnimal(animalModel)
                } else {
                    showToast(getString(R.string.insufficient_gold))
                    // Carries the full price, not the shortfall, to the insufficient-gold dialog.
                    val insufficientGold = NodelInfo(unit = "token", number = price)
                    val insufficientGoldDialog = InsufficientGoldDialog.newInstance(insufficientGold)
                    insufficientGoldDialog.show(childFragmentManager, InsufficientGoldDialog::class.java.name)
                }
            } else {
                buyAnimal = animalModel
                if (IronSource.isRewardedVideoAvailable()) {
                    // Clears all other observers so that only this dialog reacts to the next
                    // notification.
                    ChangeNotifier.also {
                        it.deleteObservers()
                        it.addObserver(this)
                    }
                    IronSource.showRewardedVideo()
                    EventReporter.report("show_ad_in_store_ok")
                } else {
                    showToast(getString(R.string.video_loaded_prompt), Toast.LENGTH_LONG)
                }
            }
        }
        mBinding.ivCross.setOnClickListener {
            // Allows state loss so closing still works after the host has saved its state.
            dismissAllowingStateLoss()
        }
        loadBannerAd()
    }

    fun loadBannerAd() {
        // Banners appear only when ad settings are cached and permit pop-up banners.
        val adsSettingData = CacheRegistry.adsSettingStore.get() as AdsSettingData?
        if ((adsSettingData == null) || !adsSettingData.showPopUpsBannerAds) {
            return
        }
        bannerView = IronSource.createBanner(requireActivity(), ISBannerSize.BANNER)
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Inserted at index 0 so the banner sits below any other children of the container.
        mBinding.bannerContainer.addView(bannerView, 0, params)
        bannerView!!.setBannerListener(object : BannerListener {
            override fun onBannerAdLoaded() {
                showBanner()
                AppLogger.logDebug("${StoreDialog::class.java.simpleName}#onBannerAdLoaded", "karma_ad")
            }

            override fun onBannerAdLoadFailed(ironSourceError: IronSourceError?) {
                // Removes the failed banner on the UI thread; if the fragment has no activity,
                // nothing is removed.
                this@StoreDialog.activity?.runOnUiThread { mBinding.bannerContainer.removeAllViews() }
                AppLogger.logDebug("${StoreDialog::class.java.simpleName}#onBannerAdLoadFailed ${ironSourceError?.errorMessage}", "karma_ad")
            }
            override fun onBannerAdClicked() {
            }

            override fun onBannerAdScreenPresented() {
            }

            override fun onBannerAdScreenDismissed() {
            }

            override fun onBannerAdLeftApplication() {
            }

        })
        // Called after the view is attached and the listener set, so the load result reaches the
        // listener.
        IronSource.loadBanner(bannerView)
    }

    override fun update(o: Observable?, arg: Any?) {
        // Ignores notifications that arrive after the fragment has been detached.
        if (!isAdded) return
        purchaseAnimal(buyAnimal, true)
        dismissAllowingStateLoss()
    }

    override fun onRestConfirmed(rest: NodelInfo) {
        val tokenCache = CacheRegistry.nodelInfoStore.box().get(1) as NodelInfo
        val offset = rest.number
        // Credits locally first, so a balance of 100 with rest.number 50 is stored as 150 before
        // the network call.
        tokenCache.number += offset
        CacheRegistry.nodelInfoStore.box().put(tokenCache)
        launchMain {
            val deferred = launchAsync {
                NetworkModule.luckyApiService.reportReward(
                    RewardReportReq(
                        "insufficient",
                        listOf(rest)
                    )
                ).executeBaseRes()
            }
            try {
                // Awaits the report; any failure is caught below and the local credit stays in
                // place.
                val data = deferred.await()

                // A unit missing from the response defaults to zero, and ids 1, 2 and 3 make the
                // put overwrite the cached token, cash and level records.
                val token = data.assets?.firstOrNull { it.unit == "token" } ?: NodelInfo(unit = "token", number = 0L)
                token.id = 1L
                val cash = data.assets?.firstOrNull { it.unit == "cash" } ?: NodelInfo(unit = "cash", number = 0L)
                cash.id = 2L
                val level = data.assets?.firstOrNull { it.unit == "level" } ?: NodelInfo(unit = "level", number = 0L)
                level.id = 3L
                // The level is kept at least 1, so a missing or zero level is stored as 1.
                if (level.number <= 0) {
                    level.number = 1
                }
                CacheRegistry.nodelInfoStore.box().put(token, cash, level)
                // Tells subscribers that balances changed after the server values were stored.
                EventBus.getDefault().post(RewardEvent())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onGoldInsufficient() {
    }

}
