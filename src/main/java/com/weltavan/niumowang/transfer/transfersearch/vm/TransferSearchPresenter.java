/*
 * Opens TransferSearchActivity and runs each search, typed or forwarded from the history
 * presenter: it shows the result view, records the keyword in the model's history and posts the
 * SearchKeywordMessage on the default EventBus for subscribers to act on. History is persisted
 * when the presenter is destroyed.
 */
package com.weltavan.niumowang.transfer.transfersearch.vm;

import android.content.Context;
import android.content.Intent;

import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.transfer.common.SearchKeywordMessage;
import com.weltavan.niumowang.transfer.transfersearch.TransferSearchActivity;

import org.greenrobot.eventbus.EventBus;

public class TransferSearchPresenter extends NMWPresenter<ITransferSearchView, ITransferSearchModel> {
    public static final void openSearchActivity(Context context) {
        Intent intent = new Intent(context, TransferSearchActivity.class);
        context.startActivity(intent);
    }

    public TransferSearchPresenter(ITransferSearchView iTransferSearchView) {
        super(iTransferSearchView, new TransferSearchModel(iTransferSearchView.getContext()));
    }

    @Override
    public void init() {

    }

    @Override
    public void onDestory() {
        model.saveHistoryKeyword();
        super.onDestory();
    }

    public void initData() {

    }

    public void startInputSearch(String keyword) {
        searchKeyword(new SearchKeywordMessage(keyword, "input"));
    }

    private void searchKeyword(SearchKeywordMessage message) {
        uiView.showSearchResultView();
        model.addHistoryKeyword(message.keyword);
        EventBus.getDefault().post(message);
    }

    public void startSearchKeyword(SearchKeywordMessage message) {
        searchKeyword(message);
        // Forwarded searches also copy the keyword into the search text; startInputSearch skips
        // this step.
        uiView.setSearchKeywordText(message.keyword);
    }
}
