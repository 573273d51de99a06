/*
 * Shows the payment sheet for a locked order and drives its countdown. init reads the
 * PaymentRequestEn from the fragment arguments and hands it to PaymentPresenter, which fills the
 * views through the view callbacks here (initData, setCurPaymentPay, setOrderMiniTips,
 * setSeatPlanDesc, loadingPaymentTime). When a positive time arrives, a Handler loop ticks once a
 * second on message 1000, reading the remaining time from the presenter each tick. onPause stops
 * the loop and onResume restarts it. Payment results arrive as PayMessage events from EventBus,
 * which is registered in onCreate and unregistered in onDestroy; a success stops the countdown and
 * moves to the presenter's success screen, and every result is tracked.
 */
package com.weltavan.niumowang.order.view.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.module.third.track.MFTrackUtils;
import com.weltavan.niumowang.app.base.NMWFragment;
import com.weltavan.niumowang.app.base.dialog.NMWLoadingDialog;
import com.weltavan.module.api.apiconst.PaymentTypeEnum;
import com.weltavan.module.api.entity.OrderTipsEn;
import com.weltavan.niumowang.app.entity.internal.PaymentRequestEn;
import com.weltavan.niumowang.app.event.PayMessage;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.track.PaymentTrack;
import com.weltavan.module.api.entity.PaymentTypeEn;
import com.weltavan.niumowang.order.presenter.PaymentPresenter;
import com.weltavan.niumowang.order.presenter.adapter.PaymentAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LockPaymentFragment extends NMWFragment<PaymentPresenter> implements PaymentView {
    /**
     * Argument key shared by getInstance, which writes the request, and init, which reads it back.
     */
    public static final String KEY_PAYMENT_REQUEST = "paymentRequest";
    /**
     * Created on the first showLoadingDialog call and then reused; the close paths only dismiss it
     * and never clear the field.
     */
    NMWLoadingDialog loadingDialog = null;
    private PaymentAdapter adapter;
    View timeLayout;
    TextView tvPayTime;
    private TextView tvTimeOutTips;
    TextView tvRefundTicketTips;
    TextView tvNoTicketTips;
    TextView tvPayment;
    View closeBtn;
    /**
     * Stays null until loadingPaymentTime receives a positive time, and is set back to null after
     * a successful payment so onResume cannot restart the countdown.
     */
    Handler timerHandler;
    TextView tvOrderMoney;
    TextView tvOrderVenue;
    TextView tvOrderCount;
    PaymentRequestEn paymentRequest;

    /**
     * Puts the request into the arguments Bundle instead of a field, because Android keeps
     * fragment arguments when it recreates the fragment.
     */
    public static LockPaymentFragment getInstance(PaymentRequestEn paymentRequest) {
        LockPaymentFragment fragment = new LockPaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_PAYMENT_REQUEST, paymentRequest);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.order_fragment_payment;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    protected PaymentPresenter createPresenter() {
        return new PaymentPresenter(this);
    }

    @Override
    public void init() {
        Bundle bundle = getArguments();
        // The request is read twice, once to test for null and once to store it; without a request
        // the fragment leaves through onBackPressed and the presenter never receives one.
        if (bundle != null && bundle.getSerializable(KEY_PAYMENT_REQUEST) != null) {
            paymentRequest = (PaymentRequestEn) bundle.getSerializable(KEY_PAYMENT_REQUEST);
            // The presenter needs the request before it does any order work, so it is passed in
            // here.
            nmwPresenter.setPaymentRequest(paymentRequest);
        } else {
            onBackPressed();
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        TranslateAnimation translateAnimation;
        // Entering slides in from one full width to the right (x goes from 1.0 to 0.0 of the
        // view's own width) and leaving slides back out; y never moves, and transit and nextAnim
        // are ignored.
        if (enter) {
            translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f);
        } else {
            translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f);
        }
        // Both directions use the same 250 ms duration.
        translateAnimation.setDuration(250);
        return translateAnimation;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription lasts from onCreate to onDestroy, so PayMessage events still arrive
        // while the fragment is paused.
        EventBus.getDefault().register(this);
        MFTrackUtils.INSTANCE.trackViewScreen(MTLScreenTrackEnum.ORDER_PAY.getScreenUrl(), new JSONObject());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        timeLayout = view.findViewById(R.id.time_layout);
        tvPayTime = view.findViewById(R.id.pay_time_tv);
        tvTimeOutTips = view.findViewById(R.id.timeOutTips);
        RecyclerView recyclerView = view.findViewById(R.id.paymentRv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PaymentAdapter();
        recyclerView.setAdapter(adapter);
        tvPayment = view.findViewById(R.id.payment);

        closeBtn = view.findViewById(R.id.close_btn);
        tvOrderMoney = view.findViewById(R.id.order_money_tv);
        tvOrderVenue = view.findViewById(R.id.order_venue_tv);
        tvOrderCount = view.findViewById(R.id.order_count_tv);
        tvRefundTicketTips = view.findViewById(R.id.refundATicketTipsTv);
        tvNoTicketTips = view.findViewById(R.id.noTicketTipsTv);

        // The adapter only reports which payment type was tapped and whether it is selected; the
        // presenter decides what to do with that.
        adapter.setOnItemClickListener(new PaymentAdapter.PaymentSelectListener() {
            @Override
            public void onClick(View clickView, PaymentTypeEnum item, boolean isSelected) {
                nmwPresenter.recycleItemClick(item, isSelected);
            }
        });
        tvPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The presenter runs before the click-tracking call, so tracking happens after the
                // pay action starts.
                nmwPresenter.payBtnNext();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public void initData(List<PaymentTypeEn> itemList, PaymentTypeEnum curPaymentType, boolean paymentOverTime) {
        // The adapter gets both the list and the current type so it can mark the current choice.
        adapter.setData(curPaymentType, itemList);
        tvPayment.setText(nmwPresenter.getPaymentText(curPaymentType));
        // When the order is over time, only the colour and background of the time-out tip change;
        // its visibility is set in loadingPaymentTime.
        if (paymentOverTime) {
            tvTimeOutTips.setTextColor(ContextCompat.getColor(context, R.color.color_4C3516));
            tvTimeOutTips.setBackgroundResource(R.drawable.order_shape_bg_vip_pay);
        }
        tvOrderMoney.setText(nmwPresenter.getOrderMoneyText());
        // This only asks the presenter for the seat text and mini tips; this method does not set
        // either of them.
        nmwPresenter.getOrderSeatTextAndMiniTips();
    }

    @Override
    public void setCurPaymentPay(PaymentTypeEnum paymentType) {
        tvPayment.setText(nmwPresenter.getPaymentText(paymentType));
    }

    @Override
    public void setOrderMiniTips(ArrayList<OrderTipsEn> tips) {
        // A null or empty list hides both tip rows; otherwise entry 0 fills the refund row and
        // entry 1 fills the no-ticket row, in that order.
        if (tips == null || tips.isEmpty()) {
            tvRefundTicketTips.setVisibility(View.GONE);
            tvNoTicketTips.setVisibility(View.GONE);
        } else {
            tvRefundTicketTips.setVisibility(View.VISIBLE);
            tvNoTicketTips.setVisibility(View.VISIBLE);
            tvRefundTicketTips.setText(tips.get(0).getName());
            setTipsIcon(tvRefundTicketTips, tips.get(0));
            tvNoTicketTips.setText(tips.get(1).getName());
            setTipsIcon(tvNoTicketTips, tips.get(1));
        }
    }

    private void setTipsIcon(TextView tipView, OrderTipsEn tips) {
        // A null icon type, or a value no case matches, leaves the current drawable unchanged;
        // both cross types share one drawable.
        if (tips.getIconType() == null) return;
        switch (tips.getIconType()) {
            case "RMB_ICON":
                tipView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_order_payment_refund_standard, 0, 0, 0);
                break;
            case "DARK_TICK":
                tipView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mtl_support, 0, 0, 0);
                break;
            case "DARK_CROSS":
            case "LIGHT_CROSS":
                tipView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mtl_no_support, 0, 0, 0);
                break;
            case "LIGHT_TICK":
                tipView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_order_payment_whithout_ticket, 0, 0, 0);
                break;
        }
    }

    @Override
    public void setSeatPlanDesc(String desc, String venueName) {
        tvOrderCount.setText(desc);
        tvOrderVenue.setText(venueName);
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void loadingPaymentTime(Long time) {
        // A null or non-positive time shows the time-out tip and hides the countdown, and no
        // Handler is created.
        if (time == null || time <= 0) {
            tvTimeOutTips.setVisibility(View.VISIBLE);
            timeLayout.setVisibility(View.GONE);
        } else {
            tvTimeOutTips.setVisibility(View.GONE);
            timeLayout.setVisibility(View.VISIBLE);
            // The no-argument Handler binds to the looper of the thread that calls this method,
            // and handleMessage runs there.
            timerHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // Only message 1000 is handled; onResume, onPause and handlePaySuccess use the
                    // same number to start, stop and cancel the loop.
                    if (msg.what == 1000) {
                        // The time shown is whatever the presenter reports on each tick, not a
                        // count kept inside the Handler.
                        long leftMillis = nmwPresenter.getLeftMillis();
                        if (leftMillis <= 0) {
                            // Reaching zero ends the loop, because no next tick is queued, and
                            // hands control to the presenter's cancel screen.
                            nmwPresenter.toPaymentCancelNextUI();
                            return;
                        }
                        // The next tick is queued after the time check, so the loop runs once a
                        // second until the time is up or message 1000 is removed.
                        sendEmptyMessageDelayed(1000, 1000);

                        // Example: 90061000 ms gives 90061 s, so day = 1, hour = 25 % 24 = 1 and
                        // minute = 1501 % 60 = 1, and the over-one-day text is used. 3725000 ms
                        // gives hour 1 and minute 2, so the over-one-hour text is used.
                        long totalSeconds = TimeUnit.MILLISECONDS.toSeconds(leftMillis);
                        long minute = TimeUnit.SECONDS.toMinutes(totalSeconds) % 60;
                        long hour = TimeUnit.SECONDS.toHours(totalSeconds) % 24;
                        long day = TimeUnit.SECONDS.toDays(totalSeconds);
                        if (day > 0) {
                            // Each format string is parsed with Html.fromHtml before it is shown.
                            tvPayTime.setText(Html.fromHtml(getResources().getString(R.string.order_left_payment_time_over_one_day, String.valueOf(day), String.valueOf(hour))));
                        } else if (hour > 0) {
                            tvPayTime.setText(Html.fromHtml(getResources().getString(R.string.order_left_payment_time_over_one_hour, String.valueOf(hour), String.valueOf(minute))));
                        } else {
                            // Under an hour, the time becomes minutes:seconds. Only seconds get a
                            // zero pad: 65 s shows "1:05" and 605 s shows "10:05".
                            long second = totalSeconds % 60;
                            String payTimeStr;
                            if (second < 10) {
                                payTimeStr = minute + ":0" + second;
                            } else {
                                payTimeStr = minute + ":" + second;
                            }
                            tvPayTime.setText(Html.fromHtml(getResources().getString(R.string.order_left_payment_time, payTimeStr)));
                        }
                    }
                }
            };
            // 发送消息启动计时
            timerHandler.sendEmptyMessage(1000);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayMessage payMessage) {
        // Both branches close the loading dialog; only a success goes on to the success handling.
        if (payMessage.isPaySuccess()) {
            closeLoadingDialog();
            handlePaySuccess(payMessage);
        } else {
            closeLoadingDialog();
        }
        // Every result, success or not, is tracked with the stored request and the pay type from
        // the event.
        PaymentTrack.trackPaymentResult(getContext(), paymentRequest, payMessage.getPayType(), payMessage.isPaySuccess(), "");
    }

    private void handlePaySuccess(PayMessage payMessage) {
        // Removing pending ticks and clearing the field stops the countdown, so it cannot later
        // hit zero and open the cancel screen after a successful payment.
        if (timerHandler != null) {
            timerHandler.removeMessages(1000);
            timerHandler = null;
        }
        // Here the pay type is reported by its enum constant name.
        PaymentTrack.trackPaySuccess(getContext(), paymentRequest, payMessage.getPayType().name());
        nmwPresenter.toPaymentSuccessNextUI();
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy ends event delivery before the base class tears
        // down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new NMWLoadingDialog();
        }
        // Each call shows the same dialog instance, using the activity's fragment manager.
        loadingDialog.show(getActivityFragmentManager());
    }

    @Override
    public void closeLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sending message 1000 right away updates the text at once instead of waiting one second,
        // then the loop goes on by itself.
        if (timerHandler != null) {
            timerHandler.sendEmptyMessage(1000);
        }
        closeLoadingDialog();
        // When the presenter's isJumpWxMini flag is set, the order status is queried each time the
        // fragment resumes.
        if (nmwPresenter.isJumpWxMini) {
            nmwPresenter.getOrderStatus();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing pending ticks stops the loop while the fragment is not in the foreground; the
        // Handler is kept so onResume can restart it.
        if (timerHandler != null) {
            timerHandler.removeMessages(1000);
        }
        closeLoadingDialog();
    }

    @Override
    public DialogFragment getDialogFragment() {
        return null;
    }
}
