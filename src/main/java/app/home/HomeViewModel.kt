/*
 * Fetches home data from the network, stores its parts in caches and preferences, and exposes
 * login, badge, message and logout results through LiveData. The init block subscribes to the
 * application's config, and onCleared removes that subscription. When the config reports it is
 * finished, the observer calls requestHomeDataByNetAsync. That method awaits loadHomeData and then
 * posts a HomeRefreshEvent. startLogOut brackets the logout call with the loading tracker, and its
 * outcome lands in successData or errorEvents.
 */
package app.home

import alarm.NotificationHelper
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.cache.AppDatabase
import app.cache.CacheRegistry
import app.environments.AppLogger
import app.network.NetworkModule
import app.util2.executeBaseRes
import app.util2.executeOrThrow
import app.util2.launchAsync
import app.util2.launchMain
import com.bumptech.glide.Glide
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.symero.SymeRoApplication
import com.symero.service.LaunchIconRedDotJobService
import com.symero.spi.dao.TodayModel
import com.symero.spi.model.ConfModel
import com.symero.spi.model.HomeDataModel
import com.symero.spi.model.LoginInfo
import com.symero.spi.model.LoginOutReq
import com.symero.spi.model.NodelInfo
import com.symero.spi.model.WebTimeConsuming
import app.events.HomeRefreshEvent
import flags.FeatureFlags
import karma.core.AppPrefs as KarmaPrefs
import karma.core.LoadingTracker
import karma.ui.ScopedViewModel
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.ArrayList
import java.util.Objects

class HomeViewModel : ScopedViewModel() {
    val loadingTracker = LoadingTracker()

    val badgeCount: MutableLiveData<Int> by lazy {
        MutableLiveData()
    }
    val messageData: MutableLiveData<String> by lazy {
        MutableLiveData()
    }
    val loginInfoData: MutableLiveData<LoginInfo> by lazy { MutableLiveData<LoginInfo>() }

    val successData: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }
    /**
     * When the config is finished, the observer refetches home data instead of publishing the
     * value. Otherwise it forwards the value to messageData. Because the property is lazy, it is
     * first created by the init block below.
     */
    val messageObserver: Observer<String> by lazy {
        Observer<String> {
            if (SymeRoApplication.instance.config.isFinished) {
                requestHomeDataByNetAsync()
            } else {
                messageData.value = it
            }
        }
    }

    init {
        // observeForever is not tied to a lifecycle, so onCleared must remove the observer or the
        // config would keep referencing this view model.
        SymeRoApplication.instance.config.observeForever(messageObserver)
    }

    override fun onCleared() {
        SymeRoApplication.instance.config.removeObserver(messageObserver)
        super.onCleared()
    }

    /**
     * When the flag is off, neither the conf store nor the notification images are updated.
     */
    private fun syncConfig(home: HomeDataModel) {
        if (!FeatureFlags.syncConfigEnabled) {
            return
        }
        val conf = home.conf
        CacheRegistry.confStore.save(conf)
        preloadNotificationImgs(conf)
    }

    private fun loadHomeData() {
        // The rest of loading runs inside apply with this record as receiver, which is why
        // periodMillis and uid are plain assignments. The period covers only the request, measured
        // with elapsedRealtime, and uid is -1 when no user data came back.
        val consuming = WebTimeConsuming(url = "v1/index/baseData").apply {
            val start = SystemClock.elapsedRealtime()
            val home: HomeDataModel = NetworkModule.luckyApiService.getAppData().executeBaseRes()
            periodMillis = SystemClock.elapsedRealtime() - start
            uid = home.baseUserData?.uid ?: -1
            CacheRegistry.webTimeConsumingStore.box().put(this)

            // baseTimeData!! throws when the field is missing. The exception reaches the catch in
            // requestHomeDataByNetAsync, and every later step is skipped, although the timing
            // record is already stored.
            SymeRoApplication.instance.config.startCountdownOnWorkThread(home.baseTimeData!!.todayLeftTime)
            // A null, zero or negative conf value falls back to 1000*60*60*24 = 86,400,000 ms, so
            // a server value of 0 gives 86,400,000.
            LaunchIconRedDotJobService.intervalMillis =
                home.conf?.logoTipsMinIntervalMillionSeconds?.takeIf { it > 0 }
                    ?: (1000L * 60 * 60 * 24)
            home.baseUserData?.let { CacheRegistry.loginInfoStore.save(it) }
            CacheRegistry.adsConfigStore.save(home.adsConfig)
            CacheRegistry.adsSettingStore.save(home.adsSettingData)
            CacheRegistry.gameDataStore.save(home.advancedGameData)

            // A blank or differing url compared to the stored one counts as changed
            val storeUrl = home.advancedGameData?.materialsUrl
            val savedStoreUrl = KarmaPrefs.getString("key_store_url")
            // The flag is false only when both URLs are non-blank and equal. For example, stored
            // "a" and new "a" give false, while a null new URL gives true.
            KarmaPrefs.putBoolean(
                "key_store_url_changed",
                storeUrl.isNullOrBlank() || savedStoreUrl.isNullOrBlank() || !TextUtils.equals(storeUrl, savedStoreUrl)
            )
            val unlockUrl = home.advancedGameData?.unlockMaterialsUrl
            val savedUnlockUrl = KarmaPrefs.getString("key_unlock_list_url")
            KarmaPrefs.putBoolean(
                "key_unlock_list_url_changed",
                unlockUrl.isNullOrBlank() || savedUnlockUrl.isNullOrBlank() || !TextUtils.equals(unlockUrl, savedUnlockUrl)
            )

            // Bubble rewards are replaced only once per day
            val bubbleRewards = home.advancedGameData?.bubbleRewards
            val bubbleRewardsDate = KarmaPrefs.getString2("key_bubble_rewards_date", "")
            // When the stored date differs from today's date, the new date is saved and the
            // rewards are cleared and re-inserted in one transaction, so readers never see an
            // empty store committed on its own.
            if (bubbleRewardsDate != home.baseTimeData!!.today) {
                KarmaPrefs.putString2("key_bubble_rewards_date", home.baseTimeData!!.today)
                AppDatabase.appBoxStore.runInTx {
                    CacheRegistry.bubbleRewardStore.clear()
                    CacheRegistry.bubbleRewardStore.box().put(bubbleRewards)
                }
            }
            // The transaction makes the three asset rows written by updateAssetSlots commit
            // together.
            AppDatabase.appBoxStore.runInTx {
                updateAssetSlots(home)
            }
            syncConfig(home)
            val todayModel = TodayModel(
                today = home.baseTimeData!!.today,
                timestamp = home.baseTimeData!!.timestamp,
                todayLeftTime = home.baseTimeData!!.todayLeftTime,
                showFiveStars = home.showFiveStars,
                devVersion = home.devVersion,
                shareUrl = home.shareUrl
            )
            CacheRegistry.todayStore.save(todayModel)
            // A failure while saving the strategy is only printed. The field is then nulled on the
            // model in either case.
            home.abtestStrategy?.let {
                try {
                    CacheRegistry.abParamStore.save(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                home.abtestStrategy = null
            }
        }
    }

    /**
     * requireNonNull throws when no login info is cached, so loginInfoData is left unchanged in
     * that case.
     */
    fun publishLoginInfo() {
        val loginInfo = CacheRegistry.loginInfoStore.get()
        Objects.requireNonNull(loginInfo, "登陆信息不能为null")
        loginInfoData.value = loginInfo
    }

    private fun preloadNotificationImgs(conf: ConfModel?) {
        // Returns when conf or its notifications are null, or when fewer than two notifications
        // exist.
        if ((conf?.notifications?.size ?: 0) < 2) return
        val notifications = conf!!.notifications!!
        // Entries of NotificationHelper.NOTIFICATIONS are changed in place. Each one copies action
        // and image from the first conf notification with the same action, and entries with no
        // match keep their old values.
        NotificationHelper.NOTIFICATIONS.onEach { model ->
            val srcModel = notifications.firstOrNull {
                it.action == model.action
            }
            if (srcModel != null) {
                model.action = srcModel.action
                model.image = srcModel.image
            }
        }.also { list ->
            val cache = ArrayList<Request>().apply {
                for (model in list) {
                    add(
                        Glide.with(SymeRoApplication.instance)
                            .asFile()
                            .load(model.image)
                            .into(object : CustomTarget<File>() {
                                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                                    model.imgPath = resource.absolutePath
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {
                                }

                            }).request ?: continue
                    )
                }
            }
            launchMain {
                // Wait until every image request has stopped running
                val prepare = launchAsync {
                    // Polls repeatedly without pausing, dropping each request once it is no longer
                    // running, until the list is empty.
                    while (cache.isNotEmpty()) {
                        val iterator = cache.iterator()
                        while (iterator.hasNext()) {
                            if (!iterator.next().isRunning) {
                                iterator.remove()
                            }
                        }
                    }
                }
                prepare.await()
                // Uses the stored notification index, which defaults to 0. It saves that entry's
                // action and then sends the notification at that index.
                val index = KarmaPrefs.getInt2("key_notification_index", 0)
                val item = list[index]
                KarmaPrefs.putString2("key_notification_action", item.action!!)
                NotificationHelper.sendNotification(SymeRoApplication.instance, index, false)
            }
        }
    }

    fun requestHomeDataByNetAsync() {
        launchMain {
            val load = launchAsync {
                loadHomeData()
            }
            // Any exception from loadHomeData surfaces at await and is only logged, so in that
            // case no HomeRefreshEvent is posted.
            try {
                load.await()
                EventBus.getDefault().post(HomeRefreshEvent())
            } catch (exception: Exception) {
                AppLogger.logError("onError", "karma_app", exception)
            }
        }
    }

    fun setBadgeCount(badgeCount: Int) {
        this.badgeCount.value = badgeCount
    }

    fun startLogOut() {
        launchMain {
            startLoading()
            // The share cache is cleared only when the response code is OK. The response is
            // returned so the awaiting code can publish the same check to successData.
            val logout = launchAsync {
                val response = executeOrThrow(NetworkModule.luckyApiService.logout(LoginOutReq()))
                if (response.isCodeOk()) {
                    SymeRoApplication.instance.clearShareCache()
                }
                return@launchAsync response
            }
            try {
                val response = logout.await()
                successData.value = response.isCodeOk()
            } catch (exception: Exception) {
                exception.printStackTrace()
                // A failure goes to errorEvents instead of successData. The finally block stops
                // loading on every path, matching the startLoading call above.
                errorEvents.value = exception
            } finally {
                stopLoading()
            }
        }
    }

    override fun startLoading() {
        loadingTracker.start()
    }

    override fun stopLoading() {
        loadingTracker.stop()
    }

    companion object {
        /**
         * For each of token, cash and level, takes the first asset with that unit, or creates one
         * with number 0. Fixed ids 1, 2 and 3 make each put overwrite the same three rows. Level
         * is raised to at least 1, so a missing level or a level of 0 is stored as 1.
         */
        private inline fun updateAssetSlots(response: HomeDataModel) {
            val assets = response.assets
            val nodeTokenInfo = assets?.firstOrNull {
                it.unit == "token"
            } ?: NodelInfo(unit = "token", number = 0)
            nodeTokenInfo.id = 1L
            val nodeCashInfo =
                assets?.firstOrNull {
                    it.unit == "cash"
                } ?: NodelInfo(unit = "cash", number = 0)

            nodeCashInfo.id = 2L
            val nodeLevelInfo =
                assets?.firstOrNull {
                    it.unit == "level"
                } ?: NodelInfo(unit = "level", number = 0)
            nodeLevelInfo.id = 3L
            if (nodeLevelInfo.number <= 0) {
                nodeLevelInfo.number = 1
            }
            CacheRegistry.nodelInfoStore.box().put(nodeTokenInfo, nodeCashInfo, nodeLevelInfo)
        }
    }

}
