package com.weltavan.android.libnet;

/**
 * Result of one request sent through a NetClient.
 */
public interface NetResponseListener<T extends NMWResponse> {

    void onSuccess(int statusCode, T response);

    void onFailure(int statusCode, T response);
}
