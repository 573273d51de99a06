/*
 * Pairs a buyer VIP card match with a show record in one serializable object; the card getter
 * never returns null, while the show getter may.
 */
package com.weltavan.niumowang.order.entity;

import androidx.annotation.NonNull;

import com.weltavan.module.api.entity.ShowV2En;
import com.weltavan.niumowang.app.entity.api.BuyerVipCardMatchEn;

import java.io.Serializable;

public class VipBuyDialogEn implements Serializable {
    private BuyerVipCardMatchEn vipCard;
    private ShowV2En showEn;

    public VipBuyDialogEn(BuyerVipCardMatchEn vipCard, ShowV2En showEn) {
        this.vipCard = vipCard;
        this.showEn = showEn;
    }

    public ShowV2En getShow() {
        return showEn;
    }

    @NonNull
    public BuyerVipCardMatchEn getVipCard() {
        // A missing card yields a fresh empty instance on each call, so changes to it are not
        // kept; use setVipCard to store one.
        return vipCard == null ? new BuyerVipCardMatchEn() : vipCard;
    }

    public void setVipCard(BuyerVipCardMatchEn vipCard) {
        this.vipCard = vipCard;
    }
}
