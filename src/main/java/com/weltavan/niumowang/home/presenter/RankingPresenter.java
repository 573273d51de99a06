/*
 * Fetches ranking tabs from the model and keeps only rooms flagged as show or artist rankings. It
 * then gives the view a pager adapter over them and may jump to a tab chosen by the view's bundle.
 * Nothing appears until loadData is called. A failed or empty response leaves the view untouched,
 * and no adapter is set. RankingAdapter decides, one room at a time, whether a page holds the
 * artist fragment or the show fragment.
 */
package com.weltavan.niumowang.home.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.entity.api.FloorBean;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.home.model.RankingModel;
import com.weltavan.niumowang.home.model.impl.RankingModelImpl;
import com.weltavan.niumowang.home.view.RankingView;
import com.weltavan.niumowang.home.view.ui.RankingArtistFragment;
import com.weltavan.niumowang.home.view.ui.RankingShowFragment;

import java.util.Iterator;
import java.util.List;

public class RankingPresenter extends NMWPresenter<RankingView, RankingModel> {

    private String rankType;

    public RankingPresenter(RankingView uiView) {
        // The model is built from the view's context, so uiView must already supply one when the
        // presenter is constructed.
        super(uiView, new RankingModelImpl(uiView.getContext()));
    }

    public void loadData() {
        model.getRankTab(new ResponseListener<List<FloorBean.RoomBean>>() {
            @Override
            public void onSuccess(List<FloorBean.RoomBean> data, String tips) {
                // When isNotEmpty rejects the response, setupTabs is skipped and no adapter is
                // installed.
                if (ArrayUtils.isNotEmpty(data)) {
                    // Removing through the iterator filters the list in place during the loop.
                    // Calling data.remove inside a for-each loop would throw
                    // ConcurrentModificationException. For example, [show, other, artist] becomes
                    // [show, artist], and that same list object goes to the adapter.
                    Iterator<FloorBean.RoomBean> iterator = data.iterator();
                    while (iterator.hasNext()) {
                        FloorBean.RoomBean bean = iterator.next();
                        // The empty branch keeps a room. Only rooms with neither flag fall to the
                        // removal below.
                        if (bean.isRankingShow() || bean.isRankingArtist()) {
                        } else {
                            iterator.remove();
                        }
                    }
                    setupTabs(data);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage, Throwable tr) {

            }
        });
    }

    private void setupTabs(List<FloorBean.RoomBean> rooms) {
        uiView.setAdapter(new RankingAdapter(uiView.getActivityFragmentManager(), rooms));
        Bundle bundle = uiView.getBundle();
        if (bundle != null) {
            // A missing key defaults to "", which counts the same as an empty value and leaves the
            // pager on its first tab.
            rankType = bundle.getString("rankType", "");
            if (TextUtils.isEmpty(rankType)) {
                return;
            }
            for (int i = 0; i < rooms.size(); i++) {
                // This is a substring test, and the first match wins. A rankType of "ab" would
                // select a room whose type is "xaby" if no earlier room contains "ab".
                if (rooms.get(i).getType().contains(rankType)) {
                    uiView.setCurrentItem(i);
                    return;
                }
            }
        }
    }


    public static class RankingAdapter extends FragmentStatePagerAdapter {
        private List<FloorBean.RoomBean> dataList;

        public RankingAdapter(FragmentManager fm, List<FloorBean.RoomBean> list) {
            super(fm);
            this.dataList = list;
        }

        @Override
        public int getCount() {
            // A null list yields zero pages instead of failing.
            return dataList != null ? dataList.size() : 0;
        }

        public List<FloorBean.RoomBean> getDataList() {
            return this.dataList;
        }

        @Override
        public Fragment getItem(int position) {
            // The fragment factories receive no room data, so only the room's flags decide which
            // fragment class is created.
            FloorBean.RoomBean roomBean = dataList.get(position);
            // A room with both flags set gets the artist fragment.
            if (roomBean.isRankingArtist()) {
                return RankingArtistFragment.newInstance();
            } else if (roomBean.isRankingShow()) {
                return RankingShowFragment.newInstance();
            } else {
                // A room with neither flag falls back to the show fragment. Lists filtered by
                // loadData never contain such rooms.
                return RankingShowFragment.newInstance();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The tab label is the room's title for the same position.
            return dataList.get(position).getTitle();
        }
    }
}
