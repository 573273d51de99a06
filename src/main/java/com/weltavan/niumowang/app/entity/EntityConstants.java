/*
 * Holds banner type codes, delivery methods, order and agent order types, and payment codes; as
 * interface fields they are all implicitly public, static and final.
 */
package com.weltavan.niumowang.app.entity;

import com.weltavan.niumowang.app.entity.api.TypeEn;

public interface EntityConstants {
    /**
     * BannerEn compares bannerType.code with BANNER_TYPE_SHOW in isToShowDetail and with
     * BANNER_TYPE_ACTIVITY in isToWeb.
     */
    public int BANNER_TYPE_SHOW = 6;
    public int BANNER_TYPE_ACTIVITY = 7;
    public int BANNER_TYPE_SUBJECT = 8;
    public int BANNER_TYPE_NOTICE = 10;
    public TypeEn DELIVERY_EXPRESS = new TypeEn("快递送票", 2);
    public TypeEn DELIVERY_VISIT = new TypeEn("上门自取", 1);
    public TypeEn DELIVERY_NOW = new TypeEn("现场取票", 4);
    /**
     * DELIVERY_ETICKET and DELIVERY_ETICKET_MAX carry the same label but different codes, 5 and 9,
     * so only the code tells them apart.
     */
    public TypeEn DELIVERY_ETICKET = new TypeEn("电子票", 5);
    public TypeEn DELIVERY_ETICKET_MAX = new TypeEn("电子票", 9);
    public TypeEn ORDER_TYPE_COMMON = new TypeEn(1, "CommonOrder", "普通订单");
    /**
     * A presale (reserve) order, placed while the show is on presale (as OrderPaymentCodeEnum).
     */
    public TypeEn ORDER_TYPE_RESERVE = new TypeEn(2, "ReserveOrder", "预售订单");
    public TypeEn AGENT_ORDER_QIANG_PIAO = new TypeEn(1, "QIANG_PIAO", "抢票单");
    public TypeEn AGENT_ORDER_XUN_PIAO = new TypeEn(2, "XUN_PIAO", "寻票单");

    public TypeEn PAYMENT_WEIXIN = new TypeEn(14);//微信
    public TypeEn PAYMENT_ONDELIVERY = new TypeEn(4);//货到付款
    public TypeEn PAYMENT_ALIPAY = new TypeEn(2);//支付宝
    public TypeEn PAYMENT_UNIONPAY = new TypeEn(1);//银联
    public TypeEn PAYMENT_CASH = new TypeEn(7);//现金
    public TypeEn PAYMENT_UNDEFINED = new TypeEn(8);//未定义
}
