/*
 * Extends the floor item bean with an address and keeps every inherited item method.
 */
package com.weltavan.niumowang.app.entity.api;

import java.io.Serializable;

public class RankingShowEn extends FloorBean.ItemBean implements Serializable {

    private String address;

    public String getAddress() {
        return address;
    }
}
