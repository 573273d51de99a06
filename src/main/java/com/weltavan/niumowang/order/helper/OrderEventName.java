/*
 * Display names for the order list, order detail and ticket pick-up screens.
 */
package com.weltavan.niumowang.order.helper;

public class OrderEventName {
    /*----------- UI Name -----------*/
    public static final String UI_NAME_ORDER_LIST = "订单列表";
    public static final String UI_NAME_ORDER_DETAIL = "订单详情";

    public static final String UI_NAME_ORDER_TICKET_PICK = "取票";

}
