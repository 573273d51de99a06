// Stand-in for TIMPush's TIMPushCallback (com.tencent.qcloud.tim.push): the result of a push call; each does
// nothing unless overridden.
package com.tencent.qcloud.tim.push;

public abstract class TIMPushCallback<T> {
    public void onSuccess(T data) {
    }

    public void onError(int errCode, String errMsg, T data) {
    }
}
