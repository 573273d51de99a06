/*
 * Keeps one shared set of update settings, listeners and a downloader, and starts an app update
 * from them. Callers take the single manager from instance(), chain its setters, then call
 * download(). download() validates and completes the config in checkParams, then opens a browser,
 * starts DownloadService with the config, or shows a dialog. Listeners, the notification channel
 * and the isDownloading flag are only stored here for other code to read, and cancel() forwards to
 * the downloader from setHttpManager.
 */
package com.weltavan.android.appupdate.manager

import android.app.Dialog
import android.app.NotificationChannel
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.weltavan.android.appupdate.base.BaseHttpDownloadManager
import com.weltavan.android.appupdate.config.UiConfig
import com.weltavan.android.appupdate.config.UpdateConfig
import com.weltavan.android.appupdate.dialog.UpdateDialogBottom
import com.weltavan.android.appupdate.listener.OnButtonClickListener
import com.weltavan.android.appupdate.listener.OnDownloadListener
import com.weltavan.android.appupdate.service.DownloadService
import com.weltavan.android.appupdate.utils.UpdateConstant
import com.weltavan.android.appupdate.utils.UpdateFileUtil
import com.weltavan.android.appupdate.utils.UpdateLogUtil

import java.net.URLDecoder

class UpdateManager {

    companion object{
        private const val TAG = "AppUpdate.UpdateManager"

        private var instance : UpdateManager? = null

        /**
         * The unlocked null test skips the lock once the manager exists, and the second test
         * inside the lock stops two racing threads from each creating one.
         */
        fun instance(): UpdateManager {
            if (instance == null) {
                synchronized(UpdateManager::class.java) {
                    if (instance == null) {
                        instance = UpdateManager()
                    }
                }
            }
            return instance!!
        }
    }


    /** 配置信息 */
    private var updateConfig: UpdateConfig? = null

    fun getUpdateConfig(): UpdateConfig? {
        return updateConfig
    }

    fun setUpdateConfig(updateConfig: UpdateConfig): UpdateManager {
        this.updateConfig = updateConfig
        return this
    }

    /** UI信息 */
    private var uiConfig: UiConfig? = null

    /**
     * Without a set UiConfig, a fresh default is built on each call and never stored, so edits
     * made to it are lost.
     */
    fun getUiConfig(): UiConfig? {
        return uiConfig ?: UiConfig()
    }

    fun setUiConfig(uiConfig: UiConfig): UpdateManager {
        this.uiConfig = uiConfig
        return this
    }

    /** 可设置自定义下载器 */
    private var httpManager: BaseHttpDownloadManager? = null

    fun getHttpManager(): BaseHttpDownloadManager? {
        return httpManager
    }

    fun setHttpManager(httpManager: BaseHttpDownloadManager?): UpdateManager {
        this.httpManager = httpManager
        return this
    }

    /** 开启日志 */
    fun setEnableLog(enableLog: Boolean): UpdateManager {
        UpdateLogUtil.enable(enableLog)
        return this
    }

    /** 下载监听 */
    private val onDownloadListeners: MutableList<OnDownloadListener> = ArrayList()

    /** 通知栏 */
    private var notificationChannel: NotificationChannel? = null

    /** 按钮监听 */
    private var onButtonClickListener: OnButtonClickListener? = null

    /** 是否下载中 */
    private var isDownloading = false

    /**
     * 检测配置参数
     */
    fun checkParams(context: Context): Boolean {
        // A missing config counts as a failed check, so the rest of this method is skipped and
        // download() returns early.
        val isCheckOk: Boolean = updateConfig?.checkParams() ?: false
        if (isCheckOk) {
            // With a non-null context this always yields the package name plus
            // ".appupdate.fileprovider", and it is stored in UpdateConstant.
            UpdateConstant.AUTHORITIES = getAuthoritiesFileProvider(context)!!
            // A null or blank directory falls back to the disk cache directory from
            // UpdateFileUtil.
            if (updateConfig?.downloadDirectory.isNullOrBlank()) { // 默认目录
                updateConfig?.downloadDirectory = UpdateFileUtil.getDiskCacheDir(context, null)!!.path
            }
            return true
        }
        return false
    }

    /**
     * 真正开始下载
     */
    fun download(context: Context) {
        // This must run before the config is passed on, because it fills in the authority and the
        // default directory.
        if (!checkParams(context)) {
            return
        }
        // A URL that asks for a browser ends the flow here, before any service or dialog is
        // started.
        if (openBrowser(context, updateConfig?.apkUrl)) {
            return
        }
        if (updateConfig?.isDownLoadDirectly == true) {
            val intent = Intent(context, DownloadService::class.java)
            intent.putExtra("updateConfig", updateConfig)
            context.startService(intent)
        } else if (updateConfig != null) {
            // A customDialog from UiConfig takes precedence over the built-in bottom dialog.
            val dialog: Dialog = getUiConfig()?.customDialog ?: UpdateDialogBottom(context)
            dialog.show()
        } else {
            throw IllegalStateException("updateConfig is null")
        }
    }

    private fun openBrowser(context: Context, url: String?): Boolean {
        val browser = getOneParameter("browser", url)
        // Only the exact values "1" or "true" switch to the browser, so "?browser=1" does and
        // "?browser=yes" does not.
        if (browser == "1" || browser == "true") {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(url)
            // If no app can handle the view intent, this returns false and download() goes on with
            // its normal path.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(Intent.createChooser(intent, "请选择浏览器"))
                return true
            }
        }
        return false
    }

    /**
     * 取出url中的某个参数
     * @param keyWord 要取得参数名
     * @param urlIn 完整URL路径
     * @return
     */
    private fun getOneParameter(keyWord: String, urlIn: String?): String? {
        // A missing key or a blank value gives "", and only a null URL gives null.
        var result = ""
        if (urlIn == null) {
            return null
        }
        try {
            val url = URLDecoder.decode(urlIn, "utf-8")
            if (url.indexOf('?') != -1) {
                val contents = url.substring(url.indexOf('?') + 1)
                val keyValues = contents.split("&")
                for (keyValue in keyValues) {
                    // Only the text between the first and second '=' is kept, so "browser=1=x"
                    // yields "1".
                    val pair = keyValue.split("=")
                    val key = pair[0]
                    if (pair.size > 1) {
                        val value = pair[1]
                        if (key == keyWord) {
                            // A later match overwrites an earlier one, so for
                            // "?browser=0&browser=1" the result is "1".
                            if ("" != value.trim()) {
                                result = value
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // A failed decode is only printed, and the method then returns "".
            e.printStackTrace()
        }
        return result
    }



    /**
     * 添加下载监听
     */
    fun setOnDownloadListener(onDownloadListener: OnDownloadListener): UpdateManager {
        // Every call appends, so duplicates are kept. removeOnDownloadListener takes one out.
        onDownloadListeners.add(onDownloadListener)
        return this
    }

    /**
     * Removes a download listener added by setOnDownloadListener.
     */
    fun removeOnDownloadListener(onDownloadListener: OnDownloadListener): UpdateManager {
        onDownloadListeners.remove(onDownloadListener)
        return this
    }

    /**
     * This returns the live backing list typed as read-only, so callers see later additions and
     * removals.
     */
    fun getOnDownloadListeners(): List<OnDownloadListener> {
        return onDownloadListeners
    }

    /**
     * 设置通知栏
     */
    fun setNotificationChannel(notificationChannel: NotificationChannel?): UpdateManager {
        this.notificationChannel = notificationChannel
        return this
    }

    fun getNotificationChannel(): NotificationChannel? {
        return notificationChannel
    }

    fun setButtonClickListener(onButtonClickListener: OnButtonClickListener?): UpdateManager {
        this.onButtonClickListener = onButtonClickListener
        return this
    }

    fun getOnButtonClickListener(): OnButtonClickListener? {
        return onButtonClickListener
    }

    fun isDownloading(): Boolean {
        return isDownloading
    }

    /**
     * Nothing in this class changes the flag, which is only stored for callers to set and read.
     */
    fun setIsDownLoading(state: Boolean) {
        isDownloading = state
    }

    /**
     * 传递的文件提供者授权
     */
    private fun getAuthoritiesFileProvider(context: Context?):String?{
        return if (context ==null){
            UpdateConstant.AUTHORITIES
        }else{
            context.packageName+".appupdate.fileprovider"
        }
    }

    /**
     * 取消下载
     */
    fun cancel() {
        // Without a downloader passed to setHttpManager there is nothing to stop, so this only
        // logs.
        if (httpManager == null) {
            UpdateLogUtil.e(TAG, "还未开始下载")
            return
        }
        if (httpManager!=null){
            httpManager?.cancel()
        }
    }
}
