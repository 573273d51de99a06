/*
 * Defines four public string constants, each a dotted action name for an app event: a finished
 * selection, a created order, a successful payment and closing the application.
 */
package com.weltavan.niumowang.app.app;

public class NMWAction {
    public static final String ACTION_SELECTE_COMPELETED = "com.weltavan.niumowang.select.completed";
    public static final String ACTION_ORDER_CREATE_SUCCESS = "com.weltavan.niumowang.order.create.success";
    public static final String ACTION_PAYMENT_SUCCESS = "com.weltavan.niumowang.payment.success";
    public static final String ACTION_CLOSE_APPLICATION = "com.weltavan.niumowang.close.application";
}
