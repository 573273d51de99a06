package com.weltavan.niumowang.app.event;

/**
 * A result sent back to the React Native page under eventName (a comment edited, a bank
 * chosen); ReactNativeActivity forwards id, bankName and result to JS.
 */
public class MessageEvent {
    private final String eventName;
    private String id;
    private String bankName;
    private boolean result;

    public MessageEvent(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
