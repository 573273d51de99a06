/*
 * Names the numeric codes for delivery, express, payment, show status, transaction, order status
 * and coupon status. Each constant wraps one TypeEn built when the enum loads.
 */
package com.weltavan.niumowang.entity.base;

import java.io.Serializable;

public enum TypeEnum implements Serializable{

    /**
     * Codes repeat across groups, for example DELIVERY_VISIT and EXPRESS_SF are both 1, so compare
     * a code only against constants of the same group.
     */
    DELIVERY_EXPRESS(2),
    DELIVERY_VISIT(1),
    DELIVERY_NOW(4),

    EXPRESS_SF(1),
    EXPRESS_CUSTOM(2),

    PAYMENT_WEIXIN(3),
    PAYMENT_ONDELIVERY(4),
    PAYMENT_ALIPAY(2),
    PAYMENT_CASH(7,"现金券"),

    SHOWSTATUS_PRESALE(2,"预售中"),
    SHOWSTATUS_SALE(3,"在售"),
    SHOWSTATUS_PENDING(1,"预约中"),

    TRANSACTION_NO_PAYMENT(1),


    ORDER_STATUS_ALL(0,"所有订单"),
    ORDER_STATUS_CANCEL(2,"已取消"),
    ORDER_STATUS_UNPAID(1,"待付款"),
    ORDER_STATUS_PAID(4),
    ORDER_STATUS_DELIVERING(5),
    ORDER_STATUS_SUCCESS(6),

    COUPON_USED(2),
    COUPON_EXPIRED(3),
    COUPON_AVAILABLE(1),


    ;

    TypeEn typeEn;

    TypeEnum(int code){
        typeEn = new TypeEn(code);
    }

    TypeEnum(int code,String displayName){
        typeEn = new TypeEn(displayName,code);
    }

    public TypeEn getTypeEn() {
        return typeEn;
    }

    public int getCode(){
        return typeEn.code;
    }

    public String getDisplayName(){
        return typeEn.displayName;
    }

}
