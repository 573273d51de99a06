// Stand-in for TUICore's ITUINotification (com.tencent.qcloud.tuicore.interfaces): receives a TUICore event.
package com.tencent.qcloud.tuicore.interfaces;

import java.util.Map;

public interface ITUINotification {
    void onNotifyEvent(String key, String subKey, Map<String, Object> param);
}
