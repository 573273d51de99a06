/*
 * Sends a JSON body through Volley and turns the reply text into an NMWResponse. getHeaders builds
 * the headers for each request from i.get() first and then from the caller's map.
 * parseNetworkResponse and parseNetworkError each record a RequestMonitorEn with
 * NMWNetMonitorManager before going on. deliverResponse marks whether the request was cancelled
 * before passing the result to the superclass.
 */
package com.weltavan.android.libnet.volley;

import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;
import com.android.volley.i;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonRequest;
import com.weltavan.android.libnet.NMWResponse;
import com.weltavan.android.libnet.NMWStringResponse;
import com.weltavan.android.libnet.ResponseParseManager;
import com.weltavan.android.libnet.util.NmwNetLog;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class NMWJsonRequest extends JsonRequest<NMWResponse> {


    public NMWJsonRequest(int method, String url, String requestBody,
                          Response.Listener<NMWResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, requestBody, listener, errorListener);
    }

    /**
     * Records the URL, status, body length and network time of a reply; response.data must not be
     * null because its length is read directly.
     */
    private RequestMonitorEn getFromNetworkResponse(NetworkResponse response) {
        RequestMonitorEn requestMonitorEn = new RequestMonitorEn();
        requestMonitorEn.requestUrl = getUrl();
        requestMonitorEn.statusCode = response.statusCode;
        requestMonitorEn.responseLength = response.data.length;
        requestMonitorEn.networkTimeMs = response.networkTimeMs;
        return requestMonitorEn;
    }

    /**
     * A status code of -1 and a length of 0 mark an error that has no network response attached.
     */
    private RequestMonitorEn getFromVolleyError(VolleyError error) {
        NetworkResponse response = error != null ? error.networkResponse : null;
        RequestMonitorEn requestMonitorEn = new RequestMonitorEn();
        requestMonitorEn.requestUrl = getUrl();
        requestMonitorEn.statusCode = (response != null ? response.statusCode : -1);
        requestMonitorEn.exceptionName = error.getMessage();

        long responseLength = 0;
        if (response != null && response.data != null) {
            responseLength = response.data.length;
        }
        requestMonitorEn.responseLength = responseLength;
        requestMonitorEn.networkTimeMs = error.getNetworkTimeMs();
        return requestMonitorEn;
    }


    public static final String TAG = "NMWJsonRequest";

    private boolean isPutTSessionID = true;

    /**
     * Replaces any map set earlier rather than merging with it.
     */
    public void addHeaders(Map<String, String> headers) {
        requestHeaders = headers;
    }

    Map<String, String> requestHeaders = null;

    @Override
    public Map<String, String> getHeaders() {
        // A fresh map is built on each call. Entries from i.get() go in first and requestHeaders
        // last, so a caller header with the same key overrides them.
        Map<String, String> headers = new HashMap<String, String>();
        if (i.get() != null) {
            i cookieManager = i.get();
            cookieManager.addCookies(headers);
            // unPutTSessionID turns this off; it skips only putTSessionIdIn, while cookies and the
            // other headers are still added.
            if (isPutTSessionID) {
                cookieManager.putTSessionIdIn(headers);
            }
            cookieManager.putHeadersIn(headers);
        }
        if (requestHeaders != null) {
            headers.putAll(requestHeaders);
        }

        // The "tsessionid" header is logged only when NmwNetLog.isDebug is set.
        if (NmwNetLog.isDebug) {
            NmwNetLog.d(TAG, "tsessionid=" + headers.get("tsessionid"));
        }
        return headers;
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        NMWNetMonitorManager.putMonitor(getFromVolleyError(volleyError));
        return super.parseNetworkError(volleyError);
    }

    @Override
    protected Response<NMWResponse> parseNetworkResponse(NetworkResponse response) {
        NMWNetMonitorManager.putMonitor(getFromNetworkResponse(response));

        // Decodes the body with the charset named in the response headers, or with the platform
        // default charset if that name is unsupported.
        String data;
        try {
            data = new String(response.data, com.android.volley.toolbox.HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            data = new String(response.data);
        }

        NMWResponse nmwResponse;
        // Any exception from the parser or from setResponse falls back to an NMWStringResponse
        // that holds the raw text, so a body the parser rejects still produces a successful
        // response.
        try {
            nmwResponse = ResponseParseManager.getInstance().parse(data);
            nmwResponse.setResponse(data);
        } catch (Exception e) {
            nmwResponse = new NMWStringResponse(data);
        }
        nmwResponse.setHeaders(response.headers);

        // The cache entry from parseCacheHeaders lets Volley cache the reply according to its
        // headers.
        return Response.success(nmwResponse,
                com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(response));
    }

    public void unPutTSessionID() {
        this.isPutTSessionID = false;
    }

    @Override
    protected void deliverResponse(NMWResponse response) {
        // The cancellation state is recorded before the superclass delivers the response, so a
        // listener can tell when a reply arrived for a cancelled request.
        response.setRequestCanceled(isCanceled());
        super.deliverResponse(response);
    }
}
