/*
 * Order confirmation data from the server: show, venue, poster, fee amounts for each delivery
 * kind, discount, supported delivery kinds and a presale flag. CreateOrderEn reads three of these
 * fees for its delivery fee.
 */
package com.weltavan.niumowang.entity;

import java.io.Serializable;

public class EnsureOrderEn implements Serializable
{
//    pay_on_delivery_fee	货到付款服务费
//    discount	优惠金额
//    sf_delivery_fee	顺丰配送费
//    showName	剧目名称
//    venueAddress	场馆地址

    public EnsureOrderEn()
    {
    }

    public String venueAddress;
    public String showName;
    public String poster;
    public int commonDeliveryFee;
    public int discount;
    public int sameDayDeliveryFee;
    public int sf_delivery_fee;
    public int pay_on_delivery_fee;
    public int wx_delivery_fee;
    public boolean support_onsite;
    public boolean support_express;
    public String couponOID;
    public boolean presale; // 是否是预售
}
