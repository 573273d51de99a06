/*
 * Receives QQ share callbacks. On completion it posts a SHARE_RESULT message flagged RESULT_OK on
 * the default EventBus, shows a success toast and passes the softly held Context to share
 * tracking. On cancel it only shows a cancel toast, and onError does nothing.
 */
package com.weltavan.niumowang.app.common.other;

import android.content.Context;

import com.weltavan.android.libthree.share.qq.QqCallback;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.niumowang.app.common.message.JsBridgeMesssage;
import com.weltavan.niumowang.app.track.NMWAppTrackHelper;
import com.tencent.tauth.UiError;

import java.lang.ref.SoftReference;

import org.greenrobot.eventbus.EventBus;

public class QQBaseUIListener implements QqCallback {
    public static final String TAG = "QQBaseUIListener";

    private static final int ON_COMPLETE = 0;
    private static final int ON_ERROR = 1;
    private static final int ON_CANCEL = 2;
    private boolean mIsCaneled;
    private String mScope;

    /**
     * Stays null when the scope constructor is used, so onComplete then hands a null Context to
     * tracking; with the Context constructor it can still yield null once the Context has been
     * collected.
     */
    SoftReference<Context> softReference = null;

    public QQBaseUIListener(Context context) {
        softReference = new SoftReference<>(context);
    }

    public QQBaseUIListener(String scope) {
        this.mScope = scope;
    }


    @Override
    public void onComplete(Object o) {
        EventBus.getDefault().post(new JsBridgeMesssage(JsBridgeMesssage.SHARE_RESULT, JsBridgeMesssage.RESULT_OK));
        Context context = softReference != null ? softReference.get() : null;
        LuxToast.INSTANCE.showToast("分享成功");
        NMWAppTrackHelper.trackShare(context);
    }

    @Override
    public void onError(UiError uiError) {

    }

    @Override
    public void onCancel() {
        LuxToast.INSTANCE.showToast("操作取消");
    }

}
