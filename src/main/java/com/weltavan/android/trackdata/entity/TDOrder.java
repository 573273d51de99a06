package com.weltavan.android.trackdata.entity;

import com.weltavan.android.common.annotation.DoNotStrip;

/**
 * 订单实体 (NMWTrackDataEcommerceApi): the values Umeng's order events carry, as strings.
 */
@DoNotStrip
public class TDOrder {
    public String userOID;
    public String orderOID;
    public String total;
    public String fristShowName;

    public String getFristShowName() {
        return fristShowName;
    }
}
