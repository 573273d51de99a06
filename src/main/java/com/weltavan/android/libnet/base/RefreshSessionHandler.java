/*
 * Holds requests that failed with an expired session, runs one refresh request at a time, and then
 * resends or fails every waiting request. refreshSession adds the request to waitingHandleList and
 * starts sendRefreshSessionRequest only when isRunningRefreshSession is false, so requests that
 * arrive during a refresh share its outcome. On a 200 reply the cookies are saved, the
 * IRefreshSessionRequestUrl callback is notified, and refreshSessionSuccess resends each waiting
 * request up to REFRESH_MAX_COUNT times. Any other outcome delivers failure responses to all of
 * them. Call setRefreshSessionRequest or setRefreshSessionRequestUrl before any refresh.
 */
package com.weltavan.android.libnet.base;

import androidx.annotation.NonNull;

import com.android.volley.i;
import com.android.volley.toolbox.h;
import com.weltavan.android.libnet.IRefreshSessionRequestUrl;
import com.weltavan.android.libnet.NMWResponse;
import com.weltavan.android.libnet.NMWResponseManager;
import com.weltavan.android.libnet.NMWStringResponse;
import com.weltavan.android.libnet.NetClient;
import com.weltavan.android.libnet.NetLibManager;
import com.weltavan.android.libnet.NetRequestVo;
import com.weltavan.android.libnet.NetResponseListener;
import com.weltavan.android.libnet.RefreshSessionRequest;
import com.weltavan.module.utils.java.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 请求刷新时，先操作一个Request，该Request保存的URL由调用者决定
 */

public class RefreshSessionHandler {
    /**
     * Set before the refresh is sent and cleared on every completion path, including the empty-URL
     * return, so a later expiry can start a new refresh.
     */
    private boolean isRunningRefreshSession;

    private final List<NetRequestVo> waitingHandleList = new ArrayList<>();

    private void handleRefreshSession() {
        isRunningRefreshSession = true;
        sendRefreshSessionRequest();
    }

    /**
     * Each waiting request gets its own failure response with a fixed message and the given status
     * code, and then the list is emptied so none is answered twice.
     */
    private void refreshSessionFailure(int httpStatusCode) {
        if (!waitingHandleList.isEmpty()) {
            for (NetRequestVo netRequestVo : waitingHandleList) {
                netRequestVo.addMarker("refresh session failure");
                NMWResponse response = new NMWStringResponse("session expired, refresh session failure.", httpStatusCode);
                response.setRequestVo(netRequestVo);
                NMWResponseManager.deliveryFailureResponse(netRequestVo, response);
            }
        }
        waitingHandleList.clear();
    }

    private synchronized void refreshSessionSuccess() {
        if (!waitingHandleList.isEmpty()) {
            NetClient netClient = NetLibManager.getNetClientInstance();
            // The refresh request is passed to setRequestHeader before resending, just as
            // sendRefreshSessionRequest does before the refresh call.
            if (refreshSessionRequest != null) {
                netClient.setRequestHeader(refreshSessionRequest);
            }
            for (NetRequestVo netRequestVo : waitingHandleList) {
                //刷新session
                if (REFRESH_MAX_COUNT > netRequestVo.refreshSessionCount) {
                    netRequestVo.refreshSessionCount++;
                    netRequestVo.addMarker("refresh session success");
                    netClient.sendRequest(netRequestVo);
                } else {
                    netRequestVo.addMarker("refresh session overlay max count:" + netRequestVo.refreshSessionCount);
                    NMWResponse response = new NMWStringResponse("session expired,refresh session failure. " + netRequestVo.refreshSessionCount + " overlay max count " + REFRESH_MAX_COUNT, 1006);
                    response.setRequestVo(netRequestVo);
                    NMWResponseManager.deliveryFailureResponse(netRequestVo, response);
                }
            }
        }
        waitingHandleList.clear();
    }


    private void sendRefreshSessionRequest() {
        NetClient netClient = NetLibManager.getNetClientInstance();

        if (refreshSessionRequest != null) {
            netClient.setRequestHeader(refreshSessionRequest);
        }
        // refreshSession only gets here when at least one of the two fields is set, and
        // setRefreshSessionRequest stores the same object as the URL source.
        String reqUrl = refreshSessionRequestUrl.generateRequestUrl();
        // An empty URL ends the refresh at once: every waiting request fails with code 1006, and
        // the running flag is cleared so the next expiry can try again.
        if (StringUtils.isEmpty(reqUrl)) {
            refreshSessionFailure(1006);
            isRunningRefreshSession = false;
            return;
        }
        netClient.get(reqUrl, new NetResponseListener() {
            @Override
            public void onFailure(int httpStatusCode, NMWResponse errorResponse) {
                refreshSessionFailure(httpStatusCode);
                isRunningRefreshSession = false;
            }


            @Override
            public void onSuccess(int statusCode, NMWResponse netResponse) {
                // Only status 200 counts as success. Any other code that arrives through onSuccess
                // still fails the whole list with that code.
                if (statusCode == 200) {
                    String cookieString = h.parseCookies(netResponse.getHeaders());
                    if (cookieString != null && i.get() != null) {
                        i.get().saveCookies(cookieString);
                    }
                    // The callback runs before the waiting requests are resent, so whatever it
                    // takes from the refresh reply is in place for them.
                    refreshSessionRequestUrl.refreshSessionSuccess(netResponse);
                    refreshSessionSuccess();
                } else {
                    refreshSessionFailure(statusCode);
                }
                isRunningRefreshSession = false;
            }
        });
    }

    /**
     * 处理session过期
     */
    public void refreshSession(@NonNull NetRequestVo netRequestVo, NMWResponse errorResponse) {
        // With neither field set no refresh is possible, so the original error is delivered
        // directly and the request is not queued.
        if (refreshSessionRequestUrl == null && refreshSessionRequest == null) {
            netRequestVo.addMarker("refreshSession url is null,so don't refresh");
            NMWResponseManager.deliveryFailureResponse(netRequestVo, errorResponse);
            return;
        }
        waitingHandleList.add(netRequestVo);
        netRequestVo.addMarker("put sessionHandler,and wait refresh session");
        // Only the first expired request starts a refresh; later ones wait in the list for its
        // result.
        if (!isRunningRefreshSession) {
            handleRefreshSession();
        }
    }

    public static final int REFRESH_MAX_COUNT = 2;

    RefreshSessionRequest refreshSessionRequest;
    IRefreshSessionRequestUrl refreshSessionRequestUrl;

    public void setRefreshSessionRequest(RefreshSessionRequest refreshSessionRequest) {
        this.refreshSessionRequest = refreshSessionRequest;
        setRefreshSessionRequestUrl(refreshSessionRequest);
    }

    public void setRefreshSessionRequestUrl(IRefreshSessionRequestUrl refreshSessionRequestUrl) {
        this.refreshSessionRequestUrl = refreshSessionRequestUrl;
    }

    /**
     * Sends a standalone refresh to the caller's listener without touching the waiting list or the
     * running flag, so it can overlap a queued refresh. refreshSessionRequestUrl must already be
     * set.
     */
    public void refreshSession(NetResponseListener netResponseListener) {
        NetClient netClient = NetLibManager.getNetClientInstance();
        if (refreshSessionRequest != null) {
            netClient.setRequestHeader(refreshSessionRequest);
        }
        String reqUrl = refreshSessionRequestUrl.generateRequestUrl();
        netClient.get(reqUrl, netResponseListener);
    }
}
