package com.symero.service.push

import android.app.PendingIntent
import android.content.Intent
import app.analytics.EventReporter
import app.environments.AppLogger
import app.network.NetworkModule
import app.util.WorkThreadUtils
import app.util2.executeOrNull
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.symero.SymeRoApplication
import com.symero.spi.model.UploadPushTokenReq
import karma.core.AppPrefs as KarmaPrefs
import push.PushNotifier

/**
 * Handles incoming pushes and token refreshes. Token uploads are moved to the work thread.
 */
class FirebasePushMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        AppLogger.log("From: ${remoteMessage?.from}", "karma_push")
        EventReporter.report("push_receive")
        // Check if message contains a data payload.
        if (remoteMessage?.data?.isNotEmpty() == true) {
            AppLogger.log("Message data payload: ${remoteMessage.data}", "karma_push")
        }

        // Check if message contains a notification payload.
        remoteMessage?.notification?.let {
            AppLogger.log("Message Notification Body: ${it.body}", "karma_push")
        }

        // Show our own notification; tapping it starts LuckyTimePushClickService.
        remoteMessage?.notification?.let {
            // Only messages with a notification payload are shown; data-only messages are just
            // logged. A missing messageId becomes an empty string because PushModel requires one.
            // Each notification gets its own request code, but the Intent has no extras, so a
            // click carries no per-message data.
            PushNotifier.showNotification(
                model = PushModel(
                    messageId = remoteMessage.messageId ?: "",
                    title = it.title,
                    body = it.body,
                    channelId = it.channelId
                ),
                pendingIntent = PendingIntent.getService(
                    SymeRoApplication.getInstance(),
                    System.currentTimeMillis().toInt(),
                    Intent(
                        SymeRoApplication.getInstance(),
                        LuckyTimePushClickService::class.java
                    ),
                    PendingIntent.FLAG_ONE_SHOT
                )
            )
        }
    }

    override fun onNewToken(token: String?) {
        super.onNewToken(token)
        AppLogger.log("Refreshed token: $token", "karma_push")
        // Runs on every refresh, before the blank check, so the topic subscription is requested
        // even when the token is empty.
        FirebaseMessaging.getInstance().subscribeToTopic("/topics/game_active_users")
        if (token.isNullOrBlank()) {
            return
        }
        WorkThreadUtils.runOnWorkThreadLock(UploadPushTokenTask(token))
    }

    override fun onSendError(messageId: String?, exception: Exception?) {
        super.onSendError(messageId, exception)
        AppLogger.logTrace(
            "FirebaseMessagingService#onSendError(${messageId}, ${exception?.message})",
            "karma_push"
        )
    }

    override fun onDeletedMessages() {
        super.onDeletedMessages()
        AppLogger.log("FirebaseMessagingService#onDeletedMessages()", "karma_push")
    }

    private class UploadPushTokenTask(private val token: String) : () -> Unit {

        override fun invoke() {
            uploadPushToken()
        }

        private fun uploadPushToken() {
            // The token is saved locally before the request, so it is kept even when the upload
            // fails.
            KarmaPrefs.savePushToken(token)
            val api = NetworkModule.getLuckyApiService()
            api.uploadPushToken(UploadPushTokenReq(token)).executeOrNull()
        }
    }

}
