// Stand-in for Getui's PushManager (com.igexin.sdk). The Getui push service is not here: initialize never leads to
// a client id, and no receipt can be sent. The app's collection switches are kept.
package com.igexin.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private final Map<String, Boolean> switches = new HashMap<>();
    private IUserLoggerInterface logger;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        log("push service unavailable; no client id will be assigned");
    }

    public void setDebugLogger(Context context, IUserLoggerInterface logger) {
        this.logger = logger;
    }

    private void log(String line) {
        if (logger != null) {
            logger.log(line);
        }
    }

    /** False: there is no push service to take the receipt. */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        log("push service unavailable; feedback " + actionId + " for " + taskId + " not sent");
        return false;
    }

    /**
     * These switches are only recorded in the map and nothing here reads them, whereas the real
     * Getui SDK uses them to limit which device data it collects.
     */
    public void setImeiEnable(Context context, boolean enable) { switches.put("imei", enable); }
    public void setImsiEnable(Context context, boolean enable) { switches.put("imsi", enable); }
    public void setMacEnable(Context context, boolean enable) { switches.put("mac", enable); }
    public void setIccIdEnable(Context context, boolean enable) { switches.put("iccId", enable); }
    public void setSerialNumberEnable(Context context, boolean enable) { switches.put("serialNumber", enable); }
    public void setCellInfoEnable(Context context, boolean enable) { switches.put("cellInfo", enable); }
    public void setAdvertisingIdEnable(Context context, boolean enable) { switches.put("advertisingId", enable); }
    public void setScenePush(Context context, boolean enable) { switches.put("scenePush", enable); }
    public void setIndividuationPush(Context context, boolean enable) { switches.put("individuationPush", enable); }
    public void setLinkMerge(Context context, boolean enable) { switches.put("linkMerge", enable); }
}
