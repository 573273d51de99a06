/*
 * A started service that runs one download at a time. It takes the config from the intent or from
 * UpdateManager, marks the manager as busy, and runs the HTTP manager on a new thread.
 * MainThreadListener posts each callback to the main thread, where it updates a progress
 * notification and forwards the callback to the manager's listeners. Done, cancel and error each
 * clear the busy flag, remove the notification and stop the service; done also starts the install.
 */
package com.weltavan.android.appupdate.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.weltavan.android.appupdate.base.HttpDownloadManager
import com.weltavan.android.appupdate.config.UpdateConfig
import com.weltavan.android.appupdate.listener.OnDownloadListener
import com.weltavan.android.appupdate.manager.UpdateManager
import com.weltavan.android.appupdate.utils.UpdateApkUtil
import com.weltavan.android.appupdate.utils.UpdateConstant
import com.weltavan.android.appupdate.utils.UpdateLogUtil
import com.weltavan.android.appupdate.utils.UpdatePermissionUtil
import java.io.File

/**
 * 下载新安装包：通知栏显示进度，完成后拉起安装；过程转发给 UpdateManager 的下载监听
 */
class DownloadService : Service() {

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * The last percent shown; -1 makes the first progress callback always post a notification.
     */
    private var lastPercent = -1

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val manager = UpdateManager.instance()
        // A missing extra, or one of another type, falls back to the manager's config.
        val config = intent?.getSerializableExtra("updateConfig") as? UpdateConfig ?: manager.getUpdateConfig()
        val apkUrl = config?.apkUrl
        // A second start during a download is refused, and the running download carries on.
        if (config == null || apkUrl == null || manager.isDownloading()) {
            UpdateLogUtil.e(TAG, "no config or already downloading")
            return START_NOT_STICKY
        }
        // The file always gets the fixed name APK_NAME, placed in downloadDirectory or else the
        // app's internal cache dir.
        val directory = config.downloadDirectory ?: cacheDir.path
        val apkFile = File(directory, UpdateConstant.APK_NAME)
        // A default HttpDownloadManager is created once and stored in the manager, so later starts
        // and cancels use the same instance.
        val httpManager = manager.getHttpManager() ?: HttpDownloadManager().also { manager.setHttpManager(it) }
        // The flag is set before the thread starts, so a quick second start already sees it.
        manager.setIsDownLoading(true)
        lastPercent = -1
        Thread({ httpManager.download(apkUrl, apkFile, MainThreadListener(config)) }, UpdateConstant.THREAD_NAME).start()
        return START_NOT_STICKY
    }

    /**
     * 把下载线程的回调切到主线程
     */
    private inner class MainThreadListener(private val config: UpdateConfig) : OnDownloadListener {

        /**
         * Iterates over a copy, so listeners added or removed during these callbacks do not change
         * the loop.
         */
        private fun listeners() = UpdateManager.instance().getOnDownloadListeners().toList()

        override fun start() {
            mainHandler.post {
                notifyProgress(config, 0, "正在下载新版本")
                listeners().forEach { it.start() }
            }
        }

        override fun downloading(max: Int, progress: Int) {
            mainHandler.post {
                // For example, 3,000 of 10,000 bytes gives 30, and an unknown size gives 0; the
                // Long product keeps large sizes from overflowing Int.
                val percent = if (max > 0) (progress * 100L / max).toInt() else 0
                // 进度每变化 1% 才刷新通知
                if (percent != lastPercent) {
                    lastPercent = percent
                    notifyProgress(config, percent, "正在下载新版本 $percent%")
                }
                listeners().forEach { it.downloading(max, progress) }
            }
        }

        override fun done(apk: File) {
            mainHandler.post {
                // The busy flag is cleared before the listeners run, so the manager is no longer
                // downloading when they react.
                finish()
                listeners().forEach { it.done(apk) }
                try {
                    UpdateApkUtil.installApk(this@DownloadService, UpdateConstant.AUTHORITIES, apk)
                } catch (e: Throwable) {
                    // An install failure is only logged, and the service still stops.
                    UpdateLogUtil.e(TAG, "install failed: ${e.message}")
                }
                stopSelf()
            }
        }

        override fun cancel() {
            mainHandler.post {
                finish()
                listeners().forEach { it.cancel() }
                stopSelf()
            }
        }

        override fun error(e: Throwable) {
            mainHandler.post {
                finish()
                UpdateLogUtil.e(TAG, "download failed: ${e.message}")
                listeners().forEach { it.error(e) }
                stopSelf()
            }
        }
    }

    private fun finish() {
        UpdateManager.instance().setIsDownLoading(false)
        notificationManager().cancel(NOTIFY_ID)
    }

    private fun notificationManager() = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun notifyProgress(config: UpdateConfig, percent: Int, text: String) {
        // Without notification permission no progress is shown, but the download still goes on.
        if (!UpdatePermissionUtil.checkNotificationPermission(this)) return
        // Uses the manager's channel if one is set, or else a low-importance default on API 26 and
        // above. Below 26 there are no channels, so only the default id is passed to the builder.
        val channel = UpdateManager.instance().getNotificationChannel()
            ?: if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel(UpdateConstant.DEFAULT_CHANNEL_ID, UpdateConstant.DEFAULT_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW)
            } else null
        val channelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && channel != null) {
            notificationManager().createNotificationChannel(channel)
            channel.id
        } else UpdateConstant.DEFAULT_CHANNEL_ID
        val icon = if (config.notificationSmallIcon != 0) config.notificationSmallIcon else applicationInfo.icon
        // Only-alert-once keeps the repeated progress updates silent, and ongoing keeps the
        // notification on screen until finish() cancels it.
        val notification = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(icon)
            .setContentTitle(config.apkTitle)
            .setContentText(text)
            .setProgress(100, percent, false)
            .setOnlyAlertOnce(true)
            .setOngoing(true)
            .build()
        notificationManager().notify(NOTIFY_ID, notification)
    }

    companion object {
        private const val TAG = UpdateConstant.TAG + "DownloadService"
        private const val NOTIFY_ID = 1011
    }
}
