package com.jaltebex.android.libpay;

/**
 * 支付配置
 * 
 */
public class LibPayConfig {
}
