/*
 * Contract the transfer session screen implements. It receives the three list adapters, shows the
 * show name, and switches whether the seat plan list (with a message), the stock order type list
 * and the next step are enabled.
 */
package com.weltavan.niumowang.transfer.transfersession.vm;

import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.niumowang.transfer.transfersession.adapter.StockOrderTypesAdapter;
import com.weltavan.niumowang.transfer.transfersession.adapter.TransferSeatPlanAdapter;
import com.weltavan.niumowang.transfer.transfersession.adapter.TransferSessionAdapter;

public interface ITransferSessionView extends ICommonView {
    void setSessionAdapter(TransferSessionAdapter adapter);

    void setSeatPlanAdapter(TransferSeatPlanAdapter adapter);

    void setStockOrderTypesAdapter(StockOrderTypesAdapter adapter);

    /**
     * The message is passed along with the enabled flag so the view can explain a disabled seat
     * plan list.
     */
    void setSeatPlanStatus(boolean enable, String message);

    void setStockOrderTypeStatus(boolean enable);

    void setTransferShowName(String showName);
    void setNextStatus(boolean enable);
}
