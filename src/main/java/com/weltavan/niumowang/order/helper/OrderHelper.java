/*
 * Static entry points that only record tracking events; none of them cancels, pays, opens or
 * deletes the order itself.
 */
package com.weltavan.niumowang.order.helper;

import android.content.Context;

import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;

/**
 * The old order list's actions on an order, tracked as the current list tracks them.
 */
public class OrderHelper {

    /**
     * A cancel is tracked with the order list screen's URL as the source page.
     */
    public static void onCancelOrder(Context context, OrderEn orderEn) {
        OrderTrackHelper.trackCancelOrder(context, orderEn, MTLScreenTrackEnum.ORDER_LIST.getScreenUrl(), false);
    }

    /**
     * Paying, opening and deleting each have their own tracking call, with no screen argument.
     */
    public static void onPayOrder(Context context, OrderEn orderEn) {
        OrderTrackHelper.trackClickOrderPayOrder(context, orderEn);
    }

    public static void onClickOrder(Context context, OrderEn orderEn) {
        OrderTrackHelper.trackClickOrderDetailOrder(context, orderEn);
    }

    public static void onDeleteOrder(Context context, OrderEn orderEn) {
        OrderTrackHelper.trackClickOrderDeleteOrder(context, orderEn);
    }
}
