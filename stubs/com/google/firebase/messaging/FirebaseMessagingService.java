// Stand-in for Firebase Cloud Messaging's service (com.google.firebase.messaging.FirebaseMessagingService).
// Started with action "com.google.firebase.MESSAGING_EVENT" it hands the intent's extras to onMessageReceived
// (or, by "message_type", to onDeletedMessages / onSendError); with "com.google.firebase.messaging.NEW_TOKEN"
// it hands onNewToken the "token" extra, or when there is none a token made on the device from the app's
// package and an installation id kept in the "firebase_messaging" preferences.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class FirebaseMessagingService extends Service {

    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_NEW_TOKEN.equals(intent.getAction())) {
            String token = intent.getStringExtra("token");
            onNewToken(token != null ? token : localToken());
        } else if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
            Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
            String messageType = extras.getString("message_type");
            if ("deleted_messages".equals(messageType)) {
                onDeletedMessages();
            } else if ("send_error".equals(messageType)) {
                // The real service passes a SendException here; this stub passes a plain Exception
                // that holds the error text.
                onSendError(extras.getString("google.message_id"), new Exception(extras.getString("error")));
            } else {
                onMessageReceived(new RemoteMessage(extras));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    public void onSendError(String messageId, Exception exception) {
    }

    public void onDeletedMessages() {
    }

    private String localToken() {
        SharedPreferences preferences = getSharedPreferences("firebase_messaging", Context.MODE_PRIVATE);
        String installationId = preferences.getString("installation_id", null);
        if (installationId == null) {
            installationId = UUID.randomUUID().toString();
            preferences.edit().putString("installation_id", installationId).apply();
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((getPackageName() + ":" + installationId).getBytes(StandardCharsets.UTF_8));
            return installationId + ":" + Base64.encodeToString(digest, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
