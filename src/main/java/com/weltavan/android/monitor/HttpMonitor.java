/*
 * Static helpers that read network monitor snapshots from NetLibManager and format status-code
 * counts for display.
 */
package com.weltavan.android.monitor;

import com.weltavan.android.libnet.NetLibManager;
import com.weltavan.android.libnet.volley.NetMonitorEn;

import java.util.Iterator;
import java.util.Map;

public class HttpMonitor {
    public static NetMonitorEn getInfo(){
        return NetLibManager.getMonitorEn();

    }

    public static NetMonitorEn getLatestInfo(){
        return NetLibManager.getLatestMonitorEn();
    }

    /**
     * Sums the counts for status 200 against the counts for all other codes; for example, {200:5,
     * 404:2, 500:1} gives "5/3". A null snapshot or null map gives fixed placeholder text instead.
     */
    public static String getStatusCodeInfo(NetMonitorEn monitorEn){
        if (monitorEn==null || monitorEn.statusCodeMap==null){
            return "无数据";
        }
        int statusOk = 0;
        int statusFailed = 0;
        Iterator<Map.Entry<Integer, Integer>> it = monitorEn.statusCodeMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, Integer> entry = it.next();
            if (entry.getKey()==200){
                statusOk+=entry.getValue();
            }
            else {
                statusFailed+=entry.getValue();
            }
        }

        return statusOk + "/" + statusFailed;
    }

    public static String formatDataSize(NetMonitorEn netMonitorEn){
        // Returns the same constant for any argument, including null.
        return "0KB";
    }
}
