/*
 * Hosts a transparent data-bound layout and passes each setup step to
 * OrderTransparentAdaptPresenter: init hands over the launching intent, initData and initView call
 * the presenter's matching methods, and getDataBinding exposes the binding.
 */
package com.weltavan.niumowang.order.view.ui;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.chenenyu.router.annotation.Route;
import com.weltavan.niumowang.app.base.IDataBindingView;
import com.weltavan.niumowang.app.base.MTLActivity;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.databinding.OrderActivityTransparentBinding;
import com.weltavan.niumowang.order.presenter.OrderTransparentAdaptPresenter;

/**
 * Transparent activity that hands the launching intent to its presenter.
 */
@Route(value = {"order_transparent_adapter"})
public class OrderTransparentAdaptActivity extends MTLActivity<OrderTransparentAdaptPresenter> implements IDataBindingView<OrderActivityTransparentBinding> {
    OrderActivityTransparentBinding binding;
    @Override
    protected OrderTransparentAdaptPresenter createPresenter() {
        return new OrderTransparentAdaptPresenter(this);
    }

    @Override
    public void init() {
        // The presenter gets the intent as it arrived, so any extras it reads come from whoever
        // launched "order_transparent_adapter".
        nmwPresenter.init(getIntent());
    }

    @Override
    protected void onCreateLayout(Bundle savedInstanceState) {
        // binding stays null until this runs, so getDataBinding returns null before
        // onCreateLayout.
        binding = DataBindingUtil.setContentView(this, R.layout.order_activity_transparent);
    }

    @Override
    public void initData() {
        nmwPresenter.initData();
    }

    @Override
    public void initView() {
        nmwPresenter.initViews();
    }

    @Override
    public OrderActivityTransparentBinding getDataBinding(){
        return binding;
    }
}
