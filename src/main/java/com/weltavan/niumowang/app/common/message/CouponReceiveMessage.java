package com.weltavan.niumowang.app.common.message;

/** * 领券通知的message */
@SuppressWarnings("unused")
public class CouponReceiveMessage {
}
