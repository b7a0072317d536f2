package config;

import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

import alarm.AlarmEntry;
import alarm.AlarmReceiver;
import app.events.NotificationEvent;
import karma.core.AppPrefs;

/**
 * The entry NotificationClickReceiver hands a tap on the resident notification to: it marks the
 * notification as opened (the home screen then shows the tab of the stored action) and opens the app.
 */
public final class AlarmConfig {

    public static AlarmEntry entry = new AlarmEntry("resident_notification", "notification", 0, new AlarmReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppPrefs.instance.putInt2("is_notification", 1);
            EventBus.getDefault().post(new NotificationEvent());
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launch);
        }
    });

    private AlarmConfig() {
    }
}
