/*
 * Drives a payment page. It takes a PaymentRequestEn, loads the payment methods and the time left
 * through PaymentModel, and starts a payment through LibPay, an Alipay scheme URL or a WeChat mini
 * program. It then checks the order status. setPaymentRequest must run before paying: it shows a
 * default WeChat/Alipay list, sets up LibPay, fetches the time and the server's methods, and picks
 * the handler that routes the page after success or cancel. Alipay SDK results and status checks
 * are posted as PayMessage events on EventBus. The second constructor wraps the screen's own view
 * in PaymentScreenView and is fed through handleIntent, then loadPaymentData.
 */
package com.weltavan.niumowang.order.presenter;

import com.weltavan.module.view.toast.LuxToast;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.weltavan.android.libpay.LibPay;
import com.jaltebex.android.libpay.alipay.IAlipayPayResultListener;
import com.weltavan.android.trackdata.NMWTrackDataApi;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.android.utility.utils.app.ToastUtils;
import com.weltavan.module.utils.LLogServiceUtil;
import com.weltavan.module.utils.compat.SystemIntentCompatUtil;
import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.base.dialog.NMWLoadingDialog;
import com.weltavan.module.api.apiconst.OrderStatusEnum;
import com.weltavan.module.api.apiconst.PaymentFromEnum;
import com.weltavan.module.api.apiconst.PaymentTypeEnum;
import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.niumowang.app.entity.api.OrderItemEn;
import com.weltavan.niumowang.app.helper.PriceHelper;
import com.weltavan.niumowang.app.entity.api.PaymentEn;
import com.weltavan.niumowang.app.entity.internal.PaymentRequestEn;
import com.weltavan.niumowang.app.event.PayMessage;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.app.util.NMWUtils;
import com.weltavan.module.api.entity.PaymentTypeEn;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.event.PaymentSuccessEvent;
import com.weltavan.niumowang.order.model.PaymentModel;
import com.weltavan.niumowang.order.model.impl.PaymentModelImpl;
import com.weltavan.niumowang.order.track.PaymentTrack;
import com.weltavan.niumowang.order.view.ui.PaymentView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.weltavan.module.network.callback.MFRespListener;

public class PaymentPresenter extends NMWPresenter<PaymentView, PaymentModel> {
    /**
     * When loadingPay returns this payment product, Alipay is opened through a scheme URL instead
     * of through LibPay.
     */
    private static final String CYL_A_APP = "CYL_A_APP";
    /**
     * The QR code from the server is appended to this prefix unchanged.
     */
    private static final String ALIPAY_SCHEME_URL = "alipays://platformapi/startapp?saId=10000007&qrcode=";
    private LibPay libPay;
    private PaymentTypeEn curPaymentType;
    private PaymentRequestEn paymentRequest;
    /**
     * When true and WeChat is the chosen method, payWithType launches the mini program and skips
     * loadingPay entirely.
     */
    public boolean isJumpWxMini;

    /**
     * getLeftMillis counts down from this value and its fetch time, so the screen needs no refetch
     * to update.
     */
    private long paymentTimeMillis; // 支付剩余时间，毫秒
    private long paymentTimeFetchedAt;  // 支付剩余时间获取时间，毫秒
    /**
     * Assigned only in setPaymentRequest, so the next-UI calls require that method to have run
     * first.
     */
    private PaymentNextHandler paymentNextHandler;
    /** The methods last shown, to find the one a page selects by its type. */
    private List<PaymentTypeEn> paymentTypeList;

    public PaymentPresenter(PaymentView iCommonView) {
        super(iCommonView, new PaymentModelImpl(iCommonView.getContext()));
    }

    /**
     * The payment screen's form (PaymentActivity): the presenter drives it through a PaymentView
     * that turns the page calls into the screen's rows, time text and button text.
     */
    public PaymentPresenter(com.weltavan.niumowang.order.view.PaymentView screenView) {
        // The wrapper is built before this object exists, since a this(...) call cannot refer to
        // this, so its presenter link is set right after. It needs that link for button text and
        // row clicks.
        this(new PaymentScreenView(screenView));
        ((PaymentScreenView) uiView).presenter = this;
    }

    private void initPayChannels() {
        libPay = new LibPay();
        // Alipay needs the hosting activity; the listener below receives its results.
        libPay.initAlipay(uiView.getActivity());
        libPay.initWeixin(getContext(), NMWAppManager.get().getWeixinAppId(), NMWAppManager.get().getWeixinAppSecret());
        libPay.setAlipayResultListener(new AlipayResultListener());
    }

    class AlipayResultListener implements IAlipayPayResultListener {
        @Override
        public void checkMessage(String result) {
            // Shows the check result and reports the Alipay payment as failed.
            ToastUtils.show("检查结果为：" + result, 0);
            EventBus.getDefault().post(new PayMessage(PaymentTypeEnum.ALIPAY_APP, false));
        }

        @Override
        public void onResult(String payment, int resultStatus) {
            Context context = getContext();
            // 200 posts success, 400 and 300 only show a toast and post nothing, and any other
            // status posts failure.
            switch (resultStatus) {
                case 200:
                    EventBus.getDefault().post(new PayMessage(PaymentTypeEnum.ALIPAY_APP, true));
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
                    EventBus.getDefault().post(new PayMessage(PaymentTypeEnum.ALIPAY_APP, false));
                    break;
            }
        }
    }

    /**
     * The list must be non-empty, because get(0) would throw on an empty one. Both callers pass a
     * literal two-item list or one checked with isNotEmpty.
     */
    private void updateCurPaymentType(List<PaymentTypeEn> paymentTypeEns) {
        this.paymentTypeList = paymentTypeEns;
        this.curPaymentType = paymentTypeEns.get(0);
        isJumpWxMini = paymentTypeEns.get(0).getJumpToMiniPro();
    }

    private PaymentNextHandler createPaymentHandler(){
        // H5 and SUPPORT_VIP use the H5 handler, and the three grab-ticket sources use the
        // grab-ticket handler. ORDER_LOCK uses the order-lock handler, and anything else,
        // including a null source, falls back to the default. equals is called on the constants,
        // so a null source never throws here.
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
        // WeChat comes first, so it is the current method until the server list arrives.
        ArrayList<PaymentTypeEn> paymentTypes = new ArrayList<PaymentTypeEn>() {{
            add(PaymentTypeEn.Companion.newInstance(PaymentTypeEnum.WEIXIN_APP));
            add(PaymentTypeEn.Companion.newInstance(PaymentTypeEnum.ALIPAY_APP));
        }};
        updateCurPaymentType(paymentTypes);
        uiView.initData(paymentTypes, typeOf(curPaymentType), isVipOrder());
    }

    private void payWithType(String curPaymentPay){

        // Runs before any request: without WeChat installed, the loading dialog opened by
        // payBtnNext is closed and nothing is started.
        if (PaymentTypeEnum.WEIXIN_APP.name().equals(curPaymentPay) && !NMWUtils.isWXAppInstalled(getContext())) {
            uiView.closeLoadingDialog();
            ToastUtils.show(getContext(), "未检测到安装微信，请安装后再使用");
            return;
        }
        if (PaymentTypeEnum.WEIXIN_APP.name().equals(curPaymentPay) && isJumpWxMini) {
            launchWeixinMiniProgram();
        } else {
            model.loadingPay(curPaymentPay, new ResponseListener<PaymentEn>() {
                @Override
                public void onSuccess(PaymentEn paymentEn, String msg) {
                    // A missing response or missing pay options closes the dialog without a
                    // message.
                    if (paymentEn != null && paymentEn.getPayOptions() != null) {
                        if (paymentEn.getPaymentProduct().equals(CYL_A_APP)) {
                            jumpToAlipay(paymentEn.getPaymentInfo());
                        } else {
                            try {
                                libPay.invokePayment(paymentEn.getPayOptions());
                            } catch (Exception e) {
                                // LibPay was not ready for this channel: nothing was started.
                                uiView.closeLoadingDialog();
                                LuxToast.INSTANCE.showToast(e.getMessage());
                            }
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
        // The payment is refreshed before the methods are fetched. The server list then replaces
        // the default one: the first checked entry becomes current, and otherwise the first entry
        // set by updateCurPaymentType stays.
        model.refreshPayment();
        model.getPaymentMethod(new ResponseListener<List<PaymentTypeEn>>() {
            @Override
            public void onSuccess(List<PaymentTypeEn> entity, String msg) {
                if (ArrayUtils.isNotEmpty(entity)) {
                    updateCurPaymentType(entity);
                    for (PaymentTypeEn p:entity){
                        if (p.isChecked()) {
                            curPaymentType = p;
                            isJumpWxMini = p.getJumpToMiniPro();
                            break;
                        }
                    }
                    if (curPaymentType == null) {
                        curPaymentType = entity.get(0);
                    }
                    uiView.initData(entity, typeOf(curPaymentType), isVipOrder());
                } else {
                    LLogServiceUtil.INSTANCE.trackError("支付，获取支付方式为空");
                }
            }

            @Override
            public void onFailure(int code, String msg, Throwable throwable) {
                // Only code 510 is logged; other failures leave the default list in place.
                if (code == 510) {
                    LLogServiceUtil.INSTANCE.trackError("支付，获取支付方式为空");
                }
            }
        });
    }

    private void jumpToAlipay(String qrcodeUrl) {
        // For a QR code value q, the URL is ALIPAY_SCHEME_URL followed directly by q.
        String url = ALIPAY_SCHEME_URL + qrcodeUrl;
        SystemIntentCompatUtil.INSTANCE.jumpByUrl(uiView.getContext(), url, "唤起支付宝失败");
    }

    private void launchWeixinMiniProgram() {
        String appId = NMWAppManager.get().getWeixinAppId();
        IWXAPI api = WXAPIFactory.createWXAPI(uiView.getContext(), appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = NMWAppManager.get().getWeixinAssistMiniProgramId();
        // The environment's path template receives the transaction id and then "prod" as its two
        // format arguments.
        req.path = String.format(NMWAppHelper.getAppEnvironment().getWeixinOrderProgramPath(), paymentRequest.getTransactionId(), "prod");
        //可选打开 开发版，体验版和正式版
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    public PaymentTypeEn getCurPaymentPay() {
        return curPaymentType;
    }

    public long getLeftMillis(){
        // For example, if 60000 ms were fetched at time T, a call at T+15000 gives 45000. From
        // T+60000 on it gives 0, and with nothing fetched both fields are 0 and the result clamps
        // to 0.
        long leftMillis = paymentTimeMillis + paymentTimeFetchedAt - System.currentTimeMillis();
        return leftMillis <= 0 ? 0 : leftMillis;
    }


    public void loadingPaymentTime(){
        model.getPaymentTime(new ResponseListener<Long>() {
            @SuppressLint("HandlerLeak")
            @Override
            public void onSuccess(Long paymentTimeMillis, String msg) {
                // A failure leaves the previous time and fetch instant unchanged.
                PaymentPresenter.this.paymentTimeMillis = paymentTimeMillis;
                paymentTimeFetchedAt = System.currentTimeMillis();
                uiView.loadingPaymentTime(paymentTimeMillis);
            }

            @Override
            public void onFailure(int code, String msg, Throwable throwable) {

            }
        });
    }

    public void payBtnNext() {
        // Tracked before paying, with the current time left. Without a current method the name is
        // "", which is not WeChat, so the request goes to loadingPay with "".
        PaymentTrack.trackClickPay(getContext(), paymentRequest, curPaymentType, getLeftMillis());    // 点击支付方式
        uiView.showLoadingDialog();
        String paymentProduct = curPaymentType != null ? curPaymentType.getName(): "";
        payWithType(paymentProduct);
    }

    /**
     * A null pick is ignored; otherwise the mini program flag follows the picked method.
     */
    public void recycleItemClick(PaymentTypeEn paymentTypeEn) {
        // 更新支付方式
        if (paymentTypeEn == null) {
            return;
        }
        curPaymentType = paymentTypeEn;
        isJumpWxMini = paymentTypeEn.getJumpToMiniPro();
    }

    public void setPaymentRequest(PaymentRequestEn iPaymentRequest) {
        // Order matters: the request must be stored first, since loadPaymentTypes reads it through
        // isVipOrder. The view gets the default list at once, and the handler is chosen last from
        // the request's source.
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
        model.loadingData(new MFRespListener<OrderEn>() {
            @Override
            public void onSuccess(@Nullable OrderEn orderEn) throws Throwable {
                uiView.closeLoadingDialog();
                if (orderEn == null) {
                    return;
                }
                // A cancelled order means failure. Any status other than unpaid or compensating
                // means success. Unpaid or compensating orders produce no event, so the page can
                // check again.
                if (orderEn.getOrderStatus().code == OrderStatusEnum.ORDER_STATUS_CANCEL.getCode()) {
                    try {
                        ToastUtils.show("支付失败", 0);
                        // Analytics counts every non-Alipay result as WeChat, including when no
                        // method is set.
                        if (curPaymentType != null && PaymentTypeEnum.ALIPAY_APP.name().equals(curPaymentType.getName())) {
                            NMWTrackDataApi.onUmengEvent(getContext(), "payment_alipay_failure");
                        }else{
                            NMWTrackDataApi.onUmengEvent(getContext(), "payment_weixin_failure");
                        }
                    } catch (Exception ignore) {
                    }
                } else if (orderEn.getOrderStatus().code != OrderStatusEnum.ORDER_STATUS_UNPAID.getCode() &&
                        orderEn.getOrderStatus().code != OrderStatusEnum.ORDER_STATUS_COMPENSATING.getCode()) {
                  
                  String payType = curPaymentType != null?curPaymentType.getName():"";

                    EventBus.getDefault().post(new PayMessage(PaymentTypeEnum.Companion.findByName(payType), true));
                    if(PaymentTypeEnum.ALIPAY_APP.name().equals(payType)) {
                        NMWTrackDataApi.onUmengEvent(getContext(), "payment_alipay_success");
                    }else{
                        NMWTrackDataApi.onUmengEvent(getContext(), "payment_weixin_success");
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg, Throwable throwable) {
                uiView.closeLoadingDialog();
                LuxToast.INSTANCE.showToast(msg);
            }
        });
    }

    private static PaymentTypeEnum typeOf(PaymentTypeEn paymentTypeEn) {
        // Maps by getPaymentType and returns null for a null method.
        return paymentTypeEn != null ? PaymentTypeEnum.Companion.findByName(paymentTypeEn.getPaymentType()) : null;
    }

    /**
     * An order paid with a member card (it carries the card's consume text).
     */
    private boolean isVipOrder() {
        OrderEn orderEn = paymentRequest != null ? paymentRequest.getOrderEn() : null;
        return orderEn != null && !TextUtils.isEmpty(orderEn.getPrimeCardConsumeDesc());
    }

    /**
     * The pay button's text for a method, e.g. "微信支付 ¥380".
     */
    public String getPaymentText(PaymentTypeEnum paymentType) {
        String price = getOrderMoneyText();
        // For example, a null type gives "支付 ¥380" and WeChat gives "微信支付 ¥380".
        return paymentType != null ? paymentType.getDisplayName() + "支付 " + price : "支付 " + price;
    }

    /**
     * The amount to pay, e.g. "¥380".
     */
    public String getOrderMoneyText() {
        // With no request this gives "¥0".
        return "¥" + (paymentRequest != null ? PriceHelper.getFormatPrice(paymentRequest.getPayPrice()) : 0);
    }

    /**
     * Sends the payment page the order's seat plan text (seat plan or price, and count) and its
     * seat text.
     */
    public void getOrderSeatText() {
        OrderItemEn item = orderItem();
        // Sends nothing when the order has no item.
        if (item == null) return;
        uiView.getSeatPlanDesc(item.getSeatInfoOrPrice(), item.getSeatTicketInfo());
    }

    /**
     * Sends the locked order page the order's seat plan text and venue, and the order's tips.
     */
    public void getOrderSeatTextAndMiniTips() {
        OrderItemEn item = orderItem();
        if (item != null) {
            uiView.setSeatPlanDesc(item.getSeatInfoOrPrice(), item.venueName);
        }
        OrderEn orderEn = paymentRequest != null ? paymentRequest.getOrderEn() : null;
        // Tips are sent even without an order, as null.
        uiView.setOrderMiniTips(orderEn != null ? orderEn.getOrderMiniTips() : null);
    }

    private OrderItemEn orderItem() {
        OrderEn orderEn = paymentRequest != null ? paymentRequest.getOrderEn() : null;
        return orderEn != null ? orderEn.getOrderItemEn() : null;
    }

    /**
     * A method picked by its type on the payment page.
     */
    public void recycleItemClick(PaymentTypeEnum paymentType) {
        // Matches the kept list by type. Without a match nothing changes; with one, the method is
        // selected and the view marks it.
        if (paymentType == null || paymentTypeList == null) return;
        for (PaymentTypeEn paymentTypeEn : paymentTypeList) {
            if (paymentType == typeOf(paymentTypeEn)) {
                recycleItemClick(paymentTypeEn);
                uiView.setCurPaymentPay(paymentType);
                return;
            }
        }
    }

    /**
     * A method picked on the locked order page; isJumpToMiniProgram is the method's mini program
     * flag as the list showed it.
     */
    public void recycleItemClick(PaymentTypeEnum paymentType, boolean isJumpToMiniProgram) {
        recycleItemClick(paymentType);
        // The flag is overridden for any non-null type, even one not found in the list.
        if (paymentType != null) {
            isJumpWxMini = isJumpToMiniProgram;
        }
    }

    /**
     * The payment screen's start: keeps the request the screen was opened with (extra
     * "paymentRequest"); loadPaymentData then loads everything for it.
     */
    public void handleIntent(Intent intent) {
        if (intent != null) {
            // A missing extra leaves null, and initPaymentInfo and loadPaymentData then do
            // nothing.
            paymentRequest = (PaymentRequestEn) intent.getSerializableExtra("paymentRequest");
        }
    }

    /**
     * Shows the order's show, time, ticket count and price on the payment screen.
     */
    public void initPaymentInfo() {
        // Works only for the screen wrapper and requires the request to carry order info.
        if (paymentRequest == null || !(uiView instanceof PaymentScreenView)) return;
        PaymentRequestEn.PaymentOrderInfo info = paymentRequest.getPaymentOrderInfo();
        ((PaymentScreenView) uiView).screenView.setOrderInfo(info.getShowName(), info.getShowTime(), info.getQty(), paymentRequest.getPayPrice());
    }

    /**
     * Loads the payment methods and the time left for the kept request.
     */
    public void loadPaymentData() {
        if (paymentRequest != null) {
            // Runs the whole setup again: LibPay is recreated and the methods and time are fetched
            // anew.
            setPaymentRequest(paymentRequest);
        }
    }

    public void pay() {
        payBtnNext();
    }

    /**
     * The user chose to stay on the payment screen when asked whether to leave.
     */
    public void cancelLeave() {
        PaymentTrack.trackClickPayAlertCancel(getContext(), paymentRequest);
    }

    /**
     * The user left the payment screen unpaid: the page goes where a cancelled payment goes.
     */
    public void leavePayment() {
        PaymentTrack.trackClickPayBack(getContext(), paymentRequest);
        toPaymentCancelNextUI();
    }

    /**
     * The event's content is not used; any success routes the page onward.
     */
    public void onPaymentSuccess(PaymentSuccessEvent event) {
        toPaymentSuccessNextUI();
    }

    /**
     * PaymentView for the payment screen: each method becomes a row of the screen (added once per
     * method), a pick selects it here, and the time left is shown as text.
     */
    private static class PaymentScreenView implements PaymentView {
        private final com.weltavan.niumowang.order.view.PaymentView screenView;
        /**
         * Rows keyed by the type string, kept in screen order; a type that repeats gets only its
         * first row.
         */
        private final Map<String, View> methodRows = new LinkedHashMap<>();
        /**
         * Set by the constructor right after this wrapper is built.
         */
        private PaymentPresenter presenter;
        private NMWLoadingDialog loadingDialog;

        PaymentScreenView(com.weltavan.niumowang.order.view.PaymentView screenView) {
            this.screenView = screenView;
        }

        @Override
        public void initData(List<PaymentTypeEn> paymentTypes, PaymentTypeEnum currentPayType, boolean isVip) {
            if (paymentTypes == null) return;
            // The screen's method layout holds only these rows, each after its divider, so a new
            // list empties it first.
            for (View oldRow : methodRows.values()) {
                // Emptying the first row's parent clears the whole layout, so later rows already
                // have no parent and are skipped.
                if (oldRow.getParent() instanceof ViewGroup) {
                    ((ViewGroup) oldRow.getParent()).removeAllViews();
                }
            }
            methodRows.clear();
            for (final PaymentTypeEn paymentType : paymentTypes) {
                // Hidden methods and repeated types get no row.
                if (paymentType.getHidden() || methodRows.containsKey(paymentType.getPaymentType())) continue;
                View row = LayoutInflater.from(getContext()).inflate(R.layout.item_recycle_order_payment, null);
                // Hides the row's own line, since the screen adds its own divider before each row.
                row.findViewById(R.id.viewLine).setVisibility(View.GONE);
                Integer icon = com.weltavan.niumowang.order.orderpay.adapter.PaymentAdapter.Companion.paymentType2Icon(paymentType.getPaymentType());
                if (icon != null) {
                    ((ImageView) row.findViewById(R.id.iconIv)).setImageResource(icon);
                }
                ((TextView) row.findViewById(R.id.tvPaymentName)).setText(paymentType.getDisplayDesc());
                TextView commentView = row.findViewById(R.id.tvComment);
                commentView.setVisibility(TextUtils.isEmpty(paymentType.getComment()) ? View.GONE : View.VISIBLE);
                commentView.setText(paymentType.getComment());
                row.findViewById(R.id.tvRecommend).setVisibility(paymentType.getRecommended() ? View.VISIBLE : View.GONE);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.recycleItemClick(paymentType);
                        // A click updates the presenter and then the checkmarks and button text.
                        setCurPaymentPay(typeOf(paymentType));
                    }
                });
                methodRows.put(paymentType.getPaymentType(), row);
                screenView.addSupportPayMethodView(row);
            }
            setCurPaymentPay(currentPayType);
        }

        @Override
        public void setCurPaymentPay(PaymentTypeEnum paymentType) {
            for (Map.Entry<String, View> entry : methodRows.entrySet()) {
                // A row is selected when the type's name key equals its key; a null type clears
                // every row.
                boolean selected = paymentType != null && paymentType.getNameKey().equals(entry.getKey());
                entry.getValue().findViewById(R.id.selectIv).setSelected(selected);
            }
            // The button text is refreshed even for a null type, giving "支付 ¥…".
            screenView.setPaymentBtnText(presenter.getPaymentText(paymentType));
        }

        /**
         * E.g. 125000 ms left shows "剩余支付时间 02:05".
         */
        @Override
        public void loadingPaymentTime(Long leftMillis) {
            // A null or non-positive time shows the timeout text.
            if (leftMillis == null || leftMillis <= 0) {
                screenView.setPaymentTime("支付已超时");
                return;
            }
            // Minutes are not capped at 59, so 3600000 ms shows "60:00".
            long seconds = leftMillis / 1000;
            screenView.setPaymentTime(String.format(Locale.CHINA, "剩余支付时间 %02d:%02d", seconds / 60, seconds % 60));
        }

        @Override
        public void showLoadingDialog() {
            if (loadingDialog == null) {
                // Created once and reused for every later show.
                loadingDialog = new NMWLoadingDialog();
            }
            loadingDialog.show(getActivityFragmentManager());
        }

        @Override
        public void closeLoadingDialog() {
            if (loadingDialog != null) {
                loadingDialog.dismissDialog();
            }
        }

        @Override
        public DialogFragment getDialogFragment() {
            // This screen is not hosted in a dialog, so it has no dialog fragment.
            return null;
        }

        @Override
        public FragmentManager getActivityFragmentManager() {
            return screenView.getActivityFragmentManager();
        }

        @Override
        public Activity getActivity() {
            return screenView.getActivity();
        }

        @Override
        public Context getContext() {
            return screenView.getContext();
        }

        @Override
        public Bundle getBundle() {
            return screenView.getBundle();
        }
    }
}
