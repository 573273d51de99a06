/*
 * Routed screen that hosts OrderLockFragment, handing it the OrderLockEn from the
 * "bundle_order_lock" extra, and opens the payment dialog when the fragment calls showPayment
 * through OrderLockView. The system back button and onBackPressed both go through onKeyDown: with
 * at most one back-stack entry the activity finishes with RESULT_OK, otherwise it pops one
 * fragment. Once showPayment has stored an order, the tracking properties also carry its ids and
 * show name.
 */
package com.weltavan.niumowang.order.orderlock;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.weltavan.module.MFModuleManager;

import com.chenenyu.router.annotation.Route;
import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.module.api.apiconst.PaymentFromEnum;
import com.weltavan.module.route.info.PayRequestEn;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.entity.api.OrderLockEn;
import com.weltavan.niumowang.order.orderlock.mvp.OrderLockPresenter;
import com.weltavan.niumowang.order.orderlock.mvp.OrderLockView;

import org.json.JSONObject;

@Route("route_order_lock")
public class OrderLockActivity extends NMWActivity<OrderLockPresenter> implements OrderLockView {

    private String fragmentTag = "lock_fragments";
    private OrderLockEn lockOrder;

    private void showLockFragment() {
        OrderLockEn orderLockEn = (OrderLockEn) getIntent().getSerializableExtra("bundle_order_lock");
        OrderLockFragment orderLockFragment = OrderLockFragment.getInstance(orderLockEn);
        // getInstance always builds a new fragment, so it is never already added here. Adding it
        // with addToBackStack makes the entry count 1, which is the case onKeyDown treats as
        // finish. commitAllowingStateLoss avoids an exception if state has already been saved.
        if (!orderLockFragment.isAdded())
            getSupportFragmentManager().beginTransaction().add(R.id.flContainer, orderLockFragment, fragmentTag).addToBackStack(fragmentTag).commitAllowingStateLoss();
    }

    @Override
    protected OrderLockPresenter createPresenter() {
        // The activity builds no presenter; the hosted fragment creates its own.
        return null;
    }

    @Override
    protected JSONObject getTrackProperties() {
        JSONObject jsonObject = super.getTrackProperties();
        if (lockOrder != null)
            lockOrder.mergeOrderTrackInfo(jsonObject);
        return jsonObject;
    }

    @Override
    public void onBackPressed() {
        // Sends back presses into onKeyDown so both paths either finish or pop in the same way.
        onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_lock);
        // Only on first creation: after recreation the fragment manager restores the fragment, and
        // adding it again would stack a duplicate.
        if (savedInstanceState == null)
            showLockFragment();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                //如果fragmanager只有一个栈的时候直接退出
                if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    try {
                        // A failure is only logged; the back key is still reported as handled.
                        getSupportFragmentManager().popBackStackImmediate();
                    } catch (Exception e) {
                        LogUtils.e("error", "" + e);
                    }
                }
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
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
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void showPayment(OrderLockEn orderLockEn) {
        // Copies the order into an OrderEn for the payment request. A null total becomes 0 through
        // getTotalFloat, and the unpaid id list passed on is the order's own list when it has one.
        lockOrder = orderLockEn;
        OrderEn orderEn = new OrderEn();
        orderEn.fristShowName = orderLockEn.getShowName();
        orderEn.setOrderOID(orderLockEn.getOrderId());
        orderEn.setShowOID(orderLockEn.getShowId());
        orderEn.setQty(orderLockEn.getQty());
        orderEn.setTotal(orderLockEn.getTotalFloat());
        orderEn.unPaidTransactionIds = orderLockEn.getUnPaidTransactionIds();

        PayRequestEn payRequestEn = PayRequestEn.Companion.newInstance(PaymentFromEnum.ORDER_LOCK, orderEn);
        MFModuleManager.INSTANCE.showPaymentDialog(this, payRequestEn);
    }
}
