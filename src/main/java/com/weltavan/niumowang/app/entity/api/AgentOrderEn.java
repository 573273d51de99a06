/*
 * Holds one agent order as returned by the API, with its order, show, venue and payment fields.
 * From these it derives numeric totals, the first unpaid transaction id, and whether the order is
 * a seek-ticket or a snap-up order. convertToSnapUpTicketOrder copies the fields into a
 * GrapTicketOrderEn holding a single item and picks its type and model from agentOrderType.
 * mergeTrackInfo adds the identifying fields to an analytics JSON object. Implements Serializable,
 * so instances can be written into a Bundle or Intent.
 */
package com.weltavan.niumowang.app.entity.api;

import android.text.TextUtils;

import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.entity.EntityConstants;
import com.weltavan.niumowang.app.entity.internal.GrapTicketOrderEn;
import com.weltavan.niumowang.app.entity.internal.GrapTicketOrderItemEn;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class AgentOrderEn implements Serializable {

    private String orderId;
    private String orderNumber;
    private String orderType;
    private String orderTypeDisplay;

    private String showName;
    private String agentOrderType;
    private String agentOrderTypeDisplay;
    private String agentOrderStatus;
    private String agentOrderStatusDisplay;
    private int qty;
    private String posterURL;
    private String orderStatus;
    private String orderStatusDisplay;
    /**
     * Money amounts are BigDecimal and may be null; the numeric getters below turn null into 0.
     */
    private BigDecimal total;

    private String showId;
    private BigDecimal unPaidTotal;
    private BigDecimal paidTotal;

    private String venueAddress;
    private String venueName;
    private String venueLng;
    private String venueLat;
    private String showTime;
    private String sessionName;
    private String seatPlanUnit;
    private String seatPlanUnitDisplay;

    private String venueId;

    /**
     * Stays null until set; setUnPaidTransactionId creates the list on its first add.
     */
    private List<String> unPaidTransactionIds;// 支付流水号

    public String getAgentOrderStatus() {
        return agentOrderStatus;
    }

    public String getAgentOrderStatusDisplay() {
        return agentOrderStatusDisplay;
    }

    public String getAgentOrderType() {
        return agentOrderType;
    }

    public String getAgentOrderTypeDisplay() {
        return agentOrderTypeDisplay;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusDisplay() {
        return orderStatusDisplay;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderTypeDisplay() {
        return orderTypeDisplay;
    }

    /**
     * intValue drops the fraction, so a paidTotal of 99.90 gives 99, and null gives 0.
     */
    public int getPaidTotalInt() {
        return (paidTotal != null) ? paidTotal.intValue() : 0;
    }

    public String getPosterURL() {
        return posterURL;
    }

    public int getQty() {
        return qty;
    }

    public String getSeatPlanUnit() {
        return seatPlanUnit;
    }

    public String getSeatPlanUnitDisplay() {
        return seatPlanUnitDisplay;
    }

    public String getSessionName() {
        return sessionName;
    }

    public String getShowId() {
        return showId;
    }

    public String getShowName() {
        return showName;
    }

    public String getShowTime() {
        return showTime;
    }

    public BigDecimal getTotal() {
        return total;
    }

    /**
     * Null gives 0.0; doubleValue can lose precision for amounts with many significant digits.
     */
    public double getTotalDouble() {
        return (total != null) ? total.doubleValue() : 0;
    }


    /**
     * Truncates like getPaidTotalInt: 120.50 gives 120.
     */
    public int getTotalInt() {
        return (total != null) ? total.intValue() : 0;
    }

    /**
     * A float keeps about seven significant digits, so a large amount such as 12345678.91 comes
     * back rounded.
     */
    public float getUnPaidTotalFloat() {
        return (unPaidTotal != null) ? unPaidTotal.floatValue() : 0;
    }

    public String getUnPaidTransactionId() {
        // Only the first id is used; a null or empty list gives an empty string rather than null.
        return (ArrayUtils.isNotEmpty(unPaidTransactionIds)) ? unPaidTransactionIds.get(0) : "";
    }

    public List<String> getUnPaidTransactionIds() {
        return unPaidTransactionIds;
    }

    public String getVenueAddress() {
        return venueAddress;
    }

    public String getVenueId() {
        return venueId;
    }

    public String getVenueLat() {
        return venueLat;
    }

    public String getVenueLng() {
        return venueLng;
    }

    public String getVenueName() {
        return venueName;
    }

    /**
     * Compares against the constant's name field; TextUtils.equals accepts a null agentOrderType
     * without throwing.
     */
    public boolean isSeekTicket() {
        return TextUtils.equals(agentOrderType, EntityConstants.AGENT_ORDER_XUN_PIAO.name);
    }

    public boolean isSnapUp() {
        return TextUtils.equals(agentOrderType, EntityConstants.AGENT_ORDER_QIANG_PIAO.name);
    }
    /**
     * Writes under the tracking keys orderOID, orderNumber, showOID and showName; on Android's
     * org.json a null value removes the key instead of storing it, and put can throw
     * JSONException, which the throws clause passes on.
     */
    public void mergeTrackInfo(JSONObject orderJson) throws Exception {
        orderJson.put("orderOID", orderId);
        orderJson.put("orderNumber", orderNumber);
        orderJson.put("showOID", showId);
        orderJson.put("showName", showName);
    }

    /**
     * Builds a one-item order: the quantity goes on both the order and its single item.
     * getUnPaidTransactionIds returns the field itself, so this order's own list is what gets
     * handed over. The model is chosen by isSeekTicket, so any other agentOrderType, including
     * null, becomes a snap-up order.
     */
    public GrapTicketOrderEn convertToSnapUpTicketOrder() {
        GrapTicketOrderEn grapTicketOrderEn = new GrapTicketOrderEn();
        grapTicketOrderEn.setUnPaidTransactionIds(getUnPaidTransactionIds());
        grapTicketOrderEn.setOrderId(getOrderId());
        grapTicketOrderEn.setOrderNumber(getOrderNumber());
        grapTicketOrderEn.setTotal(getTotal());
        GrapTicketOrderItemEn grapTicketOrderItemEn = new GrapTicketOrderItemEn();
        grapTicketOrderItemEn.setShowName(getShowName());
        grapTicketOrderItemEn.setShowTime(getShowTime());
        grapTicketOrderItemEn.setSessionName(getSessionName());
        grapTicketOrderItemEn.setQty(getQty());
        grapTicketOrderEn.setQty(getQty());
        grapTicketOrderEn.orderType = getOrderType_();
        grapTicketOrderEn.setShowOID(getShowId());
        List<GrapTicketOrderItemEn> itemEnList = new LinkedList<>();
        itemEnList.add(grapTicketOrderItemEn);
        grapTicketOrderEn.setItems(itemEnList);
        if (this.isSeekTicket()) {
            grapTicketOrderEn.setTicketSeekModel();
        } else {
            grapTicketOrderEn.setSnapUpModel();
        }
        return grapTicketOrderEn;
    }

    /**
     * Follows the same branch as convertToSnapUpTicketOrder: a seek ticket gives XUN_PIAO, and
     * everything else gives QIANG_PIAO.
     */
    private TypeEn getOrderType_() {
        if (isSeekTicket())
            return EntityConstants.AGENT_ORDER_XUN_PIAO;
        else
            return EntityConstants.AGENT_ORDER_QIANG_PIAO;

    }

    public void setAgentOrderStatus(String agentOrderStatus) {
        this.agentOrderStatus = agentOrderStatus;
    }

    public void setAgentOrderStatusDisplay(String agentOrderStatusDisplay) {
        this.agentOrderStatusDisplay = agentOrderStatusDisplay;
    }

    public void setAgentOrderType(String agentOrderType) {
        this.agentOrderType = agentOrderType;
    }

    public void setAgentOrderTypeDisplay(String agentOrderTypeDisplay) {
        this.agentOrderTypeDisplay = agentOrderTypeDisplay;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderStatusDisplay(String orderStatusDisplay) {
        this.orderStatusDisplay = orderStatusDisplay;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOrderTypeDisplay(String orderTypeDisplay) {
        this.orderTypeDisplay = orderTypeDisplay;
    }

    /**
     * paidTotal has no plain getter and is read only through getPaidTotalInt.
     */
    public void setPaidTotal(BigDecimal paidTotal) {
        this.paidTotal = paidTotal;
    }

    public void setPosterURL(String posterURL) {
        this.posterURL = posterURL;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public void setSeatPlanUnit(String seatPlanUnit) {
        this.seatPlanUnit = seatPlanUnit;
    }

    public void setSeatPlanUnitDisplay(String seatPlanUnitDisplay) {
        this.seatPlanUnitDisplay = seatPlanUnitDisplay;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    /**
     * unPaidTotal is read only through getUnPaidTotalFloat.
     */
    public void setUnPaidTotal(BigDecimal unPaidTotal) {
        this.unPaidTotal = unPaidTotal;
    }

    /**
     * Appends one id, creating the list on first use and skipping an id already present, so
     * calling it twice with "A" leaves ["A"]; a null id is likewise added at most once.
     */
    public void setUnPaidTransactionId(String unPaidTransactionId) {
        if (unPaidTransactionIds == null) unPaidTransactionIds = new ArrayList<>();
        if (!unPaidTransactionIds.contains(unPaidTransactionId))
            unPaidTransactionIds.add(unPaidTransactionId);
    }

    /**
     * Replaces the whole list. Passing null clears it, after which getUnPaidTransactionId returns
     * an empty string and the next setUnPaidTransactionId starts a new list.
     */
    public void setUnPaidTransactionIds(List<String> unPaidTransactionIds) {
        this.unPaidTransactionIds = unPaidTransactionIds;
    }

    public void setVenueAddress(String venueAddress) {
        this.venueAddress = venueAddress;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    /**
     * Coordinates are kept as the strings received and are not parsed here.
     */
    public void setVenueLat(String venueLat) {
        this.venueLat = venueLat;
    }

    public void setVenueLng(String venueLng) {
        this.venueLng = venueLng;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }
}
