package com.weltavan.niumowang.order.mvp.presenter;

import android.os.Bundle;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.entity.MapMarker;
import com.weltavan.niumowang.order.checkin.view.ui.ShowMapFragment;
import com.weltavan.niumowang.order.mvp.view.ShowMapView;
import com.weltavan.niumowang.show.common.helper.MapHelper;

/**
 * Drives the venue map of an order (ShowMapFragment): the marker comes from the page arguments
 * (ShowMapFragment.getArguments), the map's lifecycle calls go to MapHelper. It loads nothing.
 */
public class ShowMapPresenter extends NMWPresenter<ShowMapView, IBaseModel> {
    private MapHelper mapHelper;
    private MapMarker mapMarker;

    public ShowMapPresenter(ShowMapView uiView) {
        super(uiView, null);
    }

    /**
     * Called once the map view exists, with the page's saved state (null on first creation). The
     * title is the marker's title; without a marker the map opens unpositioned.
     */
    public void initMapView(Bundle savedState) {
        mapMarker = (MapMarker) uiView.getBundle().getSerializable(ShowMapFragment.BUNDLE_MAPKER);
        if (uiView.getMapView() == null) {
            return;
        }
        mapHelper = new MapHelper(uiView.getMapView(), uiView.getActivity());
        mapHelper.onCreate(savedState);
        if (mapMarker != null) {
            uiView.setTitle(mapMarker.getTitle());
            mapHelper.setPosition(true, mapMarker);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (mapHelper != null) {
            mapHelper.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapHelper != null) {
            mapHelper.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapHelper != null) {
            mapHelper.onPause();
        }
    }

    @Override
    public void onDestory() {
        super.onDestory();
        if (mapHelper != null) {
            mapHelper.onDestroy();
        }
    }
}
