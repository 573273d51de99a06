/*
 * Payment entry activity for the Weixin pay library. It supplies the app id and secret from
 * NMWAppManager to the base class and turns each payment outcome into a PayResultEvent of type
 * WEIXIN_APP, posted on the default EventBus. Only success posts true; denied, cancelled and
 * exception outcomes all post false, so subscribers cannot tell them apart. Messages from the base
 * class are shown through LuxToast.
 */
package com.weltavan.niumowang.order.view.ui.app;

import com.weltavan.android.common.annotation.DoNotStrip;
import com.jaltebex.android.libpay.weixin.LibWxPayEntryActivity;
import com.weltavan.module.api.apiconst.PaymentTypeEnum;
import com.weltavan.module.third.eventbus.app.PayResultEvent;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.niumowang.app.NMWAppManager;

import org.greenrobot.eventbus.EventBus;

@DoNotStrip
public class WXPayEntryActivity extends LibWxPayEntryActivity {
    private static final String TAG = "WXPayEntryActivity";

    @Override
    protected String getWeixinAppId() {
        return NMWAppManager.get().getWeixinAppId();
    }

    @Override
    protected String getWeixinAppSecrte() {
        return NMWAppManager.get().getWeixinAppSecret();
    }

    @Override
    protected void paymentSuccess() {
        // Subscribers to PayResultEvent on the default bus receive this; the event carries no
        // order data, only the payment type and the result.
        EventBus.getDefault().post(new PayResultEvent(PaymentTypeEnum.WEIXIN_APP, true));
    }

    @Override
    protected void paymentAuthDenied() {
        // Posts the same false event as paymentCancel and paymentException.
        EventBus.getDefault().post(new PayResultEvent(PaymentTypeEnum.WEIXIN_APP, false));
    }

    @Override
    protected void paymentCancel() {
        EventBus.getDefault().post(new PayResultEvent(PaymentTypeEnum.WEIXIN_APP, false));
    }

    @Override
    protected void paymentException() {
        EventBus.getDefault().post(new PayResultEvent(PaymentTypeEnum.WEIXIN_APP, false));
    }

    @Override
    protected void toastShowMsg(String msg) {
        // The base class calls this to show messages to the user.
        LuxToast.INSTANCE.showToast(msg);
    }
}
