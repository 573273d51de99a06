/*
 * Asks RankingModel for the ranking tabs, keeps the first show ranking tab, and gives the view a
 * new RankingShowAdapter with that tab's show items.
 */
package com.weltavan.niumowang.home.presenter;

import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.entity.api.FloorBean;
import com.weltavan.niumowang.app.entity.api.RankingShowEn;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.home.model.RankingModel;
import com.weltavan.niumowang.home.model.impl.RankingModelImpl;
import com.weltavan.niumowang.home.presenter.adapter.RankingShowAdapter;
import com.weltavan.niumowang.home.view.RankingShowView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the shows of the first show ranking tab.
 */
public class RankingShowPresenter extends NMWPresenter<RankingShowView, RankingModel> {

    public RankingShowPresenter(RankingShowView uiView) {
        super(uiView, new RankingModelImpl(uiView.getContext()));
    }

    public void loadData() {
        model.getRankTab(new ResponseListener<List<FloorBean.RoomBean>>() {
            @Override
            public void onSuccess(List<FloorBean.RoomBean> rooms, String message) {
                List<RankingShowEn> shows = new ArrayList<>();
                for (FloorBean.RoomBean room : rooms) {
                    // Only the first show tab is read. The break runs even when that tab's items
                    // are null, which leaves the list empty.
                    if (room.isRankingShow()) {
                        if (room.getItems() != null) {
                            for (FloorBean.ItemBean item : room.getItems()) {
                                // Items are typed as ItemBean, and only those that are
                                // RankingShowEn instances are kept, so other entries in the tab
                                // are dropped.
                                if (item instanceof RankingShowEn) shows.add((RankingShowEn) item);
                            }
                        }
                        break;
                    }
                }
                uiView.setRankingAdapter(new RankingShowAdapter(shows));
            }

            @Override
            public void onFailure(int statusCode, String response, Throwable throwable) {
            }
        });
    }
}
