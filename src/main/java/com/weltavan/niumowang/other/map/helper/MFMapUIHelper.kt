/*
 * Wraps an AMap 2D MapView. The owner forwards its lifecycle calls here, and setPosition drops a
 * fixed marker for a MapV2Info and centres the camera on it. The helper is also the map's location
 * source. When the map calls activate, it starts a high-accuracy AMapLocationClient whose fixes
 * return through onLocationChanged and are handed to the map to draw the my-location dot.
 * deactivate stops and releases that client. onCreate must run first, since it obtains the AMap
 * that every other map call needs.
 */
package com.weltavan.niumowang.other.map.helper

import android.content.Context
import android.os.Bundle
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.LocationSource
import com.amap.api.maps2d.MapView
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.MarkerOptions
import com.amap.api.maps2d.model.MyLocationStyle
import com.weltavan.module.ktx.safeDouble
import com.weltavan.module.route.info.MapV2Info
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.other.R

class MFMapUIHelper(private val context: Context?, private val mapView: MapView?) : LocationSource, AMapLocationListener {
    /**
     * This stays null until onCreate, so setPosition and setCustomMarkerWindowAdapter do nothing
     * before then.
     */
    private var aMap: AMap? = null
    private var mListener: LocationSource.OnLocationChangedListener? = null
    private var mlocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null

    fun onCreate(savedInstanceState: Bundle?) {
        mapView?.onCreate(savedInstanceState)
        // The guard applies the style and the location source only once, even if onCreate is
        // called again.
        if (aMap == null) {
            aMap = mapView?.map
            aMap?.uiSettings?.isZoomControlsEnabled = false
            //设置定位蓝点
            val myLocationStyle = MyLocationStyle()
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.other_map_my_location_icon))
            // A transparent fill and stroke hide the accuracy circle, leaving only the custom
            // icon.
            myLocationStyle.radiusFillColor(res2Color(android.R.color.transparent))
            myLocationStyle.strokeColor(res2Color(android.R.color.transparent))
            aMap?.setMyLocationStyle(myLocationStyle)
            // 设置定位监听
            aMap?.setLocationSource(this);
            // 是否显示定位按钮
            aMap?.uiSettings?.isMyLocationButtonEnabled = true
        }
    }

    fun setCustomMarkerWindowAdapter(adapter: AMap.InfoWindowAdapter?) {
        aMap?.setInfoWindowAdapter(adapter)
    }

    fun setPosition(isShowInfoWindow: Boolean, mapV2Info: MapV2Info?) {
        if (aMap == null || mapV2Info == null) {
            LLogUtils.e("aMap is null ,so about")
            return
        }
        val bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.other_icon_map_director)
        val latLng = LatLng(mapV2Info.lat.safeDouble(), mapV2Info.lng.safeDouble())
        // The 0.5/0.5 anchor centres the icon on the point. Each call adds another marker and
        // leaves earlier ones in place.
        val marker = aMap?.addMarker(MarkerOptions().anchor(0.5f, 0.5f).icon(bitmapDescriptor)
                .position(latLng).title(mapV2Info.floatTitle).snippet(mapV2Info.floatSnippet)
                .draggable(false))
        if (isShowInfoWindow) {
            marker?.showInfoWindow()
        }
        // The camera jumps to zoom 15.1 without animating.
        aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.1f))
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
        // Releases the location client even if deactivate never ran. The field is not cleared
        // here.
        mlocationClient?.onDestroy()
    }

    override fun activate(listener: LocationSource.OnLocationChangedListener?) {
        mListener = listener;
        // A client is created only when none exists. A repeated activate while one is running just
        // replaces the listener.
        if (mlocationClient == null) {
            try {
                // If construction throws, the client stays null. The ?. calls below then do
                // nothing, no fixes arrive, and the next activate tries again.
                mlocationClient = AMapLocationClient(context)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            //初始化定位参数
            mLocationOption = AMapLocationClientOption()
            // Wi-Fi scanning is turned off, so fixes come from the client's other sources.
            mLocationOption?.isWifiActiveScan = false
            mLocationOption?.isWifiScan = false
            mlocationClient?.setLocationListener(this)
            //设置为高精度定位模式
            mLocationOption?.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            //设置定位参数
            mlocationClient?.setLocationOption(mLocationOption)
            //启动定位
            mlocationClient?.startLocation()
        }
    }

    override fun deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient?.stopLocation();
            mlocationClient?.onDestroy();
        }
        // Cleared so that the next activate builds a fresh client.
        mlocationClient = null;
    }

    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        // Fixes arriving after deactivate has cleared the listener are dropped. Failed fixes are
        // only logged with their error code and info.
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation.errorCode == AMapLocation.LOCATION_SUCCESS) {
                mListener?.onLocationChanged(aMapLocation); // 显示系统小蓝点
            } else {
                val errText = "定位失败," + aMapLocation.errorCode + ": " + aMapLocation.errorInfo
                LLogUtils.e("AmapErr = $errText")
            }
        }
    }
}
