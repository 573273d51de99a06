/*
 * Shows a city list screen whose layout is inflated through data binding, with the layout wired to
 * a CityListPresenter that this activity creates. Data loading is handed to the presenter, and the
 * binding is exposed through getDataBinding.
 */
package com.weltavan.niumowang.user.view.ui;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.weltavan.niumowang.app.base.MTLActivity;
import com.weltavan.niumowang.user.R;
import com.weltavan.niumowang.user.databinding.UserActivityCityListBinding;
import com.weltavan.niumowang.user.presenter.CityListPresenter;
import com.weltavan.niumowang.user.view.DataBindingView;

public class CityListActivity extends MTLActivity<CityListPresenter> implements DataBindingView<UserActivityCityListBinding>{

    /**
     * Stays null until onCreateLayout runs, so getDataBinding returns null before then.
     */
    UserActivityCityListBinding binding;

    @Override
    protected CityListPresenter createPresenter() {
        return new CityListPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData() {
        // All data loading is delegated to the presenter.
        nmwPresenter.initData();
    }


    @Override
    protected void onCreateLayout(Bundle savedInstanceState) {
        // DataBindingUtil.setContentView both inflates the layout and sets it as the content view,
        // returning the generated binding.
        binding = DataBindingUtil.setContentView(this, R.layout.user_activity_city_list);
        // Gives the layout's binding expressions access to the presenter.
        binding.setPresenter(nmwPresenter);
    }

    @Override
    public void initView() {

    }

    @Override
    public void init() {

    }

    @Override
    public UserActivityCityListBinding getDataBinding() {
        return binding;
    }

}
