package com.weltavan.android.libnet;

/**
 * A response held as plain text: a body that did not parse (from a successful HTTP answer, so
 * code 200), or a message made on the client side with the code it stands for.
 */
public class NMWStringResponse extends NMWResponse {

    public NMWStringResponse(String response) {
        this(response, 200);
    }

    public NMWStringResponse(String response, int statusCode) {
        super(response, statusCode);
    }
}
