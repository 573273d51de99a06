/*
 * Message object whose public order ID stays null until assigned.
 */
package com.weltavan.niumowang.app.event;

public class OrderStatusChangeMessage {
    public String orderId;
}
