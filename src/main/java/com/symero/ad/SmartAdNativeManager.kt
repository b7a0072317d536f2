package com.symero.ad

import androidx.lifecycle.LifecycleObserver

import app.adload.AbstractAd
import app.adload.AdHelperImpl
import app.adload.AdManager
import app.adload.NativeAdFactory
import app.cache.CacheRegistry
import com.symero.activity.base.KarmaBaseActivity
import com.symero.ad.adload.AdLoaderFactory
import com.symero.spi.model.AdItemConfig
import app.adload.NativeEventPostOne
import app.adload.NativeEventPostTwo

/**
 * Native ad manager: registers the native loader factory and event posts with its ad helper
 * and passes it the cached native ad config.
 */
object SmartAdNativeManager : AdManager, LifecycleObserver {
    val helper = AdHelperImpl()

    /**
     * The init block runs once, on first access to this object. The native config is read from the
     * cache only then, so later cache changes reach the helper only through setConfig.
     */
    init {
        register(NativeAdFactory(), mutableSetOf<Any>(NativeEventPostOne(), NativeEventPostTwo()))
        // A missing store value or a missing nativead list is passed on as null.
        setConfig(CacheRegistry.adsConfigStore.get()?.nativead)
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
