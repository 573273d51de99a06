package com.weltavan.niumowang.order.checkin.view.ui;

import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.niumowang.app.entity.api.OrderETicketEn;

/**
 * Passes the ticket item an SMS code was sent for.
 */
public interface ITicketListView extends ICommonView {

    void refreshDataWhenSendSmsCode(OrderETicketEn item);
}
