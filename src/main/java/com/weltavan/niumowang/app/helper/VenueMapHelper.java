/*
 * Wraps an AMap 2D MapView that shows venue and ticket-pickup markers plus the device location,
 * and launches navigation apps from MapMarker URIs. The host forwards its lifecycle calls here.
 * onCreate fetches the map and registers this object as its location source. The map then calls
 * activate to start a location client and deactivate to stop it. Fixes arrive in
 * onLocationChanged, which passes successful ones to the map's listener.
 */
package com.weltavan.niumowang.app.helper;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.niumowang.app.R;
import com.weltavan.niumowang.app.entity.MapMarker;



public class VenueMapHelper implements LocationSource, AMapLocationListener {

  public static final String TAG = "MapHelper";
  /**
   * Created lazily in activate and nulled in deactivate.
   */
  private AMapLocationClient mlocationClient;
  /**
   * Supplied by the map in activate; null after deactivate, which stops forwarding in
   * onLocationChanged.
   */
  private OnLocationChangedListener mListener;
  MapView mMapView;
  /**
   * Null until onCreate runs; setPosition checks for this, but setCustomMarkerWindowAdapter does
   * not.
   */
  private AMap aMap;
  private Context mContext;
  private AMapLocationClientOption mLocationOption;
  private MarkerOptions markerOption;
  public static final String VR_IMAGE_URL = "http://img0.cdn.example/vr/%s/%s/%s/%s.jpg";

  public VenueMapHelper(MapView mapView, Context context) {
    mMapView = mapView;
    mContext = context;
  }


  // 52.35987755982988 is PI * 3000 / 180, the factor of the Baidu coordinate offset
  private double[] bdToGaoDe(double bd_lat, double bd_lon) {
    // Removes the fixed offset and converts to polar form (radius z, angle theta). It applies
    // small sine and cosine corrections and converts back; input and output are both ordered lat
    // then lon. Example: bd_lat 0.006 and bd_lon 0.0065 give x = y = 0, z = 0 and theta =
    // -0.000003, so the result is [0, 0].
    double gg_lat;
    double gg_lon;
    double x = bd_lon - 0.0065;
    double y = bd_lat - 0.006;
    double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 52.35987755982988);
    double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 52.35987755982988);
    gg_lon = z * Math.cos(theta);
    gg_lat = z * Math.sin(theta);
    return new double[]{gg_lat, gg_lon};
  }

  /**
   * Inverse of bdToGaoDe: the corrections are added, and the offset is applied after returning to
   * cartesian form, so [0, 0] maps back to lat 0.006, lon 0.0065.
   */
  public static double[] gaoDeToBaidu(double gg_lat, double gg_lon) {
    double bd_lat;
    double bd_lon;
    double z = Math.sqrt(gg_lat * gg_lat + gg_lon * gg_lon) + 0.00002 * Math.sin(gg_lat * 52.35987755982988);
    double theta = Math.atan2(gg_lat, gg_lon) + 0.000003 * Math.cos(gg_lon * 52.35987755982988);
    bd_lon = z * Math.cos(theta) + 0.0065;
    bd_lat = z * Math.sin(theta) + 0.006;
    return new double[]{bd_lat, bd_lon};
  }

  /**
   * Parses the marker's geocoder URI into an intent and starts it. A parse error, a missing
   * handler app or a null argument is caught and only logged.
   */
  public static void openBaiduPilot(Context mContext, MapMarker marker) {
    try {
      Intent intent = Intent.parseUri(marker.getBaiduPilot(), 0);
      mContext.startActivity(intent);
    } catch (Exception e) {
      LogUtils.e("Exception", e.getMessage());
    }
  }

  private static void openBaiduTicketGotPilot(Context mContext, MapMarker marker) {
    try {
      Intent intent = Intent.parseUri(marker.getBaiduTicketGotPilot(), 0);
      mContext.startActivity(intent);
    } catch (Exception e) {
      LogUtils.e("Exception", e.getMessage());
    }
  }

  /**
   * Treats lat and lng as Baidu-frame values and converts them with bdToGaoDe; the address becomes
   * the poiname.
   */
  private void openGaoDeMap(Context context, double lat, double lng, String name, String address) {
    try {
      double[] s = bdToGaoDe(lat, lng);
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append("androidamap://")
        .append("viewMap")
        .append("?sourceApplication=XX")
        .append("&poiname=")
        .append(address)
        .append("&lat=")
        .append(s[0])
        .append("&lon=")
        .append(s[1])
        .append("&dev=0");
      Intent intent = Intent.parseUri(stringBuilder.toString(), 0);
      context.startActivity(intent);
    } catch (Exception e) {
      LogUtils.e("Exception", e.getMessage());
    }
  }

  public static void openGaoDePilot(Context mContext, MapMarker marker) {
    try {
      Intent intent = Intent.parseUri(marker.getGaodePilot(), 0);
      mContext.startActivity(intent);
    } catch (Exception e) {
      LogUtils.e("Exception", e.getMessage());
    }
  }

  private static void openGaodeTicketGotPilot(Context mContext, MapMarker marker) {
    try {
      Intent intent = Intent.parseUri(marker.getGaodeTicketGotPilot(), 0);
      mContext.startActivity(intent);
    } catch (Exception e) {
      LogUtils.e("Exception", e.getMessage());
    }
  }

  /**
   * Stores the listener on every call but builds the client only when none exists. If construction
   * throws, the client stays null and the next activate retries. Wifi scanning is turned off and
   * high-accuracy mode is chosen before locating starts.
   */
  @Override
  public void activate(OnLocationChangedListener listener) {
    mListener = listener;
    if (mlocationClient == null) {
      try {
        mlocationClient = new AMapLocationClient(mContext);

      } catch (Exception e) {
        e.printStackTrace();
        return;
      }
      mLocationOption = new AMapLocationClientOption();
      mLocationOption.setWifiActiveScan(false);
      mLocationOption.setWifiScan(false);
      mlocationClient.setLocationListener(this);
      mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
      mlocationClient.setLocationOption(mLocationOption);
      mlocationClient.startLocation();
    }
  }

  /**
   * Stops, destroys and nulls the client, so a later activate creates a fresh one.
   */
  @Override
  public void deactivate() {
    mListener = null;
    if (mlocationClient != null) {
      mlocationClient.stopLocation();
      mlocationClient.onDestroy();
    }
    mlocationClient = null;
  }


  public void onCreate(Bundle savedInstanceState) {
    // MapView.onCreate must run before getMap; the null check keeps the map setup to a single
    // pass.
    mMapView.onCreate(savedInstanceState);
    if (aMap == null) {
      aMap = mMapView.getMap();
      aMap.getUiSettings().setZoomControlsEnabled(false);
      MyLocationStyle myLocationStyle;
      myLocationStyle = new MyLocationStyle();
      myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.show_map_my_location_icon));
      Resources resources = mContext.getResources();
      // Transparent fill and stroke hide the accuracy circle, leaving only the custom icon.
      myLocationStyle.radiusFillColor(resources.getColor(R.color.transparent));
      myLocationStyle.strokeColor(mContext.getResources().getColor(R.color.transparent));
      aMap.setMyLocationStyle(myLocationStyle);
      aMap.setLocationSource(this);
      aMap.getUiSettings().setMyLocationButtonEnabled(true);
    }
  }

  /**
   * Ignores null fixes and fixes arriving after deactivate. Error code 0 is forwarded; any other
   * code is logged and dropped.
   */
  @Override
  public void onLocationChanged(AMapLocation aMapLocation) {
    if (mListener != null && aMapLocation != null) {
      if (aMapLocation.getErrorCode() == 0) {
        mListener.onLocationChanged(aMapLocation);
      } else {
        String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
        Log.e("AmapErr", errText);
      }
    }
  }

  public void onPause() {
    mMapView.onPause();
  }

  public void onResume() {
    mMapView.onResume();
  }

  public void onSaveInstanceState(Bundle outState) {
    mMapView.onSaveInstanceState(outState);
  }

  public void onDestroy() {
    mMapView.onDestroy();
    if (mlocationClient != null) {
      mlocationClient.onDestroy();
    }
  }

  public void setCustomMarkerWindowAdapter(AMap.InfoWindowAdapter markerWindowAdapter) {
    aMap.setInfoWindowAdapter(markerWindowAdapter);
  }

  /**
   * Logs and returns if onCreate has not set the map. Otherwise it adds a pickup marker when
   * either ticket coordinate is positive, then the venue marker, optionally opens its info window
   * and centres the camera on the venue at zoom 15.1. Markers from earlier calls remain. Example:
   * ticket 0.0, 0.0 yields only the venue marker.
   */
  public void setPosition(boolean isShowInfoWindow, MapMarker mapMarker) {
    if (aMap == null) {
      LogUtils.d(TAG, "aMap is null ,so about");
      return;
    }

    if (mapMarker.getTicketLat() > 0 || mapMarker.getTicketLng() > 0) {
      String title = "现场取票点";
      BitmapDescriptor bdb = BitmapDescriptorFactory.fromResource(R.drawable.show_map_marker_bg);
      LatLng latLng = new LatLng(mapMarker.getTicketLat(), mapMarker.getTicketLng());
      // Anchor 0.5, 0.5 centres the icon on the coordinate.
      markerOption = new MarkerOptions()
        .anchor(0.5f, 0.5f)
        .icon(bdb)
        .position(latLng)
        .title(title)
        .snippet(mapMarker.getTicketDes())
        .draggable(false);
      aMap.addMarker(markerOption);
    }

    BitmapDescriptor bdb = BitmapDescriptorFactory.fromResource(R.drawable.show_icon_map_director);
    LatLng latLng = new LatLng(mapMarker.getLat(), mapMarker.getLng());
    markerOption = new MarkerOptions()
      .anchor(0.5f, 0.5f)
      .icon(bdb)
      .position(latLng)
      .title(mapMarker.getTitle())
      .snippet(mapMarker.getSnippet())
      .draggable(false);
    Marker marker = aMap.addMarker(markerOption);
    if (isShowInfoWindow) {
      marker.showInfoWindow();
    }


    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.1f));
  }

}
