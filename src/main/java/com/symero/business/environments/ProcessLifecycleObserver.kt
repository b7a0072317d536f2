package com.symero.business.environments

import app.analytics.EventReporter
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.environments.AppLogger

/**
 * Tracks whether the app is paused and the task id of the last resumed activity.
 */
object ProcessLifecycleObserver : LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Minus one means no activity has been resumed since the last ON_STOP, so taskId2 reads as
     * background.
     */
    private var taskId: Int = -1
    /**
     * True while the app is paused, false once it is created, started or resumed again
     */
    private var isPaused = false

    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    fun enterAppListener(lifecycleOwner: LifecycleOwner) {
        isPaused = false
        AppLogger.logDebug("karma_ProcessLifecycle", "ON_CREATE,owner="+lifecycleOwner.javaClass.name)
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    fun startAppListener(lifecycleOwner: LifecycleOwner) {
        isPaused = false
        AppLogger.logDebug("karma_ProcessLifecycle", "ON_START,owner="+lifecycleOwner.javaClass.name)
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    fun resumeAppListener(lifecycleOwner: LifecycleOwner) {
        isPaused = false
        EventReporter.restoreLeftoverEvents()
        AppLogger.logDebug("karma_ProcessLifecycle", "ON_RESUME,owner="+lifecycleOwner.javaClass.name)
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    fun pauseAppListener(lifecycleOwner: LifecycleOwner) {
        isPaused = true
        // Pairs with restoreLeftoverEvents on ON_RESUME, so events left at pause are handled when
        // the app comes back.
        EventReporter.scheduleLeftoverSave()
        AppLogger.logDebug("karma_ProcessLifecycle", "ON_PAUSE,owner="+lifecycleOwner.javaClass.name)
    }

    /**
     * Resets only taskId. isPaused stays true from the preceding ON_PAUSE until the next create,
     * start or resume.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    fun exitAppListener(lifecycleOwner: LifecycleOwner) {
        //The foreground to background of this taskid is -1
        taskId = -1
        AppLogger.logDebug("karma_ProcessLifecycle", "ON_STOP,owner="+lifecycleOwner.javaClass.name)
    }

    /**
     * Each resumed activity overwrites this, so taskId holds the task of the activity resumed most
     * recently.
     */
    override fun onActivityResumed(activity: Activity) {
        //Set up taskId
        taskId = activity.taskId
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    /**
     * Return application taskid if it returns -1 it is background
     *
     * @return int
     */
    val taskId2: Int
        get() = taskId

    /**
     * Whether the app is currently paused
     *
     * @return boolean
     */
    val appPaused: Boolean
        get() = isPaused

}
