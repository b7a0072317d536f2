package com.symero.business.environments

import app.analytics.EventReporter
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.environments.AppLogger
import com.symero.SymeRoApplication
import com.symero.keeplive.service.HideForegroundService
import com.symero.service.BGMService
import com.symero.service.LaunchIconRedDotJobService
import karma.core.AppPrefs as KarmaPrefs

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
        AppLogger.logDebug("ON_CREATE,owner="+lifecycleOwner.javaClass.name, "karma_ProcessLifecycle")
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    fun startAppListener(lifecycleOwner: LifecycleOwner) {
        isPaused = false
        // In the foreground: the launcher badge goes, the resident notification shows and the
        // music plays while its switch is on.
        val app = SymeRoApplication.instance
        LaunchIconRedDotJobService.removeRedDot()
        app.startService(Intent(app, HideForegroundService::class.java))
        if (KarmaPrefs.instance.getBoolean2("key_switch_music", true)) {
            app.startService(Intent(app, BGMService::class.java))
        }
        AppLogger.logDebug("ON_START,owner="+lifecycleOwner.javaClass.name, "karma_ProcessLifecycle")
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    fun resumeAppListener(lifecycleOwner: LifecycleOwner) {
        isPaused = false
        EventReporter.restoreLeftoverEvents()
        AppLogger.logDebug("ON_RESUME,owner="+lifecycleOwner.javaClass.name, "karma_ProcessLifecycle")
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    fun pauseAppListener(lifecycleOwner: LifecycleOwner) {
        isPaused = true
        // Pairs with restoreLeftoverEvents on ON_RESUME, so events left at pause are handled when
        // the app comes back.
        EventReporter.scheduleLeftoverSave()
        AppLogger.logDebug("ON_PAUSE,owner="+lifecycleOwner.javaClass.name, "karma_ProcessLifecycle")
    }

    /**
     * Resets only taskId. isPaused stays true from the preceding ON_PAUSE until the next create,
     * start or resume.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    fun exitAppListener(lifecycleOwner: LifecycleOwner) {
        //The foreground to background of this taskid is -1
        taskId = -1
        // In the background: the music stops and the launcher badge is due after the interval.
        SymeRoApplication.instance.stopService(Intent(SymeRoApplication.instance, BGMService::class.java))
        LaunchIconRedDotJobService.startTimer()
        AppLogger.logDebug("ON_STOP,owner="+lifecycleOwner.javaClass.name, "karma_ProcessLifecycle")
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
