/*
 * Holds the event-name strings passed to tracking calls, one per user action: submitting feedback,
 * success or failure for each payment channel, buying from the detail page and going from order to
 * payment.
 */
package com.weltavan.niumowang.app.track;

public class DataEventName {

    /**
     * 意见反馈提交
     */
    public static final String FEEDBACK_COMMIT = "feedback_commit";
    /**
     * 微信支付成功
     */
    public static final String PAYMENT_WEIXIN_SUCCESS = "payment_weixin_success";
    /**
     * 微信支付失败
     */
    public static final String PAYMENT_WEIXIN_FAILURE = "payment_weixin_failure";
    /**
     * 支付宝支付成功
     */
    public static final String PAYMENT_ALIPAY_SUCCESS = "payment_alipay_success";
    /**
     * 支付宝支付失败
     */
    public static final String PAYMENT_ALIPAY_FAILURE = "payment_alipay_failure";
    /**
     * 详情页购票
     */
    public static final String BUY_CLICK_NEXT = "buy_click_next";
    /**
     * 下单到付款
     */
    public static final String CLICK_ORDER_TO_PAYMENT = "click_order_to_payment";
}
