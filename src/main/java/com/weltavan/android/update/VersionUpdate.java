package com.weltavan.android.update;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * A screen's update: downloads the offered version with the system DownloadManager and installs
 * it. When the download ends a forced update's dialog turns to "立即升级"; an optional update
 * (its dialog already closed) installs at once.
 */
public class VersionUpdate {
    private static final Map<Activity, VersionUpdate> UPDATES = new WeakHashMap<>();

    private final AppCompatActivity activity;
    private long downloadId = -1;

    private VersionUpdate(AppCompatActivity activity) {
        this.activity = activity;
    }

    public static VersionUpdate get(AppCompatActivity activity) {
        VersionUpdate update = UPDATES.get(activity);
        if (update == null) {
            update = new VersionUpdate(activity);
            UPDATES.put(activity, update);
        }
        return update;
    }

    /**
     * The user closed the dialog: the screen's update is dropped.
     */
    public void noUpdate() {
        UPDATES.remove(activity);
    }

    public void startDownload(final VersionEn versionEn) {
        if (UpdateHelper.download(activity, versionEn, new VersionConfig()) == null) {
            return;
        }
        final Context appContext = activity.getApplicationContext();
        final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                context.unregisterReceiver(this);
                downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("versionUpdateInfoDialog");
                if (versionEn.isForce && dialog instanceof VersionUpdateInfoDialog) {
                    ((VersionUpdateInfoDialog) dialog).setDownloadComplete();
                } else {
                    checkInstallApk(activity);
                }
            }
        };
        appContext.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    try {
                        appContext.unregisterReceiver(receiver);
                    } catch (IllegalArgumentException ignored) {
                        // already unregistered when the download completed
                        return;
                    }
                    // The download still installs when it ends after the screen is gone; only the
                    // application context is kept for it.
                    installWhenDownloaded(appContext);
                }
            }
        });
    }

    private static void installWhenDownloaded(Context appContext) {
        appContext.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                context.unregisterReceiver(this);
                UpdateHelper.install(context, intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1));
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    public void checkInstallApk(Activity activity) {
        UpdateHelper.install(activity, downloadId);
    }
}
