/*
 * Checks and requests the runtime permissions the update flow touches: external storage read and
 * write, installing packages on Oreo and later, and whether notifications are enabled for the app.
 */
package com.weltavan.android.appupdate.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

internal object UpdatePermissionUtil {

    fun checkStoragePermission(context: Context?): Boolean {
        // Throws on a null context; returns true only when write and read storage are both
        // granted.
        if (ContextCompat.checkSelfPermission(context!!, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            return false
        }
        return if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            false
        } else true
    }

    fun requestPermission(activity: Activity?, requestCode: Int) {
        // The outcome arrives asynchronously in the activity's onRequestPermissionsResult under
        // this requestCode.
        ActivityCompat.requestPermissions(
            activity!!, arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ), requestCode)

    }

    /**
     * canRequestPackageInstalls exists only from API 26, so callers must check the version first.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun checkOreoInstallPermission(context: Context): Boolean {
        return context.packageManager.canRequestPackageInstalls()
    }

    fun checkNotificationPermission(context: Context?): Boolean {
        val notificationManagerCompat = NotificationManagerCompat.from(context!!)
        return notificationManagerCompat.areNotificationsEnabled()
    }
}
