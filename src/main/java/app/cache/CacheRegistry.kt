/*
 * Holds one lazily built store per cached model type, each wrapping an ObjectBox box from
 * AppDatabase, so AppDatabase.initialize must run before any property is first read. The store
 * class sets the write rule: ReplaceStore overwrites the first row, SingleStore pins unset ids to
 * 1, and LoginInfoStore keeps the earlier access token when the new one is blank. clearAll empties
 * a chosen subset through each store's clear.
 */
package app.cache

import app.cache.AppDatabase.appBoxStore
import com.symero.spi.dao.TodayModel
import com.symero.spi.model.AbParamInfo
import com.symero.spi.model.AdsConfigModel
import com.symero.spi.model.AdsSettingData
import com.symero.spi.model.AnimalModel
import com.symero.spi.model.BubbleReward
import com.symero.spi.model.ConfModel
import com.symero.spi.model.DividendDolphinModel
import com.symero.spi.model.DolphinNumModel
import com.symero.spi.model.GameDataModel
import com.symero.spi.model.LoginInfo
import com.symero.spi.model.NodelInfo
import com.symero.spi.model.PriceIdxModel
import com.symero.spi.model.SquareAnimalModel
import com.symero.spi.model.UnlockModel
import com.symero.spi.model.WebTimeConsuming
import com.symero.spi.model.WhiteBoxModel
import com.symero.spi.model.YellowBoxModel

/**
 * 全局缓存注册表，懒加载各个 EntityStore 实例。
 */
object CacheRegistry {

    /**
     * Each lazy block runs once, synchronized by Kotlin's default lazy mode. LoginInfo gets its
     * own store so that a save with a blank token keeps the stored token.
     */
    val loginInfoStore: EntityStore<LoginInfo> by lazy {
        LoginInfoStore(appBoxStore.boxFor(LoginInfo::class.java))
    }

    /**
     * ReplaceStore keeps one logical record, because each save reuses the first row's id.
     */
    val abParamStore: EntityStore<AbParamInfo> by lazy {
        ReplaceStore(appBoxStore.boxFor(AbParamInfo::class.java))
    }

    val adsConfigStore: EntityStore<AdsConfigModel> by lazy {
        ReplaceStore(appBoxStore.boxFor(AdsConfigModel::class.java))
    }

    val adsSettingStore: EntityStore<AdsSettingData> by lazy {
        ReplaceStore(appBoxStore.boxFor(AdsSettingData::class.java))
    }

    /**
     * SingleStore writes rows that have no id under id 1, and its get returns only that row.
     */
    val animalStore: EntityStore<AnimalModel> by lazy {
        SingleStore(appBoxStore.boxFor(AnimalModel::class.java))
    }

    val nodelInfoStore: EntityStore<NodelInfo> by lazy {
        SingleStore(appBoxStore.boxFor(NodelInfo::class.java))
    }

    val bubbleRewardStore: EntityStore<BubbleReward> by lazy {
        SingleStore(appBoxStore.boxFor(BubbleReward::class.java))
    }

    val confStore: EntityStore<ConfModel> by lazy {
        ReplaceStore(appBoxStore.boxFor(ConfModel::class.java))
    }

    val dividendDolphinStore: EntityStore<DividendDolphinModel> by lazy {
        SingleStore(appBoxStore.boxFor(DividendDolphinModel::class.java))
    }

    val dolphinNumStore: EntityStore<DolphinNumModel> by lazy {
        ReplaceStore(appBoxStore.boxFor(DolphinNumModel::class.java))
    }

    val gameDataStore: EntityStore<GameDataModel> by lazy {
        ReplaceStore(appBoxStore.boxFor(GameDataModel::class.java))
    }

    val priceIdxStore: EntityStore<PriceIdxModel> by lazy {
        SingleStore(appBoxStore.boxFor(PriceIdxModel::class.java))
    }

    val squareAnimalStore: EntityStore<SquareAnimalModel> by lazy {
        SingleStore(appBoxStore.boxFor(SquareAnimalModel::class.java))
    }

    val todayStore: EntityStore<TodayModel> by lazy {
        ReplaceStore(appBoxStore.boxFor(TodayModel::class.java))
    }

    val unlockStore: EntityStore<UnlockModel> by lazy {
        SingleStore(appBoxStore.boxFor(UnlockModel::class.java))
    }

    val webTimeConsumingStore: EntityStore<WebTimeConsuming> by lazy {
        SingleStore(appBoxStore.boxFor(WebTimeConsuming::class.java))
    }

    val whiteBoxStore: EntityStore<WhiteBoxModel> by lazy {
        SingleStore(appBoxStore.boxFor(WhiteBoxModel::class.java))
    }

    val yellowBoxStore: EntityStore<YellowBoxModel> by lazy {
        SingleStore(appBoxStore.boxFor(YellowBoxModel::class.java))
    }

    /** 清空登录信息及部分游戏数据缓存 */
    fun clearAll() {
        // Reading each lazy property here creates its store, so clearAll also needs the database
        // to be initialized. Only these nine stores are cleared; abParam, adsConfig, adsSetting,
        // animal, conf, gameData, today, unlock and webTimeConsuming keep their rows.
        loginInfoStore.clear()
        nodelInfoStore.clear()
        squareAnimalStore.clear()
        priceIdxStore.clear()
        dolphinNumStore.clear()
        dividendDolphinStore.clear()
        bubbleRewardStore.clear()
        yellowBoxStore.clear()
        whiteBoxStore.clear()
    }
}
