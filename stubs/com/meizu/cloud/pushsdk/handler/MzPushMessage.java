// Stand-in for Meizu push's MzPushMessage (com.meizu.cloud.pushsdk.handler).
package com.meizu.cloud.pushsdk.handler;

public class MzPushMessage {
    /**
     * Nothing sets these fields, so every value is null.
     */
    private String title;
    private String content;
    private String selfDefineContentString;

    public String getSelfDefineContentString() {
        return selfDefineContentString;
    }

    @Override
    public String toString() {
        return "MzPushMessage{title=" + title + ", content=" + content + ", selfDefineContentString=" + selfDefineContentString + "}";
    }
}
