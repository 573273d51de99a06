package com.weltavan.niumowang.order.presenter;

import android.content.Context;

import com.weltavan.module.third.react.OrderDetailIntent;

/**
 * Opens an order's detail screen, as the current order list does.
 */
public class OrderDetailLauncher {

    public static void launch(Context context, String orderId, boolean backToList) {
        OrderDetailIntent.INSTANCE.launchOrderDetail(context, orderId, backToList);
    }
}
