/*
 * Shows a venue on a map header above a paged list of that venue's shows. init must run first: it
 * reads the MapMarker and venueOID from the Intent, chooses the screen tracking enum and builds
 * the filter that loadingData uses. onCreate then builds the adapter once, attaches a MapHelper to
 * the adapter's MapView and centres it on the marker. The host's lifecycle calls are forwarded to
 * MapHelper, and initHandleData fills the existing adapter and opens the detail screen when an
 * item is tapped.
 */
package com.weltavan.niumowang.show.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.amap.api.maps2d.MapView;
import com.weltavan.android.baseapp.presenter.viewholder.NoResultViewHolder;
import com.weltavan.niumowang.app.base.BaseBothEndRecyclerViewAdapter;
import com.weltavan.niumowang.app.base.NMWBothRefreshPresenter;
import com.weltavan.niumowang.app.entity.MapMarker;
import com.weltavan.niumowang.app.entity.api.BaseListEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.network.BaseFilterParams;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.show.common.helper.MapHelper;
import com.weltavan.niumowang.show.common.helper.ShowTrackHelper;
import com.weltavan.niumowang.show.contract.ShowMapModel;
import com.weltavan.niumowang.show.model.impl.ShowMapModelImpl;
import com.weltavan.niumowang.show.presenter.adapter.ShowMapRecyclerAdapter;
import com.weltavan.niumowang.show.presenter.viewholder.NoShowResultViewHolder;
import com.weltavan.niumowang.show.showdetail.ShowDetailNavigator;
import com.weltavan.niumowang.show.view.ShowMapView;

public class ShowMapPresenter extends NMWBothRefreshPresenter<ShowMapView, ShowMapModel, ShowEn> {
    /**
     * Intent extra key under which init reads the MapMarker.
     */
    public static final String KEY_MAP_MARKER = "mapker";
    MapMarker mapMarker;
    BaseFilterParams filterParam;
    /**
     * Null until onCreate builds the adapter, so every lifecycle forwarder checks it first.
     */
    MapHelper mapHelper;
    ShowMapRecyclerAdapter adapter;
    MTLScreenTrackEnum screenEnum;
    private String venueOID;

    public ShowMapPresenter(ShowMapView showMapView) {
        super(showMapView, new ShowMapModelImpl(showMapView.getActivity()));
    }

    public void onSaveInstanceState(Bundle outState) {
        if (mapHelper != null) {
            mapHelper.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestory() {
        super.onDestory();
        if (mapHelper != null) {
            mapHelper.onDestroy();
        }
    }

    @Override
    protected void handleLoadingDataWhenFailure(int code, String message) {
        // On failure, removes the loading footer and stops refreshing without calling the base
        // handler.
        if (adapter != null) {
            adapter.removeFooterView();
            adapter.notifyDataSetChanged();
        }
        updateRefreshingStatus(false);
    }

    @Override
    protected NoResultViewHolder createNoResultViewHolder() {
        return NoShowResultViewHolder.createViewHolder(uiView.getActivity(), 257);
    }

    @Override
    public BaseBothEndRecyclerViewAdapter getBaseBothEndRecyclerViewAdapter() {
        return adapter;
    }

    @Override
    public BaseListEn getBaseListEn() {
        return model.getShows();
    }

    @Override
    public BaseFilterParams getBaseFilterParams() {
        return filterParam;
    }

    public MTLScreenTrackEnum getScreenEnum() {
        return screenEnum;
    }

    @Override
    protected void initHandleData(BaseListEn<ShowEn> listEn) {
        // Fills the adapter built in onCreate instead of creating a new one, so onCreate must
        // already have run.
        adapter.setData(listEn.data);
        adapter.setOnItemClickListener(new ShowMapRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItem(View v, ShowEn showEn) {
                ShowTrackHelper.registerShowEntranceProperties(uiView.getActivity(), "场馆列表");
                ShowDetailNavigator.openShowDetailActivity(uiView.getActivity(), showEn.getShowOID());
            }
        });
    }

    @Override
    public void loadingData() {
        // The refreshing indicator is shown only for the first page.
        if (filterParam.offsetEqualsZero()) {
            updateRefreshingStatus(true);
        }
        // The venueOID from the Intent is sent separately from filterParam, whose parameters use
        // the marker id.
        model.loadingShows(filterParam, venueOID, createResponseListener());
    }

    public void init(Intent intent) {
        mapMarker = (MapMarker) intent.getSerializableExtra(KEY_MAP_MARKER);
        // Any positive ticket coordinate selects the location screen; for example, lat 31.2 with
        // lng 0 gives SHOW_VENUE_LOCATION, while both at 0 or below give SHOW_VENUE_MAP.
        if (mapMarker.getTicketLat() > 0 || mapMarker.getTicketLng() > 0) {
            screenEnum = MTLScreenTrackEnum.SHOW_VENUE_LOCATION;
        } else {
            screenEnum = MTLScreenTrackEnum.SHOW_VENUE_MAP;
        }
        venueOID = intent.getStringExtra("venueOID");
        // Reads mapMarker each time the parameters are built, so it uses the marker set by the
        // latest init.
        filterParam = new BaseFilterParams() {
            @Override
            public String getParams() {
                return "venueOID=" + mapMarker.getId();
            }
        };
        uiView.setTitleView(mapMarker.getTitle());
    }

    public void onCreate(Bundle bundle) {
        super.onCreate();
        // The guard keeps the adapter, map helper and header from being rebuilt if onCreate runs
        // again.
        if (adapter == null) {
            adapter = new ShowMapRecyclerAdapter(uiView.getActivity());
            setRecycleViewAdapter(adapter);
            initMapHelper(adapter.getMapView());
            adapter.getHeaderHolderView().setVenue(mapMarker.getTitle(), mapMarker.getSnippet(), mapMarker);
        }
        if (mapHelper != null) {
            // The saved Bundle reaches the map before the map is positioned on the marker.
            mapHelper.onCreate(bundle);
            mapHelper.setPosition(false, mapMarker);
        }
    }

    public void initMapHelper(MapView mapView) {
        mapHelper = new MapHelper(mapView, uiView.getActivity());
    }

    @Override
    public void onResume() {
        if (mapHelper != null) {
            mapHelper.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mapHelper != null) {
            mapHelper.onPause();
        }
    }

}
