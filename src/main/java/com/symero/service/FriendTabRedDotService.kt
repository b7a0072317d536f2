/*
 * A short-lived service that decides when to fire the friend-tab red-dot callback. For
 * "action_check" it compares the time elapsed since a stored timestamp with checkIntervalMillis.
 * If too little time has passed, it sets an exact alarm ten minutes out that restarts the service
 * with the same action; otherwise it invokes redDotCallback. "action_show" invokes the callback
 * directly. The service stops itself after every command. On Android O and later it first calls
 * startForeground, because the alarm starts it through a foreground-service PendingIntent.
 * checkIntervalMillis and redDotCallback are static companion state that other code sets.
 */
package com.symero.service

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.SystemClock
import app.environments.AppLogger
import com.symero.SymeRoApplication
import karma.core.AppPrefs as KarmaPrefs

class FriendTabRedDotService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        AppLogger.logInfo("FriendTabRedDotService#onCreate()", "karma_red_dot")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundNotification()
        }
    }

    override fun onDestroy() {
        AppLogger.logInfo("FriendTabRedDotService#onDestroy()", "karma_red_dot")
        super.onDestroy()
    }

    override fun onStart(intent: Intent?, startId: Int) {
        super.onStart(intent, startId)
        AppLogger.logInfo("FriendTabRedDotService#onStart($startId)", "karma_red_dot")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        AppLogger.logInfo("FriendTabRedDotService#onStartCommand($startId)", "karma_red_dot")

        // A null intent carries no action, so the service only stops itself.
        if (intent == null) {
            stopSelf()
            return super.onStartCommand(intent, flags, startId)
        }

        val action = intent.action
        action?.let {
            when (it) {
                "action_check" -> {
                    // Example: with checkIntervalMillis = 3,600,000 and 1,200,000 ms elapsed, the
                    // check fails and a retry alarm is set; once 3,600,000 ms or more have
                    // elapsed, the callback fires.
                    val lastTime = KarmaPrefs.instance.getLong("friend_tab_red_dot_last_time")
                    if (SystemClock.elapsedRealtime() - lastTime < checkIntervalMillis) {
                        // 10 * 60 * 1000 = 600,000 ms; the retry carries "action_check" again, so
                        // checks repeat every ten minutes until the interval has passed.
                        val delayMillis = 10 * 60 * 1000L
                        scheduleAlarm(delayMillis, "action_check")
                    } else {
                        // If no callback is registered, the check ends silently and no further
                        // alarm is set.
                        redDotCallback?.invoke()
                    }
                }

                "action_show" -> {
                    redDotCallback?.invoke()
                }
            }
        }

        // Runs for every command, including unknown or null actions, so nothing stays running
        // between alarms.
        stopSelf()

        return super.onStartCommand(intent, flags, startId)
    }

    private fun startForegroundNotification() {
        try {
            val pending_foreground_id = -110
            val pending_foreground_channel_id = "id_daemon_periodic_task"
            val pending_foreground_channel_name = "name_daemon_periodic_task"
            val nm =
                getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                    ?: return
            val channel = NotificationChannel(
                pending_foreground_channel_id,
                pending_foreground_channel_name,
                NotificationManager.IMPORTANCE_HIGH
            )
            nm.createNotificationChannel(channel)
            val notification =
                Notification.Builder(this, pending_foreground_channel_id).build()
            // Comes after createNotificationChannel because the notification refers to that
            // channel id.
            startForeground(pending_foreground_id, notification) // 启动前台服务
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    companion object {
        /**
         * Holds the PendingIntent built by the most recent scheduleAlarm call; each call
         * overwrites it.
         */
        var pendingIntent: PendingIntent? = null
        var checkIntervalMillis: Long = 0

        var redDotCallback: (() -> Unit)? = null
        private fun scheduleAlarm(delayMillis: Long, action: String) {
            val alarmManager =
                SymeRoApplication.instance.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            val intent = Intent(SymeRoApplication.instance, FriendTabRedDotService::class.java)
            intent.action = action
            // Request code 0 with the same component and action resolves to the same PendingIntent
            // each time, and FLAG_UPDATE_CURRENT refreshes its contents.
            pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                PendingIntent.getForegroundService(
                    SymeRoApplication.instance,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            } else {
                PendingIntent.getService(
                    SymeRoApplication.instance,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
            alarmManager.apply {
                // Cancelling first leaves at most one pending check alarm.
                cancel(pendingIntent)
                setExact(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + delayMillis,
                    pendingIntent
                )
            }
        }
    }
}
