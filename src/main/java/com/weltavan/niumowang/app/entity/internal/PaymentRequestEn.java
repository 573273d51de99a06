/*
 * Wraps the order a payment screen works on, built from either a regular OrderEn or a
 * GrapTicketOrderEn. Price, id, quantity and transaction queries look at orderEn first and fall
 * back to the grab order. Each constructor sets only one of the two, so the other stays null, and
 * most accessors take a null orderEn to mean grapTicketOrderEn is set. getPaymentOrderInfo
 * flattens whichever order is present into PaymentOrderInfo, and the payment source is supplied
 * separately through setFrom.
 */
package com.weltavan.niumowang.app.entity.internal;

import android.text.TextUtils;

import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.module.api.apiconst.OrderStatusEnum;
import com.weltavan.module.api.apiconst.PaymentFromEnum;
import com.weltavan.niumowang.app.entity.EntityConstants;
import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.niumowang.app.entity.api.OrderItemEn;
import com.weltavan.niumowang.app.entity.api.TypeEn;

import java.io.Serializable;
import java.util.List;

public class PaymentRequestEn implements Serializable {

    private OrderEn orderEn;
    private GrapTicketOrderEn grapTicketOrderEn;
    /**
     * Where the payment was started from; it stays null until setFrom is called, because neither
     * constructor sets it.
     */
    private PaymentFromEnum intentFrom;


    public GrapTicketOrderEn getGrapTicketOrderEn() {
        return grapTicketOrderEn;
    }

    public OrderEn getOrderEn() {
        return orderEn;
    }

    public PaymentRequestEn(OrderEn orderEn) {
        this.orderEn = orderEn;
    }

    public PaymentRequestEn(GrapTicketOrderEn grapTicketOrderEn) {
        this.grapTicketOrderEn = grapTicketOrderEn;
    }

    /**
     * Returns the getPayPrice value unchanged, with no rounding or formatting.
     */
    public float getFormatPrice() {
        return getPayPrice();
    }

    /**
     * Picks the amount due. A regular order in compensating status pays only its additional offer,
     * and any other regular order pays its total. A grab order pays its unpaid total when that is
     * above zero, otherwise its full total, e.g. unpaid 0 and total 120.00 give 120.0.
     */
    public float getPayPrice() {
        if (null != orderEn) {
            TypeEn orderStatus = orderEn.orderStatus;
            if (orderStatus != null && orderStatus.code == OrderStatusEnum.ORDER_STATUS_COMPENSATING.getCode()) {
                return orderEn.getAdditionalOffer();
            }
            return orderEn.total;
        }
        if (grapTicketOrderEn.getUnPaidTotalFloat() > 0) {
            return grapTicketOrderEn.getUnPaidTotalFloat();
        }
        return grapTicketOrderEn.getTotal().floatValue();
    }

    public PaymentFromEnum getFrom() {
        return intentFrom;
    }

    /**
     * Returns the first non-empty id, checking the regular order before the grab order; the result
     * is "" and never null when neither has an id.
     */
    public String getOrderId() {
        if (null != orderEn && !TextUtils.isEmpty(orderEn.getOrderOID())) {
            return orderEn.getOrderOID();
        }
        if (null != grapTicketOrderEn && !TextUtils.isEmpty(grapTicketOrderEn.getOrderId())) {
            return grapTicketOrderEn.getOrderId();
        }
        return "";
    }

    /**
     * There is no fallback here: with orderEn set, its qty is returned even if that value is null
     * or zero.
     */
    public Integer getOrderTicketQty() {
        if (null != orderEn) {
            return orderEn.qty;
        }
        return grapTicketOrderEn.getQty();
    }

    /**
     * Same lookup order as getOrderId: regular order, then grab order, then "".
     */
    public String getShowId() {
        if (null != orderEn && !TextUtils.isEmpty(orderEn.getShowOID())) {
            return orderEn.getShowOID();
        }
        if (null != grapTicketOrderEn && !TextUtils.isEmpty(grapTicketOrderEn.getShowOID())) {
            return grapTicketOrderEn.getShowOID();
        }
        return "";
    }

    /**
     * Unlike getOrderId, an empty transaction id on orderEn is returned as is and does not fall
     * back to the grab order.
     */
    public String getTransactionId() {
        if (orderEn != null) {
            return orderEn.getTransactionOID();
        } else {
            return grapTicketOrderEn.getTransactionId();
        }
    }

    public List<String> getTransactionIds() {
        if (orderEn != null) {
            return orderEn.getTransactionIds();
        } else {
            return grapTicketOrderEn.getTransactionIds();
        }
    }

    /**
     * Joins the ids with commas and no spaces, e.g. ["a1","b2","c3"] gives "a1,b2,c3"; when
     * ArrayUtils.isNotEmpty rejects the list, the result is "".
     */
    public String getTransactionIdsFormatString() {
        StringBuilder builder = new StringBuilder();

        List<String> transactionIds = getTransactionIds();
        int count;
        if (ArrayUtils.isNotEmpty(transactionIds)) {
            count = transactionIds.size();
            for (int i = 0; i < count; i++) {
                // The comma goes before every element except the first, so the result has no
                // trailing separator.
                if (i != 0) {
                    builder.append(",");
                }
                builder.append(transactionIds.get(i));
            }
        }
        return builder.toString();
    }

    /**
     * Only a grab order can be a snap-up; a request built from a regular order always answers
     * false.
     */
    public boolean isSnapUp() {
        if (grapTicketOrderEn != null) {
            return grapTicketOrderEn.isSnapUp();
        }
        return false;
    }

    public PaymentOrderInfo getPaymentOrderInfo() {
        if (null != orderEn) {
            return convert2PaymentOrderInfo(orderEn);
        }
        return convert2PaymentOrderInfo(grapTicketOrderEn);
    }


    /**
     * Show id, name and time come from the order's OrderItemEn, so getOrderItemEn has to return an
     * item for this to work.
     */
    private PaymentOrderInfo convert2PaymentOrderInfo(OrderEn orderEn) {
        PaymentOrderInfo paymentOrderInfo = new PaymentOrderInfo();
        OrderItemEn orderItemEn = orderEn.getOrderItemEn();
        paymentOrderInfo.setOrderId(orderEn.getOrderOID());
        paymentOrderInfo.setOrderNumber(orderEn.getOrderNumber());
        paymentOrderInfo.setShowOId(orderItemEn.showOID);
        paymentOrderInfo.setShowName(orderItemEn.showName);
        paymentOrderInfo.setShowTime(orderItemEn.getShowTime());
        paymentOrderInfo.setQty(orderEn.qty);
        paymentOrderInfo.setTransactionId(orderEn.getTransactionOID());
        return paymentOrderInfo;
    }

    private PaymentOrderInfo convert2PaymentOrderInfo(GrapTicketOrderEn orderEn) {
        PaymentOrderInfo paymentOrderInfo = new PaymentOrderInfo();
        // Only the first item is read, so the grab order needs at least one item, and any further
        // items are ignored.
        GrapTicketOrderItemEn orderItemEn = orderEn.getItems().get(0);
        paymentOrderInfo.setOrderId(orderEn.getOrderId());
        paymentOrderInfo.setOrderNumber(orderEn.getOrderNumber());
        paymentOrderInfo.setShowOId(orderItemEn.getShowoid());
        paymentOrderInfo.setShowName(orderItemEn.getShowName());
        paymentOrderInfo.setShowTime(orderItemEn.getShowTime());
        paymentOrderInfo.setQty(orderEn.getQty());
        paymentOrderInfo.setTransactionId(orderEn.getTransactionId());
        return paymentOrderInfo;
    }

    public void setFrom(PaymentFromEnum intentFrom) {
        this.intentFrom = intentFrom;
    }

    /**
     * Flat, mutable summary of one order for the payment flow; neither converter above fills
     * trasactionNumber, so it keeps its default unless setTrasactionNumber is called.
     */
    public static class PaymentOrderInfo {
        String orderId;
        String orderNumber;
        String showOID;
        String showName;
        String showTime;
        String transactionId;
        String trasactionNumber;
        int qty;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public int getQty() {
            return qty;
        }

        public String getShowName() {
            return showName;
        }

        public String getShowOId() {
            return showOID;
        }

        public String getShowTime() {
            return showTime;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public String getTrasactionNumber() {
            return trasactionNumber;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public void setShowOId(String showOId) {
            this.showOID = showOId;
        }

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public void setTrasactionNumber(String trasactionNumber) {
            this.trasactionNumber = trasactionNumber;
        }
    }


}
