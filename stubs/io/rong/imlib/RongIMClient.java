// Stand-in for RongCloud's RongIMClient (io.rong.imlib): its error codes, result callback and connection states,
// and the lookups of what is kept on this device. The client never connects, so no conversation or message is kept.
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** A page of the conversations of the given types kept on this device: none, as the client never connects. */
    public void getConversationListByPage(ResultCallback<List<Conversation>> callback, long timeStamp, int count,
                                          Conversation.ConversationType... types) {
        callback.onSuccess(new ArrayList<>());
    }

    /** The message kept on this device under this id: none (null), as the client never connects. */
    public void getMessage(int messageId, ResultCallback<Message> callback) {
        callback.onSuccess(null);
    }

    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        NETWORK_UNAVAILABLE(-3, "network unavailable; IM is not connected");

        private final int code;
        private final String message;

        ErrorCode(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() { return code; }
        public String getMessage() { return message; }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED, CONNECTING, UNCONNECTED
        }
    }
}
