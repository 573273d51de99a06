package com.weltavan.android.trackdata.channel;

import java.util.Map;

/**
 * The app's install channel and the extra key/values packed with it (both may be absent).
 */
public class NMWChannelInfo {
    private final String channel;
    private final Map<String, String> extraInfo;

    public NMWChannelInfo(String channel, Map<String, String> extraInfo) {
        this.channel = channel;
        this.extraInfo = extraInfo;
    }

    public String getChannel() {
        return channel;
    }

    public Map<String, String> getExtraInfo() {
        return extraInfo;
    }
}
