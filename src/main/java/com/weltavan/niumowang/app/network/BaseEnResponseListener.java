/*
 * Adapts the network library's callbacks to a ResponseListener by sorting each response by its
 * status code. onSuccess(int, NMWResponse) reads the parsed BaseEn and handles it by code.
 * LOGIN_EXPIRED and LIMIT_IN_BODY become failures. SUCCESS and EMPTY_DATA go to the abstract
 * onSuccess(BaseEn), and any other code becomes a failure carrying the server's comments. Failures
 * pass through the three-argument onFailure, which logs the user out on LOGIN_EXPIRED before
 * notifying responseListener. Subclasses implement onSuccess(BaseEn) and hand their converted
 * result to onResponseSuccess.
 */
package com.weltavan.niumowang.app.network;

import android.text.TextUtils;

import com.weltavan.android.libnet.NMWResponse;
import com.weltavan.android.libnet.NetResponseListener;
import com.weltavan.android.utility.exception.UtilException;
import com.weltavan.module.utils.NetErrorTracker;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.R;
import com.weltavan.niumowang.app.entity.api.BaseEn;

import org.json.JSONObject;

/**
 * @description NMWResponse<BaseEn<JSONObject>> listener
 */

public abstract class BaseEnResponseListener implements NetResponseListener<NMWResponse> {
    public static final String TAG = "BaseEnResponseListener";

    /**
     * May be null; every notification checks it first.
     */
    protected ResponseListener responseListener;

    public BaseEnResponseListener(ResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    public abstract void onSuccess(BaseEn<JSONObject> baseEn);

    /**
     * 请求失败回调方法
     *
     * @param errorCode   错误码
     * @param nmwResponse 错误对象
     */
    @Override
    public void onFailure(int errorCode, NMWResponse nmwResponse) {
        // Runs before any branching, so throttled responses are tracked even though they return
        // early.
        trackError(nmwResponse, errorCode);
        //1006 登录过期
        if (errorCode == NMWStatusCode.LOGIN_EXPIRED) {
            NMWAppManager.get().logout();
        } else if (errorCode == NMWStatusCode.LIMIT_IN_HTTP || errorCode == NMWStatusCode.LIMIT_IN_BODY) {
            // Both throttling codes are reported as LIMIT_IN_BODY with the localized tip, and the
            // return keeps responseListener from being notified a second time below.
            onFailure(NMWStatusCode.LIMIT_IN_BODY, MTLApplication.getInstance().getString(R.string.net_limit_tip), new UtilException("限流"));
            return;
        }
        if (responseListener != null) {
            // After a LOGIN_EXPIRED logout the listener still receives the failure; nmwResponse
            // must be non-null here.
            responseListener.onFailure(errorCode, nmwResponse.getResponse(), null);
        }
    }

    /**
     * 请求失败回调方法
     *
     * @param statusCode 错误码
     * @param response   错误信息
     * @param throwable  错误的堆栈信息
     */
    public void onFailure(int statusCode, String response, Throwable throwable) {
        //1006 登录过期
        if (statusCode == NMWStatusCode.LOGIN_EXPIRED) {
            NMWAppManager.get().logout();
        }
        if (responseListener != null) {
            responseListener.onFailure(statusCode, response, throwable);
        }
    }


    protected void onResponseSuccess(Object obj, String message) {
        if (responseListener != null) {
            if (obj != null) {
                // A null result is reported as an EXCEPTION (-1) failure with an empty message.
                responseListener.onSuccess(obj, message);
            } else {
                responseListener.onFailure(NMWStatusCode.EXCEPTION, "", null);
            }
        }
    }

    @Override
    public void onSuccess(int statusCode, NMWResponse obj) {
        // The cast relies on the response parser set in MtlNetworkHelper, which returns the BaseEn
        // built by getBaseEn.
        BaseEn<JSONObject> baseEn = (BaseEn<JSONObject>) obj;
        if (null != baseEn && baseEn.getStatusCode() == NMWStatusCode.LOGIN_EXPIRED) {
            onFailure(NMWStatusCode.LOGIN_EXPIRED, "登录信息已过期，请重新登陆", new UtilException(baseEn.comments));
            // Tracked directly rather than through trackError, because LOGIN_EXPIRED is in
            // TRACK_IGNORE and would be skipped there.
            NetErrorTracker.INSTANCE.trackNetError(obj);
        } else if (null != baseEn && baseEn.getStatusCode() == NMWStatusCode.LIMIT_IN_BODY) {
            trackError(obj, baseEn.getStatusCode());
            onFailure(NMWStatusCode.LIMIT_IN_BODY, baseEn.comments, new UtilException(baseEn.comments));
        } else if (BaseApiHelper.isSuccess(baseEn) || BaseApiHelper.isEmptyData(baseEn)) {
            onSuccess(baseEn);
        } else {
            if (null != baseEn) {
                // Falls back to the result_no_response string when comments is empty or the text
                // "null".
                String msg = (!TextUtils.isEmpty(baseEn.comments) && !TextUtils.equals("null", baseEn.comments)) ? baseEn.comments : MTLApplication.getInstance().getString(R.string.result_no_response);
                onFailure(baseEn.statusCode, msg, new UtilException(baseEn.comments));
                trackError(obj, baseEn.statusCode);
            } else {
                // With no envelope the listener sees code 0, while tracking uses the transport
                // statusCode.
                onFailure(0, "is null", new NullPointerException());
                trackError(obj, statusCode);
            }
        }
    }

    private void trackError(NMWResponse obj, int statusCode) {
        if (!NMWStatusCode.TRACK_IGNORE.contains(statusCode)) {
            NetErrorTracker.INSTANCE.trackNetError(obj);
        }
    }

}
