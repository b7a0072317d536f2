package com.symero.keeplive.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.analytics.EventReporter;

import alarm.NotificationHelper;

import karma.core.AppPrefs;

import com.symero.spi.model.NotificationModel;

/**
 * 用于处理点击刷新按钮.
 */
public class NotificationRefreshReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals(intent.getAction(), "action_refresh_start")) {
            EventReporter.report("push_refresh_click");
            AppPrefs prefs = AppPrefs.instance;
            // The index wraps around: with three notifications it goes 0, 1, 2, 0. A stored index
            // at or past the last position also resets to 0.
            int index = prefs.getInt2("key_notification_index", 0);
            if (index < NotificationHelper.NOTIFICATIONS.size() - 1) {
                index++;
            } else {
                index = 0;
            }
            prefs.putInt2("key_notification_index", index);
            // NOTIFICATIONS must not be empty, or get(0) throws.
            NotificationModel model = NotificationHelper.NOTIFICATIONS.get(index);
            prefs.putString("key_notification_action", model.getAction());
            NotificationHelper.sendNotification(context, index, true);
        }
    }
}
