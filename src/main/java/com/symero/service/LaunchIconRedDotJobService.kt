/*
 * Puts a badge count of 1 on the launcher icon after a delay, using JobScheduler. startTimer
 * schedules job id 1 to run no sooner than intervalMillis and no later than twice that. When the
 * job runs, onStartJob sets the badge and ends at once. removeRedDot cancels the pending job and
 * clears the badge. intervalMillis comes from the cached config when the companion is first used,
 * with one day as the fallback.
 */
package com.symero.service

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import app.cache.CacheRegistry
import app.environments.AppLogger
import com.symero.SymeRoApplication
import badge.LaunchBadgeHelper

class LaunchIconRedDotJobService : JobService() {

    override fun onCreate() {
        super.onCreate()
        AppLogger.logInfo("LaunchIconRedDotJobService onCreate()", "karma_red_dot")
    }

    override fun onDestroy() {
        AppLogger.logInfo("LaunchIconRedDotJobService onDestroy()", "karma_red_dot")
        super.onDestroy()
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        AppLogger.logInfo("LaunchIconRedDotJobService onStartJob()", "karma_red_dot")
        LaunchBadgeHelper.setBadgeCount(SymeRoApplication.instance, 1)
        // false means the work is already done; the job is one-shot, so another badge needs
        // another startTimer call.
        return false
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        AppLogger.logInfo("LaunchIconRedDotJobService onStopJob()", "karma_red_dot")
        // false means an interrupted job is not retried.
        return false
    }

    companion object {
        /**
         * Computed once, in the companion init, so later config changes are not picked up unless
         * this var is reassigned.
         */
        var intervalMillis: Long
        init {
            val confModel = CacheRegistry.confStore.get()
            intervalMillis = if (confModel == null || confModel.logoTipsMinIntervalMillionSeconds <= 0) {
                // 24 * 60 * 60 * 1000 = 86,400,000 ms; this also applies when the configured value
                // is zero or negative.
                24 * 60 * 60 * 1000L // default: 1 day.
            } else {
                confModel.logoTipsMinIntervalMillionSeconds
            }
        }
        fun startTimer() {
            AppLogger.logInfo("LaunchIconRedDotJobService startTimer() $intervalMillis", "karma_red_dot")
            val jobScheduler: JobScheduler = SymeRoApplication.instance.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            val serviceComponent = ComponentName(SymeRoApplication.instance, LaunchIconRedDotJobService::class.java)
            // Job ids share one namespace per app; 1 is kept apart from UserWorthService's 2, and
            // scheduling again with id 1 replaces the pending job.
            val builder: JobInfo.Builder = JobInfo.Builder(1, serviceComponent)
            builder.apply {
                setMinimumLatency(intervalMillis)
                // With the one-day default, the job is due between 24 and 48 hours after
                // scheduling.
                setOverrideDeadline(intervalMillis * 2)
            }
            jobScheduler.schedule(builder.build())
        }

        fun removeRedDot() {
            AppLogger.logInfo("LaunchIconRedDotJobService removeRedDot()", "karma_red_dot")
            val jobScheduler: JobScheduler = SymeRoApplication.instance.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            jobScheduler.cancel(1)
            LaunchBadgeHelper.clearBadge(SymeRoApplication.instance)
        }
    }
}
