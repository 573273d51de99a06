// Stand-in for RongCloud's Conversation (io.rong.imlib.model): one row of the conversation list.
package io.rong.imlib.model;

public class Conversation {
    /**
     * Only three of the SDK's conversation types exist here; the real enum also has chat room,
     * customer service and others.
     */
    public enum ConversationType {
        PRIVATE, GROUP, SYSTEM
    }

    private ConversationType conversationType;
    private String targetId;
    private String conversationTitle;
    private MessageContent latestMessage;
    private long receivedTime;
    private int unreadMessageCount;

    public ConversationType getConversationType() { return conversationType; }
    public void setConversationType(ConversationType type) { conversationType = type; }
    public String getTargetId() { return targetId; }
    public void setTargetId(String targetId) { this.targetId = targetId; }
    public String getConversationTitle() { return conversationTitle; }
    public void setConversationTitle(String title) { conversationTitle = title; }
    public MessageContent getLatestMessage() { return latestMessage; }
    public void setLatestMessage(MessageContent message) { latestMessage = message; }
    public long getReceivedTime() { return receivedTime; }
    public void setReceivedTime(long time) { receivedTime = time; }
    public int getUnreadMessageCount() { return unreadMessageCount; }
    public void setUnreadMessageCount(int count) { unreadMessageCount = count; }
}
