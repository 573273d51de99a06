/*
 * Parses any reply body into an NMWResponse for requests whose URL and method the caller chooses.
 * Cookie saving, headers, monitoring and listener delivery come from NMWWrapperRequest, whose
 * final parseNetworkResponse calls _parseNetworkResponse.
 */
package com.weltavan.android.libnet.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.weltavan.android.libnet.NMWResponse;
import com.weltavan.android.libnet.NMWStringResponse;
import com.weltavan.android.libnet.ResponseParseManager;

import java.io.UnsupportedEncodingException;

/**
 * 可以指定任意URL的request
 */

public class NMWResponseRequest extends NMWWrapperRequest {

    public static final String TAG = "NMWResponseRequest";

    /**
     * Method 0 is Volley's Request.Method.GET.
     */
    public NMWResponseRequest(String url, Response.Listener<NMWResponse> listener, Response.ErrorListener errorListener) {
        this(0, url, listener, errorListener);
    }

    public NMWResponseRequest(int method, String url, Response.Listener<NMWResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    protected Response<NMWResponse> _parseNetworkResponse(NetworkResponse response) {

        String data;
        try {
            // Decodes with the charset from the response headers, or with the platform default if
            // that name is unsupported.
            data = new String(response.data, com.android.volley.toolbox.HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            data = new String(response.data);
        }

        NMWResponse nmwResponse;
        // If the parser or setResponse throws, the result is an NMWStringResponse of the raw text,
        // so rejected bodies still arrive as successes.
        try {
            nmwResponse = ResponseParseManager.getInstance().parse(data);
            nmwResponse.setResponse(data);
        } catch (Exception e) {
            nmwResponse = new NMWStringResponse(data);
        }
        nmwResponse.setHeaders(response.headers);

        return Response.success(nmwResponse,
                com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(response));
    }
}
