/*
 * Picks the domain that requests should use from an insertion-ordered set and rotates away from
 * domains reported unusable. getAvaliableIp caches the first entry in the set until
 * switchUnusableIp clears the cache for that domain. A reported domain moves to the end of the set
 * and its report count rises. Once a domain has been reported IP_SWITCH_NUM_MAX times, it is
 * removed from the set.
 */
package com.weltavan.android.libnet.base;

import android.text.TextUtils;

import com.weltavan.android.libnet.util.NmwNetLog;
import com.weltavan.module.utils.java.StringUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 对请求切换ip
 */
public class SwitchIpRequestHandler {

    public final static String TAG = "SwitchIpRequestHandler";

    final int MAX_EXCEPTION_COUNT = 2;
    final int MAX_RESET_REQUEST_COUNT = 3;
    AtomicInteger countDown = new AtomicInteger();
    final int IP_SWITCH_NUM_MAX = 3;


    private final Set<String> avaliableIpSets = new LinkedHashSet<>();
    private String currentAvaliableIp;
    /**
     * Counts unusable reports per domain; an entry is removed together with its domain.
     */
    private final Map<String, Integer> ipRequestNumMaps = new HashMap<>();


    public SwitchIpRequestHandler() {

    }

    public void addAvaliableIp(String ipDomain) {
        avaliableIpSets.add(ipDomain);
    }

    /**
     * Returns the cached domain. After it is cleared, this picks the first entry in insertion
     * order; a domain reported unusable is moved to the end.
     */
    public synchronized String getAvaliableIp() {
        if (!TextUtils.isEmpty(currentAvaliableIp)) {
            return currentAvaliableIp;
        }
        if (avaliableIpSets != null && !avaliableIpSets.isEmpty()) {
            currentAvaliableIp = avaliableIpSets.iterator().next();
            return currentAvaliableIp;
        }
        return null;
    }

    /**
     * Example: domains A then B, with A current. The first report on A clears the cache, moves A
     * behind B and records 1, so the next call returns B. The fourth report on A finds a count of
     * 3 and removes A for good.
     */
    public synchronized void switchUnusableIp(String ipDomain) {
        if (ipDomain == null) {
            return;
        }
        // A report on a domain other than the cached one still reorders and counts it, but the
        // current choice stays in place.
        if (StringUtils.equals(ipDomain, currentAvaliableIp)) {
            currentAvaliableIp = null;
        }
        Integer currentNum = ipRequestNumMaps.get(ipDomain);
        int oringalNum = currentNum != null ? currentNum : 0;
        if (oringalNum >= IP_SWITCH_NUM_MAX) {
            avaliableIpSets.remove(ipDomain);
            ipRequestNumMaps.remove(ipDomain);
            NmwNetLog.i(TAG, "ip switch exceed max num." + "ip=" + ipDomain + " unusableNum:" + oringalNum);
            return;
        }
        avaliableIpSets.remove(ipDomain);
        avaliableIpSets.add(ipDomain);
        ipRequestNumMaps.put(ipDomain, oringalNum + 1);
        NmwNetLog.i(TAG, "ip switch." + "ip=" + ipDomain + " unusableNum:" + oringalNum);
    }
}
