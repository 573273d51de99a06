/*
 * Holds one line of an order as a serializable record. It carries show, session, seat-plan and
 * ticket ids, quantity and several prices, plus poster and venue details. Most members are plain
 * accessors. The show name and show time each exist in two spellings, and their getters prefer the
 * camel-case field, falling back to the lowercase one when it is empty.
 */
package com.weltavan.niumowang.app.entity.internal;

import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.app.entity.api.TypeEn;

import java.io.Serializable;
import java.math.BigDecimal;

public class GrapTicketOrderItemEn implements Serializable {
    /**
     * The id fields keep lowercase spellings such as orderitemoid and showsessionoid, and their
     * accessors use the same spellings.
     */
    private String orderitemoid;
    private String orderoid;
    private String showsessionoid;
    private String sessionName;
    private String showoid;
    private String seatplanoid;
    private String ticketoid;
    private Integer qty;
    private BigDecimal price;
    /**
     * This field is a BigDecimal. The order-level compensatedPrice is a Long, so converting
     * between them needs an explicit step.
     */
    private BigDecimal compensatedprice;
    private TypeEn seatPlanUnit;
    private BigDecimal ticketprice;
    private String posterURL;
    private String venueName;
    private String venueAddress;
    /**
     * Longitude and latitude are kept as strings and must be parsed before any numeric use.
     */
    private String venueLng;
    private String venueLat;

    public String getPosterURL() {
        return posterURL;
    }

    public void setPosterURL(String posterURL) {
        this.posterURL = posterURL;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public String getVenueAddress() {
        return venueAddress;
    }

    public void setVenueAddress(String venueAddress) {
        this.venueAddress = venueAddress;
    }

    public String getVenueLng() {
        return venueLng;
    }

    public void setVenueLng(String venueLng) {
        this.venueLng = venueLng;
    }

    public String getVenueLat() {
        return venueLat;
    }

    public void setVenueLat(String venueLat) {
        this.venueLat = venueLat;
    }

    /**
     * 原价
     */
    private BigDecimal originalprice;
    private String originalpricecomment;
    /**
     * Lowercase showname and showtime have no setters. They are read only as fallbacks by
     * getShowName and getShowTime.
     */
    private String showname;
    private String showtime;
    private String showName;
    private String showTime;

    public String getOrderitemoid() {
        return orderitemoid;
    }

    public void setOrderitemoid(String orderitemoid) {
        this.orderitemoid = orderitemoid;
    }

    public String getOrderoid() {
        return orderoid;
    }

    public void setOrderoid(String orderoid) {
        this.orderoid = orderoid;
    }

    public String getShowsessionoid() {
        return showsessionoid;
    }

    public void setShowsessionoid(String showsessionoid) {
        this.showsessionoid = showsessionoid;
    }

    public String getSessionName() {
        return sessionName;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public String getShowoid() {
        return showoid;
    }

    public void setShowoid(String showoid) {
        this.showoid = showoid;
    }

    public String getSeatplanoid() {
        return seatplanoid;
    }

    public void setSeatplanoid(String seatplanoid) {
        this.seatplanoid = seatplanoid;
    }

    public String getTicketoid() {
        return ticketoid;
    }

    public void setTicketoid(String ticketoid) {
        this.ticketoid = ticketoid;
    }

    public Integer getQty() {
        return qty;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getCompensatedprice() {
        return compensatedprice;
    }

    public void setCompensatedprice(BigDecimal compensatedprice) {
        this.compensatedprice = compensatedprice;
    }

    public BigDecimal getTicketprice() {
        return ticketprice;
    }

    public void setTicketprice(BigDecimal ticketprice) {
        this.ticketprice = ticketprice;
    }

    /**
     * Returns showName unless StringUtils finds it empty, in which case it returns showname. A
     * null result is possible when both are unset.
     */
    public String getShowName() {
        return StringUtils.isEmpty(showName) ? showname : showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    /**
     * Applies the same fallback as getShowName: showTime first, then showtime when showTime is
     * empty.
     */
    public String getShowTime() {
        return StringUtils.isEmpty(showTime) ? showtime : showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public BigDecimal getOriginalprice() {
        return originalprice;
    }

    public void setOriginalprice(BigDecimal originalprice) {
        this.originalprice = originalprice;
    }

    public String getOriginalpricecomment() {
        return originalpricecomment;
    }

    public void setOriginalpricecomment(String originalpricecomment) {
        this.originalpricecomment = originalpricecomment;
    }

    public TypeEn getSeatPlanUnit() {
        return seatPlanUnit;
    }

    public void setSeatPlanUnit(TypeEn seatPlanUnit) {
        this.seatPlanUnit = seatPlanUnit;
    }

}
