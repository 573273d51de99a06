package com.weltavan.android.libnet.base;

/**
 * Told when requests move from one API domain to another.
 */
public interface INMWIpMonitor {
    void changeMainIp(String oldIp, String newIp);
}
