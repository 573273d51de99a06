package com.weltavan.android.libnet;

/**
 * Turns a response body into the response object listeners receive.
 */
public interface IResponseDataParser {
    NMWResponse parseData(String responseData);
}
