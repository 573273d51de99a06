package com.weltavan.android.libnet;

import com.weltavan.android.libnet.util.NmwNetLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the start time of each request in flight and logs how long it took when it ends.
 */
public class RequestMonitor {
    public static final String TAG = "RequestMonitor";
    private static final RequestMonitor INSTANCE = new RequestMonitor();
    private final Map<NetRequestVo, Long> startTimes = new ConcurrentHashMap<>();

    public static RequestMonitor getInstance() {
        return INSTANCE;
    }

    public void startRequest(NetRequestVo request) {
        startTimes.put(request, System.currentTimeMillis());
    }

    void endRequest(NetRequestVo request) {
        Long start = startTimes.remove(request);
        if (start != null) {
            NmwNetLog.d(TAG, request.url + " took " + (System.currentTimeMillis() - start) + "ms");
        }
    }
}
