/*
 * Holds, in two static mutable fields, the order about to go on sale.
 */
package com.weltavan.niumowang.order.helper;

import com.weltavan.niumowang.app.entity.api.OrderEn;

public class Helper {
    public static String comingSoonOrderId = "";//即将开售的订单id

    public static OrderEn comingSoonOrderEn;//即将开售的订单对象
}
