package com.symero.keeplive.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import alarm.NotificationHelper;

import com.symero.keeplive.receiver.NotificationClickReceiver;

/**
 * 通过启动一个前台的空Service，然后该Service结束自己，达到不显示服务通知栏的目的.
 */
public class HideForegroundService extends Service {
    public Handler handler;

    public final void startForegroundNotification() {
        //启动前台Service
        Intent intent = new Intent(getApplicationContext(), NotificationClickReceiver.class);
        // This action must match the string NotificationClickReceiver checks, or clicks are
        // ignored.
        intent.setAction("CLICK_NOTIFICATION");
        startForeground(-1107, NotificationHelper.createResidentNotification(this, intent));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForegroundNotification();
        // The Handler is reused, so repeated starts queue several delayed stops; the first one to
        // run stops the service.
        if (handler == null) {
            handler = new Handler();
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopForeground(true);
                //通过结束自己来达到 不显示通知栏的目的
                stopSelf();
            }
        }, 2000);
        // The system will not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
