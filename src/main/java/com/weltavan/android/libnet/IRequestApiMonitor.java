package com.weltavan.android.libnet;

/**
 * Told when an API request starts and ends.
 */
public interface IRequestApiMonitor {

    void requestStart(String requestOID, String url, int method, NetRequestParams netRequestParams);

    void requestEnd(String requestOID, boolean requestSuccess, int businessCode);
}
