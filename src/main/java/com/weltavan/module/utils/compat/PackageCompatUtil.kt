/*
 * Answers package questions about this app and other installed apps through PackageManager. It
 * uses the application context from Lux.appContext unless the caller passes a context. The install
 * flags share isInstallPackage, while the WX flag asks WXAPIFactory with the app id from
 * NMWAppHelper's environment. The version and meta-data readers return a supplied default or null
 * when lookup fails.
 */
package com.weltavan.module.utils.compat

import android.content.Context
import android.content.pm.PackageManager
import com.weltavan.module.Lux
import com.weltavan.niumowang.app.NMWAppHelper
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object PackageCompatUtil {
    private const val ALI_PAY_APP = "com.eg.android.AlipayGphone"
    private const val QQ_APP = "com.tencent.mobileqq"
    private const val GAODE_MAP_PACKAGENAME = "com.autonavi.minimap"
    private const val BAIDU_MAP_PACKAGENAME = "com.baidu.BaiduMap"

    /**
     * 高德地图是否存在
     */
    val isGaodeMapInstall: Boolean
        get() = isInstallPackage(context, GAODE_MAP_PACKAGENAME)

    /**
     * 百度地图是否存在
     */
    val isBaiduMapInstall: Boolean
        get() = isInstallPackage(context, BAIDU_MAP_PACKAGENAME)

    /**
     * ali pay 是否存在
     */
    val isAliPayInstall: Boolean
        get() = isInstallPackage(context, ALI_PAY_APP)

    /**
     * qq 是否存在
     */
    val isQQInstall: Boolean
        get() = isInstallPackage(context, QQ_APP)

    /**
     * wx是否存在
     */
    val isWXInstall: Boolean
        get() {
            // Any throwable from creating or querying the API object leaves the result false.
            var result = false
            try {
                result =
                    WXAPIFactory.createWXAPI(context, NMWAppHelper.getAppEnvironment().weixinAppIdNew).isWXAppInstalled
            } catch (e: Throwable) {
            }

            return result
        }

    /**
     * Evaluated on every access, so each check reads the current Lux.appContext.
     */
    private val context
        get() = Lux.appContext

    /**
     * 检测是否安装了应用
     * @param packageName 包名
     */
    fun isInstallPackage(context: Context?, packageName: String?): Boolean {
        if (context == null) {
            return false
        }
        // A null or empty package name gives false; a missing package makes getPackageInfo throw,
        // which is caught so the result stays false.
        var isInstall = false
        if (!packageName.isNullOrEmpty()) {
            try {
                val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
                if (packageInfo != null) {
                    isInstall = true
                }
            } catch (e: Throwable) {
            }

        }
        return isInstall
    }

    fun getVersionName(context: Context?): String? {
        try {
            val pm = context?.packageManager
            // A null context or PackageManager yields null; only NameNotFoundException is caught,
            // so other exceptions reach the caller.
            val pinfo = if (context != null && pm != null) {
                pm.getPackageInfo(context.packageName, 0)
            } else {
                null
            }

            return pinfo?.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return null
    }

    fun getAppVersion(context: Context?, defaultVersion: Int): Int {
        try {
            val pm = context?.packageManager
            val pi = if (context != null && pm != null) {
                pm.getPackageInfo(context.packageName, 0)
            } else {
                null
            }
            // Falls back to defaultVersion when no package info exists, e.g. getAppVersion(null,
            // 1) returns 1.
            return pi?.versionCode ?: defaultVersion

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return defaultVersion
    }

    /**
     * The default context argument is evaluated only when the caller omits it.
     */
    fun metaDataValue(metaName: String, defaultValue: String?, context: Context = NMWAppHelper.getContext()): String? {
        try {
            val info = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            // Strips every "xAppId==" occurrence; a missing key returns null, not defaultValue,
            // while an exception such as absent meta-data returns defaultValue.
            return (info.metaData.getString(metaName))?.replace("xAppId==", "")
        } catch (e: Exception) {
        }
        return defaultValue
    }
}
