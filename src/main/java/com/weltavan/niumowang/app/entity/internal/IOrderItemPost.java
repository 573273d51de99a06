/*
 * Models an item about to be ordered: a show, an optional session, a seat plan and a count that
 * starts at 1. Subclasses supply the ticket, prices, limits and validation. Shared logic reads the
 * seatPlanEn field directly, but getSeatPlanEn creates an empty SeatPlanEn on first call. After
 * that call, null checks on the field no longer catch a missing plan. Price getters are ints
 * produced by subclass pricing. getTotalTicketPrice and getUISingleTicketPrice combine those
 * abstract results. Constants and a label method describe where the item came from.
 */
package com.weltavan.niumowang.app.entity.internal;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.weltavan.niumowang.app.entity.api.BuyerVipTicketTipEn;
import com.weltavan.niumowang.app.entity.api.SeatPlanEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.entity.api.ShowSessionGrabEn;
import com.weltavan.niumowang.app.entity.api.TicketEn;
import com.weltavan.niumowang.app.entity.api.TypeEn;
import com.weltavan.niumowang.app.helper.PriceHelper;

import java.io.Serializable;

public abstract class IOrderItemPost implements Serializable {

    /**
     * Source codes for orderItemFrom. GRAB is the default, and getOrderItemFromAreaType gives it
     * an empty label.
     */
    public static final int ORDER_ITEM_FROM_GRAB = 0;
    public static final int ORDER_ITEM_FROM_SEAT = 1;
    public static final int ORDER_ITEM_FROM_PLAN = 2;

    /**
     * This is final and set only by the constructor. getShowOID and getShowName fall back to it,
     * so it must be non-null whenever the session lacks those values.
     */
    final public ShowEn showEn;
    public int count;
    protected SeatPlanEn seatPlanEn;
    ShowSessionGrabEn showSessionEn;
    private boolean autoShowModifyTicketCountDialog; // 是否需要弹出提示框
    private int orderItemFrom = ORDER_ITEM_FROM_GRAB;

    public IOrderItemPost(ShowEn showEn) {
        this.showEn = showEn;
        count = 1;
    }

    public ShowSessionGrabEn getShowSessionEn() {
        return showSessionEn;
    }

    // 为空时创建一个空的票面，避免调用方空指针
    public SeatPlanEn getSeatPlanEn() {
        // Creating and storing the empty plan means later direct reads of seatPlanEn see a
        // non-null object with no data.
        if (seatPlanEn == null) {
            seatPlanEn = new SeatPlanEn();
        }
        return seatPlanEn;
    }

    public ShowEn getShowEn() {
        return showEn;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setShowSessionEn(ShowSessionGrabEn showSessionEn) {
        this.showSessionEn = showSessionEn;
    }

    public void setSeatPlanEn(SeatPlanEn seatPlanEn) {
        this.seatPlanEn = seatPlanEn;
    }

    public int getCount() {
        return count;
    }

    /*
     * 单位
     * */
    public String getCountUnit() {
        // With no plan or no unit, the default unit literal is returned.
        if (seatPlanEn != null && seatPlanEn.seatPlanUnit != null) {
            return seatPlanEn.seatPlanUnit.displayName;
        }
        return "张";
    }

    public abstract int getPrice();

    protected boolean supportVip;
    /**
     * The member ticket tip shown with this item.
     */
    protected BuyerVipTicketTipEn buyerVipTicketTip;

    public BuyerVipTicketTipEn getBuyerVipTicketTip() {
        return buyerVipTicketTip;
    }

    public void setBuyerVipTicketTip(BuyerVipTicketTipEn buyerVipTicketTip) {
        this.buyerVipTicketTip = buyerVipTicketTip;
    }

    /**
     * 是否展示数量选择
     *
     * @return
     */
    public boolean isShowSeat() {
        // Only counts other than 1 that are 3 or less reach the checks below, so 0 and negatives
        // do too. For count 2, a plan whose price type is not the package label, a non-permanent
        // show and a ticket unit not equal to the set label, the result is true.
        boolean isShowSeat = true;
        if (count > 3 || count == 1) {
            isShowSeat = false;
        } else {
            if (seatPlanEn != null && TextUtils.equals(seatPlanEn.getPriceTypeStr(), "套票")) {
                isShowSeat = false;
            } else if (showEn != null && showEn.isPermanent) {
                isShowSeat = false;
            } else {
                if (getTicketEn() != null && TextUtils.equals(getTicketEn().getTicketUnit(), "套")) {
                    isShowSeat = false;
                }
            }
        }
        return isShowSeat;
    }

    /**
     * 是否为套票
     *
     * @return
     */
    public boolean isPackage() {
        // The plan's unit is checked first, and code 2 means package. If the plan's unit exists
        // with another code, the ticket's unit is still consulted. A plan unit of code 1 with a
        // ticket unit of code 2 gives true.
        if (seatPlanEn != null && seatPlanEn.seatPlanUnit != null && seatPlanEn.seatPlanUnit.code == 2) {
            return true;
        } else if (getTicketEn() != null && getTicketEn().getSeatPlanUnit() != null) {
            return getTicketEn().getSeatPlanUnit().code == 2;
        }
        return false;
    }

    /**
     * 是否支持显示Vip价格
     *
     * @return
     */
    public boolean isSupportVip() {
        return supportVip;
    }

    /**
     * 设置是否支持Vip价格
     *
     * @param supportVip
     */
    public void setSupportVip(boolean supportVip) {
        this.supportVip = supportVip;
    }


    /**
     * 获取原价的展示
     *
     * @return
     */
    public int getOriginalPrice() {
        if (seatPlanEn == null) {
            return 0;
        }
        // The int cast drops any fractional part of the original price.
        return (int) seatPlanEn.originalPrice;
    }

    /**
     * 获取原价的展示
     *
     * @return
     */
    public int getOriginalPrices() {
        if (seatPlanEn == null) {
            return 0;
        }
        // Multiplies the per-ticket original price by count before formatting. With no plan the
        // result is 0.
        return PriceHelper.getFormatPrice(seatPlanEn.originalPrice * count);
    }

    /**
     * 是否支持优惠政策
     *
     * @return
     */
    public boolean isSupportPromotion() {
        return false;
    }

    public abstract boolean validateDataForOrder();

    public boolean isSeekTicket() {
        return false;
    }

    public boolean isGrapTicket() {
        return false;
    }

    public boolean isAutoShowModifyTicketCountDialog() {
        return autoShowModifyTicketCountDialog;
    }

    public void setAutoShowModifyTicketCountDialog(boolean autoShowModifyTicketCountDialog) {
        this.autoShowModifyTicketCountDialog = autoShowModifyTicketCountDialog;
    }

    @Nullable
    public abstract TicketEn getTicketEn();

    @Nullable
    public abstract String getTicketId();

    /**
     * 最大可以购买的票数量
     */
    public abstract int getMaxBuyCount();

    /*
     * 一次最多购买的票张数
     * */
    public int getLimitation() {
        return 0;
    }

    /**
     * 票面价格是否超出原价
     *
     * @return true：超出
     */
    public abstract boolean isPriceOverflowOriginalPrice();

    /*
     * 套票可返回 ‘18张套票’，非套票或套餐返回空
     * */
    public abstract String getTicketSeatInfo();

    public String getShowOID() {
        // A non-empty session show id wins. Otherwise the id comes from showEn.
        if (showSessionEn != null && !TextUtils.isEmpty(showSessionEn.getShowOID())) {
            return showSessionEn.getShowOID();
        }
        return showEn.getShowOID();
    }

    public String getShowName() {
        if (showSessionEn != null && !TextUtils.isEmpty(showSessionEn.showName)) {
            return showSessionEn.showName;
        }
        return showEn.showName;
    }

    public String getShowSessionOID() {
        // Returns an empty string, not null, when no session is set.
        if (showSessionEn == null) {
            return "";
        }
        return showSessionEn.getShowSessionOID();
    }

    public String getSeatPlanOID() {
        // Returns an empty string when there is no plan. With a plan it returns seatPlanOID, which
        // may be null.
        if (seatPlanEn == null) {
            return "";
        }
        return seatPlanEn.seatPlanOID;
    }

    public String getComments() {
        return seatPlanEn == null || TextUtils.isEmpty(seatPlanEn.comments) ? "" : seatPlanEn.comments;
    }

    /*
     * 需要支付的总价
     * */
    public abstract int getUiPrice();

    /*
     * 平均每张票的价格
     * */
    public int getUISingleTicketPrice() {
        // Integer division truncates: a ui price of 500 over 3 tickets gives 166. A count of 0
        // returns 999999 instead of dividing.
        return getCount() != 0 ? (getUiPrice() / getCount()) : 999999;
    }

    /*
     * 展示价格
     * */
    public abstract int getPrices();

    /*
     * 展示每张票赔偿款
     * */
    public abstract int getCompensatedPrice();

    //总票价
    public int getTotalTicketPrice() {
        // Both parts come from the subclass, so the total follows whatever rounding each of them
        // applies.
        return getPrices() + getCompensatedPrice();
    }

    public boolean isModifySession = false;

    public void setModifySession(boolean modifySession) {
        isModifySession = modifySession;
    }

    public boolean isModifySession() {
        return isModifySession;
    }

    /**
     * OrderItemPost.getCompensatedPrice uses this when it is nonzero. A value of 0 means the
     * ticket's own compensation is used.
     */
    public float compensatePrice;

    public void setCompensatePrice(float compensatePrice) {
        this.compensatePrice = compensatePrice;
    }

    /**
     * 获取订单提交来源
     */
    public int getOrderItemFrom() {
        return orderItemFrom;
    }

    public void setOrderItemFrom(int orderItemFrom) {
        this.orderItemFrom = orderItemFrom;
    }

    public String getOrderItemFromAreaType() {
        // Only SEAT and PLAN have labels. GRAB and any unknown code give an empty string.
        if (ORDER_ITEM_FROM_SEAT == orderItemFrom) {
            return "选区域";
        } else if (ORDER_ITEM_FROM_PLAN == orderItemFrom) {
            return "选票面";
        }
        return "";
    }
}
