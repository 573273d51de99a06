/*
 * Base activity that implements the WeChat SDK event handler and turns pay responses into subclass
 * hooks. onCreate builds a WeixinHelper from the subclass's app id and secret and passes it the
 * launching intent with this activity as handler; onNewIntent does the same for each later intent.
 * onResp maps a pay-type response's errCode to one of four abstract hooks, shows a toast for each
 * outcome except success, and then finishes the activity. Responses of other types only finish it.
 */
package com.jaltebex.android.libpay.weixin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.weltavan.android.libpay.utils.LibPayLog;
import com.weltavan.android.libpay.weixin.WeixinHelper;

/**
 * 继承示例
 * <p/>
 * <pre>
 * public class WXPayEntryActivity extends LibWxPayEntryActivity {
 * 	&#064;Override
 * 	protected String getWeixinAppId() {
 * 		return "YOUR_WEIXIN_APP_ID";
 * 	}
 * 
 * 	&#064;Override
 * 	protected String getWeixinAppSecrte() {
 * 		return "YOUR_WEIXIN_APP_SECRET";
 * 	}
 * 
 * 	&#064;Override
 * 	protected void paymentSuccess() {
 * 		doOtherThingAfterPaymentSuccess();
 * 
 * 	}
 * 
 * 	&#064;Override
 * 	protected void paymentException() {
 * 		doOtherThingAfterPaymentException();
 * 
 * 	}
 * 	&#064;Override
 * 	protected void paymentCancel() {
 * 		doOtherThingAfterPaymentCancel();
 * 
 * 	}
 * 
 * 	&#064;Override
 * 	protected void paymentAuthDenied() {
 * 		doOtherThingAfterPaymentAuthDenied();
 * 
 * 	}
 * }
 * </pre>
 * <p/>
 * 微信支付结果回调Activity基础类
 * <p>
 * onCreate 中调用weixinHelper.handleIntent(getIntent(), this);
 * <p>
 * 在onResp()中处理
 * 
 */
public abstract class LibWxPayEntryActivity extends Activity implements
        IWXAPIEventHandler {
    private static final String TAG = "LibWxPayEntryActivity";
    WeixinHelper weixinHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LibPayLog.d(TAG, "onCreate");
        // A blank view is enough, since the activity finishes as soon as a response is handled.
        setContentView(new TextView(this));
        // The subclass getters are read once here; values they return later do not reach this
        // helper.
        weixinHelper = new WeixinHelper(this, getWeixinAppId(),
                getWeixinAppSecrte());
        weixinHelper.handleIntent(getIntent(), this);
    }

    protected abstract String getWeixinAppSecrte();

    protected abstract String getWeixinAppId();

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent current before it is handled like the first one.
        setIntent(intent);
        weixinHelper.handleIntent(intent, this);
    }

    /**
     * Requests are ignored; only responses reach the hooks.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        LibPayLog.d(TAG, "onPayFinish, errCode = " + resp.errCode);
        // Stays null for success and for non-pay responses, so no toast is shown in those cases.
        String result = null;
        // 5: 微信支付返回类型
        if (resp.getType() == 5) {
            // For example ERR_USER_CANCEL calls paymentCancel and toasts the cancel text; any code
            // not listed counts as an exception.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    paymentSuccess();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    result = "拒绝授权";
                    paymentAuthDenied();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    result = "操作取消";
                    paymentCancel();
                    break;
                default:
                    result = "异常错误";
                    paymentException();
                    break;
            }
            LibPayLog.e(TAG, "微信支付返回：" + resp.errCode);
        }
        if (result != null) {
            toastShowMsg(result);
        }
        // Runs for every response, whatever its type or code.
        finish();

    }

    /**
     * Subclasses may override this to change how messages are shown; a null message is ignored.
     */
    protected void toastShowMsg(String msg) {
        if (msg != null) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 支付成功
     */
    protected abstract void paymentSuccess();

    /**
     * 支付出现异常
     */
    protected abstract void paymentException();

    /**
     * 支付取消
     */
    protected abstract void paymentCancel();

    /**
     * 拒绝授权
     */
    protected abstract void paymentAuthDenied();

}
