package com.weltavan.niumowang.order.orderlock.mvp;

import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.niumowang.order.entity.api.OrderLockEn;

/**
 * The host of the unpaid-orders list: opens the payment of the order picked in the list.
 */
public interface OrderLockView extends ICommonView {

    void showPayment(OrderLockEn orderLockEn);
}
