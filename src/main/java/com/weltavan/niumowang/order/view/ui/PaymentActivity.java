/*
 * Runs the payment screen for one order. It shows the show name, time, ticket count, deadline and
 * supported pay methods, and passes the pay tap to PaymentPresenter. rootView's visibility marks
 * whether payment has finished: while it is hidden, both the home button and Back ask before
 * leaving. openPaymentLayout shows it and retitles the bar once payment succeeds. Success also
 * arrives as a PaymentSuccessEvent on the default EventBus, registered from onCreate to onDestroy,
 * and goes straight to the presenter.
 */
package com.weltavan.niumowang.order.view.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.event.PaymentSuccessEvent;
import com.weltavan.niumowang.order.presenter.PaymentPresenter;
import com.weltavan.niumowang.order.view.PaymentView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.weltavan.android.baseapp.presenter.BasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentActivity extends NMWActivity implements PaymentView {
    public static final String ACTION_PAYMENT_SUCCESS = "com.weltavan.niumowang.payment.success";
    LinearLayout payMethodLayout;
    /**
     * Hidden means payment is not complete; openPaymentLayout is the only method here that makes
     * it visible.
     */
    View rootView;
    TextView showTimeTv;
    TextView ticketNumTv;
    TextView paymentTimeTv;
    TextView paymentBtn;

    @Override
    protected BasePresenter createPresenter() {
        return createPaymentPresenter();
    }

    protected PaymentPresenter createPaymentPresenter() {
        return new PaymentPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity_payment);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Stays registered for the whole activity lifetime and is matched by the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Home follows the same rule as Back. A hidden rootView opens the leave dialog;
            // otherwise onBackPressed runs, finds it visible and leaves.
            if (rootView.getVisibility() != View.VISIBLE) {
                showLeaveDialog();
            } else {
                onBackPressed();
            }
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            // Returning true consumes the home item so the base class does not also act on it. The
            // tap is tracked just before.
            return true;
        }
        // Every other item goes to the base class and is tracked afterwards.
        boolean resuit =  super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return resuit;
    }

    @Override
    public void init() {

    }

    /**
     * Delivered on the UI thread, so the presenter may update views from it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PaymentSuccessEvent event) {
        ((PaymentPresenter) nmwPresenter).onPaymentSuccess(event);
    }


    /**
     * While rootView is hidden, Back only opens the leave dialog; once it is visible, Back leaves
     * as usual.
     */
    @Override
    public void onBackPressed() {
        if (rootView.getVisibility() != View.VISIBLE) {
            showLeaveDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The title asks whether to leave an unfinished payment. The cancel (取消) and leave (离开)
     * buttons only call the presenter, which decides what staying or leaving does.
     */
    private void showLeaveDialog() {
        new AlertDialog.Builder(this).setTitle("支付未完成，确认离开？").setNegativeButton("取消",new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                ((PaymentPresenter) nmwPresenter).cancelLeave();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).setPositiveButton("离开", new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                ((PaymentPresenter) nmwPresenter).leavePayment();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).show();
    }




    @Override
    public void setOrderInfo(String showName, String showTime, int ticketCount, float fullPrice) {
        // The name view is looked up on every call rather than cached in initView. Time and count
        // get fixed labels, so 3 tickets show as 数量：3.
        TextView showNameTv = (TextView) findViewById(R.id.showName);
        showNameTv.setText(showName);
        showTimeTv.setText("时间：" + showTime);
        ticketNumTv.setText("数量：" + ticketCount);
    }

    @Override
    public void initView() {
        rootView = findViewById(R.id.rootView);
        payMethodLayout = (LinearLayout) findViewById(R.id.supportPayMethodLayout);
        showTimeTv = (TextView) findViewById(R.id.order_payment_show_time_tv);
        ticketNumTv = (TextView) findViewById(R.id.order_payment_ticket_num_tv);
        paymentTimeTv = (TextView) findViewById(R.id.payment_time);
        paymentBtn = (TextView) findViewById(R.id.payment);

        // The pay button only forwards the tap to the presenter.
        paymentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                ((PaymentPresenter) nmwPresenter).pay();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Clears any children the layout already holds, so pay methods are added to an empty list.
        this.payMethodLayout.removeAllViews();
    }

    /**
     * The intent is handed to the presenter first; payment info is then set up and payment data
     * loaded, in that order.
     */
    @Override
    public void initData() {
        ((PaymentPresenter) nmwPresenter).handleIntent(getIntent());
        ((PaymentPresenter) nmwPresenter).initPaymentInfo();
        ((PaymentPresenter) nmwPresenter).loadPaymentData();
    }

    @Override
    public void addSupportPayMethodView(View supportPayMethodView) {
        // Inflating with a null parent drops the line layout's own root params, so explicit params
        // are given when it is added.
        View lineView = LayoutInflater.from(this).inflate(R.layout.horizontalline, null);
        int dividerHeight = getResources().getDimensionPixelOffset(R.dimen.listview_divider_height);
        // Every method gets a divider above it, the first included, so two methods give four
        // children: line, method, line, method. The divider spans the full width at the dimen's
        // pixel height.
        payMethodLayout.addView(lineView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dividerHeight));
        payMethodLayout.addView(supportPayMethodView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }


    @Override
    public void setPaymentTime(String payDeadline) {
        // Shows the deadline text exactly as the presenter formatted it.
        paymentTimeTv.setText(payDeadline);
    }

    @Override
    public void setPaymentBtnText(String payment) {
        paymentBtn.setText(payment);
    }

    public void openPaymentLayout() {
        // Marks payment as complete for the Back and home rules above, and sets the title to 支付成功
        // (payment succeeded).
        rootView.setVisibility(View.VISIBLE);
        getSupportActionBar().setTitle("支付成功");
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.ORDER_PAY;
    }
}
