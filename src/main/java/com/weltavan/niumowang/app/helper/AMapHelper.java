/*
 * Fetches the device's coordinates through Android's LocationManager and reports them to one
 * caller-supplied callback. startGpsLocation checks location permission, prefers the network
 * provider over GPS, and then either reports the last known fix at once or registers
 * locationListener for live updates. Both paths write the shared latitude and longitude fields and
 * notify whichever callback was passed most recently. destroyLocation unregisters the listener.
 * The string getters and the empty check read those same fields, so they report 0 until a fix has
 * been stored.
 */
package com.weltavan.niumowang.app.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import com.weltavan.module.permission.MFPermission;
import com.weltavan.niumowang.app.NMWAppHelper;

import java.util.List;

public class AMapHelper {

    /**
     * Single shared instance, created lazily by getInstance under a class lock and volatile so
     * other threads see the finished object.
     */
    private static volatile AMapHelper aMapHelper = null;
    private String   TAG                   = "AMapHelper";
    /**
     * Callback from the most recent startGpsLocation call. The listener reads this field rather
     * than a captured value, so a later call redirects updates that an earlier registration still
     * delivers.
     */
    private LocationSuccessListen locationSuccess       = null;
    private String                locationProvider      = null;
    private double                latitude;
    private double                longitude;
    private LocationManager       locationManager;

    private AMapHelper() {
    }

    public static AMapHelper getInstance() {
        if (aMapHelper == null) {
            synchronized (AMapHelper.class) {
                if (aMapHelper == null) {
                    aMapHelper = new AMapHelper();
                }
            }
        }
        return aMapHelper;
    }

    /**
     * Has no effect before startGpsLocation has obtained the manager. Without this call the
     * listener stays registered and keeps receiving updates.
     */
    public void destroyLocation() {
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    public String getLatitudeString() {
        return String.valueOf(latitude);
    }

    public String getLongitudeString() {
        return String.valueOf(longitude);
    }

    /**
     * Both fields start at 0, so this is true until a fix has been stored, and also for a fix at
     * exactly 0,0.
     */
    public boolean isLatitudeAndLongitudeEmpty() {
        return longitude == 0 && latitude == 0;
    }

    @SuppressLint("MissingPermission")
    public void startGpsLocation(LocationSuccessListen locationSuccess) {
        try {
            this.locationSuccess = locationSuccess;

            locationManager = (LocationManager) NMWAppHelper.getContext()
                .getSystemService(Context.LOCATION_SERVICE);
            final List<String> providers = locationManager.getProviders(true);

            //没权限
            if (!MFPermission.INSTANCE.isPermissionGPSGranted(NMWAppHelper.getContext())) {
                locationSuccess.loadLocationFailure();
                Log.e(TAG, "没有定位权限");
                return;
            }
            // The network provider is checked first, so GPS is used only when network is not among
            // the enabled providers. With neither provider available, the caller gets the failure
            // callback and nothing is registered.
            if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                locationProvider = LocationManager.NETWORK_PROVIDER;
                Log.v(TAG, "定位方式Network");
            } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
                locationProvider = LocationManager.GPS_PROVIDER;
                Log.v(TAG, "定位方式GPS");
            } else {
                locationSuccess.loadLocationFailure();
                Log.e(TAG, "没有可用的位置提供器");
                return;
            }

            // A cached fix ends the request here with one success callback and no listener.
            // Otherwise the listener is registered with zero minimum time and distance, so it
            // reports every update until destroyLocation.
            Location location = locationManager.getLastKnownLocation(locationProvider);
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                if (this.locationSuccess != null)
                    this.locationSuccess.loadLocationSuccess(String.valueOf(longitude), String.valueOf(latitude));
                Log.v(TAG, "获取上次的位置-经纬度：" + location.getLongitude() + "   " + location.getLatitude());
            } else{
                //监视地理位置的变化
                locationManager.requestLocationUpdates(locationProvider, 0, 0, locationListener);
            }
        }catch ( Throwable t){
        }
    }

    //创建定位监听器
    private LocationListener locationListener = new LocationListener() {
        // Runs for each update from the registered provider. Each call overwrites the stored
        // coordinates and invokes the current callback again.
        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                if (locationSuccess != null)
                    locationSuccess.loadLocationSuccess(String.valueOf(longitude), String.valueOf(latitude));
                Log.v("TAG", "监视地理位置变化-经纬度：" + location.getLongitude() + "   " + location.getLatitude());
            }
        }


        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    /**
     * With live updates, success can fire many times for one start. The arguments are the
     * String.valueOf forms, longitude first, for example "116.4" then "39.9".
     */
    public interface LocationSuccessListen {

        void loadLocationSuccess(String longitude, String latitude);

        void loadLocationFailure();

    }
}
