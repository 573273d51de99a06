/*
 * Holds the library's shared state in one static instance: initlize must run before
 * getNetClientInstance returns a client (null until then), the parser set here is what
 * ResponseParseManager reads for every body, and the refresh handler is the one NMWResponseManager
 * passes expired sessions to.
 */
package com.weltavan.android.libnet;

import android.content.Context;

import com.android.volley.i;
import com.weltavan.android.libnet.base.NMWIpManager;
import com.weltavan.android.libnet.base.RefreshSessionHandler;
import com.weltavan.android.libnet.volley.NMWNetMonitorManager;
import com.weltavan.android.libnet.volley.NetMonitorEn;
import com.weltavan.android.libnet.volley.VolleyNetClient;

/**
 * Set-up of the network library: the shared client, the response parser, the API domain and the
 * session refresh. The session values (uuid, refresh token) are those saved in the session store.
 */
public class NetLibManager {
    private static final NetLibManager INSTANCE = new NetLibManager();
    /**
     * One response manager for all requests, made with the class rather than by initlize.
     */
    private static final NMWResponseManager RESPONSE_MANAGER = new NMWResponseManager();

    private NetClient netClient;
    /**
     * Package-visible so ResponseParseManager can read it; while null, ResponseParseManager.parse
     * throws.
     */
    IResponseDataParser responseDataParser;
    final RefreshSessionHandler refreshSessionHandler = new RefreshSessionHandler();

    public static NetLibManager getInstance() {
        return INSTANCE;
    }

    public static void initlize(Context context) {
        // Each call makes a new VolleyNetClient and replaces the previous one.
        INSTANCE.netClient = new VolleyNetClient(context);
    }

    public static NetClient getNetClientInstance() {
        return INSTANCE.netClient;
    }

    public static NMWResponseManager getResponseManager() {
        return RESPONSE_MANAGER;
    }

    public static String getServiceUuid() {
        return i.get().get("uuid");
    }

    public static String getRefreshToken() {
        return i.get().get("refreshToken");
    }

    public static NetMonitorEn getMonitorEn() {
        return NMWNetMonitorManager.getMonitorEn();
    }

    /**
     * Unlike getMonitorEn, this resets the counts it returns.
     */
    public static NetMonitorEn getLatestMonitorEn() {
        return NMWNetMonitorManager.getLatestMonitorEn();
    }

    public void setResponseDataParser(IResponseDataParser responseDataParser) {
        this.responseDataParser = responseDataParser;
    }

    /**
     * Both domains go to NMWIpManager, which rewrites request hosts in
     * NetRequestVo.createNmwResponseRequest.
     */
    public void setHttpRequestDomain(String mainDomain, String standbyDomain) {
        NMWIpManager.getIpManager().setMainDomain(mainDomain, standbyDomain);
    }

    public void setRefreshSessionRequestUrl(IRefreshSessionRequestUrl refreshSessionRequestUrl) {
        refreshSessionHandler.setRefreshSessionRequestUrl(refreshSessionRequestUrl);
    }
}
