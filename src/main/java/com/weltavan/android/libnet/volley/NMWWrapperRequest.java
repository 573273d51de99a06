/*
 * Base Volley request for NMWResponse results. It handles cookies, headers, monitoring and
 * listener delivery, and leaves body parsing to subclasses through _parseNetworkResponse. Each
 * reply or error first has its headers passed to h.parseCookies, with any result saved through
 * i.get(), and is then recorded with NMWNetMonitorManager. parseNetworkResponse is final, so
 * subclasses cannot skip these steps. cancel clears the listener under mLock and deliverResponse
 * reads it under the same lock, so a response delivered after cancel reaches no listener.
 */
package com.weltavan.android.libnet.volley;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;
import com.android.volley.i;
import com.android.volley.Response;
import com.weltavan.android.libnet.NMWResponse;
import com.weltavan.android.libnet.util.NmwNetLog;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public abstract class NMWWrapperRequest extends Request<NMWResponse> {


    public static final String TAG = "NMWWrapperRequest";

    /**
     * Guards mListener between cancel and deliverResponse.
     */
    private final Object mLock = new Object();

    String requestID = null;

    public NMWWrapperRequest(int method, String url, Response.Listener<NMWResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
        // Each instance gets a new random UUID string.
        requestID = UUID.randomUUID().toString();
    }

    @GuardedBy("mLock")
    @Nullable
    private Response.Listener<NMWResponse> mListener;

    @Override
    public void cancel() {
        // Volley's own cancel runs first, and only then is the listener dropped.
        super.cancel();
        synchronized (mLock) {
            mListener = null;
        }
    }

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


    private boolean isPutTSessionID = true;

    /**
     * Replaces any earlier map; passing null removes the caller's headers.
     */
    public void addHeaders(@Nullable Map<String, String> headers) {
        this.requestHeaders = headers;
    }

    Map<String, String> requestHeaders = null;

    @Override
    public Map<String, String> getHeaders() {
        // Entries from i.get() go in first and requestHeaders last, so caller values win on the
        // same key. unPutTSessionID skips only the putTSessionIdIn step.
        Map<String, String> headers = new HashMap<>();
        if (i.get() != null) {
            i cookieManager = i.get();
            cookieManager.addCookies(headers);
            if (isPutTSessionID) {
                cookieManager.putTSessionIdIn(headers);
            }
            cookieManager.putHeadersIn(headers);
        }
        if (requestHeaders != null) {
            headers.putAll(requestHeaders);
        }

        if (NmwNetLog.isDebug) {
            NmwNetLog.d(TAG, "tsessionid=" + headers.get("tsessionid"));
        }
        return headers;
    }

    /**
     * headers may be null when an error carries no response. A non-null result from h.parseCookies
     * is saved only when i.get() returns something.
     */
    private void handleCookies(Map<String, String> responseHeaders) {
        String cookeStr = com.android.volley.toolbox.h.parseCookies(responseHeaders);
        if (cookeStr != null && i.get() != null) {
            i cookieManager = i.get();
            cookieManager.saveCookies(cookeStr);
        }
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        // An error without a network response passes null headers to handleCookies.
        NetworkResponse response = volleyError != null ? volleyError.networkResponse : null;
        handleCookies(response != null ? response.headers : null);

        NMWNetMonitorManager.putMonitor(getFromVolleyError(volleyError));
        return super.parseNetworkError(volleyError);
    }


    /**
     * 子类可以处理不同的返回格式，也可以复写{@link #_parseNetworkResponse(h)}方法
     *
     * @param response from the request
     */
    @Override
    protected final Response<NMWResponse> parseNetworkResponse(NetworkResponse response) {

        // Cookies are saved before the reply is monitored and parsed, so they are stored whatever
        // the subclass does with the body.
        handleCookies(response.headers);
        NMWNetMonitorManager.putMonitor(getFromNetworkResponse(response));
        return _parseNetworkResponse(response);
    }

    protected abstract Response<NMWResponse> _parseNetworkResponse(NetworkResponse response);

    public void unPutTSessionID() {
        this.isPutTSessionID = false;
    }

    @Override
    protected void deliverResponse(NMWResponse response) {
        // The cancellation flag is set even when no listener will receive the response.
        response.setRequestCanceled(isCanceled());
        Response.Listener<NMWResponse> listener;
        synchronized (mLock) {
            listener = mListener;
        }
        // mListener is null after cancel, so the response is then dropped silently.
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // Errors go to the error listener given to the constructor, through Volley's default
        // delivery.
        super.deliverError(error);
    }
}
