/*
 * Shares a ShareMessage to Weibo through the Weibo share SDK. The constructor registers the app
 * key with the SDK and keeps the activity only through a soft reference. If that activity has been
 * reclaimed, share logs the problem and sends nothing. share builds a multi-message request and
 * takes one of two routes. The authorised route attaches a stored access token and saves any new
 * valid token the SDK returns, and the plain route just sends the request. handleWeiboResponse
 * passes a result intent back to a response handler.
 */
package com.weltavan.android.libthree.share.sina;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.weltavan.android.libthree.share.IShare;
import com.weltavan.android.libthree.share.message.ShareMessage;
import com.weltavan.android.libthree.utils.NmwShareLog;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.exception.WeiboException;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

import java.lang.ref.SoftReference;

public class SinaShareImpl implements IShare {
    public static final String TAG = "sinaShareImpl";
    /**
     * Application context, used for auth info and token storage so that these do not hold the
     * activity.
     */
    Context applicationContext;
    /**
     * 授权类型，不要修改
     */
    public static final String SCOPE =
            "";
    /**
     * WeiBoAPPKey
     */
    private final String appKey;
    private final String appSecrte;
    /**
     * Soft reference so this object does not keep the activity alive; share checks it on every
     * call before sending.
     */
    SoftReference<Activity> softReference;
    public SinaShareImpl(Activity activity, String appSecrte, String appKey) {
        applicationContext = activity.getApplicationContext();
        this.appSecrte = appSecrte;
        this.appKey = appKey;
        softReference = new SoftReference<Activity>(activity);

        // The API object is created and registered with the app key here, before any send or
        // handleWeiboResponse call can use it.
        this.mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(activity.getApplicationContext(), appKey);
        this.mWeiboShareAPI.registerApp();
    }


    /**
     * Field initializers run before the constructor body, so this null is replaced by the
     * constructor's assignment and the field holds the API object for the object's whole life.
     */
    private IWeiboShareAPI mWeiboShareAPI = null;

    /**
     * 默认分享
     */
    private void sendSingleMessage(Activity activity, SendMultiMessageToWeiboRequest request) {
        mWeiboShareAPI.sendRequest(activity,request);
    }

    /**
     * 通知结果
     */
    public void handleWeiboResponse(Intent intent, IWeiboHandler.Response response) {
        mWeiboShareAPI.handleWeiboResponse(intent,response);
    }

    public static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";

    public void sendMultiMessage(Activity activity, SendMultiMessageToWeiboRequest request) {
        AuthInfo authInfo = new AuthInfo(applicationContext, appKey, REDIRECT_URL, SCOPE);
        Oauth2AccessToken accessToken = AccessTokenKeeper.readAccessToken(applicationContext);
        // A token goes out only when one has been stored; otherwise the request is sent with an
        // empty token and the auth info alone.
        String token = "";
        if (accessToken != null) {
            token = accessToken.getToken();
        }
        mWeiboShareAPI.sendRequest(activity, request, authInfo, token, new WeiboAuthListener() {
            @Override
            public void onComplete(Bundle bundle) {
               // The token parsed from the SDK's bundle is saved only when its session is valid,
               // so a later share can read it back through readAccessToken.
               Oauth2AccessToken newToken = Oauth2AccessToken.parseAccessToken(bundle);
                NmwShareLog.d(TAG, "onComplete");
                if (newToken.isSessionValid()) {
                    AccessTokenKeeper.writeAccessToken(applicationContext, newToken);
                }
            }

            @Override
            public void onWeiboException(WeiboException e) {
                NmwShareLog.e(TAG, "weibo", e);
            }

            @Override
            public void onCancel() {
                NmwShareLog.d(TAG, "weibo-cancel");
            }
        });
    }

    @Override
    public void share(ShareMessage shareMessage, boolean isCL) {
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // The current time in milliseconds is the transaction id, e.g. a clock reading of 123456
        // ms gives transaction "123456".
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = shareMessage.getSinaMessage();
        Activity activity = softReference.get();
        if (activity != null) {
            // If the installed Weibo app reports API support, a level of 10351 or more takes the
            // authorised route and a lower level takes the plain send. If it reports no support,
            // the authorised route is used as well.
            if (mWeiboShareAPI.isWeiboAppSupportAPI()) {
                int supportApi = mWeiboShareAPI.getWeiboAppSupportAPI();
                if (supportApi >= 10351 ) {
                    sendMultiMessage(activity, request);
                } else {
                    sendSingleMessage(activity, request);
                }
            } else {
                sendMultiMessage(activity, request);
            }
        } else {
            NmwShareLog.e(TAG, "activity is null,failure to share ");
        }
    }

    @Override
    public void openMiniProgram(ShareMessage shareMessage) {

    }

}
