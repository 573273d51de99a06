/*
 * Reports switches of the network layer's main IP to tracking, holding the application context
 * rather than the caller's context.
 */
package com.weltavan.niumowang.app.minitor;

import android.text.TextUtils;
import android.content.Context;

import com.weltavan.android.libnet.base.INMWIpMonitor;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.android.trackdata.NMWTrackDataApi;

public class NMWIpMonitor implements INMWIpMonitor {
    public static final String TAG = "NMWIpMonitor";
    Context applicationContext;

    public NMWIpMonitor(Context context) {
        this.applicationContext = context.getApplicationContext();
    }

    @Override
    public void changeMainIp(String oldIp, String newIp) {
        // The first assignment (no old IP) and a repeat of the same IP are not tracked.
        if (oldIp != null && !TextUtils.equals(oldIp, newIp)) {
            NMWTrackDataApi.trackChangeIp(applicationContext, oldIp, newIp);
        }
    }
}
