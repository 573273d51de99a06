package com.weltavan.android.libnet.volley;

/**
 * What one response (or error) told about its request.
 */
public class RequestMonitorEn {
    public String requestUrl;
    /**
     * -1 when the error had no response.
     */
    public int statusCode;
    public long responseLength;
    public long networkTimeMs;
    public String exceptionName;
}
