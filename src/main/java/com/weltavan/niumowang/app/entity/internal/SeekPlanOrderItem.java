/*
 * Order item for a seek-ticket request tied to a seat plan and a session rather than a concrete
 * ticket, so the ticket, ticket id, compensated price and UI price come back null or 0. The price
 * is the user's quote when one is set, otherwise the plan's original price. setQuotePrice stores a
 * non-positive quote as -1, which getPrice passes through so validation fails. Setting the plan or
 * the session also fills the inherited seatPlanEn or showSessionEn by conversion, and setting the
 * plan resets the quote.
 */
package com.weltavan.niumowang.app.entity.internal;

import android.text.TextUtils;

import com.weltavan.android.utility.utils.app.ToastUtils;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.R;
import com.weltavan.niumowang.app.entity.api.SeatPlanEn;
import com.weltavan.niumowang.app.entity.api.SeekSeatPlanEn;
import com.weltavan.niumowang.app.entity.api.SeekSessionEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.entity.api.TicketEn;

/**
 * ##如果接口映射对象和组件交互值对象不是一套，请写在internal包下面
 */
public class SeekPlanOrderItem extends IOrderItemPost {
    // -1 代表不可下单
    private static final int NONE_QUOTE_PRICE = -1;

    /**
     * 0 means no quote has been entered. The -1 marker means a quote of zero or below was given.
     */
    private static final int EMPTY_QUOTE_PRICE = 0;

    private int quotePrice = EMPTY_QUOTE_PRICE;

    private SeekSeatPlanEn seekSeatPlan;

    public SeekSeatPlanEn getSeekSeatPlan() {
        return seekSeatPlan;
    }

    public SeekSessionEn getSeekSession() {
        return seekSession;
    }

    private SeekSessionEn seekSession;

    public SeekPlanOrderItem(ShowEn showEn) {
        super(showEn);
    }

    @Override
    public int getPrice() {
        // The -1 marker is returned as is, so getPrices gives -count and validateDataForOrder
        // fails with the quote hint.
        if (quotePrice == NONE_QUOTE_PRICE) {
            return NONE_QUOTE_PRICE;
        }
        // With no quote, the converted plan's original price is used. With no plan either, the 0
        // marker comes back.
        if (quotePrice != EMPTY_QUOTE_PRICE && quotePrice > 0) {
            return quotePrice;
        } else if (seatPlanEn != null) {
            return seatPlanEn.getOriginalPrice();
        } else {
            return quotePrice;
        }
    }

    @Override
    public int getPrices() {
        // Unit price times count. For example, 180 × 2 = 360.
        return getPrice() * count;
    }

    @Override
    public String getTicketSeatInfo() {
        // The seek plan's own name wins over the name of the plan converted from it.
        if (seekSeatPlan != null) {
            return seekSeatPlan.getSeatPlanName();
        } else if (seatPlanEn != null) {
            return seatPlanEn.getSeatPlanName();
        }
        return "";
    }

    @Override
    public boolean isSeekTicket() {
        return true;
    }

    @Override
    public TicketEn getTicketEn() {
        return null;
    }

    @Override
    public String getTicketId() {
        return null;
    }

    @Override
    public int getCompensatedPrice() {
        return 0;
    }

    @Override
    public int getUiPrice() {
        return 0;
    }

    public void setQuotePrice(int quotePrice) {
        // Zero and negative quotes collapse to -1, so getPrice can tell a bad quote from none. For
        // example, setQuotePrice(0) stores -1, not 0.
        if (quotePrice <= 0){
            this.quotePrice = NONE_QUOTE_PRICE;
        }else{
            this.quotePrice = quotePrice;
        }
    }

    public void setSeekSeatPlanEn(SeekSeatPlanEn seekPlan) {
        // A new plan resets any old quote to 0, so the price falls back to the new plan's original
        // price. Call setQuotePrice after this, not before, or the quote is lost.
        quotePrice = EMPTY_QUOTE_PRICE;
        this.seekSeatPlan = seekPlan;
        // Keeps the inherited seatPlanEn in step with the seek plan. Passing null clears both.
        this.seatPlanEn = seekPlan == null ? null : seekPlan.convertToSeatPlan();
    }

    public void setSeekSessionEn(SeekSessionEn seekSessionEn) {
        this.seekSession = seekSessionEn;
        if (seekSessionEn != null) {
            this.showSessionEn = seekSessionEn.convertToShowSession();
            // Dereferences showEn, so the item must hold a non-null show before a non-null session
            // is set.
            this.showSessionEn.showOID = showEn.getShowOID();
        } else {
            this.showSessionEn = null;
        }
    }

    @Override
    public boolean validateDataForOrder() {
        // Missing data fails without a toast. Only a non-positive price shows a hint to the user.
        boolean emptyData = showEn == null
        || seekSeatPlan == null
        || seekSession == null
        || TextUtils.isEmpty(seekSession.getSessionId())
        || count <= 0;

        if (emptyData){
            return false;
        }else if (getPrice() <= 0){
            ToastUtils.show(MTLApplication.getInstance(), MTLApplication.getInstance().getString(R.string.ticket_seek_quote_hint));
            return false;
        }else {
            // Only a positive price reaches this branch, so it returns true.
            return getPrice() > 0;
        }
    }

    /**
     * Seek items skip the overflow check and always report false.
     */
    @Deprecated
    @Override
    public boolean isPriceOverflowOriginalPrice() {
        return false;
    }

    /**
     * Seek items report 0 as the maximum buy count.
     */
    @Deprecated
    @Override
    public int getMaxBuyCount() {
        return 0;
    }

}
