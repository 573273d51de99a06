/*
 * Asks RankingModel for the ranking tabs and hands the items of the first artist ranking tab to
 * the view in a new RankingArtistAdapter.
 */
package com.weltavan.niumowang.home.presenter;

import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.entity.api.FloorBean;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.home.model.RankingModel;
import com.weltavan.niumowang.home.model.impl.RankingModelImpl;
import com.weltavan.niumowang.home.presenter.adapter.RankingArtistAdapter;
import com.weltavan.niumowang.home.view.RankingArtistView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the artists of the first artist ranking tab.
 */
public class RankingArtistPresenter extends NMWPresenter<RankingArtistView, RankingModel> {

    public RankingArtistPresenter(RankingArtistView uiView) {
        super(uiView, new RankingModelImpl(uiView.getContext()));
    }

    public void loadData() {
        model.getRankTab(new ResponseListener<List<FloorBean.RoomBean>>() {
            @Override
            public void onSuccess(List<FloorBean.RoomBean> rooms, String message) {
                List<FloorBean.ItemBean> artists = new ArrayList<>();
                // The loop stops at the first artist tab even when that tab's items are null, so
                // later artist tabs are never read. If no artist tab exists, the adapter gets an
                // empty list.
                for (FloorBean.RoomBean room : rooms) {
                    if (room.isRankingArtist()) {
                        if (room.getItems() != null) artists.addAll(room.getItems());
                        break;
                    }
                }
                uiView.setRankingAdapter(new RankingArtistAdapter(artists));
            }

            @Override
            public void onFailure(int statusCode, String response, Throwable throwable) {
            }
        });
    }
}
