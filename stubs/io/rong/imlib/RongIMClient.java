// Stand-in for RongCloud's RongIMClient (io.rong.imlib): its error codes, result callback and connection states.
package io.rong.imlib;

public class RongIMClient {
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
