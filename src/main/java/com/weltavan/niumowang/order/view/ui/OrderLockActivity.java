/*
 * Hosts the lock-order list fragment and turns a chosen order into a payment request. On first
 * creation it reads the order from the launching intent, then adds the fragment to the container
 * and to the back stack. Both the system back and the back key go through onKeyDown. There, the
 * back-stack count decides whether to pop a fragment or to finish with RESULT_OK. The fragment
 * calls showPayment through OrderLockView, and the order saved there is later merged into the
 * tracking properties.
 */
package com.weltavan.niumowang.order.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.chenenyu.router.annotation.Route;
import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.module.api.apiconst.PaymentFromEnum;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.niumowang.app.entity.internal.PaymentRequestEn;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.entity.api.OrderLockEn;
import com.weltavan.niumowang.order.presentation.OrderLockPresenter;
import com.weltavan.niumowang.order.contract.OrderLockView;

import org.json.JSONObject;

import com.weltavan.module.MFModuleManager;

@Route("route_order_lock")
public class OrderLockActivity extends NMWActivity<OrderLockPresenter> implements OrderLockView {

    /* 订单listFragment tag */
    private String fragmentTag = "lock_fragments";

    /**
     * Set only in showPayment, so until the first payment it stays null and getTrackProperties
     * adds no order info.
     */
    private OrderLockEn lockOrder;

    private void showLockFragment() {

        Intent intent = getIntent();

        // Uses the same key the fragment reads from its arguments. A missing extra yields null,
        // which is passed on unchanged.
        OrderLockEn orderEn = (OrderLockEn) intent.getSerializableExtra("bundle_order_lock");

        OrderLockFragment orderFragment = OrderLockFragment.getInstance(orderEn);
        //把fragment 添加到activity
        if (!orderFragment.isAdded()) {
            // The fragment itself becomes one back-stack entry, and onKeyDown depends on that.
            // With only this entry, back finishes the activity rather than popping to an empty
            // container.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.flContainer, orderFragment, fragmentTag)
                    .addToBackStack(fragmentTag)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected JSONObject getTrackProperties() {
        JSONObject trackProperties = super.getTrackProperties();
        if (lockOrder != null) {
            lockOrder.mergeOrderTrackInfo(trackProperties);
        }
        return trackProperties;
    }

    @Override
    public void onBackPressed() {
        // Sends system back through onKeyDown so both paths share one rule.
        onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_lock);
        // After recreation the fragment manager restores the tagged fragment, so this check keeps
        // a second copy from being added.
        if (getSupportFragmentManager().findFragmentByTag(fragmentTag) == null) {
            showLockFragment();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // For example, a count of 1 (just the lock fragment) finishes with RESULT_OK, while a
            // count of 2 pops the top entry and keeps the activity open.
            if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
                setResult(RESULT_OK);
                finish();
            } else {
                //从fragment回退栈中移出自己
                try {
                    getSupportFragmentManager().popBackStackImmediate();
                } catch (Exception e) {
                    // A failed pop is only logged, and the key is still consumed below.
                    LogUtils.e("error", "" + e);
                }
            }
            // Consuming back here keeps super from finishing the activity on its own.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected OrderLockPresenter createPresenter() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void showPayment(OrderLockEn orderLockEn) {
        this.lockOrder = orderLockEn;
        // Copies the lock-order fields into a fresh OrderEn so the payment module gets the order
        // type it accepts.
        OrderEn orderEn = new OrderEn();
        orderEn.fristShowName = orderLockEn.getShowName();
        orderEn.setOrderOID(orderLockEn.getOrderId());
        orderEn.setShowOID(orderLockEn.getShowId());
        orderEn.setQty(orderLockEn.getQty());
        orderEn.setTotal(orderLockEn.getTotalFloat());
        orderEn.unPaidTransactionIds = orderLockEn.getUnPaidTransactionIds();
        PaymentRequestEn paymentRequest = new PaymentRequestEn(orderEn);
        // Tags the request as coming from the lock-order screen.
        paymentRequest.setFrom(PaymentFromEnum.ORDER_LOCK);
        MFModuleManager.INSTANCE.showPaymentDialog(this, paymentRequest);
    }
}
