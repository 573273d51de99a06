/*
 * Runs one update check off the main thread and reports the result to a callback on the main
 * thread. checkVersionUpdate stores the config and callback, then starts an AsyncTask. The task
 * loads a VersionEn through WeltavanVersionUpdater from checkForceUrl, and onPostExecute passes it
 * to checkVersionStatus. The activity is held softly, so it may be gone when the result arrives.
 */
package com.weltavan.android.update;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.SoftReference;

public class VersionUpdateChecker {
    SoftReference<AppCompatActivity> softReference;
    VersionConfig versionConfig;
    VersionUpdateCheckCallback versionUpdateCheckCallback;

    public VersionUpdateChecker(SoftReference<AppCompatActivity> softReference) {
        this.softReference = softReference;
    }

    public void checkVersionUpdate(VersionConfig versionConfig,VersionUpdateCheckCallback callback) {
        this.versionUpdateCheckCallback = callback;
        this.versionConfig = versionConfig;
        // softReference.get() may already be null; the task then runs with a null context.
        new CheckVersionUpdateTask(softReference.get()).execute(versionConfig);
    }


    /**
     * A finishing activity suppresses the callback entirely. A null VersionEn or a cleared
     * activity instead reaches the callback as (false, versionEn), because isNeedUpdate returns
     * false for null arguments.
     */
    private void checkVersionStatus(VersionEn versionEn) {
        UpdateLogger.info("版本更新数据:" + versionEn);
        Activity activity = softReference.get();
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).isFinishing()) {
            UpdateLogger.info("activity 不是存活状态，停止更新:" + activity);
            return;
        }
        boolean need = UpdateHelper.isNeedUpdate(activity, versionEn);
        if (versionUpdateCheckCallback != null) {
            versionUpdateCheckCallback.versionUpdateCheckResult(need, versionEn);
        }
    }

    private class CheckVersionUpdateTask extends AsyncTask<VersionConfig, Long, VersionEn> {
        final Context context;

        public CheckVersionUpdateTask(Context context) {
            this.context = context;
        }

        @Override
        protected VersionEn doInBackground(VersionConfig... versionConfigs) {
            VersionConfig versionConfig = versionConfigs[0];
            VersionEn versionEn = null;
            // With an empty checkForceUrl no request is made, and the result is null.
            if (!TextUtils.isEmpty(versionConfig.checkForceUrl)) {
                WeltavanVersionUpdater weltavanVersionUpdate = new WeltavanVersionUpdater(versionConfig.checkForceUrl, context);
                versionEn = weltavanVersionUpdate.syncLoadingVersionFromNetwork();
            }
            return versionEn;
        }

        @Override
        protected void onPostExecute(VersionEn versionEn) {
            super.onPostExecute(versionEn);
            UpdateLogger.info("版本更新数据:" + versionEn);
            checkVersionStatus(versionEn);
        }
    }

    public interface VersionUpdateCheckCallback {
        void versionUpdateCheckResult(boolean haveUpdate,VersionEn versionEn);
    }
}
