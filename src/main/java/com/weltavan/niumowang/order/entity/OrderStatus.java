package com.weltavan.niumowang.order.entity;

import com.weltavan.module.api.apiconst.OrderStatusEnum;
import com.weltavan.niumowang.app.entity.EntityConstants;
import com.weltavan.niumowang.app.entity.api.TypeEn;

/**
 * The order status and delivery codes the old order list compares against an order's
 * orderStatus.code and deliverMethod.code. The codes are those of OrderStatusEnum and
 * EntityConstants.
 */
public interface OrderStatus {
    TypeEn DELIVERY_EXPRESS = EntityConstants.DELIVERY_EXPRESS;
    TypeEn DELIVERY_ETICKET = EntityConstants.DELIVERY_ETICKET;
    TypeEn ORDER_STATUS_UNPAID = new TypeEn(OrderStatusEnum.ORDER_STATUS_UNPAID.getCode());
    TypeEn ORDER_STATUS_CANCEL = new TypeEn(OrderStatusEnum.ORDER_STATUS_CANCEL.getCode());
    TypeEn ORDER_STATUS_DELIVERING = new TypeEn(OrderStatusEnum.ORDER_STATUS_DELIVERING.getCode());
    TypeEn ORDER_STATUS_SUCCESS = new TypeEn(OrderStatusEnum.ORDER_STATUS_SUCCESS.getCode());
    TypeEn ORDER_STATUS_REFUNDED = new TypeEn(OrderStatusEnum.ORDER_STATUS_REFUNDED.getCode());
    TypeEn ORDER_STATUS_COMPENSATING = new TypeEn(OrderStatusEnum.ORDER_STATUS_COMPENSATING.getCode());
}
