// Stand-in for TUICore (com.tencent.qcloud.tuicore): the event and service hub of the Tencent UI kits. It keeps
// the event subscribers; no kit registers a service here, so every service call fails.
package com.tencent.qcloud.tuicore;

import com.tencent.qcloud.tuicore.interfaces.ITUINotification;
import com.tencent.qcloud.tuicore.interfaces.TUIServiceCallback;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUICore {
    public static final int ERR_NO_SERVICE = -1;
    private static final Map<String, List<ITUINotification>> EVENTS = new ConcurrentHashMap<>();

    public static void registerEvent(String key, String subKey, ITUINotification notification) {
        if (key == null || subKey == null || notification == null) {
            return;
        }
        EVENTS.computeIfAbsent(key + "\n" + subKey, k -> new CopyOnWriteArrayList<>()).add(notification);
    }

    public static Object callService(String serviceName, String method, Map<String, Object> param, TUIServiceCallback callback) {
        if (callback != null) {
            callback.onServiceCallback(ERR_NO_SERVICE, "no service " + serviceName, null);
        }
        return null;
    }
}
