/*
 * Shows the stored history keywords in its view, refreshes or clears them, and forwards a tapped
 * history keyword to the TransferSearchPresenter owned by the hosting TransferSearchActivity,
 * which runs the search. The constructor casts the view's context to TransferSearchActivity, so
 * any other host throws ClassCastException. The history is written back on both onStop and
 * onDestory.
 */
package com.weltavan.niumowang.transfer.transfersearch.vm;

import android.widget.ArrayAdapter;

import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.transfer.common.SearchKeywordMessage;
import com.weltavan.niumowang.transfer.transfersearch.TransferSearchActivity;

import java.util.List;

public class TransferSearchBasePresenter extends NMWPresenter<ITransferSearchBaseView, ITransferSearchModel> {
    private static final String TAG = "TransferSearchBasePresenter";
    TransferSearchPresenter transferSearchPresenter;
    ArrayAdapter<String> historyRecordAdapter;

    public TransferSearchBasePresenter(ITransferSearchBaseView iTransferSearchBaseView) {
        super(iTransferSearchBaseView, new TransferSearchModel(iTransferSearchBaseView.getContext()));
        transferSearchPresenter = ((TransferSearchActivity) uiView.getContext()).getPresenter();
    }

    @Override
    public void onStop() {
        model.saveHistoryKeyword();
        super.onStop();
    }

    @Override
    public void onDestory() {
        model.saveHistoryKeyword();
        super.onDestory();
    }

    public void loadingData() {
        loadingHistoryRecord();
    }

    private void loadingHistoryRecord() {
        List<String> historyRecords = model.getHistoryKeyword();
        // An empty list leaves the view untouched, so createHistoryRecord is not called with
        // nothing to show.
        if (ArrayUtils.isEmpty(historyRecords)) {
            return;
        }
        uiView.createHistoryRecord(historyRecords);
    }

    /**
     * Empty history clears the view, an existing adapter just redraws, and with neither the list
     * is built through loadingHistoryRecord.
     */
    public void refreshHistoryRecord() {
        if (model.isEmptyHistoryKeyword()) {
            uiView.clearHistoryRecord();
        } else if (historyRecordAdapter != null) {
            historyRecordAdapter.notifyDataSetChanged();
        } else {
            loadingHistoryRecord();
        }
    }

    public void clearHistory() {
        model.clearHistoryKeyword();
        uiView.clearHistoryRecord();
        // Dropping the adapter makes the next refreshHistoryRecord rebuild the list instead of
        // notifying a stale adapter.
        historyRecordAdapter = null;
    }


    public void searchKeywordFromHistory(String keyword) {
        // The "history" tag travels in the SearchKeywordMessage, setting these searches apart from
        // typed ones tagged "input".
        searchKeyword(keyword, "history");
    }

    private void searchKeyword(String keyword, String source) {
        transferSearchPresenter.startSearchKeyword(new SearchKeywordMessage(keyword, source));
    }
}
