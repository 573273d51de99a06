// Stand-in for TUIChat's ChatMessageBuilder (com.tencent.qcloud.tuikit.tuichat.util): makes a custom message and
// wraps it in the message class registered for its "businessID" (TUIChatConfigs.registerCustomMessage); null when
// the JSON has no registered businessID.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class ChatMessageBuilder {
    public static TUIMessageBean buildCustomMessage(String data, String description, byte[] extension) {
        Class<? extends TUIMessageBean> beanClass;
        try {
            beanClass = TUIChatConfigs.getCustomMessageBeanClass(new JSONObject(data).optString("businessID", null));
        } catch (JSONException e) {
            return null;
        }
        if (beanClass == null) {
            return null;
        }
        V2TIMMessage message = V2TIMManager.getInstance().createCustomMessage(data.getBytes(StandardCharsets.UTF_8), description, extension);
        try {
            TUIMessageBean bean = beanClass.getDeclaredConstructor().newInstance();
            bean.setV2TIMMessage(message);
            bean.onProcessMessage(message);
            return bean;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
