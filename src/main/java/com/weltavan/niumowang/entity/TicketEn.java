/*
 * Holds one ticket offer: price, compensated price, identifier and seller name.
 */
package com.weltavan.niumowang.entity;

import java.io.Serializable;

public class TicketEn implements Serializable{

    public double compensatedPrice;//补差
    public double price;//票价
    public String ticketOID;
    public String sellerName;

}
