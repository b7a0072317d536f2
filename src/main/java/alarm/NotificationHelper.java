/*
 * Builds notifications that show a custom RemoteViews layout filled from a fixed list of four
 * models, each with a refresh button that broadcasts to NotificationRefreshReceiver.
 * createResidentNotification always uses the first model, records that choice in AppPrefs and
 * returns the notification without posting it. sendNotification takes a list index and posts its
 * notification itself. Both make a fresh helper instance and branch on API level: createChannel
 * then buildNotification on Android O and later, buildCompatNotification before that, with the
 * package name serving as channel id and name.
 */
package alarm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.symero.SymeRoApplication;
import com.symero.keeplive.receiver.NotificationClickReceiver;
import com.symero.keeplive.receiver.NotificationRefreshReceiver;

import app.environments.AppLogger;

import androidx.core.app.NotificationCompat;

import karma.core.AppPrefs;

import java.util.ArrayList;
import java.util.List;

import playgame.free.win.dolphin.R;

public class NotificationHelper extends ContextWrapper {
    public static final List<com.symero.spi.model.NotificationModel> NOTIFICATIONS;
    /**
     * Base context, used to build the PendingIntents and both builder types.
     */
    public Context context;
    /**
     * Null until createChannel registers the channel; since each static method makes a new helper,
     * every call registers the channel again.
     */
    public NotificationChannel channel;
    public String channelId;
    public String channelName ;
    /**
     * Cached by getNotificationManager; read only through that method.
     */
    public NotificationManager manager;

    static {
        // This list is filled once at class load from SymeRoApplication.instance, so that
        // instance must exist before this class is first used. List index 0–3 maps to ids 1–4, and
        // callers pass the index.
        NOTIFICATIONS = new ArrayList<>();
        NOTIFICATIONS.add(new com.symero.spi.model.NotificationModel(
                1L,
                null,
                "home",
                SymeRoApplication.instance.getString(R.string.notification_default_title),
                SymeRoApplication.instance.getString(R.string.notification_default_content),
                null
        ));
        NOTIFICATIONS.add(new com.symero.spi.model.NotificationModel(
                2L,
                null,
                "dolphin_1",
                SymeRoApplication.instance.getString(R.string.notification_title_dolphin1),
                SymeRoApplication.instance.getString(R.string.notification_content_dolphin1),
                null
        ));
        NOTIFICATIONS.add(new com.symero.spi.model.NotificationModel(
                3L,
                null,
                "dolphin_2",
                SymeRoApplication.instance.getString(R.string.notification_title_dolphin2),
                SymeRoApplication.instance.getString(R.string.notification_content_dolphin2),
                null
        ));
        NOTIFICATIONS.add(new com.symero.spi.model.NotificationModel(
                4L,
                null,
                "dolphin_3",
                SymeRoApplication.instance.getString(R.string.notification_title_dolphin3),
                SymeRoApplication.instance.getString(R.string.notification_content_dolphin3),
                null
        ));
    }


    /**
     * The caller's intent becomes a broadcast PendingIntent in the builders, so it has to target a
     * receiver. The result is returned, not posted, and the caller decides how to show it.
     */
    public static  Notification createResidentNotification(Context context, Intent intent) {
        AppLogger.INSTANCE.logDebug("createNotification", "karma_push", null);
        NotificationHelper notificationHelper = new NotificationHelper(context);
        Notification notification = null;
        RemoteViews pushView = new RemoteViews(context.getPackageName(), R.layout.notification_resident);

        Intent refreshIntent = new Intent(context.getApplicationContext(), NotificationRefreshReceiver.class);
        refreshIntent.setAction("action_refresh_start");

        // Request code 0 with FLAG_UPDATE_CURRENT, and sendNotification builds the same component
        // and action, so both methods reuse one refresh PendingIntent rather than creating a new
        // one each time.
        PendingIntent refreshPendingIntent = PendingIntent.getBroadcast(context, 0, refreshIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        pushView.setOnClickPendingIntent(R.id.iv_refresh, refreshPendingIntent);

        // Always the first entry ("home", id 1); its index and action are saved so AppPrefs
        // reflects which model the resident notification shows.
        com.symero.spi.model.NotificationModel model = NOTIFICATIONS.get(0);
        AppPrefs.instance.putInt2("key_notification_index", 0);
        AppPrefs.instance.putString2("key_notification_action", model.getAction());
        pushView.setImageViewBitmap(R.id.iv_thumbnail, model.getBitmap());
        pushView.setTextViewText(R.id.tv_title, model.getTitle() );
        pushView.setTextViewText(R.id.tv_content, model.getBody());

        // The builder's title and text are the default strings whatever model is chosen; the
        // custom view set below is what carries the model's own title and body.
        String title = context.getString(R.string.notification_default_title);
        String body = context.getString(R.string.notification_default_content);

        // Notification channels and the channel-id Notification.Builder constructor exist only
        // from API 26 (O), so older devices take the compat builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationHelper.createChannel();
            Notification.Builder builder = notificationHelper.buildNotification(title, body, R.mipmap.ic_launcher, intent);
            // The same view is used collapsed and expanded, so the notification looks the same
            // either way.
            builder.setCustomContentView(pushView);
            builder.setCustomBigContentView(pushView);
            notification = builder.build();
        } else {
            NotificationCompat.Builder builder = notificationHelper.buildCompatNotification(title, body, R.mipmap.ic_launcher, intent);
            builder.setCustomContentView(pushView);
            builder.setCustomBigContentView(pushView);
            notification = builder.build();
        }
        return notification;
    }

    /**
     * index is the list position, not the model id: index 2 picks id 3 ("dolphin_2"); any value
     * outside 0–3 makes get throw IndexOutOfBoundsException. Unlike createResidentNotification,
     * nothing is written to AppPrefs.
     */
    public static void sendNotification(Context context, int index, boolean isShowButton) {
        AppLogger.INSTANCE.logDebug("sendNotification " + index, "karma_push", null);
        String title = context.getString(R.string.notification_default_title);
        String body = context.getString(R.string.notification_default_content);

        Notification notification;
        // A tap broadcasts this intent with action CLICK_NOTIFICATION to NotificationClickReceiver
        // via buildNotification or buildCompatNotification.
        Intent notificationIntent = new Intent(context.getApplicationContext(), NotificationClickReceiver.class);
        notificationIntent.setAction("CLICK_NOTIFICATION");

        RemoteViews pushView = new RemoteViews(context.getPackageName(), R.layout.notification_resident);

        Intent refreshIntent = new Intent(context.getApplicationContext(), NotificationRefreshReceiver.class);
        refreshIntent.setAction("action_refresh_start");

        PendingIntent refreshPendingIntent = PendingIntent.getBroadcast(context, 0, refreshIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        pushView.setOnClickPendingIntent(R.id.iv_refresh, refreshPendingIntent);

        NotificationHelper notificationHelper = new NotificationHelper(context);

        com.symero.spi.model.NotificationModel model = NOTIFICATIONS.get(index);
        pushView.setImageViewBitmap(R.id.iv_thumbnail, model.getBitmap());
        pushView.setTextViewText(R.id.tv_title, model.getTitle() );
        pushView.setTextViewText(R.id.tv_content, model.getBody());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationHelper.createChannel();
            Notification.Builder builder = notificationHelper.buildNotification(title, body, R.mipmap.ic_launcher, notificationIntent);
            builder.setCustomContentView(pushView);
            builder.setCustomBigContentView(pushView);
            notification = builder.build();
        } else {
            NotificationCompat.Builder builder = notificationHelper.buildCompatNotification(title, body, R.mipmap.ic_launcher, notificationIntent);
            builder.setCustomContentView(pushView);
            builder.setCustomBigContentView(pushView);
            notification = builder.build();
        }


        // The fixed id -1107 means each call replaces the notification this method posted before
        // instead of adding another.
        notificationHelper.getNotificationManager().notify(-1107, notification);
    }


    /**
     * High importance so the notification is prominent, yet vibration, lights and sound are all
     * turned off. Only call this on API 26 or later, where NotificationChannel exists.
     */
    public void createChannel() {

        if (channel == null) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            channel = new NotificationChannel(channelId, channelName, importance);
            channel.enableVibration(false);
            channel.enableLights(false);
            channel.enableVibration(false);
            // A pattern holding a single zero gives no vibration, in line with the compat
            // builder's setVibrate.
            channel.setVibrationPattern(new long[]{0L});
            channel.setSound(null, null);
            getNotificationManager().createNotificationChannel(channel);
        }
    }

    /**
     * Requires API 26 for the channel-id constructor. Auto-cancel removes the notification when it
     * is tapped, and the tap fires the given intent as a broadcast.
     */
    public android.app.Notification.Builder buildNotification(String title, String content, int icon, Intent intent) {

        // Request code 0 and FLAG_UPDATE_CURRENT: intents with the same action and component share
        // one PendingIntent, and its extras are replaced by the latest ones.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return new android.app.Notification.Builder(context, channelId)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(icon)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
    }

    /**
     * Channel id and name are both the package name, so every helper instance points to the same
     * channel.
     */
    public NotificationHelper(Context base) {
        super(base);
        this.context = base;
        this.channelId = base.getPackageName();
        this.channelName = base.getPackageName();
    }

    /**
     * Looked up once per helper and then served from the cache.
     */
    public final NotificationManager getNotificationManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;

    }

    /**
     * Pre-O path; the channel id is passed along but channels do not exist on those versions. A
     * one-zero vibration pattern stands in for the channel's disabled vibration.
     */
    public NotificationCompat.Builder buildCompatNotification(String title, String content, int icon, Intent intent) {
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return new NotificationCompat.Builder(context, channelId).setContentTitle(title).setContentText(content).setSmallIcon(icon).setAutoCancel(true)
                .setVibrate(new long[]{0})
                .setContentIntent(pendingIntent);
    }

}
