package com.weltavan.niumowang.order.presenter;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.module.api.apiconst.PaymentFromEnum;
import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.entity.internal.PaymentRequestEn;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.view.ui.LockPaymentFragment;
import com.weltavan.niumowang.order.view.ui.OrderTransparentAdaptActivity;
import com.weltavan.niumowang.order.view.ui.PaymentFragment;

/**
 * The transparent order screen hosts an order page over the screen below it: the payment page of
 * the order it was opened with (extra "paymentRequest"), the locked orders' form for an order from
 * the locked list. A tap on the transparent area leaves.
 */
public class OrderTransparentAdaptPresenter extends NMWPresenter<OrderTransparentAdaptActivity, IBaseModel> {
    public static final String KEY_PAYMENT_REQUEST = "paymentRequest";
    private PaymentRequestEn paymentRequest;

    public OrderTransparentAdaptPresenter(OrderTransparentAdaptActivity activity) {
        super(activity, new NMWModel(activity));
    }

    public void init(Intent intent) {
        if (intent != null) {
            paymentRequest = (PaymentRequestEn) intent.getSerializableExtra(KEY_PAYMENT_REQUEST);
        }
    }

    public void initViews() {
        uiView.getDataBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uiView.onBackPressed();
            }
        });
    }

    /**
     * Puts the payment page into the content frame; without a request there is nothing to show and
     * the screen closes.
     */
    public void initData() {
        if (paymentRequest == null) {
            uiView.finish();
            return;
        }
        Fragment page = PaymentFromEnum.ORDER_LOCK.equals(paymentRequest.getFrom())
                ? LockPaymentFragment.getInstance(paymentRequest)
                : PaymentFragment.getInstance(paymentRequest);
        uiView.getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_framelayout, page)
                .commitAllowingStateLoss();
    }
}
