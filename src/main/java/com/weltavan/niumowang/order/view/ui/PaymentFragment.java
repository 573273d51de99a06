/*
 * A payment screen that receives a PaymentRequestEn through its arguments and hands it to
 * PaymentPresenter. The presenter drives the view by calling back into initData,
 * loadingPaymentTime, setCurPaymentPay, getSeatPlanDesc and the loading-dialog methods. A Handler
 * refreshes a minutes:seconds countdown of the remaining pay time every second; when the time runs
 * out, the presenter moves on to the cancel screen. Pay results arrive as PayMessage events on
 * EventBus, which is registered from onCreate to onDestroy. A success stops the countdown and
 * moves to the success screen. The pause and resume hooks stop and restart the ticking.
 */
package com.weltavan.niumowang.order.view.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.weltavan.niumowang.app.entity.internal.PaymentRequestEn;
import com.weltavan.niumowang.app.event.PayMessage;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.track.PaymentTrack;
import com.weltavan.module.api.entity.PaymentTypeEn;
import com.weltavan.niumowang.order.presenter.PaymentPresenter;
import com.weltavan.niumowang.order.presenter.adapter.PaymentAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class PaymentFragment extends NMWFragment<PaymentPresenter> implements PaymentView {
    /**
     * Bundle key that getInstance writes the serialized request under and init reads it back from.
     */
    public static final String KEY_PAYMENT_REQUEST = "paymentRequest";
    View timeLayout;
    TextView payTimeMinutesView;
    TextView payTimeSecondsView;

    private TextView timeOutTipsView;
    TextView paymentButton;
    View closeButton;
    TextView orderMoneyView;
    TextView orderVenueView;
    TextView orderCountView;

    private PaymentAdapter paymentAdapter;
    PaymentRequestEn paymentRequest;
    /**
     * Created only when loadingPaymentTime receives a positive time; message code 1000 is the
     * one-second tick. It is set back to null after a payment success.
     */
    Handler timeHandler;
    /**
     * Created on the first showLoadingDialog and reused after that, so closeLoadingDialog is a
     * no-op until then.
     */
    NMWLoadingDialog loadingDialog = null;


    public static PaymentFragment getInstance(PaymentRequestEn paymentRequest) {
        PaymentFragment paymentFragment = new PaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_PAYMENT_REQUEST,paymentRequest);
        paymentFragment.setArguments(bundle);
        return paymentFragment;
    }

    @Override
    protected PaymentPresenter createPresenter() {
        return new PaymentPresenter(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.order_fragment_payment;
    }

    @Override
    public void init() {
        Bundle arguments = getArguments();
        // Without arguments or a stored request, the fragment leaves through onBackPressed and the
        // presenter never receives a request.
        if(arguments!=null&& arguments.getSerializable(KEY_PAYMENT_REQUEST)!=null){
            paymentRequest = (PaymentRequestEn) arguments.getSerializable(KEY_PAYMENT_REQUEST);
            nmwPresenter.setPaymentRequest(paymentRequest);
        }else {
            this.onBackPressed();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(List<PaymentTypeEn> paymentTypeItems, PaymentTypeEnum currentPayType, boolean isVip) {
        // paymentAdapter is created in onViewCreated, so this callback expects the view to exist
        // already.
        paymentAdapter.setData(currentPayType, paymentTypeItems);
        paymentButton.setText(nmwPresenter.getPaymentText(currentPayType));
        // VIP status only changes the colour and background of the timeout tip.
        if(isVip){
            timeOutTipsView.setTextColor(ContextCompat.getColor(context, R.color.color_4C3516));
            timeOutTipsView.setBackgroundResource(R.drawable.order_shape_bg_vip_pay);
        }
        orderMoneyView.setText(nmwPresenter.getOrderMoneyText());
        nmwPresenter.getOrderSeatText();
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void loadingPaymentTime(Long leftMills) {
        // A null, zero or negative time shows the timeout tip instead of the countdown, and no
        // handler is created.
        if (leftMills != null && leftMills > 0) {
            timeOutTipsView.setVisibility(View.GONE);
            timeLayout.setVisibility(View.VISIBLE);
            // The no-argument Handler binds to the looper of the thread that calls this method.
            timeHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == 1000) {
                        // Each tick reads the remaining time again from the presenter instead of
                        // counting down leftMills, so the argument only decides which branch runs.
                        long time = nmwPresenter.getLeftMillis();
                        // At zero or below, no further tick is scheduled and the presenter
                        // switches to the cancel screen.
                        if (time <= 0) {
                            nmwPresenter.toPaymentCancelNextUI();
                            return;
                        }
                        // The next tick is queued before formatting, so the countdown keeps
                        // running one second apart.
                        sendEmptyMessageDelayed(1000, 1000);
                        // Example: 125000 ms gives min = 125000/60/1000 = 2, shown as "02". se =
                        // (125000 % 60000)/1000 = 5, shown as "05", so the display reads 02:05.
                        // Minutes of 100 or more simply show more digits.
                        long min = time / 60 / 1000;
                        String minuteStr = Long.toString(min);
                        if (min < 10) {
                            minuteStr = "0" + minuteStr;
                        }
                        long se = (time % (60 * 1000)) / 1000;
                        String sc;
                        if (se >= 10) {
                            sc = "" + se;
                        } else {
                            sc = "0" + se;
                        }
                        payTimeMinutesView.setText(minuteStr);
                        payTimeSecondsView.setText(sc);
                    }
                }
            };
            // The first tick fires at once, so the time appears without a one-second blank.
            timeHandler.sendEmptyMessage(1000);
        } else {
            timeOutTipsView.setVisibility(View.VISIBLE);
            timeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public DialogFragment getDialogFragment() {
        return null;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, so pay results are delivered while the fragment
        // exists, even while it is paused.
        EventBus.getDefault().register(this);
        MFTrackUtils.INSTANCE.trackViewScreen(MTLScreenTrackEnum.ORDER_PAY.getScreenUrl(), new JSONObject());
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Entering slides in from one own-width to the right; leaving slides out to the right. The
        // duration is fixed at 250 ms and nextAnim is ignored.
        TranslateAnimation translateAnimation = enter ? new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f) :
                new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(250);
        return translateAnimation;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        timeLayout = view.findViewById(R.id.time_layout);
        payTimeMinutesView = view.findViewById(R.id.pay_time_minites_tv);
        payTimeSecondsView = view.findViewById(R.id.pay_time_seconds_tv);
        timeOutTipsView = view.findViewById(R.id.timeOutTips);
        RecyclerView paymentRv = view.findViewById(R.id.paymentRv);
        paymentRv.setLayoutManager(new LinearLayoutManager(this.getContext()));
        paymentRv.setAdapter(paymentAdapter = new PaymentAdapter());
        paymentButton = view.findViewById(R.id.payment);
        closeButton = view.findViewById(R.id.close_btn);
        orderMoneyView = view.findViewById(R.id.order_money_tv);
        orderVenueView = view.findViewById(R.id.order_venue_tv);
        orderCountView = view.findViewById(R.id.order_count_tv);
        paymentAdapter.setOnItemClickListener(new PaymentAdapter.PaymentSelectListener() {
            @Override
            public void onClick(View itemView, PaymentTypeEnum payType, boolean isJumpToMiniProgram) {
                // Picking an item only informs the presenter; the button text changes when the
                // presenter calls setCurPaymentPay.
                nmwPresenter.recycleItemClick(payType);
            }
        });
        paymentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                nmwPresenter.payBtnNext();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                PaymentFragment.this.onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * MAIN delivery runs this on the UI thread, where the views and the countdown handler are
     * touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayMessage event) {
        // The loading dialog is closed on both outcomes; only a success goes on to stop the timer
        // and navigate.
        if (event.isPaySuccess()) {
            closeLoadingDialog();
            handlePaySuccess(event);
        } else {
            closeLoadingDialog();
        }
        // The result is tracked for every event, success or failure, with an empty final argument.
        PaymentTrack.trackPaymentResult(getContext(), paymentRequest, event.getPayType(), event.isPaySuccess(), "");
    }

    private void handlePaySuccess(PayMessage event) {
        // Removing pending ticks and clearing the field keeps onResume from restarting the
        // countdown after a successful payment.
        if (null != timeHandler) {
            timeHandler.removeMessages(1000);
            timeHandler = null;
        }
        PaymentTrack.trackPaySuccess(getContext(), paymentRequest, event.getPayType().name());
        nmwPresenter.toPaymentSuccessNextUI();
    }

    @Override
    public void setCurPaymentPay(PaymentTypeEnum paymentType) {
        paymentButton.setText(nmwPresenter.getPaymentText(paymentType));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (timeHandler != null) {
            // The ticks stop while the fragment is hidden. onResume posts an immediate tick that
            // rereads the remaining time, so time spent paused still counts.
            timeHandler.removeMessages(1000);
        }
        closeLoadingDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (timeHandler != null) {
            // This runs only if a countdown was ever started and not ended by a success.
            timeHandler.sendEmptyMessage(1000);
        }
        closeLoadingDialog();
    }

    @Override
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new NMWLoadingDialog();
        }
        // The dialog is shown through the activity's fragment manager, not this fragment's child
        // manager.
        loadingDialog.show(this.getActivityFragmentManager());
    }

    @Override
    public void closeLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }

    @Override
    public void getSeatPlanDesc(String selectPlanDesc, String selectSeatDesc) {
        // The plan description goes to the count view and the seat description to the venue view.
        orderCountView.setText(selectPlanDesc);
        orderVenueView.setText(selectSeatDesc);
    }
}
