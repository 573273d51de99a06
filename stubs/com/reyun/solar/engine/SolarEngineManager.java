// Stand-in for SolarEngine's SolarEngineManager (com.reyun.solar.engine), an attribution SDK. Nothing is reported
// (no collector here). initialize() gives the device a distinct id and a session, as the preset properties
// "_session_id" and "_android_id"; before that there are none.
package com.reyun.solar.engine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class SolarEngineManager {
    private static final SolarEngineManager INSTANCE = new SolarEngineManager();
    private String distinctId;
    private String sessionId;
    private String androidId;
    private String accountId;

    public static SolarEngineManager getInstance() {
        return INSTANCE;
    }

    /** Before privacy consent: nothing is collected, so there is nothing to prepare. */
    public void preInit(Context context, String appKey) {
    }

    @SuppressLint("HardwareIds")
    public synchronized void initialize(Context context, String appKey, String userId, SolarEngineConfig config) {
        if (distinctId == null) {
            distinctId = UUID.randomUUID().toString();
        }
        sessionId = UUID.randomUUID().toString();
        androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        accountId = userId;
    }

    public void login(String accountId) {
        this.accountId = accountId;
    }

    public void logout() {
        accountId = null;
    }

    public String getDistinctId() {
        return distinctId;
    }

    public synchronized JSONObject getPresetProperties() {
        JSONObject properties = new JSONObject();
        try {
            properties.putOpt("_session_id", sessionId);
            properties.putOpt("_android_id", androidId);
        } catch (JSONException ignored) {
        }
        return properties;
    }
}
