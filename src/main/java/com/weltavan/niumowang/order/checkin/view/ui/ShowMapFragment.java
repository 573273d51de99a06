/*
 * Shows an AMap 2D MapView under a title bar and leaves the map itself to its presenter. The
 * savedInstanceState from onCreate is kept and passed to initMapView in onActivityCreated. Pause,
 * resume, save and destroy are forwarded to the presenter so the map view follows the fragment
 * lifecycle. The static getArguments packs an optional MapMarker under BUNDLE_MAPKER.
 */
package com.weltavan.niumowang.order.checkin.view.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.amap.api.maps2d.MapView;
import com.weltavan.niumowang.app.entity.MapMarker;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.mvp.view.ShowMapView;
import com.weltavan.niumowang.order.mvp.presenter.ShowMapPresenter;
import com.weltavan.niumowang.order.help.view.ui.OrderBaseFragment;

public class ShowMapFragment extends OrderBaseFragment<ShowMapPresenter> implements ShowMapView {
    public static final String TAG = "ShowMapFragment";
    public static final String BUNDLE_MAPKER = "mapker";
    /**
     * Kept because the map is set up later, in onActivityCreated, rather than in onCreate. It is
     * null on a first creation.
     */
    private Bundle savedState;
    private MapView mapView;

    public static Bundle getArguments(@Nullable MapMarker mapMarker) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_MAPKER, mapMarker);
        return bundle;
    }

    @Override
    protected ShowMapPresenter createPresenter() {
        return new ShowMapPresenter(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_show_map;
    }

    @Override
    public MapView getMapView() {
        return mapView;
    }

    @Override
    public void init() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mapView = (MapView) findViewById(R.id.map);
        // At the top of the stack only the close button shows; otherwise only the back button
        // shows.
        if (isTopStack()) {
            mCloseIv.setVisibility(View.VISIBLE);
            mBackIv.setVisibility(View.GONE);
        } else {
            mCloseIv.setVisibility(View.GONE);
            mBackIv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Uses the state captured in onCreate, because the map view needs the earlier saved state
        // to restore itself.
        nmwPresenter.initMapView(savedState);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Forwarded after super so the presenter can release the map when the fragment is
        // destroyed.
        nmwPresenter.onDestory();
    }

    @Override
    public void onPause() {
        super.onPause();
        nmwPresenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        nmwPresenter.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter writes map state into outState, and it comes back through savedState on
        // recreation.
        nmwPresenter.onSaveInstanceState(outState);
    }

    @Override
    public void setTitle(String title) {
        mTitleTv.setText(title);
    }


}
