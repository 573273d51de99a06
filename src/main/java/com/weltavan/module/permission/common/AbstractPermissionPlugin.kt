/*
 * Base for permission-flow hooks: subclasses must supply the text callback and may override the
 * request, failure, success and completion hooks, which by default only log under the
 * "MFPermission" tag. The text callback is built lazily on first read through
 * getTextCallbackImpl(-1), then cached.
 */
package com.weltavan.module.permission.common

import android.app.Activity
import android.util.Log

/**
 * Desc: 扩展点
 *
 */
abstract class AbstractPermissionPlugin {
    private var textCallbackValue: CommonTextCallback? = null
    var textCallback: CommonTextCallback
        get() {
            // The factory runs only while nothing is cached; a value assigned through the setter
            // first is returned as is.
            return textCallbackValue ?: run {
                textCallbackValue = getTextCallbackImpl(-1)
                textCallbackValue!!
            }
        }
        set(value) {
            textCallbackValue = value
        }

    /**
     * 请求权限前的回调
     */
    open fun onRequestPermission(activity: Activity, scene: String, permission: String) {
        Log.v("MFPermission","onRequestPermission($scene, $permission)")
    }

    /**
     *  权限请求失败
     */
    open fun onFailedByUser(activity: Activity, scene: String, permission: String, shouldShowRequestPermissionRationale: Boolean) {
        Log.v("MFPermission", "onFailedByUser($scene, $permission, $shouldShowRequestPermissionRationale)")
    }

    /**
     * 成功获取到权限
     */
    open fun onSuccessByUser(activity: Activity, scene: String, permission: String) {
        Log.v("MFPermission", "onSuccessByUser($scene, $permission)")
    }

    /**
     * 结束回调
     */
    open fun onComplete(scene: String) {
        Log.v("MFPermission","onComplete($scene)")
    }

    /**
     * Called at most once per cached value, from the textCallback getter.
     */
    abstract fun getTextCallbackImpl(noParam: Int): CommonTextCallback
}
