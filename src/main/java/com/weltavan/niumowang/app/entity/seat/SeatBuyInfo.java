package com.weltavan.niumowang.app.entity.seat;

import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.entity.api.ShowSessionEn;
import com.weltavan.niumowang.app.entity.api.TicketEn;

import java.io.Serializable;

/**
 * One ticket picked on a seat map, with its show and session: what the ticket-count sheet shows
 * and orders.
 */
public class SeatBuyInfo implements Serializable {
    private final ShowEn show;
    private final ShowSessionEn session;
    private final TicketEn ticket;

    public SeatBuyInfo(ShowEn show, ShowSessionEn session, TicketEn ticket) {
        this.show = show;
        this.session = session;
        this.ticket = ticket;
    }

    public ShowEn getShow() {
        return show;
    }

    public ShowSessionEn getSession() {
        return session;
    }

    public TicketEn getTicket() {
        return ticket;
    }

    public String getPosterUrl() {
        return show == null ? null : show.getPosterNormalUrl();
    }

    /**
     * The ticket's zone, row and seat as the seller listed them.
     */
    public String getSeatDescription() {
        return ticket == null ? "" : ticket.getTicketSeatInfo();
    }
}
