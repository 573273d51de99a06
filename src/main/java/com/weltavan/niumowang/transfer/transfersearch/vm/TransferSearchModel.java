/*
 * Keeps the search-keyword history in one static list shared by all TransferSearchModel instances,
 * loaded lazily from TransferPreference and written back only by saveHistoryKeyword. New keywords
 * go to the front, repeats move instead of duplicating, and the list is capped at ten.
 */
package com.weltavan.niumowang.transfer.transfersearch.vm;

import android.content.Context;

import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.transfer.common.sp.TransferPreference;

import java.util.List;

public class TransferSearchModel extends NMWModel implements ITransferSearchModel {
    private static final int MAX_HISTORY_WORD_NUM = 10;
    private static List<String> historyRecords;
    private final MFHttpNet httpNet = new MFHttpNet(null);

    public TransferSearchModel(Context context) {
        super(context);
    }

    @Override
    public List<String> getHistoryKeyword() {
        if (historyRecords == null) {
            historyRecords = TransferPreference.getInstance().getHistorySearchList();
        }
        return historyRecords;
    }

    @Override
    public boolean clearHistoryKeyword() {
        // The list is emptied in place, not replaced, so anyone holding it sees it empty and later
        // adds reuse it.
        if (historyRecords != null) historyRecords.clear();
        TransferPreference.getInstance().saveHistorySearchList(null);
        return true;
    }

    @Override
    public boolean saveHistoryKeyword() {
        TransferPreference.getInstance().saveHistorySearchList(historyRecords);
        return true;
    }

    @Override
    public void addHistoryKeyword(String keyword) {
        if (historyRecords == null) historyRecords = getHistoryKeyword();
        // Removing first turns a repeat into a move to index 0; an empty keyword is removed but
        // never re-added.
        historyRecords.remove(keyword);
        if (StringUtils.isNotEmpty(keyword)) {
            historyRecords.add(0, keyword);
        }
        // Example: ten entries plus a new word make eleven, and index 10, the oldest, is dropped.
        while (historyRecords.size() > MAX_HISTORY_WORD_NUM) {
            historyRecords.remove(MAX_HISTORY_WORD_NUM);
        }
    }

    @Override
    public boolean isEmptyHistoryKeyword() {
        getHistoryKeyword();
        return ArrayUtils.isEmpty(historyRecords);
    }

    @Override
    public void cancelHttpRequest() {
        super.cancelHttpRequest();
        httpNet.cancelAll();
    }
}
