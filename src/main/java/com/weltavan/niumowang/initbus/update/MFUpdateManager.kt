/*
 * Fetches the app's update info by POSTing to the environment's force-update URL and, when asked
 * to enforce it, decides from the response whether this build must upgrade. If it must, it hands a
 * forced-upgrade config to UpdateManager and starts the download. Callers use the single shared
 * instance: checkUpdate runs an explicit check, and initAppStatusListener makes each return to the
 * foreground run a forced check. Both paths share checkUpdateInner and the response handling, but
 * only the foreground path reads and writes statusCheckTime to throttle itself. The optional
 * listener learns whether an update download was started.
 */
package com.weltavan.niumowang.initbus.update

import android.content.Context
import com.weltavan.android.appupdate.config.UpdateConfig
import com.weltavan.android.appupdate.manager.UpdateManager
import com.weltavan.android.appupdate.utils.UpdateApkUtil
import com.weltavan.module.api.entity.UpdateEn
import com.weltavan.module.manager.AppLifecycleManager
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.utils.UrlStringUtils
import com.weltavan.module.utils.compat.CharsetCompatUtil
import com.weltavan.niumowang.app.NMWAppHelper
import com.weltavan.niumowang.app.NMWAppManager
import com.weltavan.niumowang.app.R
import java.util.HashMap

class MFUpdateManager private constructor() {

    /**
     * Wall-clock millis of the last foreground-triggered check; starting at -1 makes the first
     * elapsed value far larger than the throttle window, so the first foreground event passes it.
     */
    private var statusCheckTime = -1L
    private val httpNet = MFHttpNet(null)

    private val statusListener = object : AppLifecycleManager.AppStatusListener {
        override fun onForeground() {
            // A download already under way suppresses the check and leaves statusCheckTime
            // untouched, so the next foreground event tries again.
            if (UpdateManager.instance().isDownloading()) {
                LLogUtils.v("checkUpdate isDownloading == true")
                return
            }
            // re-check at most once every 10 minutes when returning to foreground
            val time: Long = System.currentTimeMillis() - statusCheckTime
            // 10 * 60 * 1000 = 600,000 ms; returning 5 minutes (300,000 ms) after the last check
            // returns early here.
            if (time < 10 * 60 * 1000) {
                LLogUtils.v("checkUpdate statusCheckTime duration: $time")
                return
            }
            // The timestamp is stored before the request is sent, so a failed request still counts
            // toward the throttle.
            statusCheckTime = System.currentTimeMillis()
            // Uses the activity now on screen as context and passes no listener, so the outcome is
            // acted on but reported to no one.
            checkUpdateInner(AppLifecycleManager.getInstance().presentActivity, true, null)
        }

        override fun onBackground() {}
        override fun onExit() {}
    }

    fun initAppStatusListener() {
        AppLifecycleManager.getInstance().registerAppStatusListener(statusListener)
    }

    fun checkUpdate(context: Context?, checkForce: Boolean, listener: ((Boolean) -> Unit)?) {
        checkUpdateInner(context, checkForce, listener)
    }

    private fun checkUpdateInner(context: Context?, checkForce: Boolean, listener: ((Boolean) -> Unit)?) {
        val url = NMWAppHelper.getAppEnvironment().versionForceUpdateUrl
        val params: MutableMap<String, Any> = HashMap()
        // Adds the current millis as a "time" parameter, so each request URL differs from the
        // last.
        params["time"] = System.currentTimeMillis()
        val wrappedUrl = UrlStringUtils.wrapParams(url, params)

        LLogUtils.v("checkUpdateInner start, checkForce: $wrappedUrl")
        httpNet.postJsonPure<UpdateEn>(wrappedUrl, null, object : MFRespListener<UpdateEn>() {
            override fun onSuccess(data: UpdateEn?) {
                LLogUtils.v("checkUpdateInner: $data")
                // Without checkForce the response is not examined and the listener gets false,
                // whatever the server returned.
                if (checkForce) {
                    handleUpdateForceInner(context, data, listener)
                } else {
                    listener?.invoke(false)
                }
            }

            // A failed request also reports false, so the listener cannot tell a failure from a
            // non-forced check.
            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                listener?.invoke(false)
            }
        })
    }

    /**
     * Starts a forced upgrade when UpdateApkUtil.isNeedUpdate reports the build below
     * lowestVersion, or when versionName appears in forceUpdateVersionList; either one suffices. A
     * missing context or response reports false without any checks.
     */
    internal fun handleUpdateForceInner(context: Context?, updateEn: UpdateEn?, listener: ((Boolean) -> Unit)?) {
        if (context == null || updateEn == null) {
            listener?.invoke(false)
            return
        }
        val versionName: String = NMWAppManager.get().versionName
        val versionNeedUpdate: Boolean = UpdateApkUtil.isNeedUpdate(context, updateEn.lowestVersion)
        val forceVersionCheck: Boolean = forceVersionCheck(updateEn.forceUpdateVersionList, versionName)

        LLogUtils.v("checkUpdate: $versionName, force:($versionNeedUpdate, $forceVersionCheck)")
        if (!versionNeedUpdate && !forceVersionCheck) {
            listener?.invoke(false)
            return
        }
        // Only the description goes through CharsetCompatUtil.iso2Utf8Special; the title and URLs
        // are passed on as received.
        val desc: String = CharsetCompatUtil.iso2Utf8Special(updateEn.desc)
        val updateConfig = UpdateConfig()
        updateConfig.apkTitle = updateEn.title
        updateConfig.apkDescription = desc
        updateConfig.apkDescriptionUrl = updateEn.descUrl
        updateConfig.apkUrl = updateEn.updateUrl
        // The upgrade is marked forced whichever of the two conditions triggered it.
        updateConfig.isForcedUpgrade = true
        updateConfig.isDownLoadDirectly = false
        updateConfig.notificationSmallIcon = R.drawable.app_show_poster_logo
        val manager = UpdateManager.instance()
        manager.setUpdateConfig(updateConfig)
        manager.download(context)

        // True means the download was requested, not that it finished.
        listener?.invoke(true)
    }

    /**
     * Exact string match: a list ["2.3.1"] matches "2.3.1" but not "2.3.10". A null or empty list,
     * or a null current version, gives false.
     */
    private fun forceVersionCheck(versionList: List<String>?, currentVersion: String?): Boolean {
        if (versionList.isNullOrEmpty()) return false

        for (version in versionList) {
            if (version == currentVersion) {
                return true
            }
        }

        return false
    }

    companion object {

        @JvmStatic
        val instance: MFUpdateManager
            get() = SingletonHolder.instance
    }

    /**
     * The nested object is initialized on first access to instance, so one MFUpdateManager is
     * created lazily and then reused.
     */
    private object SingletonHolder {
        val instance: MFUpdateManager = MFUpdateManager()
    }
}
