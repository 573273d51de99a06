/*
 * Obtains a device location through Android's LocationManager and reports it through
 * successListener or failureListener, which the caller sets before start. start prefers the
 * network provider over GPS and returns the last known fix at once when one exists. Otherwise it
 * requests updates and schedules their removal after a delay. Each fix is stored by
 * updateLocation, and the getters return those stored values.
 */
package com.weltavan.module.manager.locationmap

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import com.weltavan.module.Lux
import com.weltavan.module.ktx.delayOnUiThread
import com.weltavan.module.utils.LLogUtils
import io.reactivex.rxjava3.disposables.Disposable

class MFMapHelperImpl {

    private var locationManager: LocationManager? = null
    private var locationLat: Double? = null
    private var locationLgt: Double? = null

    var successListener: ((location: Location) -> Unit)? = null
    var failureListener: ((failureMsg: String?) -> Unit)? = null
    private var lastLocation: Location? = null
    private var dismissDisposable: Disposable? = null

    @SuppressLint("MissingPermission")
    @Throws(Exception::class)
    fun start() {

        locationManager = Lux.appContext.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        if (locationManager == null) {

            failureListener?.invoke("LocationManager == null")
            return
        }

        val providers = locationManager?.getProviders(true)
        // When both providers are enabled, network wins; if neither is enabled, failure is
        // reported with the provider shown as null.
        val nowProvider = when {

            providers?.contains(LocationManager.NETWORK_PROVIDER) == true -> LocationManager.NETWORK_PROVIDER
            providers?.contains(LocationManager.GPS_PROVIDER) == true -> LocationManager.GPS_PROVIDER
            else -> null
        }
        if (nowProvider.isNullOrEmpty()) {

            failureListener?.invoke("nowProvider:$nowProvider")
            return
        }
        // A cached fix answers synchronously, inside start, without registering for updates.
        val lastLocation: Location? = locationManager?.getLastKnownLocation(nowProvider)
        if (lastLocation != null) {

            LLogUtils.v("Location: getLastKnown")
            updateLocation(lastLocation)
            successListener?.invoke(lastLocation)
        } else {

            LLogUtils.v("Location: requestLocationUpdates")
            // Updates arrive at most every 2000 ms and after a move of 100 m. Each one calls
            // successListener again until the updates are removed.
            locationManager?.requestLocationUpdates(nowProvider, 2000, 100F, locationListener)
            // Disposing the previous timer means repeated starts restart the removal window
            // instead of removing updates early.
            dismissDisposable?.dispose()
            // No failure is reported when the timer fires without a fix; updates are only removed.
            dismissDisposable = delayOnUiThread(10 * 1000) {

                destroyLocation()
            }
        }
    }

    private val locationListener: LocationListener = object : LocationListener {

        override fun onLocationChanged(location: Location) {

            updateLocation(location)
            successListener?.invoke(location)
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {

            super.onStatusChanged(provider, status, extras)
        }

        override fun onProviderEnabled(provider: String) {

            super.onProviderEnabled(provider)
        }

        override fun onProviderDisabled(provider: String) {

        }
    }

    @SuppressLint("MissingPermission")
    private fun destroyLocation() {

        try {
            // Errors from removeUpdates are logged and swallowed.
            locationManager?.removeUpdates(locationListener)
        } catch (t: Throwable) {

            LLogUtils.e("destroyLocation", t)
        }
    }

    private fun updateLocation(location: Location?) {

        lastLocation = location
        locationLat = location?.latitude
        locationLgt = location?.longitude
    }

    fun getLocationLatitude(): Double? {

        return locationLat
    }

    fun getLocationLongitude(): Double? {

        return locationLgt
    }

    fun getLocation(): Location? {
        return lastLocation
    }
}
