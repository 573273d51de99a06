/*
 * Prices and validates one order line for a seated show session. Almost every figure comes from
 * the attached RowGroupTicket and the inherited count. Until setRowGroupTicket is called, most
 * getters return 0, null, false or an empty string, while getMaxBuyCount returns the session
 * limit. getTicketEn picks the ticket that matches the current count, and getPrice, getPrices,
 * getTicketSeatInfo and isPriceOverflowOriginalPrice build on that choice.
 */
package com.weltavan.niumowang.app.entity.internal;

import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.entity.api.RowGroupTicket;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.entity.api.ShowSessionGrabEn;
import com.weltavan.niumowang.app.entity.api.TicketEn;
import com.weltavan.niumowang.app.helper.PriceHelper;

public class SeatOrderItem extends IOrderItemPost {
    private RowGroupTicket rowGroupTicket;

    public SeatOrderItem(ShowEn showEn, ShowSessionGrabEn showSessionEn) {
        super(showEn);
        // Stores the session in the inherited field, which validateDataForOrder requires to be
        // non-null.
        this.showSessionEn = showSessionEn;
    }

    @Override
    public int getCompensatedPrice() {
        // A nonzero compensatePrice overrides the figure the row-group ticket would compute for
        // the current count.
        if (compensatePrice != 0)
            return PriceHelper.getFormatPrice(compensatePrice);
        else {
            return rowGroupTicket == null ? 0 : PriceHelper.getFormatPrice(rowGroupTicket.getCompensatedPriceForSeat(count));
        }
    }

    @Override
    public int getLimitation() {
        return rowGroupTicket == null ? 0 : rowGroupTicket.getLimitation();
    }

    @Override
    public int getMaxBuyCount() {
        // With no ticket, only the session limit applies. Otherwise the smaller of the limit and
        // the remaining stock wins, so a limit of 6 with 4 left gives 4.
        if (rowGroupTicket == null) return getShowSessionEn().getLimitation();
        return Math.min(getShowSessionEn().getLimitation(), rowGroupTicket.getLeftStock());
    }

    @Override
    public int getPrice() {
        return getTicketEn() == null ? 0 : PriceHelper.getFormatPrice(getTicketEn().getPriceFloat());
    }

    @Override
    public int getPrices() {
        return getTicketEn() == null ? 0 : PriceHelper.getFormatPrice(count * getTicketEn().getPriceFloat());
    }

    public RowGroupTicket getRowGroupTicket() {
        return rowGroupTicket;
    }

    @Override
    public TicketEn getTicketEn() {
        if (rowGroupTicket == null) return null;
        int ticketSize = ArrayUtils.size(rowGroupTicket.getTickets());
        // count acts as a 1-based index into the ticket list: count 3 picks the third ticket, and
        // 0, a negative count or one past the list size gives null.
        if (count <= 0 || count > ticketSize) {
            return null;
        }
        return rowGroupTicket.getTickets().get(count - 1);
    }

    @Override
    public String getTicketId() {
        return rowGroupTicket == null ? null : rowGroupTicket.getTicketId();
    }

    @Override
    public String getTicketSeatInfo() {
        if (rowGroupTicket != null) {
            // Row-group tickets carry their own seat text. Other tickets take it from the ticket
            // chosen for the current count, or use an empty string when there is none.
            if (rowGroupTicket.isRowGroupTicket()) return rowGroupTicket.getTicketSeatInfo();
            else return getTicketEn() == null ? "" : getTicketEn().getTicketSeatInfo();
        } else
            return "";
    }

    @Override
    public int getUiPrice() {
        // Multiplies count by the original price when the ticket asks to show it, otherwise by the
        // current price; count 2 at price 80 formats the product 160.
        return rowGroupTicket == null ? 0 : PriceHelper.getFormatPrice(count * (rowGroupTicket.isShowOriginalPrice() ? rowGroupTicket.getOriginalPrice() : rowGroupTicket.getPrice()));
    }

    @Override
    public boolean isGrapTicket() {
        return rowGroupTicket == null ? false : rowGroupTicket.isGrabTicket();
    }

    @Override
    public boolean isPriceOverflowOriginalPrice() {
        // True only when the ticket chosen for the current count costs more than its own original
        // price.
        return rowGroupTicket != null && getTicketEn() != null && getTicketEn().getPriceFloat() > getTicketEn().getOriginalPrice();
    }

    @Override
    public boolean isSupportPromotion() {
        return rowGroupTicket == null ? false : rowGroupTicket.isSupportPromotion();
    }

    public void setRowGroupTicket(RowGroupTicket rowGroupTicket) {
        this.rowGroupTicket = rowGroupTicket;
    }

    @Override
    public boolean validateDataForOrder() {
        // Any missing show, seat plan, session or row-group ticket fails validation outright.
        if (showEn == null || seatPlanEn == null || showSessionEn == null || rowGroupTicket == null)
            return false;
        int leftStock = rowGroupTicket.getLeftStock();
        // A count of 0 passes this check; only negative counts are rejected here.
        if (count < 0) {
            return false;
        }
        // Asking for more than the remaining stock fails, so count 5 with 4 left is rejected.
        if (count > leftStock) {
            return false;
        }
        // The 0.0001f floor rejects an original price of zero or below.
        return rowGroupTicket.getOriginalPrice() >= 0.0001f;
    }
}
