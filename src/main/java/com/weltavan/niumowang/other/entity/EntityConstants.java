/*
 * Integer status codes compared against a coupon's status code: available, used and expired.
 */
package com.weltavan.niumowang.other.entity;

public interface EntityConstants {

    /**
     * 优惠券可用状态
     */
    int COUPON_AVALIBALE = 1;

    /**
     * 优惠券已使用状态
     */
    int COUPON_USED = 2;

    /**
     * 优惠券已过期状态
     */
    int COUPON_EXPRIED = 3;

}
