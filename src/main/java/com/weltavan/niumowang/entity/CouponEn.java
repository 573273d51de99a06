package com.weltavan.niumowang.entity;

import java.io.Serializable;

public class CouponEn implements Serializable
{
    public String  couponOID;// 优惠券ID
    public String  couponType;// 优惠券类型
    public String  clientOID;// 创建优惠券的会员ID
    public int  limitation;// 使用门槛
    public String  couponTemplateOID;// 优惠券模板ID
    public String  couponCreateTime_weekday;// 优惠券格式化创建时间
    public String  couponCreateTime;// 优惠券创建时间
    public String  expireTime;// 优惠券到期时间
    public String  usedTime;// 优惠券使用时间
    public TypeEn couponStatus;
    /**
     * Amount CreateOrderEn subtracts from the sale total; null coupon means no deduction.
     */
    public int discount;
    public String promotionCode; // 优惠码

    /**
     * The discount amount as shown on a coupon.
     */
    public String getDiscountStr() {
        return String.valueOf(discount);
    }
}
