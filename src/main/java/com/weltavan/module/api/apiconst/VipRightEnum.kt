/*
 * Names the member rights as constants, each with a string key equal to its constant name. Unlike
 * VipLevelEnum it has no key lookup, so a caller must search values() for a matching nameKey, such
 * as "POINT_SPEED", itself.
 */
package com.weltavan.module.api.apiconst

/**
 * Because nameKey is stored apart from the constant name, renaming a constant leaves its key
 * unchanged.
 */
enum class VipRightEnum(val nameKey: String) {
    /**
     * 下单积分抵扣百分比
     */
    POINT_DEDUCTION("POINT_DEDUCTION"),

    /**
     * 积分增长速度系数
     */
    POINT_SPEED("POINT_SPEED"),

    /**
     * 订单平台服务费折扣百分比
     */
    ORDER_SERVICE_FEE_DISCOUNT("ORDER_SERVICE_FEE_DISCOUNT"),

    /**
     * 有效退票全额退还平台服务费
     */
    REFUND_ALL_SERVICE_FEE("REFUND_ALL_SERVICE_FEE"),

    /**
     * 过期退票积分赔偿系数
     */
    OVERDUE_TICKET_COMPENSATION("OVERDUE_TICKET_COMPENSATION"),

    /**
     * 普通距离保证
     */
    DISTANCE_GUARANTEE_NORMAL("DISTANCE_GUARANTEE_NORMAL"),

    /**
     * 增强距离保证
     */
    DISTANCE_GUARANTEE_PLUS("DISTANCE_GUARANTEE_PLUS"),

    /**
     * 赠送会员等级
     */
    PRESENT_MEMBER_LEVEL("PRESENT_MEMBER_LEVEL"),

    /**
     * 优先客服
     */
    CUSTOMER_SERVICE("CUSTOMER_SERVICE"),

    /**
     * 专属礼遇
     */
    VIP_TREATMENT("VIP_TREATMENT"),
}
