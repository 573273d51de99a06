/*
 * Drives a 2D AMap view: it puts the camera on a fixed default point, keeps one draggable marker
 * on the chosen point, runs paged POI searches and gets a device location fix. searchPoint is the
 * shared state: the marker setters write it, and doPoiSearch uses it as the centre of a radius
 * search when there is no keyword. The host must call onCreate before any other map call, because
 * aMap is only obtained there. The host must also forward the lifecycle calls, and onDestroy stops
 * the location client as well.
 */
package com.weltavan.niumowang.other.mapselect.helper

import android.content.Context
import android.os.Bundle
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.MapView
import com.amap.api.maps2d.model.BitmapDescriptor
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.Marker
import com.amap.api.maps2d.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiSearch
import com.weltavan.module.utils.LLogUtils
import com.weltavan.niumowang.other.R

class MFMapSelectUIHelper(
    private val context: Context?,
    private val mapView: MapView?,
) {
    companion object {
        const val SUCCESS_CODE = 1000

        private const val DEFAULT_LAT = 39.909187
        private const val DEFAULT_LNG = 116.397453
        private const val BOUND_RADIUS = 3000
        private const val DEFAULT_ZOOM = 16f
    }

    private var aMap: AMap? = null
    private var mlocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null
    /**
     * invokeAndStop writes this point's fields in place. After resetSearchPoint, searchPoint is
     * the same object, so later fixes move it too, until a setter assigns a new point.
     */
    private var locationPoint = LatLonPoint(DEFAULT_LAT, DEFAULT_LNG)
    private var searchPoint = LatLonPoint(DEFAULT_LAT, DEFAULT_LNG)
    private var selectPosMarker: Marker? = null
    private var mapLocationListener: ((AMapLocation) -> Unit)? = null
    private val bitmap: BitmapDescriptor =
        BitmapDescriptorFactory
            .fromResource(R.drawable.other_location_map_select)

    fun onCreate(savedInstanceState: Bundle?) {
        mapView?.onCreate(savedInstanceState)
        // The guard keeps a repeated onCreate from reapplying the settings. If mapView is null,
        // aMap stays null and every later aMap call does nothing.
        if (aMap == null) {
            aMap = mapView?.map
            aMap?.uiSettings?.isZoomControlsEnabled = false
            aMap?.uiSettings?.isMyLocationButtonEnabled = false
            aMap?.uiSettings?.logoPosition = 2
            aMap?.uiSettings?.isScaleControlsEnabled = true
            val latLng = LatLng(DEFAULT_LAT, DEFAULT_LNG)
            aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_ZOOM))
        }
    }

    fun setOnMapClickListener(listener: AMap.OnMapClickListener) {
        aMap?.setOnMapClickListener(listener)
    }

    fun doPoiSearch(
        keyword: String?,
        pageNum: Int,
        pageSize: Int,
        listener: PoiSearch.OnPoiSearchListener,
    ) {
        val query = PoiSearch.Query(keyword, "", null)
        query.pageSize = pageSize
        query.pageNum = pageNum
        val poiSearch = PoiSearch(context, query)
        poiSearch.setOnPoiSearchListener(listener)
        // Without a keyword, search around the current point
        if (keyword.isNullOrEmpty()) {
            // When there is a keyword, no bound is set, so the search is not limited to the radius
            // around searchPoint.
            poiSearch.bound = PoiSearch.SearchBound(searchPoint, BOUND_RADIUS)
        }
        poiSearch.searchPOIAsyn()
    }

    fun resetSearchPoint() {
        searchPoint = locationPoint
    }

    fun setSelectPosByItem(selectItem: PoiItem?) {
        // If the item or its point is null, this returns before searchPoint or the marker changes.
        searchPoint = selectItem?.latLonPoint ?: return
        setSelectPosInner()
    }

    fun setSelectPosByClick(latlng: LatLng?) {
        if (latlng == null) return
        searchPoint = LatLonPoint(latlng.latitude, latlng.longitude)
        setSelectPosInner()
    }

    fun setSelectPosByLocation(mapLocation: AMapLocation?) {
        if (mapLocation == null) return
        searchPoint = LatLonPoint(mapLocation.latitude, mapLocation.longitude)
        setSelectPosInner()
    }

    private fun setSelectPosInner() {
        val lat = searchPoint.latitude
        val lng = searchPoint.longitude
        LLogUtils.v("setSelectPosInner, ($lat, $lng)")
        // Removing the old marker keeps at most one selection marker on the map.
        selectPosMarker?.remove()
        val latLng = LatLng(lat, lng)
        // An anchor of 0.5, 0.5 centres the icon on the point.
        val markerOptions = MarkerOptions().anchor(0.5F, 0.5F)
        markerOptions.icon(bitmap)
        markerOptions.position(latLng)
        markerOptions.draggable(true)

        selectPosMarker = aMap?.addMarker(markerOptions)
        // changeLatLng pans to the point over 300 ms and keeps the current zoom.
        aMap?.animateCamera(CameraUpdateFactory.changeLatLng(latLng), 300, null)
    }

    fun onSaveInstanceState(outState: Bundle?) {
        mapView?.onSaveInstanceState(outState)
    }

    fun onResume() {
        mapView?.onResume()
    }

    fun onPause() {
        mapView?.onPause()
    }

    fun onDestroy() {
        mapView?.onDestroy()
        mlocationClient?.stopLocation()
        mlocationClient?.onDestroy()
        mlocationClient = null
    }

    /**
     * These hold the previous fix as text for the confirmation check in invokeAndStop. Null means
     * no fix is pending.
     */
    private var lastLat: String? = null
    private var lastLng: String? = null

    fun startLocation() {
        startLocationInner()
    }

    private fun startLocationInner() {
        // The client is built and configured once, and later calls only restart it.
        if (mlocationClient == null) {
            try {
                mlocationClient = AMapLocationClient(context)
            } catch (e: Exception) {
                // If construction throws, mlocationClient stays null, the calls below are skipped,
                // and the next startLocation tries again.
                e.printStackTrace()
            }
            mLocationOption = AMapLocationClientOption()
            mLocationOption?.isWifiActiveScan = false
            mLocationOption?.isWifiScan = false
            mlocationClient?.setLocationListener { mapLocation ->
                if (mapLocation != null && mapLocation.errorCode == AMapLocation.LOCATION_SUCCESS) {
                    LLogUtils.v("定位成功：${mapLocation.latitude}, ${mapLocation.longitude}")
                    invokeAndStop(mapLocation)
                } else {
                    val errText = "定位失败," + mapLocation?.errorCode + ": " + mapLocation?.errorInfo
                    LLogUtils.e("AmapErr = $errText")
                }
            }
            mLocationOption?.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            mlocationClient?.setLocationOption(mLocationOption)
        }
        mlocationClient?.startLocation()
    }

    fun setOnMapLocationListener(listener: ((AMapLocation) -> Unit)?) {
        mapLocationListener = listener
    }

    private fun invokeAndStop(mapLocation: AMapLocation?) {
        if (mapLocation == null) {
            return
        }
        val latitude = mapLocation.latitude
        val longitude = mapLocation.longitude
        locationPoint.latitude = latitude
        locationPoint.longitude = longitude

        // Only report once a repeated fix confirms the position
        val curLat = latitude.toString()
        val curLng = longitude.toString()
        // A match on either coordinate counts. For example, after (30.1, 120.2) is stored, a fix
        // at (30.1, 120.5) matches on latitude, so it is reported and locating stops.
        if (curLat == lastLat || curLng == lastLng) {
            // Clearing both values means the next startLocation again needs two fixes before it
            // reports.
            lastLat = null
            lastLng = null
            mlocationClient?.stopLocation()
            mapLocationListener?.invoke(mapLocation)
        } else {
            lastLat = curLat
            lastLng = curLng
        }
    }
}
