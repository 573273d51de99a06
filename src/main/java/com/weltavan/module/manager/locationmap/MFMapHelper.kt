/*
 * Singleton front end for one-shot location requests: startGPSLocation checks MFPermission, queues
 * the listener and starts MFMapHelperImpl. The success and failure callbacks set in init notify
 * every queued listener and then clear the set. Coordinates are exposed as strings built from the
 * impl's stored values.
 */
package com.weltavan.module.manager.locationmap

import com.weltavan.module.Lux
import com.weltavan.module.permission.MFPermission
import com.weltavan.module.utils.LLogUtils

class MFMapHelper private constructor() {

    companion object {

        val instance: MFMapHelper = SingletonHolder.instance
    }

    private object SingletonHolder {

        val instance = MFMapHelper()
    }

    private val helperImpl: MFMapHelperImpl = MFMapHelperImpl()
    /**
     * Pending listeners. The HashSet drops duplicates, so adding the same listener twice during
     * one request still yields a single callback; null entries are skipped when notifying.
     */
    private val listenerSet = HashSet<OnLocationResultListener?>()

    init {

        // Reads coordinates through this class's getters rather than from the passed Location.
        helperImpl.successListener = {
            val longitudeString = this.longitudeString
            val latitudeString = this.latitudeString
            LLogUtils.v("Location success: lgt = $longitudeString, lat = $latitudeString; ${this.listenerSet.size}")
            for (it in listenerSet) {

                if (it == null) continue
                it.onLocationSuccess(longitudeString, latitudeString)
            }
            listenerSet.clear()
        }

        helperImpl.failureListener = {
            LLogUtils.v("Location failure: $it; ${this.listenerSet.size}")
            for (ltner in listenerSet) {

                if (ltner == null) continue
                ltner.onLocationFailure()
            }
            listenerSet.clear()
        }
    }

    fun startGPSLocation(listener: OnLocationResultListener?) {

        if (!MFPermission.isPermissionGPSGranted(Lux.appContext)) {
            LLogUtils.v("Location: 没有定位权限")
            listener?.onLocationFailure()
            return
        }

        try {
            // The listener is queued before start because start may call successListener
            // synchronously when a last known location exists.
            listenerSet.add(listener)
            helperImpl.start()
        } catch (t: Throwable) {
            LLogUtils.e("Location: 异常", t)
            listener?.onLocationFailure()
        }
    }

    val longitudeString: String? get() = helperImpl.getLocationLongitude()?.toString()

    val latitudeString: String? get() = helperImpl.getLocationLatitude()?.toString()

    val locationToken: String?
        get() {

            val longitudeString = longitudeString
            val latitudeString = latitudeString
            // Example: longitude 121.47 and latitude 31.23 give "121.47,31.23"; if either is
            // missing, the token is null.
            if (latitudeString.isNullOrEmpty() || longitudeString.isNullOrEmpty()) {
                return null
            }
            return "$longitudeString,$latitudeString"
        }

    fun isLocationEmpty(): Boolean {

        return helperImpl.getLocation() == null
    }

    interface OnLocationResultListener {
        fun onLocationSuccess(longitude: String?, latitude: String?)
        fun onLocationFailure()
    }
}
