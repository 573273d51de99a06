/*
 * Hosts the city-choosing screen, reached through the router path "city_chose", and leaves view
 * setup and city-list loading to SitePresenter. While initializing data, it may start a location
 * request. That happens only when more than 72 hours have passed since the previous check and the
 * location-site setting is on. onPermissionResult is the public entry that forwards the permission
 * outcome to handlePermissionResult. A grant starts GPS location through GpsLocationListener, and
 * a refusal goes straight to IP city lookup. Every resume, the first one included, asks the
 * presenter to refresh the city list.
 */
package com.weltavan.niumowang.home.view.ui;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.chenenyu.router.annotation.Route;
import com.weltavan.module.manager.locationmap.MFMapHelper;
import com.weltavan.module.manager.sp.SettingPermissionPreference;
import com.weltavan.module.manager.sp.SitePreference;
import com.weltavan.module.permission.MFPermission;
import com.weltavan.module.utils.LLogUtils;
import com.weltavan.niumowang.app.base.IDataBindingView;
import com.weltavan.niumowang.app.base.MTLActivity;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.home.CityLocationManager;
import com.weltavan.niumowang.home.R;
import com.weltavan.niumowang.home.databinding.HomeSiteLayoutSeizeWhereBinding;
import com.weltavan.niumowang.home.presenter.SitePresenter;

import kotlin.Unit;

@Route("city_chose")
public class SiteActivity extends MTLActivity<SitePresenter> implements IDataBindingView<HomeSiteLayoutSeizeWhereBinding> {
    private static final String TAG = "SiteActivity";
    /**
     * 72 hours in milliseconds: 72 × 60 × 60 × 1000 = 259,200,000.
     */
    private static final long LOCATION_PERMISSION_VALID_MILLIS = 72L * 60L * 60L * 1000L;
    /**
     * Set in onCreateLayout and returned by getDataBinding, so it is null until the layout has
     * been created.
     */
    HomeSiteLayoutSeizeWhereBinding binding;

    @Override
    protected void onCreateLayout(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.home_site_layout_seize_where);
    }

    @Override
    protected void onResume() {
        super.onResume();
        nmwPresenter.refreshCityList();
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        nmwPresenter.initViews();
    }

    @Override
    public void initData() {
        // The location request is only started here, and loadData runs whether or not the request
        // was skipped.
        requestLocationIfPermitted();
        nmwPresenter.loadData();
    }

    private void requestLocationIfPermitted() {
        // This is checked before the setting because isRequestPermission rewrites the stored
        // timestamp on every call, even when the setting later stops the request.
        if (!isRequestPermission()) {
            return;
        }
        if (!SettingPermissionPreference.getInstance().isLocationSiteEnable()) {
            return;
        }
        MFPermission.INSTANCE.requestLocation(SiteActivity.this,
                new LocationPermissionCallback(SiteActivity.this));
    }

    /**
     * Returns null as the kotlin Unit value that the Kotlin-typed callback expects.
     */
    private Unit handlePermissionResult(Boolean result) {
        if (result) {
            // 获得定位权限后，启动GPS定位
            MFMapHelper.Companion.getInstance().startGPSLocation(
                    new GpsLocationListener(SiteActivity.this));
        } else {
            // 未请求到定位权限，使用IP定位。
            CityLocationManager.getInstance().checkIpCity();
            LLogUtils.INSTANCE.v("未请求到定位权限");
        }
        return null;
    }

    /**
     * Returns true only when more than LOCATION_PERMISSION_VALID_MILLIS have passed since the
     * stored time. Either way it stores now as the new time.
     */
    public static boolean isRequestPermission() {
        // Example: a stored time 100 hours old gives a difference above 259,200,000 ms, so the
        // method returns true. A stored time 10 hours old returns false. Because now is saved in
        // both cases, opening the screen once a day keeps the window restarting and never returns
        // true.
        long now = System.currentTimeMillis();
        long requestPermissionTime = SitePreference.Companion.getInstance().getLocationPermissionTime();
        if (now - requestPermissionTime > LOCATION_PERMISSION_VALID_MILLIS) {
            SitePreference.Companion.getInstance().setLocationPermissionTime(now);
            return true;
        }
        SitePreference.Companion.getInstance().setLocationPermissionTime(now);
        return false;
    }

    @Override
    protected SitePresenter createPresenter() {
        return new SitePresenter(this);
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.CITY_CHOOSE;
    }

    @Override
    public HomeSiteLayoutSeizeWhereBinding getDataBinding() {
        return binding;
    }

    /**
     * Public entry for the permission outcome; a true result starts GPS location and false uses IP
     * city lookup.
     */
    public Unit onPermissionResult(Boolean result) {
        return handlePermissionResult(result);
    }
}
