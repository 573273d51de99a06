package com.weltavan.android.libnet;

import java.util.Map;

/**
 * What a NetResponseListener receives: the body text, the response headers and the request it
 * answers. Subclasses that parse the body (the app's BaseDataEn) give its own status code and
 * comments; here they are the code and text the response was made with.
 */
public class NMWResponse {
    private String response;
    private int statusCode;
    private Map<String, String> headers;
    private NetRequestVo requestVo;
    private boolean requestCanceled;

    public NMWResponse() {
    }

    protected NMWResponse(String response, int statusCode) {
        this.response = response;
        this.statusCode = statusCode;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getComments() {
        return response;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public NetRequestVo getRequestVo() {
        return requestVo;
    }

    public void setRequestVo(NetRequestVo requestVo) {
        this.requestVo = requestVo;
    }

    public void setRequestCanceled(boolean requestCanceled) {
        this.requestCanceled = requestCanceled;
    }
}
