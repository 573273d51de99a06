/*
 * Helps an app decide whether to update and launch the installer for a downloaded APK.
 * isNeedUpdate reads the installed version name from PackageManager, records the offered version
 * and compares the two segment by segment. installApk builds a view intent with the
 * package-archive MIME type and starts it from the given context.
 */
package com.weltavan.android.appupdate.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider

import java.io.File

import kotlin.jvm.JvmStatic
import kotlin.text.Regex

object UpdateApkUtil {

    /**
     * Set only by the public isNeedUpdate, and only when the offered version is non-null; it stays
     * null until then.
     */
    @JvmStatic
    var newVersionName: String? = null
        private set

    @JvmStatic
    fun installApk(context: Context, authorities: String, apk: File?) {
        apk?.let {
            context.startActivity(createInstallIntent(context, authorities, it))
        }
    }

    fun createInstallIntent(context: Context, authorities: String, apk: File): Intent {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        val contentUri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentUri = FileProvider.getUriForFile(
                context,
                authorities,
                apk
            )
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            contentUri = Uri.fromFile(apk)
        }
        intent.setDataAndType(
            contentUri,
            "application/vnd.android.package-archive"
        )
        return intent
    }

    @JvmStatic
    fun isNeedUpdate(context: Context, updateVersion: String?): Boolean {
        if (updateVersion == null) {
            return false
        }
        newVersionName = updateVersion
        val curVersion = getAppVersionName(context)
        return isNeedUpdate(updateVersion, curVersion)
    }

    @JvmStatic
    fun getVersionCode(context: Context): Int {
        return try {
            return context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: Exception) {
            e.printStackTrace()
            // Falls back to 1 if the package lookup fails.
            1
        }
    }

    @JvmStatic
    fun getAppVersionName(context: Context): String {
        val packageManager = context.getPackageManager()
        try {
            val packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0)
            return packageInfo.versionName ?: "0"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return "0"
    }

    /**
     * Splits both strings on dots and walks only the leading segments they share. A longer segment
     * counts as larger, and segments of equal length compare lexically. For example, "1.10.0"
     * against "1.9.3" returns true at "10" vs "9". "1.2.1" against "1.2" runs out of shared
     * segments and returns false, as do equal versions.
     */
    private fun isNeedUpdate(updateVersion: String, curVersion: String): Boolean {
        try {
            val regex = Regex("\\.")
            val strA = updateVersion.split(regex)
            val strB = curVersion.split(regex)
            val coerceAtMost = minOf(strA.size, strB.size)
            for (i in 0 until coerceAtMost) {
                if (strA[i].length < strB[i].length) {
                    return false
                } else if (strA[i].length > strB[i].length) {
                    return true
                }

                if (strA[i] != strB[i]) {
                    return strA[i].compareTo(strB[i]) > 0
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }
}
