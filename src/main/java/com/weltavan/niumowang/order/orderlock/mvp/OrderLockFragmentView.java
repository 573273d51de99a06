package com.weltavan.niumowang.order.orderlock.mvp;

import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.niumowang.order.entity.api.OrderLockEn;

import java.util.List;

/**
 * The unpaid-orders list: receives the user's unpaid orders (null when the request failed).
 */
public interface OrderLockFragmentView extends ICommonView {

    void getReserveList(List<OrderLockEn> reserveDatas);
}
