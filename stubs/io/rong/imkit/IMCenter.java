// Stand-in for RongCloud IMKit's IMCenter (io.rong.imkit). The Rong IM server is not reachable here: the client
// stays unconnected and every send fails with NETWORK_UNAVAILABLE. Messages inserted on this device (not sent) are
// kept in memory per conversation.
package io.rong.imkit;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IMCenter {
    private static final IMCenter INSTANCE = new IMCenter();
    private final Map<String, List<Message>> inserted = new HashMap<>();

    public static IMCenter getInstance() {
        return INSTANCE;
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return RongIMClient.ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        if (callback != null) {
            callback.onError(message, RongIMClient.ErrorCode.NETWORK_UNAVAILABLE);
        }
    }

    public void sendMediaMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMediaMessageCallback callback) {
        sendMessage(message, pushContent, pushData, callback);
    }

    /** Keeps a message as sent by this user in the conversation, without sending it. */
    public synchronized void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                                   MessageContent content, long sentTime, RongIMClient.ResultCallback<Message> callback) {
        Message message = Message.obtain(targetId, type, content);
        List<Message> list = inserted.get(type + "/" + targetId);
        if (list == null) {
            list = new ArrayList<>();
            inserted.put(type + "/" + targetId, list);
        }
        list.add(message);
        if (callback != null) {
            callback.onSuccess(message);
        }
    }
}
