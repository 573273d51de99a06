/*
 * Holds one snap-up or ticket-seek order as a serializable record of plain fields, with a few
 * accessors that add a rule. The unpaid-transaction list feeds getTransactionId, which reads the
 * first id from that list, not the transactionId field. The show-name getter falls back to a
 * second, lowercase-spelled field. orderType is the only state read by isSnapUp and written by
 * setSnapUpModel and setTicketSeekModel. mergeTrackInfo copies identifying fields into a
 * caller-supplied JSONObject for tracking. An attached IOrderItemPost is stored and returned as
 * given.
 */
package com.weltavan.niumowang.app.entity.internal;

import android.text.TextUtils;

import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.app.entity.EntityConstants;
import com.weltavan.niumowang.app.entity.api.SeatPlanEn;
import com.weltavan.niumowang.app.entity.api.TicketEn;
import com.weltavan.niumowang.app.entity.api.TypeEn;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import org.json.JSONObject;

public class GrapTicketOrderEn implements Serializable {

    /**
     * The getTransactionId getter reads this list. The getTransactionIds getter returns it as is,
     * and it may be null.
     */
    public List<String> unPaidTransactionIds;

    /**
     * This field has a setter but no getter that reads it. getTransactionId returns the first
     * entry of unPaidTransactionIds instead.
     */
    public String transactionId;

    private String orderId;
    private String orderNumber;
    public TypeEn orderType;
    public TicketEn ticketEn;
    public SeatPlanEn seatPlanEn;
    private TypeEn orderStatus;
    private TypeEn agentOrderStatus;
    private String createTime;
    private String clientOID;
    private String ticketOID;
    private String showSessionOID;
    private String showOID;
    private String showName;
    /**
     * This is a second spelling of showName and has no setter here. getShowName returns it only
     * when showName is empty.
     */
    private String showname;
    private Integer qty;
    private BigDecimal price;
    private BigDecimal total;
    private BigDecimal unpaidTotal;
    private Long compensatedPrice;
    private BigDecimal ticketPrice;
    private TypeEn deliverMethod;
    private BigDecimal deliverFee;
    private String cellphone;
    private String receiver;
    private String locationOID;
    private String encryptedAddress;
    private String express;
    private String expressNo;
    private String comments;
    private String identity;
    private List<GrapTicketOrderItemEn> items;

    /**
     * This holds the item being posted for the order. The getter and setter only store and return
     * the reference.
     */
    private IOrderItemPost orderItemPost;

    /**
     * Returns the first unpaid transaction id, or an empty string when ArrayUtils reports the list
     * as empty. With ids ["t1", "t2"] it gives "t1", and transactionId is never consulted.
     */
    public String getTransactionId() {
        if (ArrayUtils.isNotEmpty(unPaidTransactionIds)) {
            return unPaidTransactionIds.get(0);
        }
        return "";
    }

    /**
     * A null unpaidTotal gives 0. Otherwise the BigDecimal becomes a float, which can lose digits
     * for large or very precise amounts.
     */
    public float getUnPaidTotalFloat() {
        if (unpaidTotal != null) return unpaidTotal.floatValue();
        return 0;
    }

    public void setUnpaidTotal(BigDecimal unpaidTotal) {
        this.unpaidTotal = unpaidTotal;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public TypeEn getAgentOrderStatus() {
        return agentOrderStatus;
    }

    public void setAgentOrderStatus(TypeEn agentOrderStatus) {
        this.agentOrderStatus = agentOrderStatus;
    }

    public TypeEn getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(TypeEn orderStatus) {
        this.orderStatus = orderStatus;
    }

    public TypeEn getOrderType() {
        return orderType;
    }

    public void setOrderType(TypeEn orderType) {
        this.orderType = orderType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getClientOID() {
        return clientOID;
    }

    public void setClientOID(String clientOID) {
        this.clientOID = clientOID;
    }

    public String getShowOID() {
        return showOID;
    }

    public void setShowOID(String showOID) {
        this.showOID = showOID;
    }

    public String getShowSessionOID() {
        return showSessionOID;
    }

    public void setShowSessionOID(String showSessionOID) {
        this.showSessionOID = showSessionOID;
    }

    public String getTicketOID() {
        return ticketOID;
    }

    public void setTicketOID(String ticketOID) {
        this.ticketOID = ticketOID;
    }

    /**
     * Prefers showName. When StringUtils finds it empty, this returns showname, which may itself
     * be null.
     */
    public String getShowName() {
        return StringUtils.isEmpty(showName) ? showname : showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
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

    public BigDecimal getTotal() {
        return total;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    public Long getCompensatedPrice() {
        return compensatedPrice;
    }

    public void setCompensatedPrice(Long compensatedPrice) {
        this.compensatedPrice = compensatedPrice;
    }

    public BigDecimal getTicketPrice() {
        return ticketPrice;
    }

    public void setTicketPrice(BigDecimal ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public TypeEn getDeliverMethod() {
        return deliverMethod;
    }

    public void setDeliverMethod(TypeEn deliverMethod) {
        this.deliverMethod = deliverMethod;
    }

    public BigDecimal getDeliverFee() {
        return deliverFee;
    }

    public void setDeliverFee(BigDecimal deliverFee) {
        this.deliverFee = deliverFee;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getLocationOID() {
        return locationOID;
    }

    public void setLocationOID(String locationOID) {
        this.locationOID = locationOID;
    }

    public String getEncryptedAddress() {
        return encryptedAddress;
    }

    public void setEncryptedAddress(String encryptedAddress) {
        this.encryptedAddress = encryptedAddress;
    }

    public String getExpress() {
        return express;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public List<GrapTicketOrderItemEn> getItems() {
        return items;
    }

    public void setItems(List<GrapTicketOrderItemEn> items) {
        this.items = items;
    }

    /**
     * Writes five keys into the given object, overwriting any with the same names. showName is the
     * raw field, so the lowercase fallback used by getShowName is not applied here. orderType is
     * always written as the snap-up constant's name, whatever this.orderType holds. put can throw
     * JSONException, surfaced through the broad throws clause.
     */
    public void mergeTrackInfo(JSONObject properties) throws Exception {
        properties.put("orderOID", this.getOrderId());
        properties.put("orderNumber", this.orderNumber);
        properties.put("showOID", this.showOID);
        properties.put("showName", this.showName);
        properties.put("orderType", EntityConstants.AGENT_ORDER_QIANG_PIAO.name);
    }

    /**
     * Returns the first item, or null when no item list was set or it is empty.
     */
    public GrapTicketOrderItemEn getOrderItemEn() {
        if (items != null && !items.isEmpty()) {
            return items.get(0);
        }
        return null;
    }

    public void setOrderItemPost(IOrderItemPost orderItemPost) {
        this.orderItemPost = orderItemPost;
    }

    public IOrderItemPost getOrderItemPost() {
        return orderItemPost;
    }

    /**
     * Returns the same list reference that setUnPaidTransactionIds stored, not a copy.
     */
    public List<String> getTransactionIds() {
        return unPaidTransactionIds;
    }

    public void setUnPaidTransactionIds(List<String> transactionIds) {
        this.unPaidTransactionIds = transactionIds;
    }

    /**
     * A snap-up (抢票) order; a ticket-seek (寻票) order is not.
     */
    public boolean isSnapUp() {
        // Compares by name rather than by reference, so an orderType built separately with the
        // snap-up name still matches. A null orderType gives false.
        return orderType != null && TextUtils.equals(orderType.name, EntityConstants.AGENT_ORDER_QIANG_PIAO.name);
    }

    /**
     * Sets orderType to the shared snap-up constant, after which isSnapUp returns true.
     */
    public void setSnapUpModel() {
        orderType = EntityConstants.AGENT_ORDER_QIANG_PIAO;
    }

    /**
     * Sets orderType to the shared ticket-seek constant, replacing any snap-up setting.
     */
    public void setTicketSeekModel() {
        orderType = EntityConstants.AGENT_ORDER_XUN_PIAO;
    }
}
