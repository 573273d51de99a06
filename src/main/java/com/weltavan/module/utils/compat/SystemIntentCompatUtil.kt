/*
 * Opens system and other apps' screens: the dialer, a URL viewer, another app's launcher activity,
 * the downloads view, two map navigation links and notification settings. Each method returns
 * early on a null context or missing input. Launch failures become a toast, a log entry or a false
 * result, depending on the method. Only the URL, package and downloads methods report success to
 * the caller.
 */
package com.weltavan.module.utils.compat

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.weltavan.module.route.info.MapV2Info
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.track.NMWAppTrackHelper

object SystemIntentCompatUtil {
    /**
     * 拨打电话
     * @param number: 电话号码
     * @param tips : 失败提示语
     */

    fun call(context: Context?, number: String?, tips: String?) {
        if (context == null || number.isNullOrEmpty()) return
        try {
            // ACTION_DIAL only pre-fills the dialer rather than placing the call; any launch
            // failure shows the caller's tips.
            context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
        } catch (e: Throwable) {
            LuxToast.showToast(tips)
        }
    }

    fun jumpByUrl(context: Context?, jumpUrl: String?, tips: String?): Boolean {
        if (context == null || jumpUrl.isNullOrEmpty()) return false
        return try {
            // A URL with no handling app makes startActivity throw; the exception is logged, tips
            // is shown and false is returned.
            context.startActivity(Intent().apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse(jumpUrl)
            })
            true
        } catch (e: Exception) {
            LLogUtils.e("", e)
            LuxToast.showToast(tips)
            false
        }
    }

    fun jumpByPackage(context: Context?, packageName: String?): Boolean {
        if (context == null || packageName == null || packageName.isEmpty()) return false
        try {
            val packageManager = context.packageManager
            var intent = packageManager.getLaunchIntentForPackage(packageName)
            // getLaunchIntentForPackage returns null for a package that is absent or has no
            // launcher activity, giving false.
            intent = packageManager.getLaunchIntentForPackage(packageName) ?: return false
            ContextCompat.startActivity(context, intent, null)
            return true
        } catch (e: Throwable) {
            // Any throwable from lookup or start is logged, and the method falls through to false.
            LLogUtils.e("", e)
        }
        return false
    }

    @SuppressLint("UseKtx")
    fun openFileAppToDownload(context: Context?): Boolean {
        if (context == null) return false
        return try {
            // N and above open the system downloads view in a new task. Older versions open a
            // document picker on the public Downloads directory. Any failure returns false.
            val intent =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Intent(DownloadManager.ACTION_VIEW_DOWNLOADS).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                } else {
                    val uri =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                        addCategory(Intent.CATEGORY_OPENABLE)
                        // Uri.fromFile turns the public Downloads directory into a file URI, used
                        // as the data with a wildcard MIME type.
                        setDataAndType(Uri.fromFile(uri), "*/*")
                    }
                }
            context.startActivity(intent)
            true
        } catch (e: Throwable) {
            false
        }
    }

    fun openBaiduPilot(context: Context?, mapV2Info: MapV2Info?){
        context ?: return
        mapV2Info ?: return
        try{
            // getBaiduPilot supplies an intent URI string parsed with no flags; NEW_TASK allows
            // starting from a non-Activity context. Parse or start errors are only logged.
            val intent = Intent.parseUri(mapV2Info.getBaiduPilot(), 0)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }catch(e:Exception){
            LLogUtils.e("Exception", e)
        }
    }

    fun openGaoDePilot(context: Context?, mapV2Info: MapV2Info?){
        context ?: return
        mapV2Info ?: return
        try{
            // No NEW_TASK flag is added here; a parse or start exception is only logged.
            context.startActivity(Intent.parseUri(mapV2Info.getGaodePilot(), 0))
        }catch(e: Exception){
            LLogUtils.e("Exception", e)
        }
    }

    fun openNotification(context: Context?){
        context ?: return
        // Tracking runs before the try, so it is recorded even when no settings screen opens.
        NMWAppTrackHelper.trackSetUpPush(context)
        try{
            val intent = Intent().apply {
                // O and later use the public action with the package extra and put the app uid as
                // an Int under EXTRA_CHANNEL_ID; older levels use the raw action string with
                // app_package and app_uid extras.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    putExtra(
                        Settings.EXTRA_APP_PACKAGE,
                        context.packageName
                    )
                    putExtra(
                        Settings.EXTRA_CHANNEL_ID,
                        context.applicationInfo.uid
                    )
                } else {
                    action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    putExtra("app_package", context.packageName)
                    putExtra("app_uid", context.applicationInfo.uid)
                }
            }
            context.startActivity(intent)
        }catch (e:Exception){
            LLogUtils.e("Exception", e)
            // Falls back to the app details screen; this second start is outside any try, so its
            // failure propagates to the caller.
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", context.packageName, null)
            context.startActivity(intent)
        }
    }
}
