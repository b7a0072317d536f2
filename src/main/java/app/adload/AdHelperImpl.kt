/*
 * Keeps per-placement queues of preloaded ads and decides when each configured placement may be
 * requested again. updateConfigs sorts configs into parallel, serial and named-group lists.
 * preloadNextAd then starts one coroutine per parallel config, and one mutex-guarded coroutine for
 * the serial list and for each group. Each config passes startRequest before loadAndQueue fetches
 * the ad through the factory set in initialize. lastRequestTimes is the shared clock: startRequest
 * stamps it when a request begins, and loadAndQueue rewrites it after success or failure to set
 * the next allowed time.
 */
package app.adload

import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import com.symero.activity.base.KarmaBaseActivity
import com.symero.ad.adload.AdLoaderFactory
import com.symero.spi.dao.AdIntervalModel
import com.symero.spi.model.AdItemConfig
import karma.core.BindResult
import app.environments.AppLogger
import java.util.ArrayDeque
import java.util.Queue
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.util2.launchMain
import app.util2.toDebugString
import app.cache.AdIntervalCache

class AdHelperImpl : AdHelper {
    /**
     * Set only by initialize and read by requestAd, so initialize must run before any preload
     * reaches a load, or the lateinit access throws.
     */
    private lateinit var factory: AdLoaderFactory
    /**
     * Receives BindResult(true) after every ad that loadAndQueue fetches; failures post nothing.
     */
    val loadStatus = MutableLiveData<BindResult<Boolean>>()
    /**
     * One FIFO queue per placement id, created on the first successful load for that placement;
     * its size is what startRequest compares with cache_count.
     */
    private val adQueues = mutableMapOf<String, Queue<AbstractAd>>()
    /**
     * Per placement, the base of the interval check: a request is allowed once this value plus
     * requestInterval is not after the current time.
     */
    private val lastRequestTimes = mutableMapOf<String, Long>()

    override fun destroyAbstractAd(
        activity: KarmaBaseActivity?,
        abstractAd: AbstractAd
    ) {
        // Only the first queue holding the ad is handled; an ad found in no queue is neither
        // removed nor destroyed.
        synchronized(adQueues) {
            for (entry in adQueues) {
                val applicationQueue = entry.value
                if (applicationQueue.contains(abstractAd)) {
                    // A non-removable ad stays queued but is still destroyed below when an
                    // activity is given.
                    if (abstractAd.isRemovable()) {
                        applicationQueue.remove(abstractAd)
                    }
                    activity?.let { abstractAd.destroy(it) }
                    AppLogger.logInfo(
                        "destroyAbstractAd($activity,$abstractAd)->removedAndDestoryAd=$abstractAd",
                        "karma_ad"
                    )
                    break
                }
            }
        }
    }

    /**
     * A shown ad is used up: it leaves its queue, and the next one is loaded when an activity is
     * at hand.
     */
    override fun onAdExposure(activity: KarmaBaseActivity?, abstractAd: AbstractAd) {
        synchronized(adQueues) {
            // Unlike destroyAbstractAd, removal here ignores isRemovable and covers every queue.
            adQueues.values.forEach { it.remove(abstractAd) }
        }
        activity?.let { preloadNextAd(it) }
    }

    /**
     * 计算可用的广告数量
     *
     * @param placementId 广告位id
     * @return 可用的广告数量
     */
    private fun countAvailableAds(placementId: String): Int {
        // Counts only configs listed before the first one with this placement id, in allAdConfigs
        // order; for configs A, B, C, asking for C sums the available ads queued for A and B, and
        // an id not in the list counts every queue.
        var adAvailableCount = 0

        for (adConfig in allAdConfigs) {
            val cfgPlacementId = adConfig.placementId
            if (placementId == cfgPlacementId) {
                break
            }
            if (cfgPlacementId != null && adQueues.containsKey(cfgPlacementId)) {
                val queue = adQueues[cfgPlacementId]
                if (queue?.isNotEmpty() == true) {
                    for (ad in queue) {
                        // 判断广告是否可用
                        if (ad.isAvailable()) {
                            adAvailableCount++
                        }
                    }
                }
            }
        }

        return adAvailableCount
    }

    /**
     * 当当前时间减去最后一次错误时间小于两次请求的最小间隔时间,触发了广告加载请求频率过高
     */
    private fun isFrequencyLimited(
        currentTime: Long,
        platform: String,
        placementId: String
    ): Boolean {
        // The record read here is the one loadAndQueue saves after an AdLoadTooFrequentException;
        // with none stored the placement is not limited by this check.
        val adInterval: AdIntervalModel? = AdIntervalCache.findByPlatform(platform, placementId)

        return if (adInterval != null) {
            // With lastErrorTimes 1,000,000 and minNextRequestInterval 1,800,000, any currentTime
            // below 2,800,000 is limited.
            currentTime - adInterval.lastErrorTimes < adInterval.minNextRequestInterval
        } else {
            false
        }
    }

    /**
     * 检查当前展示内容的关联配置信息是否在广告广告队列
     *
     * @param relatedConfig 当前展示内容的关联配置信息
     *
     * @return 检查当前展示内容的关联配置信息是否在广告广告队列
     */
    private fun hasQueuedAds(relatedConfig: List<AdItemConfig>?): Boolean {
        if (relatedConfig.isNullOrEmpty()) {
            return false
        }
        // 检查广告位的广告队列中是否有广告
        for (i in relatedConfig) {
            val placementId = i.placementId
            if (placementId != null) {
                val adsQueue = adQueues[placementId]
                if (adsQueue?.isNotEmpty() == true) {
                    return true
                }
            }
        }
        return false
    }

    private val allAdConfigs: MutableList<AdItemConfig> = mutableListOf()
    private val parallelAdConfigs: MutableList<AdItemConfig> = mutableListOf()
    /**
     * Filled by initialize; the whole set goes to every loader in requestAd.
     */
    private val adEventPosts: MutableSet<Any> = mutableSetOf()
    /**
     * Searched anew on each read, so it is null when initialize passed no AdEventListener.
     */
    val adEventListener:AdEventListener? get() = adEventPosts.filterIsInstance<AdEventListener>().firstOrNull()
    override fun preloadNextAd(activity: KarmaBaseActivity) {
        // Empty before updateConfigs runs or after it got null or an empty list, so nothing is
        // requested.
        if (allAdConfigs.isEmpty()) {
            return
        }
        AppLogger.logDebug(
            "preloadNextAd($activity)",
            "karma_ad"
        )
        for (config in parallelAdConfigs) {
            val placementId = config.placementId
            if (placementId.isNullOrBlank()) {
                continue
            }
            // startRequest runs before the coroutine starts, so its time stamp is already set and
            // a second preloadNextAd call made while this load runs is stopped by the interval
            // check.
            if (!startRequest(activity, config, placementId)) {
                continue
            }

            // 使用协程异步加载广告
            activity.launchMain { loadAndQueue(activity, config, placementId) }
        }

        // 串行广告组
        preloadGroup(serialAdConfigs, activity, defaultMutexValue)

        // 处理其他广告组
        groupedAdConfigs.forEach { (groupId, groupConfigs) ->
            preloadGroup(groupConfigs, activity, groupMutexes[groupId]!!)
        }
    }

    /**
     * Checks a config against cache_count, ahead_cache_enough, request_interval_ms and the
     * too-frequent block; when it may be requested, its request time is taken now.
     */
    internal fun startRequest(activity: KarmaBaseActivity, config: AdItemConfig, placementId: String): Boolean {
            val adsQueue = adQueues[placementId]
            // A missing or empty queue always passes; with cache_count 2 and two queued ads, no
            // request is made.
            if (!adsQueue.isNullOrEmpty() && adsQueue.size >= config.cacheCount) {
                AppLogger.logInfo(
                    "preloadNextAd($activity)->不满足条件跳过：（adsQueue.isNullOrEmpty() || adsQueue.size < conf.cacheCount） = adsQueue.size = ${adsQueue.size}",
                    "karma_ad"
                )
                return false
            }

            // 排在之前的可用广告数量并行请求
            val aheadCacheEnough = config.aheadCacheEnough.takeIf { it != 0 } ?: 3
            if (countAvailableAds(placementId) >= aheadCacheEnough) {
                AppLogger.logInfo(
                    "placementId=$config 排在之前的可用广告数量够了，跳过此次并行请求",
                    "karma_ad"
                )
                return false
            }

                // 初始化上次请求时间
            if (!lastRequestTimes.containsKey(placementId)) {
                // A zero base lets the first interval check pass for any clock time larger than
                // requestInterval.
                lastRequestTimes[placementId] = 0
            }

            val currentTime = System.currentTimeMillis()

            // 检查请求间隔是否符合条件
            val intervalLimited = lastRequestTimes[placementId]!! + config.requestInterval > currentTime
            // 检查是否由于频繁请求被屏蔽
            val frequencyLimited = isFrequencyLimited(currentTime, config.platform, placementId)
            if (intervalLimited || frequencyLimited) {
                AppLogger.logInfo(
                    "placementId=$config 和上次请求时间间隔没有超过限制 ${config.requestInterval}，跳过此次请求",
                    "karma_ad"
                )
                return false
            }

            // 添加 600 毫秒冗余时间
            lastRequestTimes[placementId] = currentTime + 600
            AppLogger.logInfo("load placementId= $placementId  请求开始", "karma_ad")
            return true
    }

    /**
     * Loads one ad for a config and queues it; a failure sets the wait before the placement is
     * asked again.
     */
    internal suspend fun loadAndQueue(activity: KarmaBaseActivity, config: AdItemConfig, placementId: String) {
                // Set when a failure has written its own next-request time, so the finally block
                // leaves that time in place.
                var adLoadFrequencyLimitBlocked = false
                try {
                    AppLogger.logError("requestAd($config)", "karma_ad")
                    val startTime: Long = SystemClock.elapsedRealtime()

                    AppLogger.logInfo("load placementId= $placementId  请求开始 1", "karma_ad")
                    val ad = requestAd(activity,config)
                    AppLogger.logInfo("load placementId= $placementId  请求开始 2", "karma_ad")
                    val endTime = SystemClock.elapsedRealtime()
                    val adId = ad.adId
                    adEventListener?.onAdLoaded(adId, config.platform, placementId)
                    var adsQueue2 = adQueues[placementId]
                    if (adsQueue2 == null) {
                        adsQueue2 = ArrayDeque()
                        adQueues[placementId] = adsQueue2
                    }
                    // An ad already queued is not added twice, so queue size counts distinct ads.
                    if (!(adsQueue2.contains(ad))) {
                        adsQueue2.add(ad)
                    } else {
                        AppLogger.logInfo(
                            "preloadNextAd->adsQueue2中已存在对象" + toDebugString(ad) + ",跳过add操作",
                            "karma_ad"
                        )
                    }
                    // setValue is allowed by LiveData only on the main thread, so this coroutine
                    // has to run there.
                    loadStatus.value = BindResult(true)
                    // Returning still runs the finally block, which stamps the current time so the
                    // next request waits a full requestInterval.
                    return
                } catch (e: Exception) {
                    // Cancellation is rethrown rather than treated as a load error; the finally
                    // block still stamps the current time.
                    if (e is CancellationException) throw e
                    e.printStackTrace()
                    AppLogger.logInfo("preloadNextAd->Exception:${e.message}", "karma_ad")

                    if (e is AdLoadTooFrequentException) {
                        val errorTime = System.currentTimeMillis()
                        // Subtracting requestInterval reduces startRequest's check to errorTime +
                        // 1,800,000 > now; for an error at 1,000,000 the next request may start at
                        // 2,800,000, 30 minutes later.
                        lastRequestTimes[placementId] = (1800000 + errorTime - config.requestInterval)
                        // This record feeds isFrequencyLimited, which blocks the same platform and
                        // placement for the same 1,800,000 ms.
                        AdIntervalCache.saveAsync(
                            AdIntervalModel(
                                adPatform = config.platform,
                                minNextRequestInterval = 1800000,
                                adPlacementId = placementId,
                                lastErrorTimes = errorTime,
                            )
                        )
                        adLoadFrequencyLimitBlocked = true

                    } else if (e is AdRequestErrorException) {
                        // The same offset makes the next request wait requestErrorWait ms after
                        // this error instead of requestInterval.
                        lastRequestTimes[placementId] = (System.currentTimeMillis() + config.requestErrorWait - config.requestInterval)
                        adLoadFrequencyLimitBlocked = true
                    }
                } finally {
                    AppLogger.logInfo("load placementId= $placementId  请求开始 3", "karma_ad")
                    // Success and any other exception, such as an unsupported platform from a
                    // factory, only set the ordinary interval from now.
                    if (!adLoadFrequencyLimitBlocked) {
                        AppLogger.logInfo("load placementId= $placementId  请求开始 4", "karma_ad")
                        lastRequestTimes[placementId] = System.currentTimeMillis()
                    }
                }
    }

    // 默认的互斥锁
    private val defaultMutex: Mutex by lazy { Mutex() }
    private val defaultMutexValue: Mutex
        get() {
            return defaultMutex
        }

    // 串行广告组的配置
    private val serialAdConfigs: MutableList<AdItemConfig> = mutableListOf()

    // 分组广告的配置
    private val groupedAdConfigs: MutableMap<String, MutableList<AdItemConfig>> =
        mutableMapOf()

    // 各个广告组的互斥锁
    private val groupMutexes: MutableMap<String, Mutex> = mutableMapOf()


    /**
     * 预加载广告组
     *
     * @param adList 广告配置列表
     * @param activity 活动上下文
     * @param mutex 用于同步的互斥锁
     */
    private fun preloadGroup(adList: List<AdItemConfig>, activity: KarmaBaseActivity, mutex: Mutex) {
        if (adList.isEmpty()) {
            return
        }
        AppLogger.logDebug(
            "preloadNextAd($activity)",
            "karma_ad"
        )
        // The group's loads run in one coroutine holding the given mutex; this call returns at
        // once.
        activity.launchMain { preloadGroupCoroutine(mutex, this@AdHelperImpl, adList, activity) }
    }
    /**
     * Filled from each config's ecpm by updateConfigs; a later config with the same placement id
     * replaces the earlier value.
     */
    private val ecpmByPlacement: MutableMap<String, Float?> = mutableMapOf()
    /**
     * The factory picks a loader from the config; exceptions the loader throws reach
     * loadAndQueue's catch.
     */
    suspend fun requestAd(activity: KarmaBaseActivity, config: AdItemConfig): AbstractAd = factory.createLoader(activity, config).loadAd(config,activity,adEventPosts,this)

    fun initialize(factory: AdLoaderFactory, adEventPosts: Set<Any>) {
        this.factory = factory
        // Replaces the earlier event set rather than adding to it.
        this.adEventPosts.clear()
        this.adEventPosts.addAll(adEventPosts)
    }


    /**
     * 更新广告配置
     *
     * @param adItemConfigs 广告配置列表
     */
    fun updateConfigs(adItemConfigs: List<AdItemConfig>?) {
        // groupMutexes and ecpmByPlacement are not cleared here.
        parallelAdConfigs.clear()
        // The lists are rebuilt, so configs dropped from the new input stop being requested, while
        // queued ads and request times are kept.
        groupedAdConfigs.clear()
        serialAdConfigs.clear()
        allAdConfigs.clear()

        if (adItemConfigs.isNullOrEmpty()) {
            return
        }

        // Input order is kept in every list, and allAdConfigs order decides which configs
        // countAvailableAds counts as ranked ahead.
        allAdConfigs.addAll(adItemConfigs)
        adItemConfigs.forEach { item ->
            val placementId = item.placementId
            val ecpm = item.ecpm

            // 更新 ecpmByPlacement 映射
            if (placementId != null && !placementId.isBlank()) {
                ecpmByPlacement[placementId] = ecpm
            }

            // 如果广告配置不允许并行请求
            if (!item.adsParallel) {
                val adGroup = item.adGroup

                // 未指定广告分组的配置加入串行广告组
                if (adGroup.isNullOrBlank()) {
                    serialAdConfigs.add(item)
                } else {
                    // 将广告配置添加到对应的广告分组中
                    var groupConfigs = groupedAdConfigs[adGroup]
                    // A null or empty group gets a fresh list; an existing mutex is kept.
                    if (groupConfigs.isNullOrEmpty()) {
                        groupConfigs = mutableListOf()
                        groupedAdConfigs[adGroup] = groupConfigs
                        groupMutexes.getOrPut(adGroup) { Mutex() }
                    }
                    groupConfigs.add(item)
                }
            } else {
                // 如果广告配置允许并行请求，则添加入parallelAdConfigs
                parallelAdConfigs.add(item)
            }
        }
    }
}

/**
 * Loads a group's configs one after another under the group's mutex, each only while the rules
 * let it be requested, so the group never has two requests out at once.
 */
internal suspend fun preloadGroupCoroutine(
    mutex: Mutex,
    helper: AdHelperImpl,
    adList: List<AdItemConfig>,
    activity: KarmaBaseActivity
) {
    // A second call for the same group waits here and then runs startRequest again, so it sees the
    // ads the first call queued.
    mutex.withLock {
        // Iterates a copy because the list passed in is the helper's own, which updateConfigs
        // clears and refills while this coroutine may be suspended.
        for (config in adList.toList()) {
            val placementId = config.placementId
            if (placementId.isNullOrBlank() || !helper.startRequest(activity, config, placementId)) {
                continue
            }
            // Awaited in turn, so the next config is checked only after this load ends.
            helper.loadAndQueue(activity, config, placementId)
        }
    }
}
