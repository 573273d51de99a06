/*
 * Sends a ShareMessage to QQ friends or, when isCL is true, to Qzone, through a Tencent instance
 * built once in the constructor, and passes the result to the given QqCallback. share picks the
 * Bundle layout from the flag and the message type. openMiniProgram reuses the friend path. The
 * Activity is held through a SoftReference, so a share made after it has been reclaimed is logged
 * and dropped.
 */
package com.weltavan.android.libthree.share.qq;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.tauth.Tencent;
import com.weltavan.android.libthree.share.IShare;
import com.weltavan.android.libthree.share.message.ShareImageMessage;
import com.weltavan.android.libthree.share.message.ShareMessage;
import com.weltavan.android.libthree.share.message.ShareMiniProgramMessage;
import com.weltavan.android.libthree.utils.NmwShareLog;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

/**
 * QQ好友/QQ空间分享。图片发给好友时只发本地图片；其余消息以网页形式(标题、描述、链接、配图)分享，
 * 小程序消息使用它的网页地址。结果回调给 QqCallback。
 */
public class QqShareImpl implements IShare {
    public static final String TAG = "QqShareImpl";

    /**
     * Soft reference so this object does not keep the Activity alive; share has to check it for
     * null before each use.
     */
    private final SoftReference<Activity> softReference;
    private final Tencent tencent;
    private final QqCallback qqCallback;

    public QqShareImpl(Activity activity, String appId, QqCallback qqCallback) {
        this.softReference = new SoftReference<>(activity);
        // The SDK instance is created with the application context rather than the Activity.
        this.tencent = Tencent.createInstance(appId, activity.getApplicationContext());
        this.qqCallback = qqCallback;
    }

    @Override
    public void share(ShareMessage shareMessage, boolean isCL) {
        Activity activity = softReference.get();
        if (activity == null || shareMessage == null) {
            NmwShareLog.e(TAG, "activity or shareMessage is null, failure to share");
            return;
        }
        // Mini-program messages carry their link in webpageUrl; every other message type uses the
        // plain url field as the target.
        String targetUrl = shareMessage instanceof ShareMiniProgramMessage
                ? ((ShareMiniProgramMessage) shareMessage).webpageUrl : shareMessage.url;
        Bundle params = new Bundle();
        if (isCL) {
            params.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
            params.putString(QzoneShare.SHARE_TO_QQ_TITLE, shareMessage.title);
            params.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, shareMessage.description);
            params.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, targetUrl);
            // Qzone takes a list of image addresses. When there is no image, the list is left
            // empty rather than holding a null or empty entry.
            ArrayList<String> images = new ArrayList<>();
            String image = imageOf(shareMessage);
            if (!TextUtils.isEmpty(image)) {
                images.add(image);
            }
            params.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, images);
            tencent.shareToQzone(activity, params, qqCallback);
        } else if (shareMessage instanceof ShareImageMessage) {
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, ((ShareImageMessage) shareMessage).imageLocalUrl);
            tencent.shareToQQ(activity, params, qqCallback);
        } else {
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
            params.putString(QQShare.SHARE_TO_QQ_TITLE, shareMessage.title);
            params.putString(QQShare.SHARE_TO_QQ_SUMMARY, shareMessage.description);
            params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, targetUrl);
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imageOf(shareMessage));
            tencent.shareToQQ(activity, params, qqCallback);
        }
    }

    /**
     * QQ 没有小程序，打开它的网页地址
     */
    @Override
    public void openMiniProgram(ShareMessage shareMessage) {
        // Takes the friend path, so a ShareMiniProgramMessage ends up as a web card that points at
        // its webpageUrl.
        share(shareMessage, false);
    }

    /**
     * Returns imageLocalUrl for an image message that has a non-empty one, and imageUrl otherwise,
     * which may itself be null or empty.
     */
    private static String imageOf(ShareMessage shareMessage) {
        if (shareMessage instanceof ShareImageMessage && !TextUtils.isEmpty(((ShareImageMessage) shareMessage).imageLocalUrl)) {
            return ((ShareImageMessage) shareMessage).imageLocalUrl;
        }
        return shareMessage.imageUrl;
    }
}
