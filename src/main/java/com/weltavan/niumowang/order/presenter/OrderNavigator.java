package com.weltavan.niumowang.order.presenter;

import android.content.Context;

import com.weltavan.module.third.react.OrderDetailIntent;

/**
 * Opens a grab-ticket order's detail screen, as the current grab list does.
 */
public class OrderNavigator {

    public static void toGrapTicketOrderDetail(Context context, String orderId) {
        OrderDetailIntent.INSTANCE.toGrabTicketOrderDetail(context, orderId);
    }
}
