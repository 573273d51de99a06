/*
 * Serializable model of one order as the API returns it: three nullable sections (base info,
 * fulfillment info and remaining fields), the verification-code flag and texts for framed-entry
 * tickets, and the card version as a string. It holds data only, through plain getters and setters
 * with no checks. Java serialization requires every nested type stored here to be serializable
 * too, or writing it out fails.
 */
package com.weltavan.niumowang.app.entity.api;

import androidx.annotation.Nullable;

import java.io.Serializable;

public class OrderBaseEn implements Serializable {
    /**
     * A primitive, so it reads false whenever the data never set it.
     */
    private boolean needMsgCode; //画框入场的票是否需要验票码
    @Nullable
    private String needMsgCodeText; //画框入场的票，验票码文案
    @Nullable
    private String needMsgCodeHighlight; //画框入场的票，验票码高亮文案
    /**
     * Kept as a raw string; nothing here maps it to OrderCardVersionEnum, so any value, including
     * null, is stored as is.
     */
    @Nullable
    private String orderCardVersion; //订单卡片版本

    @Nullable
    private OrderBaseInfo orderBaseInfo;//订单基础信息实体类

    @Nullable
    private OrderFulfillmentInfo orderFulfillmentInfo;//履约主体信息

    //订单剩余参数实体类
    @Nullable
    private OrderEn orderExcessInfo;

    public boolean isNeedMsgCode() {
        return needMsgCode;
    }

    public void setNeedMsgCode(boolean needMsgCode) {
        this.needMsgCode = needMsgCode;
    }

    @Nullable
    public String getNeedMsgCodeText() {
        return needMsgCodeText;
    }

    public void setNeedMsgCodeText(@Nullable String needMsgCodeText) {
        this.needMsgCodeText = needMsgCodeText;
    }

    @Nullable
    public String getNeedMsgCodeHighlight() {
        return needMsgCodeHighlight;
    }

    public void setNeedMsgCodeHighlight(@Nullable String needMsgCodeHighlight) {
        this.needMsgCodeHighlight = needMsgCodeHighlight;
    }

    @Nullable
    public String getOrderCardVersion() {
        return orderCardVersion;
    }

    public void setOrderCardVersion(@Nullable String orderCardVersion) {
        this.orderCardVersion = orderCardVersion;
    }

    @Nullable
    public OrderBaseInfo getOrderBaseInfo() {
        return orderBaseInfo;
    }

    public void setOrderBaseInfo(@Nullable OrderBaseInfo orderBaseInfo) {
        this.orderBaseInfo = orderBaseInfo;
    }

    @Nullable
    public OrderFulfillmentInfo getOrderFulfillmentInfo() {
        return orderFulfillmentInfo;
    }

    public void setOrderFulfillmentInfo(@Nullable OrderFulfillmentInfo orderFulfillmentInfo) {
        this.orderFulfillmentInfo = orderFulfillmentInfo;
    }

    @Nullable
    public OrderEn getOrderExcessInfo() {
        return orderExcessInfo;
    }

    public void setOrderExcessInfo(@Nullable OrderEn orderExcessInfo) {
        this.orderExcessInfo = orderExcessInfo;
    }
}
