package com.weltavan.niumowang.show.presenter;

import androidx.fragment.app.Fragment;

import com.chenenyu.router.Router;
import com.weltavan.module.route.info.EnsureBuyPostInfo;
import com.weltavan.niumowang.app.entity.api.TicketEn;
import com.weltavan.niumowang.app.entity.seat.SeatBuyInfo;
import com.weltavan.niumowang.show.view.BuySeatTicketView;

import java.math.BigDecimal;

/**
 * Ticket count of the seat map's count sheet: from 1 up to the session's limit and the ticket's
 * stock; confirm opens the order confirm page for that count.
 */
public class BuySeatTicketPresenter {
    private final BuySeatTicketView view;
    private SeatBuyInfo seatData;
    private int count = 1;

    public BuySeatTicketPresenter(BuySeatTicketView view) {
        this.view = view;
    }

    public void setSeatData(SeatBuyInfo seatData) {
        this.seatData = seatData;
        if (seatData == null) return;
        count = Math.max(1, Math.min(count, getMaxCount()));
        refresh();
    }

    public void increase() {
        if (seatData == null || count >= getMaxCount()) return;
        count++;
        refresh();
    }

    public void decrease() {
        if (seatData == null || count <= 1) return;
        count--;
        refresh();
    }

    /**
     * Orders the picked ticket for the chosen count, then closes the sheet.
     */
    public void confirm(Fragment fragment) {
        if (seatData == null || seatData.getTicket() == null || fragment == null) return;
        TicketEn ticket = seatData.getTicket();
        EnsureBuyPostInfo info = EnsureBuyPostInfo.newInstance(false, count, ticket.getTicketOID(),
                seatData.getShow() == null ? null : seatData.getShow().getShowOID(),
                seatData.getSession() == null ? null : seatData.getSession().getShowSessionOID(),
                seatData.getShow() == null ? null : seatData.getShow().getShowName(), null);
        Router.build("order_confirm")
                .with("ensure:buy:orderitemv2", info)
                .go(fragment);
        view.dismiss();
    }

    /**
     * The smaller of the session's per-order limit and the ticket's stock; a missing figure does
     * not limit.
     */
    private int getMaxCount() {
        int max = Integer.MAX_VALUE;
        if (seatData.getSession() != null && seatData.getSession().getLimitation() > 0) {
            max = seatData.getSession().getLimitation();
        }
        Integer stock = seatData.getTicket() == null ? null : seatData.getTicket().getLeftStock();
        if (stock != null && stock > 0) {
            max = Math.min(max, stock);
        }
        return max;
    }

    private void refresh() {
        int max = getMaxCount();
        view.updateButtons(count < max, count > 1);
        view.showCount(count);
        BigDecimal price = seatData.getTicket() == null ? null : seatData.getTicket().getPrice();
        view.showTotalPrice(price == null ? 0 : price.multiply(BigDecimal.valueOf(count)).intValue());
    }
}
