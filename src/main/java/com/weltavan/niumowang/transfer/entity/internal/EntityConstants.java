/*
 * Defines shared TypeEn constants, each pairing a Chinese display label with a numeric code, for
 * transfer order types and order statuses.
 */
package com.weltavan.niumowang.transfer.entity.internal;

import com.weltavan.niumowang.app.entity.api.TypeEn;

public class EntityConstants {

    //订单类型
    public final static TypeEn ORDER_TYPE_FIXED_PRICE_ORDER = new TypeEn("一口价订单", 1);//一口价订单
    public final static TypeEn ORDER_TYPE_USER_QUOTATION_ORDER = new TypeEn("用户报价订单", 2);//用户报价订单

    //订单状态
    public final static TypeEn ORDER_STATUS_PENDDING = new TypeEn("提交", 1);//提交订单
    public final static TypeEn ORDER_STATUS_WAITING_BACK_TICKET = new TypeEn("买家响应", 2);//买家响应
    public final static TypeEn ORDER_STATUS_DELIVERED = new TypeEn("已发货", 3);//已发货
    public final static TypeEn ORDER_STATUS_WAITING_PAY = new TypeEn("买家收票", 4);//买家收票
    /**
     * Status codes run 1 to 4 for the steps before settlement, then jump to 10 for settled and 11
     * for cancelled.
     */
    public final static TypeEn ORDER_STATUS_SUCCEEDED = new TypeEn("已结款", 10);//已结款
    public final static TypeEn ORDER_STATUS_CANCELLED = new TypeEn("取消", 11);//取消

}
