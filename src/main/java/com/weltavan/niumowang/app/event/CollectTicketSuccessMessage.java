/*
 * Message object holding an order ID given at construction.
 */
package com.weltavan.niumowang.app.event;

public class CollectTicketSuccessMessage {
    public String orderId;

    public CollectTicketSuccessMessage(String orderId) {
        this.orderId = orderId;
    }
}
