/*
 * Contract for a search-keyword history kept in memory and persisted on request, as
 * TransferSearchModel does.
 */
package com.weltavan.niumowang.transfer.transfersearch.vm;

import com.jaltebex.android.baseapp.model.IBaseModel;

import java.util.List;

public interface ITransferSearchModel extends IBaseModel {

    List<String> getHistoryKeyword();

    boolean clearHistoryKeyword();

    boolean saveHistoryKeyword();

    void addHistoryKeyword(String keyword);

    boolean isEmptyHistoryKeyword();

}
