package com.weltavan.niumowang.order.mvp.view;

import com.amap.api.maps2d.MapView;
import com.weltavan.android.baseapp.view.ICommonView;

/**
 * The order's venue map page (ShowMapFragment) as its presenter sees it: the map view to drive and
 * the page title.
 */
public interface ShowMapView extends ICommonView {
    MapView getMapView();

    void setTitle(String title);
}
