/*
 * Handles a tap on a push notification by reporting the click and then picking one of three paths
 * from ProcessLifecycleObserver's task id and pause flag. It starts StarMainActivity, brings the
 * existing task to the front, or does nothing if the app is already in front. On Android O and
 * later it first moves itself to the foreground with a blank notification.
 */
package com.symero.service.push

import android.app.ActivityManager
import android.app.IntentService
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import app.analytics.EventReporter
import app.environments.AppLogger
import com.symero.SymeRoApplication
import com.symero.activity.launch.StarMainActivity
import com.symero.business.environments.ProcessLifecycleObserver

class LuckyTimePushClickService : IntentService("pushClickServer") {

    fun startForegroundNotification() {
        val channelId = "pushChannelId"
        val channelName = "pushClick"
        val chan = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)

        // Without a NotificationManager the service stays in the background.
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return
        manager.createNotificationChannel(chan)


        val notification: Notification = Notification.Builder(this, channelId).build()
        startForeground(Int.MIN_VALUE, notification)
    }

    override fun onCreate() {
        super.onCreate()
        // NotificationChannel and the channel-taking Notification.Builder exist only from API 26,
        // and any failure is printed while handling continues.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                startForegroundNotification()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onHandleIntent(intent: Intent?) {
        AppLogger.logVerbose("PushClickReceiver->onReceive，进入", "karma_push")
        if (intent == null) {
            return
        }

        EventReporter.report("push_click")

        val processLifecycleObserver = ProcessLifecycleObserver
        val taskId = processLifecycleObserver.taskId2
        // A negative task id means no task is recorded, so a fresh launch is needed; otherwise the
        // existing task is reused.
        if (taskId < 0) {
            SymeRoApplication.getInstance().launchActivity(StarMainActivity::class.java)
        } else {
            if (processLifecycleObserver.appPaused) {
                val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                am.moveTaskToFront(taskId, ActivityManager.MOVE_TASK_NO_USER_ACTION)
            } else {
                AppLogger.log(
                    "app已经在前台了，忽略操作",
                    "karma_push"
                )
            }
        }
    }
}
