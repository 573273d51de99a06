/*
 * Shows a custom explanation overlay over the activity while a runtime permission request is
 * waiting, and removes it once the user answers or the request finishes. A request marks the
 * permission true in a map. A task posted 200 ms later attaches the overlay only if that mark is
 * still true. Answer callbacks set the mark to false and drop the overlay. A denial with "don't
 * ask again" can also open a go-to-settings dialog, and onComplete clears the map, the overlay and
 * the shared needRationale flag.
 */
package com.weltavan.module.permission.mtl

import android.app.Activity
import com.weltavan.module.permission.MFPermissionImpl
import com.weltavan.module.permission.common.AbstractPermissionPlugin
import com.weltavan.module.permission.common.CommonForbiddenUtil
import com.weltavan.module.permission.common.CommonPermissionFloatView
import com.weltavan.module.permission.common.CommonTextCallback
import java.lang.ref.WeakReference

class MtlPermissionPlugin : AbstractPermissionPlugin() {

    /**
     * Maps each permission to whether its system prompt still awaits an answer: true from request
     * until the user allows or denies it.
     */
    private val requestingMap = HashMap<String, Boolean>()//用来记录用户对于当前权限的状态
    /**
     * Held weakly, so a leftover overlay does not pin the activity's views; only the latest
     * overlay is tracked.
     */
    private var floatViewRef: WeakReference<CommonPermissionFloatView>? = null

    /**
     * Always returns a new MtlTextImpl built with a fixed app name, whatever the argument.
     */
    override fun getTextCallbackImpl(noParam: Int): CommonTextCallback {
        return MtlTextImpl("摩天轮")
    }

    override fun onRequestPermission(activity: Activity, scene: String, permission: String) {
        super.onRequestPermission(activity, scene, permission)
        requestingMap[permission] = true
        val decorView = activity.window?.decorView
        // If the window or decor view is null, nothing is scheduled. Otherwise the delay lets a
        // fast answer reset the mark first, so a quick answer never shows the overlay.
        decorView?.postDelayed({
            try {
                if (requestingMap[permission] == true) {//显示自定义提示
                    // Removes any earlier overlay so back-to-back requests leave only one
                    // attached.
                    releaseFloatView()
                    val view = CommonPermissionFloatView.attach2Decor(activity)
                    view?.setTitleContent(permission, textCallback)
                    floatViewRef = WeakReference(view)
                }
            } catch (e: Exception) {
            }
        }, 200)
    }

    override fun onSuccessByUser(activity: Activity, scene: String, permission: String) {
        super.onSuccessByUser(activity, scene, permission)
        requestingMap[permission] = false
        releaseFloatView()
    }

    override fun onFailedByUser(
        activity: Activity,
        scene: String,
        permission: String,
        shouldShowRequestPermissionRationale: Boolean,
    ) {
        super.onFailedByUser(activity, scene, permission, shouldShowRequestPermissionRationale)
        requestingMap[permission] = false
        releaseFloatView()
        // 弹出去设置界面的选择弹框的时机：用户勾选了禁止再次弹出权限框
        if (!shouldShowRequestPermissionRationale && MFPermissionImpl.needRationale) {
            CommonForbiddenUtil.showGotoSettingDialog(
                activity,
                permission,
                MFPermissionImpl.plugin?.textCallback
            )
        }
    }

    override fun onComplete(scene: String) {
        super.onComplete(scene)
        requestingMap.clear()
        releaseFloatView()
        // Reset so the next request starts without the settings prompt unless the flag is set
        // again.
        MFPermissionImpl.needRationale = false//请求权限后重置状态
    }

    private fun releaseFloatView() {
        // Receives null when no overlay is held or it was already collected.
        CommonPermissionFloatView.removeSelfFromParent(floatViewRef?.get())
        floatViewRef = null
    }
}
