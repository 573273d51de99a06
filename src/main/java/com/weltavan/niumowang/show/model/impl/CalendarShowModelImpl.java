/*
 * Fetches one page of shows with NMWModel's netClient, merges it into showListEn and hands the
 * merged list to the listener. The site from getSiteEn() is baked into the request URL, so each
 * load uses whichever site is current at call time.
 */
package com.weltavan.niumowang.show.model.impl;

import android.content.Context;

import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.app.entity.api.BaseEn;
import com.weltavan.niumowang.app.entity.api.BaseListEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.network.BaseApiHelper;
import com.weltavan.niumowang.app.network.BaseEnResponseListener;
import com.weltavan.niumowang.app.network.BaseFilterParams;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.show.contract.CalendarShowModel;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Loads the page the filter's request URL names for the current site. Pages are appended to one
 * list, which the presenter's adapter shows, so a later page only needs a redraw.
 */
public class CalendarShowModelImpl extends NMWModel implements CalendarShowModel {
    /**
     * On a first page this field is replaced by a new instance, so anyone holding the list from an
     * earlier getShowListEn() keeps the old one.
     */
    private BaseListEn<ShowEn> showListEn = new BaseListEn<>();

    public CalendarShowModelImpl(Context context) {
        super(context);
    }

    @Override
    public BaseListEn<ShowEn> getShowListEn() {
        return showListEn;
    }

    @Override
    public void loadingShows(final BaseFilterParams filterParams, final ResponseListener<BaseListEn<ShowEn>> listener) {
        netClient.get(filterParams.generateRequestUrl(getSiteEn()), new BaseEnResponseListener(listener) {
            @Override
            public void onSuccess(BaseEn<JSONObject> baseEn) {
                BaseListEn<ShowEn> page = BaseApiHelper.convertString2BaseListEnFromData(baseEn, ShowEn.class);
                // For example, offset 0 with 20 shows gives a fresh list of 20, and a following
                // page at offset 20 with 20 more makes it 40. A null data list also starts fresh,
                // so the addAll below never meets null.
                if (filterParams.offsetEqualsZero() || showListEn.data == null) {
                    showListEn = new BaseListEn<>();
                    showListEn.data = new ArrayList<>();
                }
                // A page with null data leaves the list as it was but still takes the new
                // pagination.
                if (page.data != null) {
                    showListEn.data.addAll(page.data);
                }
                // Only the latest page's pagination is kept; the earlier pages are not summed into
                // it.
                showListEn.pagination = page.pagination;
                // The listener receives the whole accumulated list, not just the page that
                // arrived.
                listener.onSuccess(showListEn, baseEn.comments);
            }
        });
    }
}
