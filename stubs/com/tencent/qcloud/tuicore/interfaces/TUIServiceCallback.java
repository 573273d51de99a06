// Stand-in for TUICore's TUIServiceCallback (com.tencent.qcloud.tuicore.interfaces): the answer of a TUICore service call.
package com.tencent.qcloud.tuicore.interfaces;

import android.os.Bundle;

public abstract class TUIServiceCallback {
    public abstract void onServiceCallback(int errorCode, String errorMessage, Bundle bundle);
}
