package com.weltavan.niumowang.show.model.impl;

import android.content.Context;

import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.app.entity.api.BaseListEn;
import com.weltavan.niumowang.app.entity.api.PageEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.network.BaseFilterParams;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.show.common.data.api.ShowApi;
import com.weltavan.niumowang.show.contract.FavourModel;

import java.util.ArrayList;

/**
 * Reads the user's favourite shows through ShowApi. Pages are appended to one list, which the
 * presenter's adapter shows, so a later page only needs a redraw.
 */
public class FavourModelImpl extends NMWModel implements FavourModel {
    private final MFHttpNet httpNet = new MFHttpNet(null);
    private BaseListEn<ShowEn> showListEn = new BaseListEn<>();

    public FavourModelImpl(Context context) {
        super(context);
    }

    @Override
    public BaseListEn<ShowEn> getShowListEn() {
        return showListEn;
    }

    @Override
    public void loadingShows(final BaseFilterParams filterParams, final ResponseListener<BaseListEn<ShowEn>> listener) {
        ShowApi.INSTANCE.favourShowList(httpNet, filterParams.offset, filterParams.length, new MFRespListener<ArrayList<ShowEn>>() {
            @Override
            public void onSuccess(ArrayList<ShowEn> shows) {
                // The first page starts a new list; later pages are added to the shown one.
                if (filterParams.offsetEqualsZero() || showListEn.data == null) {
                    showListEn = new BaseListEn<>();
                    showListEn.data = new ArrayList<>();
                }
                if (shows != null) {
                    showListEn.data.addAll(shows);
                }
                PageEn page = new PageEn();
                page.offset = filterParams.offset;
                page.length = filterParams.length;
                showListEn.pagination = page;
                listener.onSuccess(showListEn, null);
            }

            @Override
            public void onFailure(int statusCode, String reason, Throwable t) {
                listener.onFailure(statusCode, reason, t);
            }
        });
    }

    /**
     * Removes the show from the favourites. The answer is the show's favour state afterwards, so a
     * done request answers false.
     */
    @Override
    public void favour(String showOid, final ResponseListener<Boolean> listener) {
        ShowApi.INSTANCE.cancelFavour(httpNet, showOid, new MFRespListener<Boolean>() {
            @Override
            public void onSuccess(Boolean cancelled) {
                listener.onSuccess(false, null);
            }

            @Override
            public void onFailure(int statusCode, String reason, Throwable t) {
                listener.onFailure(statusCode, reason, t);
            }
        });
    }

    @Override
    public void cancelHttpRequest() {
        httpNet.cancelAll();
    }
}
