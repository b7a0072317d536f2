package com.symero.keeplive.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.analytics.EventReporter;

import alarm.AlarmEntry;

import config.AlarmConfig;

public final class NotificationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("CLICK_NOTIFICATION".equals(intent.getAction())) {
            // The click is reported before the null checks, so it is counted even when no entry or
            // receiver is set.
            EventReporter.report("push_keep_click");
            AlarmEntry entry = AlarmConfig.entry;
            if (entry != null && entry.getReceiver() != null) {
                AlarmConfig.entry.getReceiver().onReceive(context, intent);
            }
        }
    }
}
