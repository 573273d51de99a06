package com.weltavan.android.libnet;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.weltavan.android.libnet.base.NMWIpManager;
import com.weltavan.android.libnet.util.NmwNetLog;
import com.weltavan.android.libnet.volley.NMWJsonRequest;
import com.weltavan.android.libnet.volley.NMWResponseRequest;

import java.io.IOException;

/**
 * One request as the app asked for it: URL, Volley method, parameters and listener. It can be
 * sent again (after a session refresh) by making a new Volley request from it.
 */
public class NetRequestVo {
    public static final String TAG = "NetRequestVo";

    final String url;
    final int method;
    final NetRequestParams requestParams;
    final NetResponseListener listener;
    /**
     * How many times this request was resent after a session refresh.
     */
    public int refreshSessionCount;

    public NetRequestVo(String url, int method, NetRequestParams requestParams, NetResponseListener listener) {
        this.url = url;
        this.method = method;
        this.requestParams = requestParams;
        this.listener = listener;
    }

    public String getUrl() {
        return url;
    }

    public void addMarker(String marker) {
        NmwNetLog.d(TAG, marker + ": " + url);
    }

    /**
     * A JSON body goes out as an NMWJsonRequest, anything else as an NMWResponseRequest carrying
     * the form (or multipart) body. The URL's host may be switched by NMWIpManager.
     */
    public Request<NMWResponse> createNmwResponseRequest(Response.Listener<NMWResponse> responseListener, Response.ErrorListener errorListener) {
        String realUrl = NMWIpManager.getIpManager().getRealRequestUrl(url);
        if (requestParams != null && requestParams.getJsonParams() != null) {
            return new NMWJsonRequest(method, realUrl, requestParams.getJsonParams(), responseListener, errorListener);
        }
        return new NMWResponseRequest(method, realUrl, responseListener, errorListener) {
            @Override
            public String getBodyContentType() {
                return requestParams != null ? requestParams.getBodyContentType() : super.getBodyContentType();
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                if (requestParams == null) {
                    return super.getBody();
                }
                try {
                    return requestParams.getBody();
                } catch (IOException e) {
                    // Volley's dispatcher delivers this to the error listener.
                    throw new IllegalStateException("request body not readable", e);
                }
            }
        };
    }
}
