/*
 * Implements the abstract order item for tickets drawn from a seat plan. Unless a ticket is set
 * explicitly, the ticket is the plan's tickets entry at index count - 1, so changing count changes
 * which ticket, and so which price, is used. Price getters read that ticket and pass amounts
 * through PriceHelper.getFormatPrice. validateDataForOrder checks show, session, plan, count and
 * ticket price in order before an order can go ahead.
 */
package com.weltavan.niumowang.app.entity.internal;

import androidx.annotation.Nullable;

import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.entity.api.SeatPlanEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.entity.api.TicketEn;
import com.weltavan.niumowang.app.helper.PriceHelper;

public class OrderItemPost extends IOrderItemPost {

    /**
     * When set, this overrides the count-based lookup in getTicketEn.
     */
    private TicketEn ticketEn;

    public OrderItemPost(ShowEn showEn) {
        super(showEn);
    }

    @Override
    public int getLimitation() {
        if (seatPlanEn == null) {
            return 0;
        } else {
            return seatPlanEn.getLimitation();
        }
    }

    @Override
    public boolean validateDataForOrder() {
        // The checks run in order and the first failure returns false.
        // showSessionEn.getShowSessionOID() must be non-null for the equals call when the plan
        // names a session.
        if (showEn == null || seatPlanEn == null) return false;
        if (showSessionEn == null || !showSessionEn.isAvaliable() || !seatPlanEn.isAvaliable())
            return false;
        if (seatPlanEn.showSessionOID != null && !showSessionEn.getShowSessionOID().equals(seatPlanEn.showSessionOID))
            return false;
        // count must lie between 0 and the number of tickets. With 3 tickets, a count of 4 fails
        // here. A count of 2 goes on to use tickets.get(1), whose price must be at least 0.0001.
        int ticketCount = ArrayUtils.size(seatPlanEn.tickets);
        if (count < 0) {
            return false;
        }
        if (count > ticketCount) {
            return false;
        }
        TicketEn ticketEn = getTicketEn();
        if (ticketEn == null || ticketEn.getPriceFloat() < 0.0001f) return false;
        return true;
    }

    @Override
    public boolean isGrapTicket() {
        if (seatPlanEn == null) return false;
        return seatPlanEn.isGrapTicket(count);
    }

    /*
     * 是否支持优惠政策
     * */
    @Override
    public boolean isSupportPromotion() {
        if (seatPlanEn == null) return false;
        return seatPlanEn.isSupportPromotion(count);
    }

    @Override
    public int getMaxBuyCount() {
        // getSeatPlanEn never returns null, so with no plan this asks an empty plan for its
        // maximum rather than returning 0.
        return getSeatPlanEn() != null ? getSeatPlanEn().couldBuyMaxTicketCount() : 0;
    }

    @Override
    public boolean isPriceOverflowOriginalPrice() {
        TicketEn ticketEn = getTicketEn();
        // The float ticket price is compared against the truncated original price. If the original
        // is 100.9 it is compared as 100, so a ticket at 100.5 counts as over.
        return ticketEn != null && ticketEn.getPriceFloat() > getOriginalPrice();
    }

    @Override
    public String getTicketSeatInfo() {
        TicketEn ticketEn = getTicketEn();
        if (ticketEn != null) {
            return ticketEn.getTicketSeatInfo();
        }

        return "";
    }

    @Override
    public int getUiPrice() {
        return getPriceUi();
    }

    public int getPriceUi() {
        TicketEn ticketEn = getTicketEn();
        boolean supportVip = false;
        // supportVip can only be true when seatPlanEn is non-null, so the original-price branch
        // below never reads a null plan.
        if (seatPlanEn != null) {
            supportVip = seatPlanEn.isSupportVip();
        }
        if (ticketEn != null) {
            // With VIP support the plan's original price times count is used. Otherwise the ticket
            // price times count is used. A ticket must exist in both cases, or 0 is returned.
            float price = supportVip ? seatPlanEn.getOriginalPrice() : ticketEn.getPriceFloat();
            return PriceHelper.getFormatPrice(price * count);
        }
        return 0;
    }

    @Override
    public int getPrices() {
        TicketEn ticketEn = getTicketEn();
        if (ticketEn != null) {
            float price = ticketEn.getPriceFloat();
            return PriceHelper.getFormatPrice(price * count);
        }
        return 0;
    }

    /*
     * 单张票价
     * */
    @Override
    public int getPrice() {
        TicketEn ticketEn = getTicketEn();
        if (ticketEn != null) {
            float price = ticketEn.getPriceFloat();
            return PriceHelper.getFormatPrice(price);
        }
        return 0;
    }

    @Override
    public int getCompensatedPrice() {
        // A nonzero compensatePrice takes priority. The ticket's compensation is used only while
        // that field is 0.
        if (compensatePrice != 0) { // 优先使用已设置的赔偿款
            return PriceHelper.getFormatPrice(compensatePrice);
        }
        TicketEn ticketEn = getTicketEn();
        if (ticketEn != null) {
            return PriceHelper.getFormatPrice(ticketEn.getCompensatedPrice());
        }
        return 0;
    }

    @Override
    public TicketEn getTicketEn() {
        // Lookup order: the explicit ticket, then the plan's tickets list by count. Null is
        // returned when the plan is missing or count is outside 1 to the number of tickets. For
        // example, count 2 with 3 tickets returns tickets.get(1).
        if (ticketEn != null) {
            return ticketEn;
        }
        if (seatPlanEn == null) {
            return null;
        }
        int ticketCount = ArrayUtils.size(seatPlanEn.tickets);
        if (count > 0 && count <= ticketCount) {
            return seatPlanEn.tickets.get(count - 1);
        }
        return null;
    }

    @Override
    @Nullable
    public String getTicketId() {
        TicketEn ticketEn = getTicketEn();
        if (ticketEn != null) {
            return ticketEn.getTicketOID();
        }
        return null;
    }

    public void setTicketEn(TicketEn ticketEn) {
        this.ticketEn = ticketEn;
    }
}
