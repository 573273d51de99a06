package com.weltavan.niumowang.order.event;

/**
 * Posted on the default EventBus when an order's payment has succeeded; the order list pages and
 * the payment screen reload on it.
 */
public class PaymentSuccessEvent {
}
