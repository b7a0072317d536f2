package push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import com.symero.SymeRoApplication
import com.symero.service.push.PushModel
import playgame.free.win.dolphin.R

/**
 * Posts a push message as a notification. Tapping it sends the given PendingIntent; each message
 * gets its own notification, keyed by its message id.
 */
object PushNotifier {

    fun showNotification(model: PushModel, pendingIntent: PendingIntent) {
        val context = SymeRoApplication.getInstance()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Messages without a channel of their own go to the app's channel, named after the package.
        val channelId = model.channelId ?: context.packageName
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH)
            )
            Notification.Builder(context, channelId)
        } else {
            Notification.Builder(context)
        }
        val notification = builder
            .setContentTitle(model.title ?: context.getString(R.string.app_name))
            .setContentText(model.body)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        manager.notify(model.messageId.hashCode(), notification)
    }
}
