/*
 * Loads a tab page's shows one request at a time and keeps every page received so far in one list.
 * Each success turns the response into ShowEn items, appends them, and hands the whole accumulated
 * list to the listener, not just the new page. getShowListEnSize reads the same list, so a
 * caller's next offset follows from how many shows have arrived.
 */
package com.weltavan.niumowang.show.tabshowsingle.vm;

import android.content.Context;

import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.app.entity.api.BaseEn;
import com.weltavan.niumowang.app.entity.api.BaseListEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.network.BaseApiHelper;
import com.weltavan.niumowang.app.network.BaseEnResponseListener;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.show.tabshowsingle.filterparam.ShowFilterParam;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Loads a tab page's shows: the show home's list request (ShowFilterParam's main show list URL)
 * for pages of the home, the site's show list otherwise. Pages are appended to one list.
 */
public class ShowModelImpl extends NMWModel implements ShowModel {
    private BaseListEn<ShowEn> showListEn = new BaseListEn<>();

    public ShowModelImpl(Context context) {
        super(context);
    }

    @Override
    public int getShowListEnSize() {
        return showListEn.data == null ? 0 : showListEn.data.size();
    }

    @Override
    public void loadingShows(final ShowFilterParam filterParam, boolean fromShowHome, final ResponseListener<BaseListEn<ShowEn>> listener) {
        String url = fromShowHome ? filterParam.generateMainShowListRequestUrl() : filterParam.generateRequestUrl(getSiteEn());
        netClient.get(url, new BaseEnResponseListener(listener) {
            @Override
            public void onSuccess(BaseEn<JSONObject> baseEn) {
                BaseListEn<ShowEn> page = BaseApiHelper.convertString2BaseListEnFromData(baseEn, ShowEn.class);
                // An offset of zero starts a fresh list, so a refresh or filter change drops the
                // earlier pages; a null list also starts one. Example: with 20 shows held, a
                // request at offset 0 that returns 10 leaves 10.
                if (filterParam.offsetEqualsZero() || showListEn.data == null) {
                    showListEn = new BaseListEn<>();
                    showListEn.data = new ArrayList<>();
                }
                if (page.data != null) {
                    showListEn.data.addAll(page.data);
                }
                // Pagination comes from the newest page only, while data holds the sum of all
                // pages.
                showListEn.pagination = page.pagination;
                listener.onSuccess(showListEn, baseEn.comments);
            }
        });
    }
}
