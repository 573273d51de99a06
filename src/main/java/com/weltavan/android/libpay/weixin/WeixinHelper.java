package com.weltavan.android.libpay.weixin;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.weltavan.android.libpay.utils.LibPayLog;

import org.json.JSONObject;

/**
 * WeChat app payment: sends the pay request the server prepared, and hands WeChat's result
 * intents to the entry activity. The app secret is not needed on the device, since the server
 * signs the request.
 */
public class WeixinHelper {
    public static final String TAG = "WeixinHelper";

    private final String appId;
    private final IWXAPI api;

    public WeixinHelper(Context context, String appId, String appSecret) {
        this.appId = appId;
        this.api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
        this.api.registerApp(appId);
    }

    /**
     * weixinData holds the fields of WeChat's app pay request as the server returns them:
     * appid, partnerid, prepayid, package, noncestr, timestamp, sign.
     */
    public void payment(JSONObject weixinData) {
        if (weixinData == null) {
            LibPayLog.e(TAG, "weixinData is null");
            return;
        }
        PayReq req = new PayReq();
        req.appId = weixinData.optString("appid", appId);
        req.partnerId = weixinData.optString("partnerid");
        req.prepayId = weixinData.optString("prepayid");
        req.packageValue = weixinData.optString("package");
        req.nonceStr = weixinData.optString("noncestr");
        req.timeStamp = weixinData.optString("timestamp");
        req.sign = weixinData.optString("sign");
        boolean sent = api.sendReq(req);
        LibPayLog.d(TAG, "weixin pay request sent: " + sent);
    }

    public void handleIntent(Intent intent, IWXAPIEventHandler handler) {
        api.handleIntent(intent, handler);
    }
}
