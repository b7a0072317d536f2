/*
 * Holds ad results that can be cached instead of published, then publishes the cached value once
 * an observed owner resumes. observe() hooks this object into the owner's lifecycle,
 * setValueInternal() chooses between publishing now and caching, and onStateChanged() calls
 * dispatchPending() on ON_RESUME. Publishing clears the cache, so each cached value is delivered
 * at most once.
 */
package com.symero.ad.adload

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.environments.AppLogger

/**
 * 自定义LiveData，可先缓存数据，待页面OnResume时再分发
 */
internal class AdMutableLiveData<T> : MutableLiveData<T>(), LifecycleEventObserver {
    private var data: T? = null
    private var owner: LifecycleOwner? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        AppLogger.logDebug("$event mData=$data,source=$source", "karma_ad")
        if (event ==  Lifecycle.Event.ON_DESTROY) {
            return
        }
        //页面跳转时会执行事件分发，只有在页面OnResume时才执行更新,确保满足条件才更新数据
        if ( event == Lifecycle.Event.ON_RESUME){
            // A null cache means nothing is pending, so resuming leaves the current value
            // untouched.
            if (data != null){
                dispatchPending()
            }
        }
    }

    override fun observe( owner: LifecycleOwner,  observer: Observer<in T>) {
        // No lifecycle hook or observer is added for a destroyed owner.
        if (owner.lifecycle.currentState === Lifecycle.State.DESTROYED) {
            return
        }
        //监听owner生命周期，以便在OnResume时分发缓存数据
        this.owner = owner
        owner.lifecycle.addObserver(this)
        super.observe(owner, observer)
    }

    fun reset(){
        AppLogger.logDebug("AdMutableLiveData->reset", "karma_ad")
        owner?.let {
            removeObservers(it)
        }
        this.owner = null
    }

    /**
     * With deferDispatch false, setting value goes through LiveData.setValue, which must run on
     * the main thread.
     */
    fun setValueInternal(data: T?, deferDispatch: Boolean){
        if (!deferDispatch){
            //正常流程
            value = data
            AppLogger.logDebug("setValue($data)", "karma_ad")
            this.data = null
        } else {
            //直接缓存数据
            this.data = data
        }
    }

    fun dispatchPending(){
        setValueInternal(data, false)
    }

    init {
        reset()
    }

}
