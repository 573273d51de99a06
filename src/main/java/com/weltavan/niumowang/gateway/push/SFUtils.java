/*
 * Handles push payloads that may be wrapped by an analytics platform, and records push-related
 * analytics through MFTrackUtils. handleSFMessage decides which text the push service acts on.
 * trackAppOpenNotification builds a click_notification event from the raw payload, using
 * combineJson to flatten the customized block into it. Failures in parsing or tracking are logged
 * instead of propagated.
 */
package com.weltavan.niumowang.gateway.push;

import android.content.Context;
import android.text.TextUtils;

import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.module.third.track.MFTrackUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class SFUtils {
    private static final String TAG = "SFUtils";

    /**
     * 数据采集商相关注册用户属性
     */
    public static void profilePushId(Context context, String propertyName, String userId) {
        try {
            MFTrackUtils.INSTANCE.profileSet(propertyName, userId);
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * track 神策 推送点击，打开app
     */
    public static void trackAppOpenNotification(Context context, String pushMsg) {
        try {
            JSONObject json = new JSONObject();
            // With an empty or null message, json stays empty, so every optString below yields ""
            // and the event is still tracked.
            if (!TextUtils.isEmpty(pushMsg)) {
                json = new JSONObject(pushMsg);
            }
            JSONObject combineJson = new JSONObject();
            // The customized keys are copied before the six $sf_ fields are written, so those
            // outer fields win if a key name collides.
            JSONObject customized = json.optJSONObject(SFConstant.LAND_CUSTOMIZED);
            if (customized != null) {
                combineJson.put("$sf_msg_title", customized.optString("title"));
                combineJson.put("$sf_msg_content", customized.optString("content"));
                combineJson(combineJson, customized);
            }
            // optString returns "" for a missing key, so all six $sf_ properties are always
            // present in the event.
            combineJson.put("$sf_msg_id", json.optString("sf_msg_id"));
            combineJson.put("$sf_plan_id", json.optString("sf_plan_id"));
            combineJson.put("$sf_audience_id", json.optString("sf_audience_id"));
            combineJson.put("$sf_link_url",
                    json.optString("sf_link_url"));
            combineJson.put("$sf_plan_name",
                    json.optString("sf_plan_name"));
            combineJson.put("$sf_plan_strategy_id",
                    json.optString("sf_plan_strategy_id"));
            MFTrackUtils.INSTANCE.track(SFConstant.CLICK_NOTIFICATION, combineJson);
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * 个推数据采集商处理，从push 中解析
     * <p>
     * 个推推送可以支持扩展字段 customized
     * 当个推支持扩展加 sf_landing_type 字段。表示个推支持数据采集商
     * 为自定义类型，取customized，其他类型返回空串。
     * 如果 个推没有扩展，说明和之前一样是app自定义的。
     */
    public static String handleSFMessage(String originPush) {
        // Cases: text without sf_landing_type is returned unchanged. Text whose landing type
        // equals LAND_TYPE_CUSTOMIZED's name and has customized {"a":1} returns {"a":1}. Any other
        // landing type, or a missing customized value, returns "". Unparseable text is logged and
        // returned unchanged.
        if (TextUtils.isEmpty(originPush)) {
            return originPush;
        }
        try {
            JSONObject originJson = new JSONObject(originPush);
            if (!originJson.has(SFConstant.SF_LANDING_TYPE)) {
                return originPush;
            }
            if (!isSFCustomized(originJson)) {
                return "";
            }
            Object customizedObj = originJson.opt(SFConstant.LAND_CUSTOMIZED);
            if (customizedObj == null) {
                return "";
            }
            // A JSONObject value gives compact JSON text, and a plain string value is returned as
            // is.
            return customizedObj.toString();
        } catch (JSONException e) {
            LogUtils.e(TAG, e.getMessage());
        }
        // Reached only after a JSONException, so text that is not JSON passes through untouched.
        return originPush;
    }

    public static boolean isSFCustomized(JSONObject originJson) {
        if (originJson == null) {
            return false;
        }
        String type = originJson.optString(SFConstant.SF_LANDING_TYPE);
        // Calling equals on the constant's name means a missing key, for which optString gives "",
        // simply yields false.
        if (SFLandType.LAND_TYPE_CUSTOMIZED.getName().equals(type)) {//自定义
            return true;
        }
        return false;
    }

    /**
     * Copies every key of jsonObject into originJson as text and returns originJson, modified in
     * place, or a new object if it was null. For example, {"n":5} is copied as {"n":"5"}, and
     * nested objects become their JSON string.
     */
    private static JSONObject combineJson(JSONObject originJson, JSONObject jsonObject) {
        if (jsonObject == null) {
            return originJson;
        }
        if (originJson == null) {
            originJson = new JSONObject();
        }
        try {
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // put replaces any existing key, so on a collision the source value overwrites the
                // one already in originJson.
                originJson.put(key, jsonObject.optString(key));
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage());
        }
        return originJson;
    }
}
