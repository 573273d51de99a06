/*
 * Dispatches a share to WeChat or QQ by channel, making a fresh platform object on each share call
 * with the activity, the static ids and the QQ callback as they are at that moment. Weibo differs:
 * initShinaShare builds one SinaShareImpl kept by the helper, and handleResponse forwards an
 * intent to it only after that. If the activity has been reclaimed, share and initShinaShare log
 * and return without doing anything.
 */
package com.weltavan.android.libthree.share;

import android.app.Activity;
import android.content.Intent;

import com.weltavan.android.libthree.share.message.ShareMessage;
import com.weltavan.android.libthree.share.qq.QqCallback;
import com.weltavan.android.libthree.share.qq.QqShareImpl;
import com.weltavan.android.libthree.share.sina.SinaShareImpl;
import com.weltavan.android.libthree.share.weixin.WeixinShareImpl;
import com.weltavan.android.libthree.utils.NmwShareLog;

import java.lang.ref.SoftReference;

/**
 * 按渠道分发分享。各平台的 id 是全局的，由应用在创建 helper 前写入。
 */
public class ShareHelper {
    public static final String TAG = "ShareHelper";

    public static String weixinAppId;
    public static String weixinAppSecrte;
    public static String qqAppId;
    public static String qqAppKey;
    public static String sinaAppKey;
    public static String sinaAppSecrte;

    /**
     * Held softly so a helper kept by a dialog or module does not keep its activity alive.
     */
    private final SoftReference<Activity> softReference;
    private QqCallback qqCallback;
    private SinaShareImpl sinaShareImpl;

    public ShareHelper(Activity activity) {
        softReference = new SoftReference<>(activity);
    }

    /**
     * Readies the Weibo share for this helper's activity, so that handleResponse can pass on
     * Weibo's answer.
     */
    public void initShinaShare() {
        Activity activity = softReference.get();
        if (activity == null) {
            NmwShareLog.e(TAG, "activity is null, failure to init sina share");
            return;
        }
        // Reads the static Weibo key and secret now, so they must be set before this call.
        sinaShareImpl = new SinaShareImpl(activity, sinaAppSecrte, sinaAppKey);
    }

    public void handleResponse(Intent intent, IShareHandler handler) {
        // Without a prior successful initShinaShare, the intent is ignored.
        if (sinaShareImpl != null) {
            sinaShareImpl.handleWeiboResponse(intent, handler);
        }
    }

    /**
     * Used only by shares started after this call, since each QQ share passes the current value.
     */
    public void setQqCallback(QqCallback qqCallback) {
        this.qqCallback = qqCallback;
    }

    public void share(ShareEnum shareEnum, ShareMessage shareMessage) {
        Activity activity = softReference.get();
        // A null channel is refused here, before the switch, which would otherwise throw on it.
        if (activity == null || shareEnum == null) {
            NmwShareLog.e(TAG, "activity or shareEnum is null, failure to share");
            return;
        }
        // WEIXIN and QQ pass false, WEIXIN_CYCLE and ZONE pass true; that flag is the only
        // difference within each pair.
        switch (shareEnum) {
            case WEIXIN:
                new WeixinShareImpl(activity, weixinAppId).share(shareMessage, false);
                break;
            case WEIXIN_CYCLE:
                new WeixinShareImpl(activity, weixinAppId).share(shareMessage, true);
                break;
            case QQ:
                new QqShareImpl(activity, qqAppId, qqCallback).share(shareMessage, false);
                break;
            case ZONE:
                new QqShareImpl(activity, qqAppId, qqCallback).share(shareMessage, true);
                break;
            default:
                // POSTER and SAVE are handled by the caller
                NmwShareLog.e(TAG, "not a share channel: " + shareEnum);
                break;
        }
    }
}
