package com.weltavan.niumowang.app.entity;

/**
 * description: 订单卡片版本选择
 */
public enum OrderCardVersionEnum {
    /**
     * OrderBaseEn stores the card version as a nullable String, not as this enum.
     */
    V1,//原老版本
    V2;//新版本
}
