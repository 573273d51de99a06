/*
 * Callbacks through which a presenter shows a list of history keywords or removes it.
 */
package com.weltavan.niumowang.transfer.transfersearch.vm;

import com.weltavan.android.baseapp.view.ICommonView;

import java.util.List;

public interface ITransferSearchBaseView extends ICommonView {

    void createHistoryRecord(List<String> historyRecords);

    void clearHistoryRecord();
}
