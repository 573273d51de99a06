/*
 * Serializable carrier of order data for a jump: show, venue and session names, an operation code,
 * an order id, a jump URL, and whether a message code is needed, together with its text and
 * highlight. The fields carry no nullability annotations, but every object field starts null and
 * needMsgCode starts false.
 */
package com.weltavan.niumowang.app.entity.api;

import java.io.Serializable;

public class OrderFulfillmentRouterData implements Serializable {
    private String showName;
    private String venueName;
    private String sessionName;
    private String operationCode;
    private String orderId;
    /**
     * Stored exactly as given, with no URL check.
     */
    private String jumpUrl;
    /**
     * Defaults to false, so an instance that never calls setNeedMsgCode reports that no code is
     * needed.
     */
    private boolean needMsgCode;
    /**
     * The highlight and text strings are independent of the flag; they can be set while
     * needMsgCode is false.
     */
    private String needMsgCodeHighlight;
    private String needMsgCodeText;

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getNeedMsgCodeHighlight() {
        return needMsgCodeHighlight;
    }

    public String getNeedMsgCodeText() {
        return needMsgCodeText;
    }

    public String getOperationCode() {
        return operationCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSessionName() {
        return sessionName;
    }

    public String getShowName() {
        return showName;
    }

    public String getVenueName() {
        return venueName;
    }

    public boolean isNeedMsgCode() {
        return needMsgCode;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setNeedMsgCode(boolean needMsgCode) {
        this.needMsgCode = needMsgCode;
    }

    public void setNeedMsgCodeHighlight(String needMsgCodeHighlight) {
        this.needMsgCodeHighlight = needMsgCodeHighlight;
    }

    public void setNeedMsgCodeText(String needMsgCodeText) {
        this.needMsgCodeText = needMsgCodeText;
    }

    public void setOperationCode(String operationCode) {
        this.operationCode = operationCode;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }


    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }
}
