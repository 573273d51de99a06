package com.weltavan.niumowang.order.presenter;

import com.weltavan.module.view.toast.LuxToast;
import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.Nullable;

import com.weltavan.android.libpay.LibPay;
import com.jaltebex.android.libpay.alipay.IAlipayPayResultListener;
import com.weltavan.android.trackdata.NMWTrackDataApi;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.android.utility.utils.app.ToastUtils;
import com.weltavan.module.utils.ErrorTracker;
import com.weltavan.module.utils.compat.UrlJumpCompat;
import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.entity.EntityConstants;
import com.weltavan.niumowang.app.entity.PaymentFromEnum;
import com.weltavan.niumowang.app.entity.PaymentType;
import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.niumowang.app.entity.api.PaymentEn;
import com.weltavan.niumowang.app.entity.internal.PaymentRequestEn;
import com.weltavan.niumowang.app.event.PayMessage;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.app.util.NMWUtils;
import com.weltavan.niumowang.order.entity.api.PaymentTypeEn;
import com.weltavan.niumowang.order.model.PaymentModel;
import com.weltavan.niumowang.order.model.impl.PaymentModelImpl;
import com.weltavan.niumowang.order.track.PaymentTrackHelper;
import com.weltavan.niumowang.order.view.ui.PaymentView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import com.weltavan.module.network.callback.MFRespListener;

/**
 * Presenter for the payment screen. It keeps the selected payment type, starts payment through
 * LibPay, an Alipay scheme URL or a WeChat mini program, and turns order status into PayMessage
 * events.
 */
public class PaymentPresenter extends NMWPresenter<PaymentView, PaymentModel> {
    private static final String CYL_A_APP = "CYL_A_APP";
    /**
     * The server-supplied qrcode string is appended at the end exactly as received.
     */
    private static final String ALIPAY_SCHEME_URL = "alipays://platformapi/startapp?saId=10000007&qrcode=";
    private LibPay libPay;
    private PaymentTypeEn curPaymentType;
    private PaymentRequestEn paymentRequest;
    public boolean isJumpWxMini;

    /**
     * Together with paymentTimeFetchedAt, this gives the local countdown in getLeftMillis.
     */
    private long paymentTimeMillis; // 支付剩余时间，毫秒
    private long paymentTimeFetchedAt;  // 支付剩余时间获取时间，毫秒
    private PaymentNextHandler paymentNextHandler;

    public PaymentPresenter(PaymentView iCommonView) {
        super(iCommonView, new PaymentModelImpl(iCommonView.getContext()));
    }

    private void initPayChannels() {
        libPay = new LibPay();
        libPay.initAlipay(uiView.getActivity());
        libPay.initWeixin(getContext(), NMWAppManager.get().getWeixinAppId(), NMWAppManager.get().getWeixinAppSecret());
        libPay.setAlipayResultListener(new AlipayResultListener());
    }

    /**
     * Alipay results: 200 posts success, 400 and 300 only show a toast and post nothing, and any
     * other status posts failure. Exceptions from the toasts are swallowed.
     */
    class AlipayResultListener implements IAlipayPayResultListener {
        @Override
        public void checkMessage(String result) {
            ToastUtils.show("检查结果为：" + result, 0);
            EventBus.getDefault().post(new PayMessage(PaymentType.ALIPAY_APP, false));
        }

        @Override
        public void onResult(String payment, int resultStatus) {
            Context context = getContext();
            switch (resultStatus) {
                case 200:
                    EventBus.getDefault().post(new PayMessage(PaymentType.ALIPAY_APP, true));
                    NMWTrackDataApi.onUmengEvent(context, "payment_alipay_success");
                    break;
                case 400:
                    try {
                        ToastUtils.show("支付失败", 0);
                    } catch (Exception ignore) {
                    }
                    break;
                case 300:
                    try {
                        ToastUtils.show("支付确认中", 0);
                    } catch (Exception ignore) {
                    }
                    break;
                default:
                    NMWTrackDataApi.onUmengEvent(context, "payment_alipay_failure");
                    EventBus.getDefault().post(new PayMessage(PaymentType.ALIPAY_APP, false));
                    break;
            }
        }
    }

    /**
     * The list must be non-empty, because get(0) throws on an empty list. The first entry becomes
     * current, and the mini-program flag is taken from it.
     */
    private void updateCurPaymentType(List<PaymentTypeEn> paymentTypeEns) {
        this.curPaymentType = paymentTypeEns.get(0);
        isJumpWxMini = paymentTypeEns.get(0).getJumpToMiniPro();
    }

    /**
     * Requires paymentRequest to be set. H5 and SUPPORT_VIP share the H5 handler, the three
     * grab-ticket sources share one handler, and anything unmatched, including null, gets the
     * default handler.
     */
    private PaymentNextHandler createPaymentHandler(){
        if(PaymentFromEnum.H5.equals(paymentRequest.getFrom())){
            return new H5PaymentHandler(paymentRequest);
        }else if(PaymentFromEnum.CREATE_GRAP_TICKET_ORDER.equals(paymentRequest.getFrom())
                ||PaymentFromEnum.GRAP_TICKET_ORDER_LIST.equals(paymentRequest.getFrom())
                ||PaymentFromEnum.GRAP_TICKET_ORDER_DETAIL.equals(paymentRequest.getFrom())){
            return new GrapTicketPaymentHandler(paymentRequest);
        }else if (PaymentFromEnum.SUPPORT_VIP.equals(paymentRequest.getFrom())) {
            return new H5PaymentHandler(paymentRequest);
        } else if (PaymentFromEnum.ORDER_LOCK.equals(paymentRequest.getFrom())) {
            return new OrderLockPaymentHandler(paymentRequest);
        }
        return new DefaultPaymentHandler(paymentRequest);
    }

    private void loadPaymentTypes(){
        // Local default list, WeChat first then Alipay, so the screen has choices before the
        // server list arrives.
        ArrayList<PaymentTypeEn> paymentTypes = new ArrayList<PaymentTypeEn>() {{
            add(PaymentTypeEn.Companion.newInstance(PaymentType.WEIXIN_APP));
            add(PaymentTypeEn.Companion.newInstance(PaymentType.ALIPAY_APP));
        }};
        uiView.initData(paymentTypes, curPaymentType);
        updateCurPaymentType(paymentTypes);
    }

    private void payWithType(String curPaymentPay){

        // The install check comes before both branches, so the mini-program jump also requires
        // WeChat to be installed.
        if (PaymentType.WEIXIN_APP.name().equals(curPaymentPay) && !NMWUtils.isWXAppInstalled(getContext())) {
            uiView.closeLoadingDialog();
            ToastUtils.show(getContext(), "未检测到安装微信，请安装后再使用");
            return;
        }
        // The mini-program path skips model.loadingPay, and the loading dialog is not closed here.
        if (PaymentType.WEIXIN_APP.name().equals(curPaymentPay) && isJumpWxMini) {
            launchWeixinMiniProgram();
        } else {
            model.loadingPay(curPaymentPay, new ResponseListener<PaymentEn>() {
                @Override
                public void onSuccess(PaymentEn paymentEn, String msg) {
                    if (paymentEn != null && paymentEn.getPayOptions() != null) {
                        // CYL_A_APP opens Alipay through the scheme URL; every other product goes
                        // to LibPay. A null result or missing payOptions only closes the loading
                        // dialog.
                        if (paymentEn.getPaymentProduct().equals(CYL_A_APP)) {
                            jumpToAlipay(paymentEn.getPaymentInfo());
                        } else {
                            libPay.invokePayment(paymentEn.getPayOptions());
                        }
                    }else {
                        uiView.closeLoadingDialog();
                    }
                }

                @Override
                public void onFailure(int code, String msg, Throwable throwable) {
                    uiView.closeLoadingDialog();
                    LuxToast.INSTANCE.showToast(msg);
                }
            });
        }
    }

    private void loadPaymentMethods(){
        model.refreshPayment();
        model.getPaymentMethod(new ResponseListener<List<PaymentTypeEn>>() {
            @Override
            public void onSuccess(List<PaymentTypeEn> entity, String msg) {
                // A checked entry wins; otherwise the first entry is used.
                if (ArrayUtils.isNotEmpty(entity)) {
                    for (PaymentTypeEn p:entity){
                        if (p.isChecked()) {
                            curPaymentType = p;
                            break;
                        }
                    }
                    if (curPaymentType == null) {
                        curPaymentType = entity.get(0);
                    }
                    uiView.initData(entity, curPaymentType);
                    updateCurPaymentType(entity);
                } else {
                    ErrorTracker.INSTANCE.trackError("支付，获取支付方式为空");
                }
            }

            @Override
            public void onFailure(int code, String msg, Throwable throwable) {
                // Only code 510 is tracked. Other failures keep the local default list without
                // notice.
                if (code == 510) {
                    ErrorTracker.INSTANCE.trackError("支付，获取支付方式为空");
                }
            }
        });
    }

    private void jumpToAlipay(String qrcodeUrl) {
        String url = ALIPAY_SCHEME_URL + qrcodeUrl;
        UrlJumpCompat.INSTANCE.jumpByUrl(uiView.getContext(), url, "唤起支付宝失败");
    }

    private void launchWeixinMiniProgram() {
        String appId = NMWAppManager.get().getWeixinAppId();
        IWXAPI api = WXAPIFactory.createWXAPI(uiView.getContext(), appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = NMWAppManager.get().getWeixinAssistMiniProgramId();
        // The path format receives the transaction id, then "prod".
        req.path = String.format(NMWAppHelper.getAppEnvironment().getWeixinOrderProgramPath(), paymentRequest.getTransactionId(), "prod");
        //可选打开 开发版，体验版和正式版
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    public PaymentTypeEn getCurPaymentPay() {
        return curPaymentType;
    }

    /**
     * Example: 900000 ms is fetched at time 1000000; at 1300000 this returns 600000. The result
     * never goes below 0, and with no fetch yet it is 0.
     */
    public long getLeftMillis(){
        long leftMillis = paymentTimeMillis + paymentTimeFetchedAt - System.currentTimeMillis();
        return leftMillis <= 0 ? 0 : leftMillis;
    }


    public void loadingPaymentTime(){
        model.getPaymentTime(new ResponseListener<Long>() {
            @SuppressLint("HandlerLeak")
            @Override
            public void onSuccess(Long paymentTimeMillis, String msg) {
                PaymentPresenter.this.paymentTimeMillis = paymentTimeMillis;
                // The fetch time is stored with the value so the countdown runs locally, without
                // polling the server.
                paymentTimeFetchedAt = System.currentTimeMillis();
                uiView.loadingPaymentTime(paymentTimeMillis);
            }

            @Override
            public void onFailure(int code, String msg, Throwable throwable) {

            }
        });
    }

    public void payBtnNext() {
        PaymentTrackHelper.trackClickPay(getContext(), paymentRequest, curPaymentType, getLeftMillis());    // 点击支付方式
        uiView.showLoadingDialog();
        // With no type selected, an empty name is passed. It fails the WeChat checks and goes to
        // loadingPay.
        String paymentProduct = curPaymentType != null ? curPaymentType.getName(): "";
        payWithType(paymentProduct);
    }

    /**
     * A null selection is ignored, leaving the previous type and flag.
     */
    public void recycleItemClick(PaymentTypeEn paymentTypeEn) {
        // 更新支付方式
        if (paymentTypeEn == null) {
            return;
        }
        curPaymentType = paymentTypeEn;
        isJumpWxMini = paymentTypeEn.getJumpToMiniPro();
    }

    /**
     * Order matters: the model needs the request before the loads that use it, and LibPay must be
     * ready before any payment. The handler is created last; toPayment*NextUI called before this
     * throws NullPointerException.
     */
    public void setPaymentRequest(PaymentRequestEn iPaymentRequest) {
        paymentRequest = iPaymentRequest;
        model.setPaymentRequest(iPaymentRequest);
        loadPaymentTypes();
        initPayChannels();
        loadingPaymentTime();
        loadPaymentMethods();
        paymentNextHandler = createPaymentHandler();
    }

    public void toPaymentCancelNextUI(){
        paymentNextHandler.toPaymentCancelNextUI(uiView);
    }

    public void toPaymentSuccessNextUI(){
        paymentNextHandler.toPaymentSuccessNextUI(uiView);
    }

    public void getOrderStatus() {
        uiView.showLoadingDialog();
        ((PaymentModel) model).loadingData(new MFRespListener<OrderEn>() {
            @Override
            public void onSuccess(@Nullable OrderEn orderEn) throws Throwable {
                uiView.closeLoadingDialog();
                if (orderEn == null) {
                    return;
                }
                // Cancelled means failure. Any status other than unpaid or compensating counts as
                // paid. Unpaid and compensating post nothing.
                if (orderEn.getOrderStatus().code == EntityConstants.ORDER_STATUS_CANCEL.code) {
                    try {
                        ToastUtils.show("支付失败", 0);
                        if (curPaymentType != null && PaymentType.ALIPAY_APP.name().equals(curPaymentType.getName())) {
                            NMWTrackDataApi.onUmengEvent(getContext(), "payment_alipay_failure");
                        }else{
                            NMWTrackDataApi.onUmengEvent(getContext(), "payment_weixin_failure");
                        }
                    } catch (Exception ignore) {
                    }
                } else if (orderEn.getOrderStatus().code != EntityConstants.ORDER_STATUS_UNPAID.code &&
                        orderEn.getOrderStatus().code != EntityConstants.ORDER_STATUS_COMPENSATING.code) {
                  
                  // With no type selected, the empty name is passed to findByName, and the success
                  // event is tracked as WeChat.
                  String payType = curPaymentType != null?curPaymentType.getName():"";

                    EventBus.getDefault().post(new PayMessage(PaymentType.findByName(payType), true));
                    if(PaymentType.ALIPAY_APP.name().equals(payType)) {
                        NMWTrackDataApi.onUmengEvent(getContext(), "payment_alipay_success");
                    }else{
                        NMWTrackDataApi.onUmengEvent(getContext(), "payment_weixin_success");
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg, Throwable throwable) {
                uiView.closeLoadingDialog();
                ToastUtils.show(msg);
            }
        });
    }
}
