package com.weltavan.niumowang.order.event;

/**
 * Posted by an e-ticket page when the buyer confirms the SMS code typed for an order; the e-ticket
 * list (ETicketListFragment) reloads the order's tickets with it.
 */
public class SmsCodeEvent {
    public final String orderOid;
    public final String smsCode;

    public SmsCodeEvent(String orderOid, String smsCode) {
        this.orderOid = orderOid;
        this.smsCode = smsCode;
    }
}
