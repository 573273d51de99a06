// Stand-in for TUICallKit (com.tencent.qcloud.tuikit.tuicallkit): audio and video calls. The call engine is not
// here, so no call is placed; requests are logged.
package com.tencent.qcloud.tuikit.tuicallkit;

import android.content.Context;
import android.util.Log;

import com.tencent.cloud.tuikit.engine.call.TUICallDefine;

import java.util.List;

public class TUICallKit {
    private static final String TAG = "TUICallKit";
    private static TUICallKit instance;

    private TUICallKit() {
    }

    public static synchronized TUICallKit createInstance(Context context) {
        if (instance == null) {
            instance = new TUICallKit();
        }
        return instance;
    }

    public void groupCall(String groupId, List<String> userIdList, TUICallDefine.MediaType mediaType) {
        Log.w(TAG, "no call engine; " + mediaType + " call in group " + groupId + " to " + userIdList + " not placed");
    }

    public void callExperimentalAPI(String jsonStr) {
        Log.w(TAG, "no call engine; experimental API ignored: " + jsonStr);
    }
}
