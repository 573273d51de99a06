package com.weltavan.android.libnet.volley;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request counts by HTTP status code.
 */
public class NetMonitorEn {
    public final Map<Integer, Integer> statusCodeMap = new LinkedHashMap<>();
}
