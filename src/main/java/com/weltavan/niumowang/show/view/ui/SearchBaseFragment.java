/*
 * Shows the search start page: a collapsible list of past search keywords, a list of hot keywords
 * and one hot-activity link, with loading and actions handed to SearchRecordPresenter. The
 * presenter calls back through the SearchRecordView methods here to add, clear or hide each
 * section. initView binds the views first, and onResumeLoadingView refreshes history only once
 * that has happened. The hot-activity entity travels through the view's tag: showHotActivity
 * stores it, hideHotActivity clears it, and a click reads it back.
 */
package com.weltavan.niumowang.show.view.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.weltavan.android.libview.AdjuestViewGroup;
import com.weltavan.niumowang.app.base.NMWFragment;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.common.helper.ShowTrackHelper;
import com.weltavan.niumowang.show.entity.SearchHotWordLabel;
import com.weltavan.niumowang.show.entity.api.SearchHotActivityEn;
import com.weltavan.niumowang.show.entity.api.SearchHotKeywordEn;
import com.weltavan.niumowang.show.presenter.SearchRecordPresenter;
import com.weltavan.niumowang.show.view.SearchRecordView;
import com.weltavan.niumowang.show.widget.ExpandableFlexboxLayout;

import java.util.List;

public class SearchBaseFragment extends NMWFragment<SearchRecordPresenter> implements SearchRecordView {
    /**
     * Outer container that holds both the history and the hot-keyword sections, so hiding it hides
     * both.
     */
    View historyLayout;
    ExpandableFlexboxLayout historyFlexLayout;
    AdjuestViewGroup hotKeywordLayout;
    View removeHistoryButton; // 删除历史
    View historyTitleLayout; // 历史
    View historySearchText; // 历史搜索

    private View hotRecordTitle;// 热搜

    private TextView hotActivityView;

    @Override
    protected int getLayoutRes() {
        return R.layout.search_fragment_search_record;
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.SHOW_SEARCH;
    }

    @Override
    protected SearchRecordPresenter createPresenter() {
        return new SearchRecordPresenter(this);
    }

    /**
     * historyLayout is still null until initView has run, so a resume before that skips the
     * refresh rather than writing into unbound views.
     */
    @Override
    protected void onResumeLoadingView() {
        if (historyLayout == null)
            return;
        if (nmwPresenter != null)
            ((SearchRecordPresenter) nmwPresenter).refreshHistoryRecord();
    }

    @Override
    public void initView() {
        historyTitleLayout = findViewById(R.id.historyTitleLayout);
        historySearchText = findViewById(R.id.historySearchTv);
        historyLayout = findViewById(R.id.historyLayout);
        removeHistoryButton = findViewById(R.id.removeHistoryBtn);
        historyFlexLayout = findViewById(R.id.historyAdjuestVG);
        // When the history list is expanded, the number of keyword views it holds is sent to
        // tracking.
        historyFlexLayout.setExpandListener(new ExpandableFlexboxLayout.OnExpandListener() {
            @Override
            public void onExpanded() {
                ShowTrackHelper.trackClickHistoryExpand(MTLScreenTrackEnum.SHOW_SEARCH.getScreenUrl(), historyFlexLayout.getChildCount());
            }
        });
        // Clears any children from the layout file so only keywords added later are shown.
        historyFlexLayout.removeAllViews();

        hotKeywordLayout = findViewById(R.id.hotKeywordAVG);
        hotRecordTitle = findViewById(R.id.hotRecordTv);
        hotKeywordLayout.removeAllViews();
        removeHistoryButton.setOnClickListener(v -> nmwPresenter.clearHistory());
        // A load that was deferred until the views existed starts here.
        if (isNeedLazyLoadData) {
            initData();
            isNeedLazyLoadData = false;//防止initData被调用多次
        }
        this.hotActivityView = findViewById(R.id.tv_search_hot_activity);
        this.hotActivityView.setOnClickListener(v -> clickHotActivity());
        setUserVisibleHint(true);
    }

    @Override
    public void initData() {
        nmwPresenter.loadingData();
    }

    /**
     * Each call appends one keyword view, and the hot section is made visible again in case
     * clearHotRecord hid it. isShown is also false when an ancestor is hidden, so the container
     * may be set VISIBLE when it already is, which is harmless.
     */
    @Override
    public void addHotRecord(View view) {
        hotRecordTitle.setVisibility(View.VISIBLE);
        if (!historyLayout.isShown())
            historyLayout.setVisibility(View.VISIBLE);
        hotKeywordLayout.setVisibility(View.VISIBLE);
        hotKeywordLayout.addView(view);
    }

    /**
     * Hides the whole shared container; addHotRecord shows it again, but the history title stays
     * gone until createHistoryRecord gets a non-empty list.
     */
    @Override
    public void clearHistoryRecord() {
        historyLayout.setVisibility(View.GONE);
        historyFlexLayout.removeAllViews();
        historyTitleLayout.setVisibility(View.GONE);
    }

    @Override
    public void clearHotRecord() {
        hotRecordTitle.setVisibility(View.GONE);
        hotKeywordLayout.removeAllViews();
        hotKeywordLayout.setVisibility(View.GONE);
    }

    @Override
    public void createHistoryRecord(List<String> keywordList) {
        // The list is rebuilt from scratch, so calling this again never duplicates keywords; an
        // empty list leaves no keywords but does not change visibility, a non-empty one shows the
        // history section again.
        historyFlexLayout.removeAllViews();
        if (!keywordList.isEmpty()) {
            historyLayout.setVisibility(View.VISIBLE);
            historyTitleLayout.setVisibility(View.VISIBLE);
        }
        for (String keyword : keywordList) {
            // Inflated with no parent, so the flex layout's default layout params apply when it is
            // added.
            TextView keywordView = (TextView) LayoutInflater.from(context).inflate(R.layout.search_hot_item, null);
            // Puts the keyword into the string resource's format for the accessibility
            // description.
            keywordView.setContentDescription(String.format(getResources().getString(R.string.keywords_btn), keyword));
            keywordView.setText(keyword);
            // The search uses the view's text when clicked, which is the same keyword set just
            // above.
            keywordView.setOnClickListener(v -> nmwPresenter.searchKeywordFromHistory(keywordView.getText().toString()));
            historyFlexLayout.addView(keywordView);
        }
    }

    /**
     * Builds the view but does not attach it; adding it to the list is a separate step, such as
     * addHotRecord.
     */
    @Override
    public TextView createHotRecordView(SearchHotKeywordEn hotKeywordEn) {
        TextView keywordView = (TextView) LayoutInflater.from(context).inflate(R.layout.search_hot_item, null);
        keywordView.setText(hotKeywordEn.getKeyword());
        SearchHotWordLabel label = hotKeywordEn.getLabel();
        // A label that is null or NONE gets no icon; any other label draws its drawable left of
        // the text with 4dp padding.
        if (null != label && label != SearchHotWordLabel.NONE) {
            keywordView.setCompoundDrawablePadding(com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(4.0F));
            keywordView.setCompoundDrawablesWithIntrinsicBounds(hotKeywordEn.getLabel().getDrawable(), 0, 0, 0);
        }
        return keywordView;
    }

    /**
     * Unlike clearHotRecord, this empties the list but leaves the title and container visibility
     * as they are.
     */
    @Override
    public void removeHotRecord() {
        hotKeywordLayout.removeAllViews();
    }

    @Override
    public void showHotActivity(SearchHotActivityEn hotActivityEn) {
        this.hotActivityView.setVisibility(View.VISIBLE);
        this.hotActivityView.setText(hotActivityEn.getName());
        this.hotActivityView.setTag(hotActivityEn);
    }

    @Override
    public void hideHotActivity() {
        this.hotActivityView.setVisibility(View.GONE);
        this.hotActivityView.setTag(null);
    }

    /**
     * Does nothing before showHotActivity or after hideHotActivity, because the tag is null then;
     * the presenter navigates first and the click is tracked after.
     */
    private void clickHotActivity() {
        if (this.hotActivityView.getTag() == null) {
            return;
        }
        if (this.hotActivityView.getTag() instanceof SearchHotActivityEn) {
            SearchHotActivityEn hotActivityEn = (SearchHotActivityEn) this.hotActivityView.getTag();
            this.nmwPresenter.navigateToHotActivity(hotActivityEn);
            ShowTrackHelper.trackClickHotActivity(MTLScreenTrackEnum.SHOW_SEARCH.getScreenUrl(), hotActivityEn);
        }
    }

    @Override
    public void init() {

    }

}
