/*
 * Requests runtime permissions through RxPermissions one at a time and reports each step to an
 * optional plugin. requestMulti copies the permission array, clears the rejected-type set and
 * starts requestSingleDfs at index 0. Each step calls requestSingleReal, and that step's result
 * callback starts the next index while carrying a running AND of the granted flags. Past the last
 * index, the plugin's onComplete runs and then the caller's callback. requestSingleReal skips the
 * dialog for permissions that are already granted, or whose type was already denied in the current
 * batch. plugin and rejectedTypeSet are singleton state shared by every call.
 */
package com.weltavan.module.permission

import androidx.fragment.app.FragmentActivity

import com.weltavan.module.permission.common.AbstractPermissionPlugin
import com.weltavan.module.permission.common.PermissionCompatUtil
import com.tbruyelle.rxpermissions3.Permission
import com.tbruyelle.rxpermissions3.RxPermissions

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * @Description 权限相关帮助类
 */
object MFPermissionImpl {
    /**
     * Every hook call uses ?., so when this is null the notifications are simply skipped.
     */
    internal var plugin: AbstractPermissionPlugin? = null
    var needRationale: Boolean = false
    /**
     * Types from transPermission2Type that were denied during the current requestMulti batch; each
     * requestMulti call clears it.
     */
    private val rejectedTypeSet = HashSet<String>()

    fun setPlugin(permissionPlugin: AbstractPermissionPlugin?) {
        plugin = permissionPlugin
    }

    /**
     * The callback receives (granted, shouldShowRequestPermissionRationale). This path neither
     * reads nor updates rejectedTypeSet.
     */
    internal fun requestSingle(
        activity: FragmentActivity?,
        scene: String,
        permission: String,
        callback: ((Boolean, Boolean) -> Unit)?
    ): Disposable {
        // A missing, destroyed or finishing activity reports (false, false) synchronously and
        // fires no plugin hooks.
        if (activity == null || activity.isDestroyed || activity.isFinishing) {
            callback?.invoke(false, false)
            return Disposable.empty()
        }
        // An already granted permission reports (true, false) synchronously, with no dialog and no
        // plugin hooks.
        if (PermissionCompatUtil.isPermissionGranted(activity, permission)) {
            callback?.invoke(true, false)
            return Disposable.empty()
        }

        plugin?.onRequestPermission(activity, scene, permission)
        return RxPermissions(activity)
            .requestEach(permission)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe { permissionEn ->
                if (permissionEn.granted) {
                    plugin?.onSuccessByUser(activity, scene, permissionEn.name)
                } else {
                    // 拒绝了用户操作权限
                    plugin?.onFailedByUser(activity, scene, permissionEn.name, permissionEn.shouldShowRequestPermissionRationale)
                }
                // Here the callback runs before onComplete, which is the reverse of the order in
                // requestSingleDfs.
                callback?.invoke(permissionEn.granted, permissionEn.shouldShowRequestPermissionRationale)
                plugin?.onComplete(scene)
            }
    }


    internal fun requestMulti(activity: FragmentActivity?, scene: String, permissionArray: Array<out String>, callback: ((Boolean) -> Unit)?): Disposable {
        // This reports false synchronously and fires no plugin hooks, not even onComplete.
        if (activity == null || activity.isDestroyed || activity.isFinishing) {
            callback?.invoke(false)
            return Disposable.empty()
        }
        val checkPermission = arrayListOf<String>()
        // The walk indexes this copied list, not the caller's array.
        checkPermission.addAll(permissionArray)
        // Clearing here means types denied in an earlier batch no longer suppress dialogs in this
        // one.
        rejectedTypeSet.clear()
        // 手动管理disposable对象
        val compositeDisposable = CompositeDisposable()
        requestSingleDfs(activity, scene, callback, compositeDisposable, checkPermission, 0, true)
        // Returned before any dialog finishes. Disposing it drops the pending subscription, so
        // neither the remaining permissions nor the callback are reached.
        return compositeDisposable
    }


    private fun requestSingleDfs(
        activity: FragmentActivity,
        scene: String,
        multiCallback: ((Boolean) -> Unit)?,
        compositeDisposable: CompositeDisposable,
        checkPermission: ArrayList<String>,
        index: Int,
        isAllGranted: Boolean
    ) {
        // An empty array reaches this branch at once and reports true.
        if (index >= checkPermission.size) {
            plugin?.onComplete(scene)
            multiCallback?.invoke(isAllGranted)
            return
        }

        val requestPermission = checkPermission[index]
        // The next index starts only from inside this callback, so dialogs never overlap. Example:
        // for [CAMERA, RECORD_AUDIO] with camera denied, index 1 carries false, so the final
        // callback gets false whatever audio returns. Audio is still requested unless its type was
        // already rejected.
        requestSingleReal(activity, compositeDisposable, scene, requestPermission) { permission ->
            requestSingleDfs(
                activity,
                scene,
                multiCallback,
                compositeDisposable,
                checkPermission,
                index + 1,
                isAllGranted && permission.granted
            )
        }
    }

    private fun requestSingleReal(
        activity: FragmentActivity,
        compositeDisposable: CompositeDisposable,
        scene: String,
        requestPermission: String,
        singleCallback: (Permission) -> Unit
    ) {
        val isGranted = PermissionCompatUtil.isPermissionGranted(activity, requestPermission)
        if (isGranted) {
            // Granted entries complete synchronously, so a batch where every entry is already
            // granted recurses to the end within this call.
            singleCallback(Permission(requestPermission, true))
        } else {
            // 一次意义上拒绝，后续同系列的不再请求
            if (hasRejectedSameKind(requestPermission)) {
                // Reported as denied with no dialog, no plugin hooks and no disposable, and the
                // walk continues with the next entry.
                singleCallback(Permission(requestPermission, false))
                return
            }
            // Fires once for each dialog that is actually requested.
            plugin?.onRequestPermission(activity, scene, requestPermission)
            val disposable =
                RxPermissions(activity).requestEach(requestPermission)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe { permission ->
                        if (permission.granted) {
                            plugin?.onSuccessByUser(activity, scene, permission.name)
                        } else {
                            // 拒绝了用户操作权限
                            plugin?.onFailedByUser(
                                activity,
                                scene,
                                permission.name,
                                permission.shouldShowRequestPermissionRationale
                            )
                            // Recording the type before singleCallback runs means the next step
                            // already sees it in rejectedTypeSet.
                            reject(permission.name)
                        }
                        singleCallback(permission)
                    }
            // Tracked so that disposing the composite returned by requestMulti cancels this
            // pending request.
            compositeDisposable.add(disposable)
        }
    }

    /**
     * 此次拒绝同类型的权限，下次请求拒绝
     */
    private fun hasRejectedSameKind(requestPermission: String): Boolean {
        // Uses the same mapping as reject, so the lookup key matches the key that was stored.
        val fetchType = PermissionCompatUtil.transPermission2Type(requestPermission)
        return rejectedTypeSet.contains(fetchType)
    }

    /**
     * 同类型的权限，被拒绝后，可以统一处理
     */
    private fun reject(requestPermission: String) {
        val fetchType = PermissionCompatUtil.transPermission2Type(requestPermission)
        rejectedTypeSet.add(fetchType)
    }
}
