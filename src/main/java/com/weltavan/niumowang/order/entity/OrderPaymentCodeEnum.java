package com.weltavan.niumowang.order.entity;

import com.weltavan.niumowang.app.entity.EntityConstants;

/**
 * Order type codes the payment screens tell apart (an order's orderType.code), as EntityConstants
 * holds them.
 */
public enum OrderPaymentCodeEnum {
    ORDER_TYPE_COMMON(EntityConstants.ORDER_TYPE_COMMON.code),
    /** A presale (reserve) order: paid now, tickets allotted when sales open. */
    ORDER_TYPE_RESERVE(EntityConstants.ORDER_TYPE_RESERVE.code);

    public final int code;

    OrderPaymentCodeEnum(int code) {
        this.code = code;
    }
}
