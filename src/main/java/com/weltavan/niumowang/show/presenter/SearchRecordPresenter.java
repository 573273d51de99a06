/*
 * loadingData shows the stored history at once, then requests the search index for the current
 * site's city id. The response fills the hot keywords as clickable TextViews and shows only the
 * first hot activity. History and hot-keyword taps both go through search, which forwards the
 * keyword to the activity only when it implements OnSearchActionCallback, tagged with its source
 * ("history" or "hot"). The HTTP client is owned by this presenter, and its pending requests are
 * cancelled in onDestory.
 */
package com.weltavan.niumowang.show.presenter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chenenyu.router.Router;
import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.module.manager.location.SitePureManager;
import com.weltavan.module.network.ApiV2Url;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.module.route.info.MainTabSearchInfo;
import com.weltavan.module.utils.UrlStringUtils;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.show.common.sp.ShowPreference;
import com.weltavan.niumowang.show.entity.api.SearchHotActivityEn;
import com.weltavan.niumowang.show.entity.api.SearchHotKeywordEn;
import com.weltavan.niumowang.show.entity.api.SearchIndexEn;
import com.weltavan.niumowang.show.search.listener.OnSearchActionCallback;
import com.weltavan.niumowang.show.view.SearchRecordView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Fills the search start page: the history keywords kept in ShowPreference, and the hot keywords
 * and hot activity of the search index of the current site. A keyword tap searches through the
 * host activity.
 */
public class SearchRecordPresenter extends NMWPresenter<SearchRecordView, IBaseModel> {
    /**
     * Owned here, so onDestory can cancel a pending index request.
     */
    private final MFHttpNet httpNet = new MFHttpNet(null);

    public SearchRecordPresenter(SearchRecordView view) {
        super(view, null);
    }

    public void loadingData() {
        refreshHistoryRecord();
        loadSearchIndex();
    }

    public void refreshHistoryRecord() {
        List<String> history = ShowPreference.getInstance().getShowSearchRecordHistory();
        // A null or empty history clears the history section instead of building it.
        if (ArrayUtils.isEmpty(history)) {
            uiView.clearHistoryRecord();
        } else {
            uiView.createHistoryRecord(history);
        }
    }

    public void clearHistory() {
        // Storing null empties the saved history; the view is cleared to match.
        ShowPreference.getInstance().setShowSearchRecordHistory(null);
        uiView.clearHistoryRecord();
    }

    public void searchKeywordFromHistory(String keyword) {
        search(keyword, "history");
    }

    public void navigateToHotActivity(SearchHotActivityEn hotActivityEn) {
        Router.build("home_web").with("data:url", hotActivityEn.getUrl()).go(getContext());
    }

    private void search(String keyword, String from) {
        // If the host activity does not implement the callback, the tap does nothing.
        if (uiView.getActivity() instanceof OnSearchActionCallback) {
            ((OnSearchActionCallback) uiView.getActivity()).doSearch(keyword, MainTabSearchInfo.Companion.instanceByWord(from));
        }
    }

    private void loadSearchIndex() {
        Map<String, Object> params = new LinkedHashMap<>();
        // The index is requested only for the current site's city id; the LinkedHashMap keeps the
        // parameters in insertion order.
        params.put("cityId", SitePureManager.Companion.getInstance().getCurrentSiteEn().getSiteCityOID());
        String url = UrlStringUtils.INSTANCE.wrapParams(ApiV2Url.INSTANCE.getApiUrl("/buyerapi/buyer/v1/search/index"), params);
        httpNet.get(url, new MFRespListener<SearchIndexEn>() {
            @Override
            public void onSuccess(@Nullable SearchIndexEn searchIndex) throws Throwable {
                // The view may be gone by the time the response arrives.
                if (uiView == null) return;
                showHotKeywords(searchIndex == null ? null : searchIndex.getHotKeywords());
                List<SearchHotActivityEn> activities = searchIndex == null ? null : searchIndex.getHotActivities();
                if (ArrayUtils.isEmpty(activities)) {
                    uiView.hideHotActivity();
                } else {
                    // Only the first hot activity is shown.
                    uiView.showHotActivity(activities.get(0));
                }
            }
        });
    }

    private void showHotKeywords(List<SearchHotKeywordEn> hotKeywords) {
        if (ArrayUtils.isEmpty(hotKeywords)) {
            uiView.clearHotRecord();
            return;
        }
        // The old keyword views are removed first, so reloading the index does not duplicate them.
        uiView.removeHotRecord();
        for (final SearchHotKeywordEn hotKeyword : hotKeywords) {
            TextView keywordView = uiView.createHotRecordView(hotKeyword);
            keywordView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each view's listener captures its own keyword, so a tap searches the word
                    // shown on that view.
                    search(hotKeyword.getKeyword(), "hot");
                }
            });
            uiView.addHotRecord(keywordView);
        }
    }

    @Override
    public void onDestory() {
        // Pending requests are cancelled before the base teardown, so no callback reaches a
        // destroyed view.
        httpNet.cancelAll();
        super.onDestory();
    }
}
