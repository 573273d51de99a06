/*
 * Routes a finished request: each handler first attaches the request to the response and stops its
 * timing in RequestMonitor, then either passes a session-expired answer to the shared refresh
 * handler or calls the listener.
 */
package com.weltavan.android.libnet;

/**
 * Hands finished requests to their listeners. A body saying the session expired (1005) first goes
 * to the session refresh, which resends the request or fails it.
 */
public class NMWResponseManager {
    public static final int SESSION_EXPIRED = 1005;

    public void handleSuccessResponse(NetRequestVo netRequestVo, NMWResponse response) {
        response.setRequestVo(netRequestVo);
        RequestMonitor.getInstance().endRequest(netRequestVo);
        // A 1005 code never reaches the listener here; the refresh handler decides what happens to
        // the request next.
        if (response.getStatusCode() == SESSION_EXPIRED) {
            netRequestVo.addMarker("session expired");
            NetLibManager.getInstance().refreshSessionHandler.refreshSession(netRequestVo, response);
            return;
        }
        netRequestVo.addMarker("success");
        if (netRequestVo.listener != null) {
            netRequestVo.listener.onSuccess(response.getStatusCode(), response);
        }
    }

    public void handleFailureResponse(NetRequestVo netRequestVo, NMWResponse response) {
        response.setRequestVo(netRequestVo);
        RequestMonitor.getInstance().endRequest(netRequestVo);
        netRequestVo.addMarker("failure " + response.getStatusCode());
        deliveryFailureResponse(netRequestVo, response);
    }

    /**
     * Static, so it can deliver failures without an instance; with no listener the result is
     * dropped.
     */
    public static void deliveryFailureResponse(NetRequestVo netRequestVo, NMWResponse response) {
        if (netRequestVo.listener != null) {
            netRequestVo.listener.onFailure(response.getStatusCode(), response);
        }
    }
}
