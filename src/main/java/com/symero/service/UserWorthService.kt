/*
 * Periodically asks the server whether the logged-in user should trigger an analytics event, and
 * reports it if so. startTimer schedules job id 2 with any network required, due at the configured
 * interval; scheduleImmediate schedules the same job with no delay. When a login exists,
 * onStartJob launches a coroutine in the service's main scope that fetches the check and reports a
 * non-blank eventName when needReport is set. Its finally block then finishes the job and calls
 * startTimer, so each run arranges the next. onDestroy cancels the scope.
 */
package com.symero.service

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import app.analytics.EventReporter
import app.cache.CacheRegistry
import app.environments.AppLogger
import app.network.NetworkModule
import app.util2.executeBaseRes
import app.util2.launchAsync
import app.util2.launchMain
import com.symero.SymeRoApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

class UserWorthService : JobService(), CoroutineScope by MainScope() {
    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        // Cancels the coroutines started through this scope, including a check still in progress.
        cancel()
        super.onDestroy()
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        AppLogger.logTrace("onStartJob()", "user_worth")
        // Without stored login info the job ends with no next timer; the chain resumes only when
        // startTimer or scheduleImmediate is called elsewhere.
        CacheRegistry.loginInfoStore.get() ?: return false
        launchMain {
            // The network call runs in a separate deferred; any exception from awaiting it is
            // caught below, which skips reporting but still reschedules.
            val deferred = launchAsync {
                NetworkModule.luckyApiService.checkUserWorth().executeBaseRes()
            }
            try {
                val userWorthEntity = deferred.await()
                if (userWorthEntity.needReport) {
                    userWorthEntity.eventName?.let {
                        // Null or blank event names are not reported.
                        if (!it.isBlank()) {
                            EventReporter.report(it)
                        }
                    }
                }
            } catch (ignore: Exception) {
                ignore.printStackTrace()
            } finally {
                // false means no retry through the job's backoff; the next run comes from
                // startTimer on the following line.
                jobFinished(params, false)
                startTimer()
            }
        }
        // true: the check is still running; the finally block above calls jobFinished.
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        // false means a stopped job is not retried, and the startTimer in the finally block is not
        // guaranteed to have run.
        return false
    }

    companion object {
        private fun getCheckIntervalMillis(): Long {
            val confModel = CacheRegistry.confStore.get()
            return if (confModel == null || confModel.userWorthCheckMillionSeconds <= 0) {
                // 15 * 60 * 1,000 = 900,000 ms, used when config is missing or its value is zero
                // or negative.
                15 * 60 * 1_000L // default: 15 minute.
            } else {
                confModel.userWorthCheckMillionSeconds
            }
        }

        fun startTimer() {
            val jobScheduler: JobScheduler =
                SymeRoApplication.instance.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            val serviceComponent = ComponentName(
                SymeRoApplication.instance,
                UserWorthService::class.java
            )
            // Cancelling id 2 first leaves only one pending check, whichever path scheduled it.
            jobScheduler.cancel(2)
            val interval = getCheckIntervalMillis()
            AppLogger.logTrace("startTimer($interval)", "user_worth")
            val builder = JobInfo.Builder(2, serviceComponent)
            builder.apply {
                setMinimumLatency(interval)
                // Latency equals deadline, so the job is due exactly one interval later; the
                // deadline lets it run then even if the network constraint is unmet.
                setOverrideDeadline(interval)
                setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            }
            jobScheduler.schedule(builder.build())
        }

        fun scheduleImmediate() {
            val jobScheduler: JobScheduler =
                SymeRoApplication.instance.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            val serviceComponent = ComponentName(
                SymeRoApplication.instance,
                UserWorthService::class.java
            )
            jobScheduler.cancel(2)
            AppLogger.logTrace("executeJob()", "user_worth")
            val builder = JobInfo.Builder(2, serviceComponent)
            builder.apply {
                setMinimumLatency(0)
                // Zero latency and zero deadline make the job run as soon as the scheduler allows.
                setOverrideDeadline(0)
                setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            }
            jobScheduler.schedule(builder.build())
        }
    }
}
