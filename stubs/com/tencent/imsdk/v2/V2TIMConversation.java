// Stand-in for Tencent IM's V2TIMConversation (com.tencent.imsdk.v2). Conversations come from the IM server, which
// is not reachable here, so none is ever made.
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;
    private String conversationID;
    private String groupID;
    private String showName;
    private String faceUrl;
    private int type;
    private int unreadCount;
    private boolean pinned;
    private V2TIMMessage lastMessage;

    public String getConversationID() { return conversationID; }
    public String getGroupID() { return groupID; }
    public String getShowName() { return showName; }
    public String getFaceUrl() { return faceUrl; }
    public int getType() { return type; }
    public int getUnreadCount() { return unreadCount; }
    public boolean isPinned() { return pinned; }
    public V2TIMMessage getLastMessage() { return lastMessage; }
}
