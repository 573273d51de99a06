/*
 * Serializable snapshot of an upcoming show order near its venue, with order, show, delivery,
 * pickup and venue location, seat and ticket-form data. It can turn itself into a minimal OrderEn
 * that carries only the order id, and it sorts the ticket form by exact string match.
 */
package com.weltavan.niumowang.app.entity.api;

import android.text.TextUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ShowApproachingVenueEn implements Serializable {

    private String orderNumber;
    private String smsCode;
    private String qrcodeId;
    private String orderId;
    private String venueName;
    private String showId;
    private String showName;
    private String showTime;
    private String deliverMethod;
    private String cellphone;
    private String receiver;
    private String pickTicketAddress;
    /**
     * Pickup and venue coordinates are stored as strings, so they must be parsed before any
     * numeric use.
     */
    private String pickTicketLng;
    private String pickTicketLat;
    private String venueAddress;
    private String venueLng;
    private String venueLat;
    private String sessionName;
    private String zoneCode;
    private String zoneName;
    private Integer qty;
    private Integer row;
    private Integer endSeatNo;
    private String orderStatus;
    private String showSessionId;
    private String seatPlanId;
    private String ticketForm;
    private boolean isPickTicketSet;
    private DynamicCodeTip dynamicCodeTipVO;
    private String seatPlanName;
    private BigDecimal originalPrice;
    private TypeEn seatPlanUnit;
    private List<OperationEn> orderOperations;
    private List<OrderETicketStubEn> ticketStubs;


    public String getOrderId() {
        return orderId;
    }


    /**
     * Only orderOID is copied into the new OrderEn; every other order field keeps whatever OrderEn
     * starts with.
     */
    public OrderEn createOrderEn() {
        OrderEn orderEn = new OrderEn();
        orderEn.setOrderOID(this.orderId);
        return orderEn;
    }

    public boolean isETicket() {
        // TextUtils.equals handles null and matches case exactly, so a null or lower-case
        // ticketForm gives false, and a form that is neither ETICKET nor PAPER makes both
        // isETicket and isPaper false.
        return TextUtils.equals(this.ticketForm, "ETICKET");
    }

    public boolean isPaper() {
        return TextUtils.equals(this.ticketForm, "PAPER");
    }

    public List<OrderETicketStubEn> getTicketStubs() {
        return ticketStubs;
    }

    public void setTicketStubs(List<OrderETicketStubEn> ticketStubs) {
        this.ticketStubs = ticketStubs;
    }
}
