/*
 * Callbacks letting the search presenter swap between result and base views and set the shown
 * keyword.
 */
package com.weltavan.niumowang.transfer.transfersearch.vm;

import com.weltavan.android.baseapp.view.ICommonView;

public interface ITransferSearchView extends ICommonView {

    void showSearchResultView();

    void showSearchBaseView();

    void setSearchKeywordText(String keyword);

}
