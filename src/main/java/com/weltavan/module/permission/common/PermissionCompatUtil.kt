/*
 * Permission helpers that hide API-level differences: storage need, notification state, grant
 * checks and mapping related permissions to one type. Each accepts null and gives a fixed answer
 * for it.
 */
package com.weltavan.module.permission.common

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.PermissionChecker

object PermissionCompatUtil {
    /**
     * Returns the name unchanged, or an empty string for null.
     */
    fun permissionConvert2Chinese(permission: String?): String {
        return permission ?: ""
    }


    fun needStoragePermission(context: Context?, isMediaStore: Boolean): Boolean {
        if (context == null) {
            return true
        } else if (context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (isMediaStore) {
                return true
            }
        } else {
            return true
        }
        return false
    }


    fun canNotification(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        val compat = NotificationManagerCompat.from(context)
        return compat.areNotificationsEnabled()
    }


    fun isPermissionGranted(context: Context?, permission: String?): Boolean {
        // Below M, permissions are granted at install time, so true is returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true
        }
        return context != null && PermissionChecker.checkSelfPermission(context, permission
            ?: "") == PermissionChecker.PERMISSION_GRANTED
    }

    fun transPermission2Type(permission: String?): String {
        // Example: ACCESS_COARSE_LOCATION maps to ACCESS_FINE_LOCATION. Unlisted names pass
        // through unchanged, and null becomes "Empty".
        when (permission) {
            Manifest.permission.ACCESS_COARSE_LOCATION -> {
                return Manifest.permission.ACCESS_FINE_LOCATION
            }
            Manifest.permission.WRITE_CALENDAR -> {
                return Manifest.permission.READ_CALENDAR
            }
            Manifest.permission.READ_EXTERNAL_STORAGE -> {
                return Manifest.permission.WRITE_EXTERNAL_STORAGE
            }
        }
        return permission ?: "Empty"
    }


    fun canClipboardPermission(): Boolean {
        return true
    }
}
