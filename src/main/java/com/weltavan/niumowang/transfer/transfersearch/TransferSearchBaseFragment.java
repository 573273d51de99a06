/*
 * Base panel of the search screen that lists past keywords as tappable chips in an
 * AdjuestViewGroup. TransferSearchBasePresenter fills it through createHistoryRecord and empties
 * it through clearHistoryRecord. Tapping a chip hands its text to searchKeywordFromHistory, and
 * the remove button calls clearHistory. The activity calls onResumeLoadingView each time it shows
 * this panel, which makes the presenter re-read the history.
 */
package com.weltavan.niumowang.transfer.transfersearch;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.weltavan.android.libview.AdjuestViewGroup;
import com.weltavan.niumowang.app.base.NMWFragment;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.transfer.R;
import com.weltavan.niumowang.transfer.transfersearch.vm.ITransferSearchBaseView;
import com.weltavan.niumowang.transfer.transfersearch.vm.TransferSearchBasePresenter;

import java.util.List;

public class TransferSearchBaseFragment extends NMWFragment<TransferSearchBasePresenter> implements ITransferSearchBaseView {


    View historyLayout;
    View historySearchLayout;
    View historySearchTv;


    AdjuestViewGroup historyAdjuestVG;
    View removeHistoryBtn;

    @Override
    protected TransferSearchBasePresenter createPresenter() {
        return new TransferSearchBasePresenter(this);
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        historySearchLayout = findViewById(R.id.historyTitleLayout);
        historySearchTv = findViewById(R.id.historySearchTv);
        historyLayout = findViewById(R.id.historyLayout);
        removeHistoryBtn = findViewById(R.id.removeHistoryBtn);
        historyAdjuestVG = (AdjuestViewGroup) findViewById(R.id.historyAdjuestVG);
        // Starts the chip container empty before any history is added.
        historyAdjuestVG.removeAllViews();

        removeHistoryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                nmwPresenter.clearHistory();
            }
        });

        // The inherited lazy-load flag makes initView load data itself once, then clears the flag
        // so this path does not load again.
        if (isNeedLazyLoadData) {
            initData();
            isNeedLazyLoadData = false;
        }
        setUserVisibleHint(true);
    }

    @Override
    public void initData() {
        nmwPresenter.loadingData();
    }

    @Override
    public void onResumeLoadingView(){
        // historyLayout is null until initView runs, so refresh calls made before then do nothing.
        if(historyLayout == null){
            return;
        }
        if(nmwPresenter != null){
            nmwPresenter.refreshHistoryRecord();
        }
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.TRANSFER_SEARCH;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.transfer_fragment_search_base;
    }

    @Override
    public void createHistoryRecord(List<String> recordList) {
        // Rebuilt from scratch on each call, so repeated refreshes never duplicate chips.
        historyAdjuestVG.removeAllViews();
        for (String title : recordList) {
            final TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.transfer_search_hot_item, null);
            textView.setText(title);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    // The chip's current text is the keyword searched.
                    nmwPresenter.searchKeywordFromHistory(textView.getText().toString());
                }
            });

            historyAdjuestVG.addView(textView);
        }
        // Visibility is only turned on here. An empty list leaves the history section as it was,
        // for example still hidden after a clear.
        if (recordList.size() > 0) {
            historyLayout.setVisibility(View.VISIBLE);
            historySearchLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void clearHistoryRecord() {
        // Hides both history sections and drops every chip.
        historyLayout.setVisibility(View.GONE);
        historyAdjuestVG.removeAllViews();
        historySearchLayout.setVisibility(View.GONE);
    }

}
