/*
 * Times network requests by their OID. requestStart stores a record with the start time in a map,
 * and requestEnd stamps the end time. For failed requests only, requestEnd sends the URL, elapsed
 * time and business code to tracking, then drops the record. The map is a plain HashMap with no
 * locking of its own.
 */
package com.weltavan.niumowang.app.minitor;

import android.content.Context;

import com.weltavan.android.libnet.IRequestApiMonitor;
import com.weltavan.android.libnet.NetRequestParams;
import com.weltavan.android.trackdata.NMWTrackDataApi;

import java.util.HashMap;
import java.util.Map;

public class NMWRequestApiMonitor implements IRequestApiMonitor {

    Map<String, ApiRequest> monitorMap = new HashMap<>();
    Context context;

    public NMWRequestApiMonitor(Context context) {
        this.context = context;
    }

    @Override
    public void requestEnd(String requestOID, boolean requestSuccess, int businessCode) {

        // An end with no matching start (an unknown or already ended OID) gets no timing and no
        // tracking, but the remove below still runs.
        ApiRequest apiRequest = monitorMap.get(requestOID);
        if (apiRequest != null) {
            apiRequest.endTime = System.currentTimeMillis();
        }
        if (!requestSuccess) {
            if (apiRequest != null) {
                NMWTrackDataApi.trackApi(context, apiRequest.getUrl(), apiRequest.getUsedTime(), businessCode);
            }
        }

        // Removing in every case keeps finished requests from piling up in the map.
        monitorMap.remove(requestOID);
    }

    @Override
    public void requestStart(String requestOID, String url, int method, NetRequestParams netRequestParams) {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.requestOID = requestOID;
        apiRequest.method = method;
        apiRequest.url = url;
        apiRequest.netRequestParams = netRequestParams;
        apiRequest.startTime = System.currentTimeMillis();
        monitorMap.put(requestOID, apiRequest);
    }

    public class ApiRequest {
        String url;
        String requestOID;
        int method;
        NetRequestParams netRequestParams;

        long startTime;
        long endTime;

        public int getMethod() {
            return method;
        }

        public NetRequestParams getNetRequestParams() {
            return netRequestParams;
        }

        public String getRequestOID() {
            return requestOID;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Milliseconds; before requestEnd sets endTime this is 0 minus startTime, so it is
         * negative.
         */
        public long getUsedTime() {
            return endTime - startTime;
        }
    }
}
