package com.weltavan.niumowang.transfer.entity.api;

import java.io.Serializable;

/**
 * Where the seller of a transfer order sends the tickets.
 */
public class DeliveryInfoEn implements Serializable {
    private String receiver;
    private String cellphone;
    private String address;

    public String getReceiver() {
        return receiver;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getAddress() {
        return address;
    }
}
