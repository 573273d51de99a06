/*
 * Shows a single e-ticket of an order inside an Android fragment. newInstance stores the ticket
 * stub, the ticket data and the position in the arguments, and onCreate hands them to
 * ETicketPresenter. The presenter then drives the screen through the view callbacks:
 * setViewStatus, showQRCodeStatus, setETicketInfo and setVenueAddress. When the ticket carries a
 * dynamic code, a Handler asks the presenter to refreshData on a fixed interval. onPause and
 * onResume stop that refresh and start it again with the time that is left. Tickets that need SMS
 * verification reuse one ETicketCodeCheckWrapper, and a confirmed code is posted as an
 * SmsCodeEvent on EventBus.
 */
package com.weltavan.niumowang.order.checkin.view.ui;

import com.weltavan.module.view.toast.LuxToast;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.entity.api.DynamicCodeTip;
import com.weltavan.niumowang.app.entity.api.OrderETicketEn;
import com.weltavan.niumowang.app.entity.api.OrderETicketStubEn;
import com.weltavan.niumowang.app.util.NMWViewUtils;
import com.weltavan.module.utils.lux.LuxScreenUtil;
import com.weltavan.niumowang.app.widgets.MTLAlertDialog;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.checkin.view.ui.wrapper.ETicketCodeCheckWrapper;
import com.weltavan.niumowang.order.event.SmsCodeEvent;
import com.weltavan.niumowang.order.help.view.ui.OrderBaseFragment;
import com.weltavan.niumowang.order.mvp.ETicketBaseView;
import com.weltavan.niumowang.order.mvp.presenter.ETicketPresenter;
import com.weltavan.niumowang.order.mvp.view.ETicketView;
import com.weltavan.niumowang.user.entity.api.PhotoCodeEn;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import org.greenrobot.eventbus.EventBus;
import com.weltavan.module.third.zxing.ZxingUtils;

/**
 * Acts as both ETicketView and ETicketBaseView for the presenter that createPresenter builds, so
 * every presenter call back to the UI arrives at one of the overrides below.
 */
public class ETicketFragment extends OrderBaseFragment<ETicketPresenter> implements ETicketView, ETicketBaseView {

    private ImageView qrCodeImage;
    private TextView refreshName;
    private LinearLayout refreshLayout;
    private FrameLayout container;
    private TextView refreshButton;
    private TextView ticketCode;
    private TextView viewETicketButton;
    private TextView eTicketContent;
    private TextView showTitle;
    private TextView showTime;
    private TextView venueAddress;
    private TextView ticketTime;
    private FrameLayout contentLayout;
    private FrameLayout contentScrollView;
    private View shadowView;
    private LinearLayout exchangeCodeLayout;
    private TextView exchangeCode;
    private TextView identityInfo;
    private TextView seatInfo;
    private TextView priceText;
    private LinearLayout qrCodeLayout;
    private TextView eTicketCount;
    private SimpleDraweeView statusImage;

    private static final int SMS_EVENT_TYPE = 1;

    private ETicketCodeCheckWrapper smsCodeView;

    /**
     * Each ETicketFragment instance has its own interval, while the static pause time is shared.
     * The default 1800000 ms is 30 minutes, and updateDynamicCode replaces it for this
     * instance.
     */
    private long refreshIntervalMillis = 1800000;
    private CountdownHandler countdownHandler;
    /**
     * Before any onPause this holds 0, so onResume computes the interval minus device uptime, and
     * the clamp makes that 0 once uptime is past the interval.
     */
    private static long pausedAtMillis = 0;

    /**
     * @param item 电子票实例
     * @param position 电子票序列
     * @return ETicketFragment
     */
    public static ETicketFragment newInstance(OrderETicketStubEn item, OrderETicketEn itemData, int position) {
        // The three argument keys must match the ones onCreate reads back, or the presenter gets
        // null data and position -1.
        ETicketFragment ticketFragment = new ETicketFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("eticketStub", item);
        bundle.putSerializable("eticketData", itemData);
        bundle.putInt("eticketPosition", position);
        ticketFragment.setArguments(bundle);
        return ticketFragment;
    }

    /**
     * 短信验证码布局
     *
     * @param orderOid 订单ID
     */
    private View createSmsCodeView(final String orderOid) {
        // One ETicketCodeCheckWrapper is created lazily and then reused. Its listener keeps the orderOid from
        // the first call.
        if (smsCodeView == null) {
            smsCodeView = new ETicketCodeCheckWrapper();
            smsCodeView.setOnClickListener(new ETicketCodeCheckWrapper.OnClickListener() {
                @Override
                public void onConfirmClick(final String smsCode) {
                    // An empty code only shows the hint toast and never opens the confirmation
                    // dialog.
                    if (TextUtils.isEmpty(smsCode)) {
                        LuxToast.INSTANCE.showToast(MTLApplication.getInstance().getString(R.string.order_sms_code_hint));
                        return;
                    }
                    MTLAlertDialog.Builder builder = new MTLAlertDialog.Builder(context);
                    // The SmsCodeEvent is posted only from the positive button, so cancelling
                    // leaves the entered code unused.
                    builder.setTitle("查看电子票").setNegativeButton("我再想想", Dialog::dismiss).setPositiveButton("确认查看", dialog -> {
                        EventBus.getDefault().post(new SmsCodeEvent(orderOid, smsCode));
                        dialog.dismiss();
                    });
                    builder.create().show();
                }

                @Override
                public void onSendSmsCodeClick() {
                    // Sends the image-code text currently typed in the wrapper, so the SMS request
                    // carries that input.
                    nmwPresenter.sendSmsCode(smsCodeView.getSmgImgCodeInput());
                }

                @Override
                public void onSmsImgCodeClick() {
                    nmwPresenter.getPhotoCode();
                }
            });
        }
        // The same child layout comes back on every call, and setViewStatus adds it to the
        // container.
        return smsCodeView.providerChildLayout();
    }

    @Override
    public void countDownFinish() {
        // Is null when setViewStatus never went through an SMS branch, so presenter callbacks for
        // the code UI are dropped.
        if (smsCodeView != null) {
            smsCodeView.countDownFinish();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_eticket;
    }

    @Override
    public void init() {

    }

    private void initCustomerService() {
        View textView = view.findViewById(R.id.tvCustomer);
        textView.setVisibility(View.VISIBLE);
        textView.setOnClickListener(v -> onCustomerServiceClick(v));
    }

    @SensorsDataInstrumented
    private void onCustomerServiceClick(View v) {
        nmwPresenter.checkCustomerService();
        // The presenter call runs first and the click is tracked afterwards.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void initData() {
        // Loading starts here, and the presenter answers later through the setter callbacks below.
        nmwPresenter.loadData();
    }

    @Override
    public void initView() {
        viewETicketButton = findViewById(R.id.view_eticket_btn);
        container = findViewById(R.id.flContainer);
        eTicketContent = findViewById(R.id.eticket_content_tv);
        showTitle = findViewById(R.id.showTitleTv);
        showTime = findViewById(R.id.showTimeTv);
        venueAddress = findViewById(R.id.venueAddressTv);
        ticketTime = findViewById(R.id.ticketTimeTv);
        contentLayout = findViewById(R.id.contentFl);
        contentScrollView = findViewById(R.id.contentSv);
        shadowView = findViewById(R.id.shadowV);

        qrCodeImage = view.findViewById(R.id.QRCodeIv);
        statusImage = view.findViewById(R.id.statusFinishedIv);
        refreshButton = view.findViewById(R.id.refreshTv);
        refreshName = view.findViewById(R.id.refreshNameTv);
        refreshLayout = view.findViewById(R.id.refreshLl);
        ticketCode = view.findViewById(R.id.ticketCodeTv);

        exchangeCodeLayout = view.findViewById(R.id.exchangeCodeLl);
        exchangeCode = view.findViewById(R.id.exchangeCodeTv);
        identityInfo = view.findViewById(R.id.ticketIdentityInfo);
        seatInfo = view.findViewById(R.id.seatTv);
        priceText = view.findViewById(R.id.tvPrice);
        qrCodeLayout = view.findViewById(R.id.qrCodeLl);
        eTicketCount = view.findViewById(R.id.eTicketCountTv);

        // The lambdas forward to the instrumented methods so that each click is both handled and
        // tracked.
        viewETicketButton.setOnClickListener(v -> onViewDetailClick(v));
        qrCodeImage.setOnClickListener(v -> onQrCodeClicked(v));

        initCustomerService();
    }

    @SensorsDataInstrumented
    private void onViewDetailClick(View v) {
        nmwPresenter.toViewETicketDetail();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean isShowApproachingVenue() {
        return isComingSoon();
    }

    @Override
    public String getOrderId() {
        return nmwPresenter.getOrderId();
    }

    @SensorsDataInstrumented
    private void onQrCodeClicked(View v) {
        nmwPresenter.onQrCodeClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onRefreshClick(View v) {
        nmwPresenter.refreshData();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected ETicketPresenter createPresenter() {
        return new ETicketPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the presenter gets no ticket data and nothing is loaded into it here.
        if (getArguments() != null) {
            OrderETicketStubEn temp = (OrderETicketStubEn) getArguments().getSerializable("eticketStub");
            OrderETicketEn eTicketData = (OrderETicketEn) getArguments().getSerializable("eticketData");
            // Falls back to -1 when no position was stored.
            int position = getArguments().getInt("eticketPosition", -1);
            nmwPresenter.setETicketData(eTicketData, temp, position);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPause() {
        // The pause time is stored in a static field, so a later pause by another instance
        // replaces it and changes the delay this instance computes on resume.
        pausedAtMillis = SystemClock.elapsedRealtime();
        if (countdownHandler != null) {
            // Removes the pending tick so that no refresh runs while the fragment is paused.
            countdownHandler.removeMessages(1);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Stays null unless updateDynamicCode set up a dynamic code, so plain tickets never
        // reschedule.
        if (countdownHandler != null) {
            // Delay = interval − time already spent since the pause. With a 30000 ms interval, a
            // pause at 100000 and a resume at 110000, the delay is 20000. A resume at 140000 gives
            // −10000, which is clamped to 0, so the refresh runs at once.
            long delay = refreshIntervalMillis + pausedAtMillis - SystemClock.elapsedRealtime();
            delay = (delay < 0) ? 0 : delay;
            countdownHandler.sendEmptyMessageDelayed(1, delay);
        }
    }

    @Override
    public void onTick(int remainingSeconds) {
        if (smsCodeView != null) {
            smsCodeView.setSmsCodeText(remainingSeconds);
        }
    }

    @Override
    public void setETicketInfo(CharSequence eTicketStubString, boolean isHasETicketStub) {
        // Text mode hides the QR layout. LinkMovementMethod makes any link spans in the stub
        // string clickable.
        qrCodeLayout.setVisibility(View.GONE);
        eTicketContent.setText(eTicketStubString);
        eTicketContent.setMovementMethod(LinkMovementMethod.getInstance());
        viewETicketButton.setVisibility(isHasETicketStub ? View.VISIBLE : View.GONE);
        // Waits for a layout pass so that real heights are known before the shadow is decided.
        contentScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The shadow is shown only when the content is shorter than the scroll area's
                // measured height, and it is never hidden again here.
                if (contentLayout.getHeight() < contentScrollView.getMeasuredHeight()) {
                    shadowView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void setIdentityInfo(boolean isVisibility, String identityInfoString) {
        if (isVisibility) {
            identityInfo.setText(identityInfoString);
            identityInfo.setVisibility(View.VISIBLE);
        } else {
            identityInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSmsImgCode(PhotoCodeEn info) {
        if (smsCodeView != null) {
            smsCodeView.setSmsImgCode(info);
        }
    }

    @Override
    public void setVenueAddress(String entryDescription, String showName, String sessionName, String venueAddressString) {
        // An empty entry description falls back to the default delivery tips string.
        ticketTime.setText(TextUtils.isEmpty(entryDescription) ? getString(R.string.ticket_eticket_delivery_method_tips) : entryDescription);
        showTitle.setText(showName);
        showTime.setText(sessionName);
        venueAddress.setText(venueAddressString);
    }

    @Override
    public void setViewStatus(@NonNull OrderETicketEn item) {
        // The refund check comes first, so an invalid ticket shows the refund state even when it
        // also needs a code. Only the last branch lets the presenter fill the normal content and
        // hides the verification container.
        if (!item.isValid()) {  //已退票
            container.addView(createSmsCodeView(item.orderOID));
            smsCodeView.setRefundStatus();
            container.setVisibility(View.VISIBLE);
        } else if (item.isNeedMsgCode()) {  //需要二次验证码
            container.addView(createSmsCodeView(item.orderOID));
            smsCodeView.setSmsCodeCheckStatus();
            container.setVisibility(View.VISIBLE);
        } else {
            nmwPresenter.setContentStatus();
            container.setVisibility(View.GONE);
        }
    }

    @Override
    public void showETicketPosition(String positionString) {
        eTicketCount.setVisibility(View.VISIBLE);
        eTicketCount.setText(positionString);
    }

    @Override
    public void showQRCodeStatus(OrderETicketEn eTicketEn, OrderETicketStubEn eTicketStubEn, boolean isIDCard) {
        // The seat text prefers the stub's value and falls back to the ticket-level value only
        // when the stub's is empty.
        boolean url = eTicketStubEn.isUrl();
        boolean isHiddenQRCode = eTicketEn.isHideQRCodeText();
        String seatInfoStr = eTicketStubEn.getTicketSeatInfo();
        if (TextUtils.isEmpty(seatInfoStr)) {
            seatInfoStr = eTicketEn.getTicketSeatInfo();
        }
        String priceStr = eTicketEn.getOriginPriceCount();
        DynamicCodeTip dynamicCodeTipVO = eTicketEn.getDynamicCodeTipVO();
        String statusImage = eTicketStubEn.getStatusImgUrl();

        //显示详情布局
        qrCodeLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        //座位信息和价格
        seatInfo.setVisibility(TextUtils.isEmpty(seatInfoStr) ? View.GONE : View.VISIBLE);
        seatInfo.setText(seatInfoStr);
        priceText.setVisibility(TextUtils.isEmpty(priceStr) ? View.GONE : View.VISIBLE);
        priceText.setText(priceStr);
        //显示二维码
        showQrCode(eTicketStubEn.content, url, isIDCard, statusImage);
        //设置动态码
        updateDynamicCode(dynamicCodeTipVO, url, isIDCard, statusImage);
        //二维码下面的文本隐藏
        if (dynamicCodeTipVO != null && (dynamicCodeTipVO.isDynamicCode() || isHiddenQRCode)) {
            ticketCode.setVisibility(View.GONE);
        } else {
            ticketCode.setVisibility(View.VISIBLE);
        }
        //显示兑换码
        if (TextUtils.isEmpty(eTicketStubEn.getFormatExchangeCode())) {
            exchangeCodeLayout.setVisibility(View.GONE);
        } else {
            exchangeCodeLayout.setVisibility(View.VISIBLE);
            exchangeCode.setText(eTicketStubEn.getFormatExchangeCode());
        }
    }

    private void showQrCode(String qrCodeContent, boolean isUrl, boolean isIDCard, String statusImgUrl) {
        // A non-empty status image URL is what marks the ticket as finished.
        boolean finished = !TextUtils.isEmpty(statusImgUrl);
        // The ID-card hint wins over URL content, and URL content wins over generating a QR bitmap
        // locally with ZxingUtils at size 160.
        if (isIDCard) {
            Glide.with(qrCodeImage).load(finished ? R.drawable.ic_ticket_id_card_hint_complete : R.drawable.ic_ticket_id_card_hint).into(qrCodeImage);
        } else if (isUrl) {
            Glide.with(qrCodeImage).load(qrCodeContent).into(qrCodeImage);
        } else {
            qrCodeImage.setImageBitmap(ZxingUtils.INSTANCE.createQrcodeBitmapWithLogo(qrCodeContent, 160));
            ticketCode.setText(qrCodeContent);
        }
        // Both branches set margins and alpha explicitly, so a view that was shown once as
        // finished is reset when it is shown again as active.
        if (finished) {
            //已完成：显示状态图，二维码缩进并变淡
            statusImage.setVisibility(View.VISIBLE);
            statusImage.setImageURI(statusImgUrl);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) qrCodeImage.getLayoutParams();
            // Pushes the QR image 26dp in from the top, left and right so that the status image
            // can sit over a faded code.
            layoutParams.topMargin = LuxScreenUtil.INSTANCE.dp2px(26f);
            layoutParams.leftMargin = LuxScreenUtil.INSTANCE.dp2px(26f);
            layoutParams.rightMargin = LuxScreenUtil.INSTANCE.dp2px(26f);
            qrCodeImage.setLayoutParams(layoutParams);
            qrCodeImage.setAlpha(0.2f);
        } else {
            statusImage.setVisibility(View.GONE);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) qrCodeImage.getLayoutParams();
            layoutParams.topMargin = 0;
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            qrCodeImage.setLayoutParams(layoutParams);
            qrCodeImage.setAlpha(1.0f);
        }
    }

    /**
     * Created with the no-argument Handler constructor, so it binds to the looper of the thread
     * that runs updateDynamicCode. Message what=1 is the only tick type, matching
     * removeMessages(1) in onPause and updateDynamicCode.
     */
    private class CountdownHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The refresh runs before the next tick is queued, so the chain only ends when
                // removeMessages(1) clears the queued tick.
                nmwPresenter.refreshData();
                // This reads the interval at each tick, so a new interval set by
                // updateDynamicCode applies from the next tick on.
                countdownHandler.sendEmptyMessageDelayed(1, refreshIntervalMillis);
            }
        }
    }

    private void updateDynamicCode(DynamicCodeTip dynamicCodeTipVO, boolean isUrl, boolean isIDCard, String statusImage) {
        // A dynamic code needs all five conditions: no finished status image, non-URL content, a
        // non-null tip, a non-ID-card ticket and a tip flagged as dynamic.
        if (TextUtils.isEmpty(statusImage) && !isUrl && dynamicCodeTipVO != null && !isIDCard && dynamicCodeTipVO.isDynamicCode()) {
            LogUtils.e("aaron"," setDynamic");
            // Replaces the default interval. For example, a tip of 30000 ms refreshes every 30
            // seconds, and onResume uses this value too.
            refreshIntervalMillis = dynamicCodeTipVO.getMillisecond();
            refreshLayout.setVisibility(View.VISIBLE);
            refreshName.setText(dynamicCodeTipVO.getTip());
            refreshButton.setOnClickListener(v -> onRefreshClick(v));

            // Clears ticks queued on the old handler before a new one is created, so two refresh
            // chains never run together after repeated calls.
            if (countdownHandler != null) {
                countdownHandler.removeMessages(1);
            }

            countdownHandler = new CountdownHandler();
            countdownHandler.sendEmptyMessageDelayed(1, refreshIntervalMillis);
        } else {
            LogUtils.e("aaron","not setDynamic");
            refreshLayout.setVisibility(View.GONE);
            // Setting the handler to null also turns off rescheduling in onResume for a ticket
            // that no longer has a dynamic code.
            if (countdownHandler != null) {
                countdownHandler.removeMessages(1);
                countdownHandler = null;
            }
        }
    }
}
