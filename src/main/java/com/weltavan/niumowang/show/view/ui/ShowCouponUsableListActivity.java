/*
 * Screen reached through the router path show_coupon_usable_list that inflates its layout with
 * data binding and leaves setup and loading to a ShowCouponUsableListPresenter built with this
 * activity as its view. The presenter can reach the inflated views through getDataBinding, which
 * returns null until onCreateLayout has run.
 */
package com.weltavan.niumowang.show.view.ui;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.chenenyu.router.annotation.Route;
import com.weltavan.niumowang.app.base.IDataBindingView;
import com.weltavan.niumowang.app.base.MTLActivity;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.databinding.ShowActivityCouponUsableListBinding;
import com.weltavan.niumowang.show.presenter.ShowCouponUsableListPresenter;

@Route("show_coupon_usable_list")
public class ShowCouponUsableListActivity extends MTLActivity<ShowCouponUsableListPresenter> implements IDataBindingView<ShowActivityCouponUsableListBinding>
{
    ShowActivityCouponUsableListBinding binding;

    @Override
    protected ShowCouponUsableListPresenter createPresenter()
    {
        return new ShowCouponUsableListPresenter(this);
    }

    @Override
    public void init()
    {
        nmwPresenter.init(getIntent());
    }

    @Override
    public void initData()
    {
        nmwPresenter.loadingData();
    }

    @Override
    public void initView()
    {
        nmwPresenter.initViews();
    }

    @Override
    protected void onCreateLayout(Bundle savedInstanceState)
    {
        // DataBindingUtil.setContentView both installs the layout and returns its generated
        // binding, which is kept for getDataBinding.
        binding = DataBindingUtil.setContentView(this, R.layout.show_activity_coupon_usable_list);
    }

    @Override
    public ShowActivityCouponUsableListBinding getDataBinding()
    {
        return binding;
    }
}
