// Stand-in for ByteDance AppLog's UriConfig (com.bytedance.applog): where reports would be sent.
package com.bytedance.applog;

public class UriConfig {
    private final String mDomain;
    private final String[] mSendUris;

    private UriConfig(String domain, String[] sendUris) {
        mDomain = domain;
        mSendUris = sendUris;
    }

    public static UriConfig createByDomain(String domain, String[] sendUris) {
        return new UriConfig(domain, sendUris);
    }
}
