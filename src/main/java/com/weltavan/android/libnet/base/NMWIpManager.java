/*
 * Rewrites request URLs onto a main or standby domain when switching is enabled, and leaves the
 * choice of domain to one shared SwitchIpRequestHandler. setMainDomain and addStandbyDomain
 * register each domain both in that handler and in supportIpSets, which limits rewriting and
 * failure reports to known hosts. getRealRequestUrl asks the handler for its current domain and,
 * if it differs from the URL's host, joins it to the URL's path. switchUnusableIp forwards
 * failures so the handler rotates its choice. A single instance is created lazily by getIpManager.
 */
package com.weltavan.android.libnet.base;

import android.text.TextUtils;

import com.weltavan.android.libnet.util.CommonUtils;
import com.weltavan.android.libnet.util.NmwNetLog;
import com.weltavan.module.utils.java.StringUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * ip管理类
 * 主备ip切换管理
 */
public class NMWIpManager {

    public static final String TAG = "NMWIpManager";
    static NMWIpManager ipManager;
    private boolean enableSwitchIp;
    private final Set<String> supportIpSets = new HashSet<>();
    final SwitchIpRequestHandler switchIpRequestHandler = new SwitchIpRequestHandler();
    INMWIpMonitor inmwIpMonitor;
    private String originMainDomain;

    NMWIpManager() {

    }

    public static NMWIpManager getIpManager() {

        // The check is repeated inside the class lock so that two threads racing past the outer
        // check do not both create an instance.
        if (ipManager == null) {
            synchronized (NMWIpManager.class) {
                if (ipManager == null) {
                    ipManager = new NMWIpManager();
                }
            }
        }
        return ipManager;
    }

    public void addStandbyDomain(String domain) {
        switchIpRequestHandler.addAvaliableIp(domain);
        supportIpSets.add(domain);
    }

    /**
     * The same stored strings are compared with the host from CommonUtils.getRequestHost and put
     * in front of the path. Registered domains must therefore be in the form getRequestHost
     * returns. For example, with A and B registered and the handler returning B, a URL on host A
     * becomes B plus its path. A URL on an unregistered host, or any URL while switching is
     * disabled, is returned unchanged.
     */
    public String getRealRequestUrl(String url) {
        if (!enableSwitchIp) {
            return url;
        }
        String requestPath = CommonUtils.getRequestPath(url);
        String requestHost = CommonUtils.getRequestHost(url);
        if (!supportIpSets.contains(requestHost)) {
            return url;
        }
        //get avaliable ip
        String avaliableIp = switchIpRequestHandler.getAvaliableIp();
        // When the handler has no domain left, this falls back to the main domain from
        // setMainDomain.
        if (StringUtils.isEmpty(avaliableIp)) {
            avaliableIp = originMainDomain;
        }
        if (StringUtils.equals(requestHost, avaliableIp)) {
            return url;
        }
        if (!TextUtils.isEmpty(requestHost)) {
            String realRequestUrl = avaliableIp + requestPath;
            NmwNetLog.i(TAG, "requestUrl:" + url + "  realRequestUrl:" + realRequestUrl);
            return realRequestUrl;
        }
        return url;
    }

    public void setEnableSwitchIp(boolean enableSwitchIp) {
        this.enableSwitchIp = enableSwitchIp;
    }

    public void setInmwIpMonitor(INMWIpMonitor inmwIpMonitor) {
        this.inmwIpMonitor = inmwIpMonitor;
    }

    public void setMainDomain(String originMainDomain, String standbyDomain) {
        this.originMainDomain = originMainDomain;
        switchIpRequestHandler.addAvaliableIp(this.originMainDomain);
        supportIpSets.add(this.originMainDomain);
        if (!TextUtils.isEmpty(standbyDomain)) {
            addStandbyDomain(standbyDomain);
        }
    }

    /**
     * Reports for hosts that were never registered are ignored, so only known domains affect the
     * handler's rotation.
     */
    public void switchUnusableIp(String domain) {
        if (!supportIpSets.contains(domain)) {
            return;
        }
        switchIpRequestHandler.switchUnusableIp(domain);
    }
}
