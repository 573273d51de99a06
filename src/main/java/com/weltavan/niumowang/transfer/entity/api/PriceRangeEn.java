/*
 * Read-only serializable pair of a text description and an integer price; each getter returns its
 * field unchanged.
 */
package com.weltavan.niumowang.transfer.entity.api;

import java.io.Serializable;

public class PriceRangeEn implements Serializable {
    String desc;
    int price;

    public String getNotifyDesc() {
        return desc;
    }

    public int getNotifyPrice() {
        return price;
    }

}
