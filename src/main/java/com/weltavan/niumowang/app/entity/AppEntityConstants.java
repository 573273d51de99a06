/*
 * Gathers constant values used across the app's entities: a transaction type code for no payment,
 * the string sources a ticket grab can come from, show status values built from ShowStatusEnum,
 * show tag codes each paired with a Chinese label, and a lookup from payment channel strings to
 * PaymentTypeEnum.
 */
package com.weltavan.niumowang.app.entity;

import com.weltavan.module.api.apiconst.PaymentTypeEnum;
import com.weltavan.niumowang.app.entity.api.TypeEn;

import java.util.HashMap;
import java.util.Map;

public class AppEntityConstants {
    public static final TypeEn TRANSACTION_NO_PAYMENT = new TypeEn(1);

    public static final String GRAB_TICKET_SOURCE_RANDOM = "RANDOM";
    public static final String GRAB_TICKET_SOURCE_SEAT_PICK = "SEATPICK";
    public static final String GRAB_TICKET_SOURCE_DAIPAI = "DAIPAI";
    public static final String GRAB_TICKET_SOURCE_VIRTUAL = "VIRTUAL";

    /**
     * Each status is built once, when the class loads, by calling transform() on the matching
     * ShowStatusEnum constant; SHOWSTATUS_SALE comes from ONSALE, not from a constant named SALE.
     */
    public static final TypeEn SHOWSTATUS_PENDING = ShowStatusEnum.PENDING.transform();
    public static final TypeEn SHOWSTATUS_PRESALE = ShowStatusEnum.PRESALE.transform();
    public static final TypeEn SHOWSTATUS_SALE = ShowStatusEnum.ONSALE.transform();
    public static final TypeEn SHOWSTATUS_CANCEL = ShowStatusEnum.CANCELED.transform();

    public static final TypeEn SHOW_TAGS_STATUS_DISCOUNT = new TypeEn("DISCOUNT", "折");//折扣
    public static final TypeEn SHOW_TAGS_STATUS_PREMIUM = new TypeEn("PREMIUM", "溢"); //溢价
    public static final TypeEn SHOW_TAGS_STATUS_QIANG = new TypeEn("QIANG", "抢");// 抢标签
    public static final TypeEn SHOW_TAGS_STATUS_CHAOZHI = new TypeEn("CHAOZHI", "超值");//超值
    public static final TypeEn SHOW_TAGS_STATUS_ETICKET = new TypeEn("ETICKET", "电子票");//电子票
    public static final TypeEn SHOW_TAGS_STATUS_VIP = new TypeEn("VIP", "会员"); // VIP
    public static final TypeEn SHOW_TAGS_STATUS_NONREFUND = new TypeEn("NON_REFUND", "不可退"); // 不可退
    public static final TypeEn SHOW_TAGS_STATUS_LOW_RATE = new TypeEn("LOWER_RATE", "低概率"); // 低概率

    /**
     * Filled by an instance initializer of an anonymous HashMap subclass; the keys match the enum
     * constant names, and get() with any other string returns null.
     */
    public static final Map<String, PaymentTypeEnum> PAYMENT_MAP = new HashMap<String, PaymentTypeEnum>() {
        {
            put("WEIXIN_APP", PaymentTypeEnum.WEIXIN_APP);
            put("ALIPAY_APP", PaymentTypeEnum.ALIPAY_APP);
            put("ALIPAY_ZHIMA_CREDIT_APP", PaymentTypeEnum.ALIPAY_ZHIMA_CREDIT_APP);
            put("ALIPAY_PCREDIT", PaymentTypeEnum.ALIPAY_PCREDIT);
        }
    };
}
