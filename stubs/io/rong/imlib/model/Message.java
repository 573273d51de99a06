// Stand-in for RongCloud's Message (io.rong.imlib.model): a payload addressed to a conversation.
package io.rong.imlib.model;

public class Message {
    /**
     * The SDK's SentStatus also has received, read, destroyed and canceled states.
     */
    public enum SentStatus {
        SENDING, FAILED, SENT
    }

    private final String targetId;
    private final Conversation.ConversationType conversationType;
    private final MessageContent content;

    private Message(String targetId, Conversation.ConversationType conversationType, MessageContent content) {
        this.targetId = targetId;
        this.conversationType = conversationType;
        this.content = content;
    }

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        return new Message(targetId, type, content);
    }

    public String getTargetId() { return targetId; }
    public Conversation.ConversationType getConversationType() { return conversationType; }
    public MessageContent getContent() { return content; }
}
