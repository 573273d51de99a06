/*
 * One price entry of a ticket with int price, compensation and stock; RowGroupTicket turns each
 * entry into its own TicketEn copy.
 */
package com.weltavan.niumowang.app.entity.api;

import java.io.Serializable;

//价格详情
public class TicketPriceEn implements Serializable {
    int compensatePrice;
    int stock;
    int ticketPrice;

    public int getCompensatePrice() {
        return compensatePrice;
    }

    public int getStock() {
        return stock;
    }

    public int getTicketPrice() {
        return ticketPrice;
    }
}
