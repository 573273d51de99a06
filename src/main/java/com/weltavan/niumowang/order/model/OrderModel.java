package com.weltavan.niumowang.order.model;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.niumowang.app.entity.api.BaseListEn;
import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.niumowang.app.entity.internal.GrapTicketOrderEn;
import com.weltavan.niumowang.app.network.BaseFilterParams;
import com.weltavan.niumowang.app.network.ResponseListener;

/**
 * Orders of the old list screens: the paged order list with its cancel and delete, and the
 * grab-ticket orders with their cancel and detail.
 */
public interface OrderModel extends IBaseModel {

    BaseListEn<OrderEn> getOrderList();

    void loadOrderList(BaseFilterParams filterParams, ResponseListener listener);

    void cancelOrder(OrderEn orderEn, ResponseListener listener);

    void deleteOrder(OrderEn orderEn, ResponseListener listener);

    void getOrders(BaseFilterParams filterParams, ResponseListener listener);

    void getOrderDetail(String orderId, ResponseListener<GrapTicketOrderEn> listener);

    void cancelOrder(String orderId, ResponseListener<Boolean> listener);
}
