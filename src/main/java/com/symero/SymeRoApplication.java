package com.symero;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.widget.Toast;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.analytics.EventQueue;
import app.cache.AppDatabase;
import app.cache.CacheRegistry;
import app.schema.EntitySchemaBuilder;
import app.util.SoundManager;
import app.environments.KarmaCountdownLiveData;
import com.symero.business.environments.ProcessLifecycleObserver;
import karma.core.AppPrefs;

/**
 * The application: the one instance every part of the app reaches through the static forms below,
 * and the start-up wiring that has to run before any screen opens.
 */
public class SymeRoApplication extends Application {

    public static SymeRoApplication instance;
    public static Context appContext;

    /** Counted down once login has completed and home has been opened. */
    public final CountDownLatch initLatch = new CountDownLatch(1);
    /** The countdown to the server's day rollover; HomeViewModel reloads the home data when it ends. */
    public final KarmaCountdownLiveData config = new KarmaCountdownLiveData();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The game screen's delayed tasks, kept here so they outlive the fragment's view. */
    public final SparseArray<Runnable> runnables = new SparseArray<>();
    public final SparseArray<Handler> handlers = new SparseArray<>();
    public String country2 = "";
    public String language2 = "";
    public File appExternalDir;
    private boolean active;

    public static SymeRoApplication getInstance() {
        return instance;
    }

    public static SymeRoApplication instance() {
        return instance;
    }

    public static SymeRoApplication getApp() {
        return instance;
    }

    public static SymeRoApplication getApplication() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Context appContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        Locale locale = Locale.getDefault();
        country2 = locale.getCountry();
        language2 = locale.getLanguage();
        File external = getExternalFilesDir(null);
        appExternalDir = external != null ? external : getFilesDir();
        // Every store in CacheRegistry reads this BoxStore, so it opens before any screen does.
        AppDatabase.INSTANCE.initialize(EntitySchemaBuilder.createModelSchema()
                .directory(new File(getFilesDir(), "objectbox")).build());
        SoundManager.INSTANCE.init();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(ProcessLifecycleObserver.INSTANCE);
        registerActivityLifecycleCallbacks(ProcessLifecycleObserver.INSTANCE);
        EventQueue.INSTANCE.startPollThread();
    }

    /** Marks that the app was opened through its launcher (StarMainActivity). */
    public void markActive() {
        active = true;
    }

    /** Drops the cached session: every store and the cached prefs keys. */
    public void clearShareCache() {
        CacheRegistry.INSTANCE.clearAll();
        AppPrefs.INSTANCE.clearCachedKeys();
    }

    public void copyToClipboard(String text, String toastText) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(this, toastText, Toast.LENGTH_SHORT).show();
    }

    /** Starts an activity from outside any activity, so in a new task. */
    public void launchActivity(Class<? extends Activity> activityClass) {
        Intent intent = new Intent(this, activityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /** A file Uri in the cache folder for a picture taken or picked for the profile. */
    public Uri createTempImageUri() {
        File dir = new File(getCacheDir(), "images");
        dir.mkdirs();
        return Uri.fromFile(new File(dir, System.currentTimeMillis() + ".jpg"));
    }
}
