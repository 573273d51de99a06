// Stand-in for the Weibo share SDK's WeiboShareSDK (com.sina.weibo.sdk.api.share). Neither the Weibo app nor its web
// authorisation is reachable here: the API reports no Weibo support, sends nothing (the authorising send reports a
// WeiboException) and has no response to hand on.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class WeiboShareSDK {
    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new IWeiboShareAPI() {
            @Override public boolean registerApp() { return false; }
            @Override public boolean isWeiboAppSupportAPI() { return false; }
            @Override public int getWeiboAppSupportAPI() { return -1; }
            @Override public boolean sendRequest(Activity activity, BaseRequest request) { return false; }

            @Override
            public boolean sendRequest(Activity activity, BaseRequest request, AuthInfo authInfo, String token, WeiboAuthListener listener) {
                if (listener != null) {
                    listener.onWeiboException(new WeiboException("Weibo is not available"));
                }
                return false;
            }

            @Override public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response response) { return false; }
        };
    }
}
