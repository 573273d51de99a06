/*
 * Gives callers one entry point for checking and requesting runtime permissions. Each request
 * method picks a fixed permission array and the shared scene string, then hands them to
 * MFPermissionImpl.requestMulti. That call reports one combined Boolean to the callback and
 * returns a Disposable the caller can dispose to drop pending results. The check methods only
 * query PermissionCompatUtil and never show a dialog. init installs the plugin that receives
 * request and result hooks; requests still work when no plugin was set.
 */
package com.weltavan.module.permission

import android.Manifest
import android.app.Activity
import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.weltavan.module.permission.common.AbstractPermissionPlugin
import com.weltavan.module.permission.common.PermissionCompatUtil

import io.reactivex.rxjava3.disposables.Disposable

/**
 * @Description 权限相关帮助类
 */
object MFPermission {
    const val TAG = "MFPermission"
    /**
     * Passed as the scene to every request here, so plugin hooks always receive this value.
     */
    private const val SCENE_MTL = "mtl"

    fun init(permissionPlugin: AbstractPermissionPlugin?) {
        // The plugin is one shared field, so replacing it, or passing null, affects every later
        // request.
        MFPermissionImpl.setPlugin(permissionPlugin)
    }

    /**
     * 申请录音权限
     */
    fun requestAudio(activity: FragmentActivity?, callback: ((Boolean) -> Unit)?): Disposable {
        return MFPermissionImpl.requestMulti(activity, SCENE_MTL, arrayOf(Manifest.permission.RECORD_AUDIO), callback)
    }

    /**
     * 申请录音权限 + camera
     */
    fun requestAudioCamera(activity: FragmentActivity?, callback: ((Boolean) -> Unit)?): Disposable {
        // Permissions are asked one dialog at a time in array order; the callback gets true only
        // when both end up granted.
        return MFPermissionImpl.requestMulti(
            activity, SCENE_MTL, arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA,
            ), callback
        )
    }

    /**
     * 申请GPS权限
     */
    fun requestLocation(activity: FragmentActivity?, callback: ((Boolean) -> Unit)?): Disposable {
        // requestMulti ANDs all results, so this reports true only when fine and coarse are both
        // granted, whereas isPermissionGPSGranted accepts either one.
        return MFPermissionImpl.requestMulti(
            activity, SCENE_MTL, arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ), callback
        )
    }


    /**
     * 申请存储相关的权限
     */
    fun requestStorage(activity: FragmentActivity?, callback: ((Boolean) -> Unit)?): Disposable {
        // Same as the overload with isMediaStore set to false.
        return requestStorage(activity, false, callback)
    }

    /**
     * 申请存储相关的权限
     */
    fun requestStorage(activity: FragmentActivity?, isMediaStore: Boolean, callback: ((Boolean) -> Unit)?): Disposable {
        if (!PermissionCompatUtil.needStoragePermission(activity, isMediaStore)) {
            // On this path the callback runs synchronously with true and no dialog is shown, so
            // callers must not rely on the callback arriving later.
            callback?.invoke(true)
            return Disposable.empty()
        }

        return MFPermissionImpl.requestMulti(
            activity, SCENE_MTL,
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            callback
        )
    }

    /**
     * 申请相机整体的权限
     */
    fun requestCameraStorage(activity: FragmentActivity?, callback: ((Boolean) -> Unit)?): Disposable {
        // Unlike requestStorage, this skips the needStoragePermission check, so the storage
        // entries are requested whenever they are not already granted.
        return MFPermissionImpl.requestMulti(
            activity, SCENE_MTL, arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ), callback
        )
    }

    /**
     * 申请相机权限
     */
    fun requestCamera(activity: FragmentActivity?, callback: ((Boolean) -> Unit)?): Disposable {
        return MFPermissionImpl.requestMulti(activity, SCENE_MTL, arrayOf(Manifest.permission.CAMERA), callback)
    }

    /**
     * 是否开启了GPS权限
     */
    fun isPermissionGPSGranted(context: Context?): Boolean {
        // Either permission is enough; because of short-circuiting, fine location is checked only
        // when coarse is missing.
        return isPermissionGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                || isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * 剪切板是特殊权限
     */
    fun isPermissionClipGranted(context: Context?): Boolean {
        return PermissionCompatUtil.canClipboardPermission()
    }

    fun isPermissionGranted(activity: Activity?, permission: String?): Boolean {
        return PermissionCompatUtil.isPermissionGranted(activity, permission)
    }

    fun isPermissionGranted(context: Context?, permission: String?): Boolean {
        return PermissionCompatUtil.isPermissionGranted(context, permission)
    }

    fun isPermissionListGranted(context: Context?, permissionList: List<String>?): Boolean {
        // A null or empty list yields true. Checking stops at the first missing permission: with
        // [CAMERA, RECORD_AUDIO] and camera denied, it returns false without checking audio.
        permissionList?.forEach {
            if (!PermissionCompatUtil.isPermissionGranted(context, it)) {
                return false
            }
        }
        return true
    }

    /**
     * 打开rationale开关，默认不需要
     */
    fun openRationaleOnce() {
        MFPermissionImpl.needRationale = true
    }

    /**
     * 初步判定用户可以开启通知权限
     */
    fun canNotification(context: Context?): Boolean {
        return PermissionCompatUtil.canNotification(context)
    }
}
