/*
 * Declares one method through which an implementer supplies an order id string.
 */
package com.weltavan.niumowang.order.checkin;

public interface IShowApproachingVenue {
    String getOrderId();
}
