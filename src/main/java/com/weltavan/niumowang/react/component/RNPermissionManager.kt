/*
 * Lets JavaScript ask, through the "NMWRNPermissionManager" module, whether notifications are
 * allowed. The result of MFPermission.canNotification for the current activity is passed once to
 * the callback.
 */
package com.weltavan.niumowang.react.component

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.weltavan.module.permission.MFPermission

class RNPermissionManager(reactContext: ReactApplicationContext?) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String = "NMWRNPermissionManager"


    @ReactMethod
    fun getNotificationPermissionOpen(callback: Callback?) {
        callback?.invoke(MFPermission.canNotification(currentActivity))
    }
}
