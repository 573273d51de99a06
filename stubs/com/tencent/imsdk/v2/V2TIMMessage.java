// Stand-in for Tencent IM's V2TIMMessage (com.tencent.imsdk.v2): the fields the app reads. Only custom messages are
// made here (V2TIMManager.createCustomMessage); nothing arrives from a server.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_ELEM_TYPE_LOCATION = 7;
    private int elemType;
    private V2TIMCustomElem customElem;
    private V2TIMTextElem textElem;
    private V2TIMOfflinePushInfo offlinePushInfo;
    private boolean self;
    private boolean read;
    private boolean excludedFromUnreadCount;
    private long timestamp;

    /**
     * Only custom messages are made here, so getTextElem and getOfflinePushInfo always return null
     * and isExcludedFromUnreadCount is always false.
     */
    V2TIMMessage(V2TIMCustomElem customElem, boolean self) {
        this.elemType = V2TIM_ELEM_TYPE_CUSTOM;
        this.customElem = customElem;
        this.self = self;
        this.read = self;
        this.timestamp = System.currentTimeMillis() / 1000;
    }

    public int getElemType() { return elemType; }
    public V2TIMCustomElem getCustomElem() { return customElem; }
    public V2TIMTextElem getTextElem() { return textElem; }
    public V2TIMOfflinePushInfo getOfflinePushInfo() { return offlinePushInfo; }
    public boolean isSelf() { return self; }
    public boolean isRead() { return read; }
    public boolean isExcludedFromUnreadCount() { return excludedFromUnreadCount; }
    /** Seconds since the epoch. */
    public long getTimestamp() { return timestamp; }
}
