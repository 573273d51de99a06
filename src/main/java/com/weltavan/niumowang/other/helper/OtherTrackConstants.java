/*
 * Defines one shared string constant, named for the coupon-list entrance in tracking.
 */
package com.weltavan.niumowang.other.helper;

public class OtherTrackConstants {
    public static final String SHOW_ENTRANCE_USER_COUPON_LIST = "使用优惠券";
}
