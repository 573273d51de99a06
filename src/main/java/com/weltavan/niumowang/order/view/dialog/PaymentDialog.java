/*
 * A bottom-pinned payment dialog that lists payment methods and shows the amount, the seat and
 * venue text, and refund tips. It also counts down the time left to pay and reacts to payment
 * results. It serves as the PaymentView for a PaymentPresenter created in onCreate. onViewCreated
 * calls init, which takes a PaymentRequestEn from datasMap, or builds one from an OrderEn, and
 * hands it to the presenter. The overridden view methods then fill the widgets. Payment results
 * arrive as PayMessage events on the main thread while the fragment is registered between onCreate
 * and onDestroy. A CountdownHandler ticks once a second, stopping in onPause and restarting in
 * onResume. For orders that were just created, the back key, the close button and cancelling all
 * lead to a confirmation before leaving.
 */
package com.weltavan.niumowang.order.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.android.trackdata.NMWTrackDataApi;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.base.NMWDialogFragment;
import com.weltavan.niumowang.app.base.dialog.NMWLoadingDialog;
import com.weltavan.niumowang.app.entity.PaymentFromEnum;
import com.weltavan.niumowang.app.entity.PaymentType;
import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.niumowang.app.entity.api.OrderTipsEn;
import com.weltavan.niumowang.app.entity.internal.PaymentRequestEn;
import com.weltavan.niumowang.app.event.PayMessage;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.widgets.MTLAlertDialog;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.track.PaymentTrack;
import com.weltavan.niumowang.order.entity.api.PaymentItemEn;
import com.weltavan.niumowang.order.presenter.PaymentPresenter;
import com.weltavan.niumowang.order.presenter.adapter.PaymentAdapter;
import com.weltavan.niumowang.order.view.ui.PaymentView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class PaymentDialog extends NMWDialogFragment implements PaymentView, DialogInterface.OnKeyListener {

    /**
     * init reads the datasMap entry under this key first and falls back to the order entry only
     * when no request is stored.
     */
    public static final String KEY_PAYMENT_REQUEST = "paymentRequest";
    public static final String KEY_ORDER_VALUE = "order";

    TextView payTimeText;
    TextView payButton;
    TextView orderMoneyText;
    TextView venueText;
    TextView countText;
    TextView refundTipsText;
    TextView noTicketTipsText;
    ViewGroup supportPayLayout;

    View closeButton;
    View timeLayout;
    PaymentPresenter presenter;
    /**
     * Stays null until loadingPaymentTime receives a positive time, and is set back to null after
     * a successful payment. This is why onPause and onResume check it first.
     */
    Handler timerHandler;
    PaymentRequestEn paymentRequest;
    private PaymentAdapter adapter;
    /**
     * Taken in onCreate before this screen is reported, and reported again as the viewed screen in
     * onPause.
     */
    String referrerPage;
    /**
     * Created on first use in showLoadingDialog and reused afterwards.
     */
    NMWLoadingDialog loadingDialog = null;

    private TextView timeOutTips;

    /**
     * Only these two sources count as freshly created orders, and only for those does leaving ask
     * for confirmation.
     */
    private boolean isCreateOrder(PaymentRequestEn paymentRequest) {
        return paymentRequest.getFrom() == PaymentFromEnum.CREATE_GRAP_TICKET_ORDER || paymentRequest.getFrom() == PaymentFromEnum.CREATE_ORDER;
    }

    /**
     * Picks the left drawable from the tip's icon type. A null or unknown type leaves the current
     * drawables unchanged, and both cross types share one icon.
     */
    private void setTipIcon(TextView textView, OrderTipsEn orderTipsEn) {
        String type = orderTipsEn.getIconType();
        if (type == null) {
            return;
        }

        switch (type) {
            case "RMB_ICON":
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_order_payment_refund_standard, 0, 0, 0);
                break;
            case "LIGHT_TICK":
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_order_payment_whithout_ticket, 0, 0, 0);
                break;
            case "DARK_TICK":

                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mtl_support, 0, 0, 0);
                break;
            case "LIGHT_CROSS":
            case "DARK_CROSS":
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mtl_no_support, 0, 0, 0);
                break;
        }
    }

    /**
     * Stops the countdown before navigating, so a pending tick cannot call toPaymentCancelNextUI
     * after the payment has succeeded.
     */
    private void onPaySuccess(PayMessage paySuccessEvent) {
        if (null != timerHandler) {
            timerHandler.removeMessages(1000);
            timerHandler = null;
        }
        PaymentTrack.trackPaySuccess(getContext(), paymentRequest, paySuccessEvent.getPayType().name());
        presenter.toPaymentSuccessNextUI();
    }

    /**
     * Tracks against the grab-ticket order when one is present, and otherwise against the regular
     * order.
     */
    private void trackPayBack() {
        if (paymentRequest.getGrapTicketOrderEn() != null) {
            PaymentTrack.trackClickPayBack(getContext(), paymentRequest.getGrapTicketOrderEn());
        } else {
            PaymentTrack.trackClickPayBack(getContext(), paymentRequest.getOrderEn());
        }
    }

    /**
     * Uses the same condition as isCreateOrder. A new order shows the confirmation dialog, while
     * any other order is tracked and closed at once.
     */
    private void onExitRequested() {
        if (paymentRequest.getFrom() == PaymentFromEnum.CREATE_GRAP_TICKET_ORDER || paymentRequest.getFrom() == PaymentFromEnum.CREATE_ORDER) {
            showCancelDialog();
        } else {
            trackPayBack();
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void closeLoadingDialog() {
        if (null != loadingDialog) {
            loadingDialog.dismissDialog();
        }
    }

    /**
     * Relies on the presenter already existing from onCreate. If datasMap is null, there is no
     * request to pay for and the dialog closes itself.
     */
    public void init() {
        if (datasMap != null) {
            paymentRequest = (PaymentRequestEn) datasMap.get(KEY_PAYMENT_REQUEST);
            if (paymentRequest == null) {
                OrderEn orderEn = (OrderEn) datasMap.get(KEY_ORDER_VALUE);
                paymentRequest = new PaymentRequestEn(orderEn);
            }
            presenter.setPaymentRequest(paymentRequest);
        } else {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void initData(List<PaymentItemEn> paymentItems, PaymentType defaultPay, boolean isVipBrand) {

        // The adapter marks the default method, and the pay button shows the presenter's text for
        // that method.
        adapter.setData(defaultPay, paymentItems);
        payButton.setText(presenter.getPaymentText(defaultPay));
        orderMoneyText.setText(presenter.getOrderMoneyText());
        presenter.getOrderSeatTextAndMiniTips();
        // The VIP brand setting changes only the colour and background of the time-out tips.
        if (isVipBrand) {
            timeOutTips.setTextColor(ContextCompat.getColor(payButton.getContext(), R.color.color_4C3516));
            timeOutTips.setBackgroundResource(R.drawable.order_shape_bg_vip_pay);
        }
    }

    @Override
    @SuppressLint("HandlerLeak")
    public void loadingPaymentTime(Long paymentTime) {
        // A null or non-positive time hides the countdown and shows the time-out tips instead. A
        // positive time sends the first tick at once, and after that the handler schedules each
        // next tick itself.
        if (paymentTime != null && paymentTime > 0) {
            timeOutTips.setVisibility(View.GONE);
            timeLayout.setVisibility(View.VISIBLE);
            timerHandler = new CountdownHandler(this);
            timerHandler.sendEmptyMessage(1000);
        } else {
            timeOutTips.setVisibility(View.VISIBLE);
            timeLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        // Setting this as the key listener lets onKey see the back key before the dialog's default
        // cancel runs.
        dialog.setOnKeyListener(this);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling, for example by a back press that onKey did not consume, goes through the
        // same exit path as the close button.
        onExitRequested();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Dialog_CommonTheme);
        presenter = new PaymentPresenter(this);

        // Registration is paired with the unregister in onDestroy. Events are delivered on the
        // main thread because of ThreadMode.MAIN.
        EventBus.getDefault().register(this);
        // The referrer page is read before this screen is reported, so the page the user came from
        // is kept.
        referrerPage = NMWTrackDataApi.referrerPage;
        NMWTrackDataApi.trackViewScreen(getContext(), MTLScreenTrackEnum.ORDER_PAY.getScreenUrl(), new JSONObject());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_dialog_payment, container);
        timeLayout = view.findViewById(R.id.time_layout);
        payTimeText = view.findViewById(R.id.pay_time_tv);
        timeOutTips = view.findViewById(R.id.timeOutTips);
        supportPayLayout = view.findViewById(R.id.supportPayMethodLayout);

        RecyclerView paymentRecycler = view.findViewById(R.id.paymentRv);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        paymentRecycler.setLayoutManager(manager);
        adapter = new PaymentAdapter();
        paymentRecycler.setAdapter(adapter);

        payButton = view.findViewById(R.id.payment);
        closeButton = view.findViewById(R.id.close_btn);
        orderMoneyText = view.findViewById(R.id.order_money_tv);

        venueText = view.findViewById(R.id.order_venue_tv);
        countText = view.findViewById(R.id.order_count_tv);
        refundTipsText = view.findViewById(R.id.refundATicketTipsTv);
        noTicketTipsText = view.findViewById(R.id.noTicketTipsTv);
        // A tapped item passes its payment type and its support flag to the presenter.
        adapter.setOnItemClickListener(new PaymentAdapter.PaymentSelectListener() {
            @Override
            public void onClick(View view, PaymentType type, boolean isSupportMini) {
                presenter.recycleItemClick(type, isSupportMini);
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is handled, so one back press opens one confirmation rather than one
        // each for press and release. Returning true consumes the key. Returning false lets the
        // default back handling cancel the dialog, which reaches onCancel.
        if (isCreateOrder(paymentRequest) && keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showCancelDialog();
            return true;
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayMessage payMessage) {
        // The loading dialog closes on either outcome, but only success stops the timer and
        // navigates onward. The result is tracked in both cases.
        if (payMessage.isPaySuccess()) {
            closeLoadingDialog();
            onPaySuccess(payMessage);
        } else {
            closeLoadingDialog();
        }
        PaymentTrack.trackPaymentResult(getContext(), paymentRequest, payMessage.getPayType(), payMessage.isPaySuccess(), "");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing removes the queued tick but keeps the handler, so onResume can restart it.
        if (null != timerHandler) {
            timerHandler.removeMessages(1000);
        }
        closeLoadingDialog();
        if (!TextUtils.isEmpty(referrerPage)) {
            NMWTrackDataApi.trackViewScreen(getContext(), referrerPage, new JSONObject());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming sends an immediate tick. Each tick reads the remaining time from the presenter
        // rather than counting ticks, so time spent in the background shows up.
        if (null != timerHandler) {
            timerHandler.sendEmptyMessage(1000);
        }
        closeLoadingDialog();
        // When the presenter's isJumpWxMini flag is set, returning to the dialog asks the
        // presenter for the order status.
        if (presenter.isJumpWxMini) {
            presenter.getOrderStatus();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        payButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                presenter.payBtnNext();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                onExitRequested();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // init runs after the listeners are attached, so every view is ready before the request is
        // handed to the presenter.
        init();
    }

    @Override
    public void setCurPaymentPay(PaymentType paymentType) {
        payButton.setText(presenter.getPaymentText(paymentType));
    }

    @Override
    public void setOrderMiniTips(ArrayList<OrderTipsEn> orderTipsList) {
        // A null or empty list hides both tips. Otherwise the first entry fills the refund tip and
        // the second fills the no-ticket tip, each with its own icon.
        if (orderTipsList == null || orderTipsList.isEmpty()) {
            refundTipsText.setVisibility(View.GONE);
            noTicketTipsText.setVisibility(View.GONE);
        } else {
            refundTipsText.setVisibility(View.VISIBLE);
            noTicketTipsText.setVisibility(View.VISIBLE);
            refundTipsText.setText(orderTipsList.get(0).getName());
            setTipIcon(refundTipsText, orderTipsList.get(0));
            noTicketTipsText.setText(orderTipsList.get(1).getName());
            setTipIcon(noTicketTipsText, orderTipsList.get(1));
        }
    }

    @Override
    public void setSeatPlanDesc(String countText, String venueText) {
        this.countText.setText(countText);
        this.venueText.setText(venueText);
    }

    /**
     * The negative button only records the choice. The positive button records it and calls
     * toPaymentCancelNextUI. trackPayBack runs each time this dialog is shown.
     */
    public void showCancelDialog() {
        MTLAlertDialog.Builder builder = new MTLAlertDialog.Builder(getContext());
        builder.setTitle("支付未完成，确认离开？");
        builder.setNegativeButton("取消", new MTLAlertDialog.OnClickListener() {
            @Override
            public void onClick(MTLAlertDialog dialog) {
                if (paymentRequest.getGrapTicketOrderEn() != null) {
                    PaymentTrack.trackClickPayAlertCancel(getActivity(), paymentRequest.getGrapTicketOrderEn());
                } else {
                    PaymentTrack.trackClickPayAlertCancel(getActivity(), paymentRequest.getOrderEn());
                }
            }
        });
        builder.setPositiveButton("离开", new MTLAlertDialog.OnClickListener() {
            @Override
            public void onClick(MTLAlertDialog dialog) {
                if (paymentRequest.getGrapTicketOrderEn() != null) {
                    PaymentTrack.trackClickPayAlertPay(getActivity(), paymentRequest.getGrapTicketOrderEn());
                } else {
                    PaymentTrack.trackClickPayAlertPay(getActivity(), paymentRequest.getOrderEn());
                }
                presenter.toPaymentCancelNextUI();
            }
        });
        MTLAlertDialog alertDialog = builder.create();
        alertDialog.show();
        // The buttons are looked up after show() and null-checked, then given content descriptions
        // for accessibility.
        Button nbutton = alertDialog.getButton(-2);
        if (nbutton != null) {
            nbutton.setContentDescription("取消");
        }
        Button pbutton = alertDialog.getButton(-1);
        if (pbutton != null) {
            pbutton.setContentDescription("离开");
        }
        trackPayBack();
    }

    @Override
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new NMWLoadingDialog();
        }
        loadingDialog.show(getActivityFragmentManager());
    }

    @Override
    public DialogFragment getDialogFragment() {
        return this;
    }

    /**
     * The handler is static and holds the dialog through a WeakReference, so queued ticks do not
     * keep the dialog alive. Once the dialog has been collected, ticks do nothing.
     */
    static class CountdownHandler extends Handler {

        @Nullable
        private final WeakReference<PaymentDialog> dialogRef;

        CountdownHandler(PaymentDialog activity) {
            dialogRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (dialogRef == null || dialogRef.get() == null) {
                return;
            }
            PaymentDialog paymentDialog = dialogRef.get();
            if (msg.what == 1000) {
                long paymentTimer = paymentDialog.presenter.getLeftMillis();//支付剩余时间
                // With zero or less time left, the order goes down the cancel path and no further
                // tick is queued.
                if (paymentTimer <= 0) {
                    paymentDialog.presenter.toPaymentCancelNextUI();
                } else {
                    // The next tick is queued only while time is left, so the handler fires once a
                    // second until the time is up or message 1000 is removed.
                    sendEmptyMessageDelayed(1000, 1000);
                    // For example, 3,725,000 ms gives 3725 s. That splits into 5 seconds, 62 % 60
                    // = 2 minutes, 1 hour and 0 days, so the hours-and-minutes format is used with
                    // the values 1 and 2.
                    long seconds = TimeUnit.SECONDS.convert(paymentTimer, TimeUnit.MILLISECONDS);
                    long second = seconds % TimeUnit.SECONDS.convert(1, TimeUnit.MINUTES);
                    long minutes = seconds / TimeUnit.SECONDS.convert(1, TimeUnit.MINUTES) % 60;//分钟
                    long hours = seconds / TimeUnit.SECONDS.convert(1, TimeUnit.HOURS) % 24;
                    long day = seconds / TimeUnit.SECONDS.convert(1, TimeUnit.DAYS);
                    // The display shows days and hours when a day or more is left, and hours and
                    // minutes when an hour or more is left. Otherwise it shows m:ss with the
                    // seconds zero-padded, so 125 s displays as 2:05.
                    if (day > 0) {
                        String text = String.valueOf(day);
                        String hour = String.valueOf(hours);
                        paymentDialog.payTimeText.setText(Html.fromHtml(MTLApplication.getInstance().getString(R.string.order_left_payment_time_over_one_day, text, hour)));
                    } else {
                        if (hours > 0) {
                            String hou = String.valueOf(hours);
                            String t = String.valueOf(minutes);
                            paymentDialog.payTimeText.setText(Html.fromHtml(MTLApplication.getInstance().getString(R.string.order_left_payment_time_over_one_hour, hou, t)));
                        } else {
                            String time;
                            if (second < 10) {
                                time = minutes + ":0" + second;
                            } else {
                                time = minutes + ":" + second;
                            }
                            paymentDialog.payTimeText.setText(Html.fromHtml(MTLApplication.getInstance().getString(R.string.order_left_payment_time, time)));
                        }
                    }
                }
            }
        }
    }

}
