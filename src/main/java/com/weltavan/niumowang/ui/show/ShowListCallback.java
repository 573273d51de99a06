/*
 * Merges one page of shows into ShowFragment and updates paging. Offset 0 (or no list yet) starts
 * a fresh list and adapter; otherwise the page is appended. Success and both failure paths end by
 * clearing the loading and refreshing indicators.
 */
package com.weltavan.niumowang.ui.show;

import com.weltavan.android.libnet.NMWResponse;
import com.weltavan.niumowang.app.entity.api.BaseEn;
import com.weltavan.niumowang.app.network.BaseApiHelper;
import com.weltavan.niumowang.app.network.BaseEnResponseListener;
import com.weltavan.niumowang.entity.ShowEn;
import com.weltavan.niumowang.entity.ShowListEn;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts a page of shows into the list: the first page replaces it, later pages are added.
 */
class ShowListCallback extends BaseEnResponseListener {

    private final ShowFragment fragment;

    ShowListCallback(ShowFragment fragment) {
        super(null);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseEn<JSONObject> baseEn) {
        if (!fragment.isAdded()) return;
        List<ShowEn> page = BaseApiHelper.convertString2ListFromData(baseEn, ShowEn.class);
        ShowFilterState state = fragment.filterState;
        if (fragment.showList == null || state.offset == 0) {
            fragment.showList = new ShowListEn();
            fragment.showList.data = new ArrayList<>();
            // Nulling the adapter makes the code below build a new one with initRecyclerAdapter.
            fragment.adapter = null;
        }
        if (page != null) {
            fragment.showList.data.addAll(page);
        }
        // The next offset is the number of shows held, so two full pages of 20 give offset 40.
        state.offset = fragment.showList.data.size();
        if (fragment.adapter == null) {
            fragment.initRecyclerAdapter();
        } else {
            fragment.adapter.notifyDataSetChanged();
        }
        // A short page or no page ends paging. A page of exactly 20 still allows one more request,
        // which may come back empty.
        fragment.paging.setHasMore(page != null && page.size() >= ShowFilterState.PAGE_LENGTH);
        finishLoading();
    }

    @Override
    public void onFailure(int errorCode, NMWResponse nmwResponse) {
        super.onFailure(errorCode, nmwResponse);
        // Indicators are reset only while the fragment is attached.
        if (fragment.isAdded()) finishLoading();
    }

    @Override
    public void onFailure(int statusCode, String response, Throwable throwable) {
        super.onFailure(statusCode, response, throwable);
        if (fragment.isAdded()) finishLoading();
    }

    private void finishLoading() {
        fragment.paging.setLoading(false);
        fragment.refreshLayout.setRefreshing(false);
    }
}
