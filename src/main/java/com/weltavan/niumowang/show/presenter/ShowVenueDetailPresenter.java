/*
 * Pages a venue's shows on top of NMWBothRefreshPresenter, which reads the adapter, the list and
 * the filter through the overridden getters. initData starts refreshLoadingData. loadingData hands
 * the shared filterParam and venueOID to the model, with a listener created by the base class.
 * initHandleData builds the adapter over a list's data and gives it to the view. A tapped show
 * records the venue list as its entrance before the detail screen opens.
 */
package com.weltavan.niumowang.show.presenter;

import android.content.Intent;
import android.view.View;

import com.jaltebex.android.baseapp.presenter.OnViewHolderClickListener;
import com.jaltebex.android.baseapp.presenter.adapter.ICreateViewHolder;
import com.weltavan.android.baseapp.presenter.viewholder.IRecyclerViewHolder;
import com.weltavan.android.baseapp.presenter.viewholder.NoResultViewHolder;
import com.weltavan.niumowang.app.base.BaseBothEndRecyclerViewAdapter;
import com.weltavan.niumowang.app.base.NMWBothRefreshPresenter;
import com.weltavan.niumowang.app.base.adapter.NMWSingleTypeRecyclerAdapter;
import com.weltavan.niumowang.app.entity.api.BaseListEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.network.BaseFilterParams;
import com.weltavan.niumowang.show.common.helper.ShowTrackHelper;
import com.weltavan.niumowang.show.contract.ShowMapModel;
import com.weltavan.niumowang.show.model.impl.ShowMapModelImpl;
import com.weltavan.niumowang.show.presenter.viewholder.NoShowResultViewHolder;
import com.weltavan.niumowang.show.presenter.viewholder.ShowViewHolder;
import com.weltavan.niumowang.show.showdetail.ShowDetailNavigator;
import com.weltavan.niumowang.show.track.DataStatisticConstants;
import com.weltavan.niumowang.show.ui.ShowVenueDetailView;

/**
 * The shows of one venue, read through the venue show model the map screen uses. The launch
 * intent names the venue ("venueOID") and its name ("venueName"), which is the page title.
 */
public class ShowVenueDetailPresenter extends NMWBothRefreshPresenter<ShowVenueDetailView, ShowMapModel, ShowEn> {
    /**
     * Null until initHandleData runs, so the adapter getter returns null before the first data.
     */
    private NMWSingleTypeRecyclerAdapter<ShowEn> adapter;
    /**
     * The same filter object is passed on every page load.
     */
    private final BaseFilterParams filterParam = new BaseFilterParams();
    /**
     * Null when the intent lacks it, and passed to the model as is.
     */
    private String venueOID;
    private String venueName;

    private final OnViewHolderClickListener<ShowEn> itemClickListener = new OnViewHolderClickListener<ShowEn>() {
        @Override
        public void onViewHolderClick(View view, ShowEn showEn) {
            if (showEn == null) return;
            // The entrance is registered before navigating, so the detail screen opens with the
            // venue list as its source.
            ShowTrackHelper.registerShowEntranceProperties(uiView.getActivity(), DataStatisticConstants.SHOW_ENTRANCE_VENUE_LIST);
            ShowDetailNavigator.openShowDetailActivity(uiView.getActivity(), showEn.getShowOID());
        }
    };

    public ShowVenueDetailPresenter(ShowVenueDetailView view) {
        super(view, new ShowMapModelImpl(view.getActivity()));
    }

    public void init(Intent intent) {
        if (intent == null) return;
        venueOID = intent.getStringExtra("venueOID");
        venueName = intent.getStringExtra("venueName");
    }

    public void initData() {
        refreshLoadingData();
    }

    public String getTitle() {
        // A missing venue name gives an empty title.
        return venueName == null ? "" : venueName;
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
        // The list comes from the model's own store rather than from a field here.
        return model.getShows();
    }

    @Override
    public BaseFilterParams getBaseFilterParams() {
        return filterParam;
    }

    @Override
    protected void initHandleData(BaseListEn<ShowEn> listEn) {
        // Rows come from listEn.data, and every holder gets the same click listener.
        adapter = new NMWSingleTypeRecyclerAdapter<>(uiView.getActivity(), listEn.data, new ICreateViewHolder<IRecyclerViewHolder<ShowEn>>() {
            @Override
            public IRecyclerViewHolder<ShowEn> createViewHolder() {
                ShowViewHolder showHolder = new ShowViewHolder(uiView.getActivity());
                showHolder.setOnViewHolderClickListener(itemClickListener);
                return showHolder;
            }
        });
        uiView.setShowListAdapter(adapter);
    }

    @Override
    public void loadingData() {
        model.loadingShows(filterParam, venueOID, createResponseListener());
    }
}
