package com.symero.ad

import androidx.lifecycle.LifecycleObserver

import app.adload.AbstractAd
import app.adload.AdHelperImpl
import app.adload.AdManager
import app.adload.BannerAdFactory
import app.cache.CacheRegistry
import com.symero.activity.base.KarmaBaseActivity
import com.symero.ad.adload.AdLoaderFactory
import com.symero.spi.model.AdItemConfig
import app.adload.BannerEventPostOne
import app.adload.BannerEventPostTwo

/**
 * Banner ad manager: registers the banner loader factory and event posts with its ad helper
 * and passes it the cached banner config.
 */
object SmartAdBannerManager : AdManager, LifecycleObserver {
    val helper = AdHelperImpl()

    /**
     * The init block runs once, on first access to this object. The banner config is read from the
     * cache only then, so later cache changes reach the helper only through setConfig.
     */
    init {
        register(BannerAdFactory(), mutableSetOf<Any>(BannerEventPostOne(), BannerEventPostTwo()))
        // A missing store value or a missing banner list is passed on as null.
        setConfig(CacheRegistry.adsConfigStore.get()?.banner)
    }

    override fun onAdExposure(activity: KarmaBaseActivity?, abstractAd: AbstractAd) {
        helper.onAdExposure(activity, abstractAd)
    }

    fun register(factory: AdLoaderFactory, adEventPosts: Set<Any>) {
        helper.initialize(factory, adEventPosts)
    }

    fun setConfig(list: List<AdItemConfig>?) {
        helper.updateConfigs(list)
    }
}
