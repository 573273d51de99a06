package com.weltavan.android.libnet.volley;

import java.util.Map;

/**
 * Counts responses by status code: in total, and since the latest counts were last read.
 */
public class NMWNetMonitorManager {
    private static NetMonitorEn monitorEn = new NetMonitorEn();
    private static NetMonitorEn latestMonitorEn = new NetMonitorEn();

    public static synchronized void putMonitor(RequestMonitorEn requestMonitorEn) {
        count(monitorEn.statusCodeMap, requestMonitorEn.statusCode);
        count(latestMonitorEn.statusCodeMap, requestMonitorEn.statusCode);
    }

    public static synchronized NetMonitorEn getMonitorEn() {
        NetMonitorEn copy = new NetMonitorEn();
        copy.statusCodeMap.putAll(monitorEn.statusCodeMap);
        return copy;
    }

    /**
     * The counts since the previous call; counting starts afresh.
     */
    public static synchronized NetMonitorEn getLatestMonitorEn() {
        NetMonitorEn latest = latestMonitorEn;
        latestMonitorEn = new NetMonitorEn();
        return latest;
    }

    private static void count(Map<Integer, Integer> map, int statusCode) {
        Integer count = map.get(statusCode);
        map.put(statusCode, count == null ? 1 : count + 1);
    }
}
