/*
 * Shows the search page's history of past search words as tappable chips. initView binds the views
 * and wires the clear button, then runs initData if a lazy load is pending. initData asks the
 * presenter to load, and the presenter calls back createHistoryRecord to fill the chip group or
 * clearHistoryRecord to hide it. onResumeLoadingView asks the presenter to refresh once the views
 * exist, and tapping a chip hands its word back to the presenter.
 */
package com.weltavan.niumowang.transfer.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.weltavan.android.baseapp.presenter.BasePresenter;
import com.weltavan.android.libview.AdjuestViewGroup;
import com.weltavan.niumowang.app.base.NMWFragment;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.transfer.R;
import com.weltavan.niumowang.transfer.presenter.TransferSearchPresenter;
import com.weltavan.niumowang.transfer.iview.TransferSearchBaseView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 搜索页面，展示历史搜索记录。
 */

public class TransferSearchBaseFragment extends NMWFragment<TransferSearchPresenter> implements TransferSearchBaseView {
    View historyTitleLayout;
    View removeHistoryBtn;
    View historySearchTv;
    View historyLayout;
    AdjuestViewGroup historyViewGroup;

    @Override
    protected TransferSearchPresenter createPresenter() {
        return new TransferSearchPresenter(this);
    }

    @Override
    public void clearHistoryRecord() {
        // Hides both the chip area and its title and drops every chip, so no stale words stay
        // behind for the next fill.
        historyLayout.setVisibility(View.GONE);
        historyViewGroup.removeAllViews();
        historyTitleLayout.setVisibility(View.GONE);
    }

    @Override
    public void createHistoryRecord(List<String> historySearchWords) {
        // Old chips are removed first, so repeated refreshes rebuild the list and never duplicate
        // words.
        historyViewGroup.removeAllViews();
        for (String word : historySearchWords) {
            // Inflated with a null parent, so each chip is standalone until addView attaches it to
            // the group.
            final TextView historyTextView = (TextView) LayoutInflater.from(context).inflate(R.layout.transfer_search_hot_item, null);
            historyTextView.setText(word);
            historyTextView.setOnClickListener((v) -> {
                // Sends the chip's displayed text, so a tap searches exactly the word that is
                // shown.
                nmwPresenter.searchKeywordFromHistory(historyTextView.getText().toString());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            historyViewGroup.addView(historyTextView);
        }
        // An empty list changes no visibility here, so the sections keep their prior state; only
        // clearHistoryRecord hides them.
        if (historySearchWords.size() > 0) {
            historyLayout.setVisibility(View.VISIBLE);
            historyTitleLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.transfer_fragment_search_base;
    }

    @Override
    public void init() {
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.TRANSFER_SEARCH;
    }

    @Override
    public void initData() {
        nmwPresenter.loadingData();
    }

    @Override
    public void initView() {
        historyTitleLayout = findViewById(R.id.historyTitleLayout);
        historySearchTv = findViewById(R.id.historySearchTv);

        historyLayout = findViewById(R.id.historyLayout);
        removeHistoryBtn = findViewById(R.id.removeHistoryBtn);
        historyViewGroup = (AdjuestViewGroup) findViewById(R.id.historyAdjuestVG);
        // Clears any children the layout itself declares before the presenter supplies real chips.
        historyViewGroup.removeAllViews();
        removeHistoryBtn.setOnClickListener((v) -> {
            nmwPresenter.clearHistory();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // If a load was deferred until the views existed, it runs now and the flag is reset, so it
        // happens only once.
        if(isNeedLazyLoadData) {
            initData();
            isNeedLazyLoadData = false;
        }
        setUserVisibleHint(true);
    }

    @Override
    public void onResumeLoadingView() {
        // Before initView has bound the views there is nothing to refresh, so the call is skipped.
        if(historyLayout == null)
            return;
        BasePresenter presenter = this.nmwPresenter;
        // The presenter may not have been created yet, in which case no refresh is requested.
        if(presenter != null){
            ((TransferSearchPresenter) presenter).refreshHistoryRecord();
        }
    }
}
