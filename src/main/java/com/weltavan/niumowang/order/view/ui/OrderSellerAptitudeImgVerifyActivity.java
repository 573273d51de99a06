/*
 * Hosts a seller licence verification screen whose logic lives in
 * OrderSellerAptitudeVerifyPresenter. The init, initView and initData hooks each forward to one
 * presenter call: initSellerData, initViews and loadData. onCreateLayout inflates a data-binding
 * layout and keeps the binding. getDataBinding then exposes it to the presenter, which receives
 * this activity. getScreenEnum tags the screen as ORDER_SELLER_LICENSE.
 */
package com.weltavan.niumowang.order.view.ui;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.weltavan.niumowang.app.base.IDataBindingView;
import com.weltavan.niumowang.app.base.MTLActivity;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.databinding.OrderActivitySellerAptitudeVerifyBinding;
import com.weltavan.niumowang.order.presenter.OrderSellerAptitudeVerifyPresenter;

public class OrderSellerAptitudeImgVerifyActivity extends MTLActivity<OrderSellerAptitudeVerifyPresenter> implements IDataBindingView<OrderActivitySellerAptitudeVerifyBinding> {

    /**
     * Null until onCreateLayout has run. getDataBinding returns this same instance.
     */
    OrderActivitySellerAptitudeVerifyBinding binding;

    @Override
    protected OrderSellerAptitudeVerifyPresenter createPresenter() {
        return new OrderSellerAptitudeVerifyPresenter(this);
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.ORDER_SELLER_LICENSE;
    }

    @Override
    public void init() {
        nmwPresenter.initSellerData();
    }

    @Override
    public void initView() {
        nmwPresenter.initViews();
    }

    @Override
    public void initData() {
        nmwPresenter.loadData();
    }

    @Override
    protected void onCreateLayout(Bundle savedInstanceState) {
        // DataBindingUtil.setContentView both sets the activity's content and returns the
        // generated binding for it.
        binding = DataBindingUtil.setContentView(this, R.layout.order_activity_seller_aptitude_verify);
    }

    @Override
    public OrderActivitySellerAptitudeVerifyBinding getDataBinding() {
        return binding;
    }
}
