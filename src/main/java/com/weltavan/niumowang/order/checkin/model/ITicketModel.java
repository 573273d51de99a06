/*
 * Model contract in which a caller first stores an order, then asks for that order to be confirmed
 * and receives the reply through a listener.
 */
package com.weltavan.niumowang.order.checkin.model;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.niumowang.app.entity.api.OrderEn;

public interface ITicketModel extends IBaseModel {
    void setOrderEn(OrderEn orderEn);

    void confirmReceived(MFRespListener<OrderEn> responseListener);
}
