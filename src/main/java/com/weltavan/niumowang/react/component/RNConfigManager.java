/*
 * Native module that hands configuration values to React Native scripts through callbacks.
 * getProperties builds a fixed set of entries from NMWAppHelper, NMWAppManager and a notch check
 * on the current activity. getSystemProperties and getBusinessProperties each take a JSON string
 * from NMWAppManager, turn it into a map with listKeyMaps and convert that to a native map. Every
 * method builds its result first and invokes the callback only when one was supplied.
 */
package com.weltavan.niumowang.react.component;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.util.ReactUtil;
import com.yupaopao.lux.utils.LuxNotchHelper;

import java.util.HashMap;
import java.util.Map;

public class RNConfigManager extends ReactContextBaseJavaModule {

    public RNConfigManager(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "NMWRNConfigManager";
    }

    @ReactMethod
    public void getProperties(Callback callback) {
        WritableNativeMap writableNativeMap = new WritableNativeMap();
        writableNativeMap.putString("NMWWebBaseUrl", NMWAppHelper.getAppEnvironment().getHttpUrlOriginNew());
        //是否挖孔屏
        writableNativeMap.putBoolean("isNotchScreen", LuxNotchHelper.hasNotch(getCurrentActivity()));

        String weixinAssistProgramPath = NMWAppManager.get().getWeixinAssistProgramPath();
        writableNativeMap.putString("NMWWeiXinAssistMiniProgramPath", weixinAssistProgramPath);
        writableNativeMap.putString("WXAssistMiniProgramId", NMWAppManager.get().getWeixinAssistAppId());
        writableNativeMap.putString("NMWWeiXinAssistMiniProgramSharePath", NMWAppManager.get().getWeixinAssistMiniProgramSharePath());
        writableNativeMap.putString("NMWWeiXinAssistMiniProgramSource", NMWAppManager.get().getWeixinAssistMiniProgramSource());
        // seekTicketRules is the only array entry; its JSON goes through ReactUtil.jsonToReact
        // instead of being stored as a string.
        writableNativeMap.putArray("seekTicketRules", ReactUtil.jsonToReact(NMWAppManager.get().getProperties().getSeekTicketRules()));
        writableNativeMap.putString("refundCustomerUrl",NMWAppManager.get().getProperties().getRefundCustomerUrl());
        // With a null callback the map is still built but nothing reaches the script.
        if (callback != null) {
            callback.invoke(writableNativeMap);
        }
    }

    @ReactMethod
    public void getSystemProperties(Callback callback) {
        WritableNativeMap writableNativeMap = Arguments.makeNativeMap(listKeyMaps(NMWAppManager.get().getProperties().getCurrPropertyJson()));
        if (callback != null) {
            callback.invoke(writableNativeMap);
        }
    }

    @ReactMethod
    public void getBusinessProperties(Callback callback) {
        WritableNativeMap writableNativeMap = Arguments.makeNativeMap(listKeyMaps(NMWAppManager.get().getFunctionProperty().getPropertyJsonWithDefault()));
        if (callback != null) {
            callback.invoke(writableNativeMap);
        }
    }

    /**
     * Parses a JSON object into a string-keyed map with Gson. If parsing throws, the exception is
     * swallowed and the empty HashMap created first is returned. Untyped Gson parsing turns JSON
     * numbers into Double and nested objects into maps, so those are the types handed to
     * makeNativeMap. For example, {"a":1} yields key a with value 1.0.
     */
    public static Map<String, Object> listKeyMaps(String json) {
        Map<String, Object> map = new HashMap<>();
        try {
            Gson gson = new Gson();
            map = gson.fromJson(json, new TypeToken<Map<String, Object>>() {
            }.getType());
        } catch (Exception ex) {
        }
        return map;
    }
}
