package com.weltavan.android.libnet;

/**
 * A failed HTTP exchange: the error body (or a no-network message) and the HTTP status code, or
 * -1000 when no response came back.
 */
public class NMWHttpErrorResponse extends NMWResponse {

    public NMWHttpErrorResponse(String response, int statusCode) {
        super(response, statusCode);
    }
}
