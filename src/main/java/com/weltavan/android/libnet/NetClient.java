package com.weltavan.android.libnet;

import java.util.Map;

/**
 * Sends requests and hands their results to NetResponseListeners.
 */
public interface NetClient {

    void get(String url, NetResponseListener listener);

    void post(String url, NetRequestParams requestParams, NetResponseListener listener);

    void put(String url, NetRequestParams requestParams, NetResponseListener listener);

    void delete(String url, NetRequestParams requestParams, NetResponseListener listener);

    void cancelAll(String tag);

    void sendRequest(NetRequestVo request);

    /**
     * Headers asked for each time a request is sent.
     */
    void setRequestHeader(RequestHeader requestHeader);

    interface RequestHeader {
        Map<String, String> getHeaders();
    }
}
