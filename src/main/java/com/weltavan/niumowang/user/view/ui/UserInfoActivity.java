/*
 * Routed screen for user details, built with data binding and driven by UserInfoPresenter. The
 * layout is inflated in onCreateLayout and given the presenter, which later receives the
 * pull-to-refresh layout, refreshes details on every resume and handles all activity results.
 */
package com.weltavan.niumowang.user.view.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.chenenyu.router.annotation.Route;
import com.weltavan.niumowang.app.base.MTLActivity;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.user.R;
import com.weltavan.niumowang.user.databinding.UserActivityUserInfoBinding;
import com.weltavan.niumowang.user.view.UserInfoView;
import com.weltavan.niumowang.user.presenter.UserInfoPresenter;

@Route(value = "user_info")
public class UserInfoActivity extends MTLActivity<UserInfoPresenter> implements UserInfoView<UserActivityUserInfoBinding> {
    UserActivityUserInfoBinding binding;

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.USER_INFO;
    }

    @Override
    public void initView() {
        // The presenter owns the pull-to-refresh behaviour, so binding must already be set by
        // onCreateLayout when this runs.
        nmwPresenter.initSwipeRefreshLayout(binding.pullrefreshLayout);
    }

    @Override
    public void initData() {
        nmwPresenter.loadingData();
    }

    @Override
    public void init() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on each resume shows changes made on screens opened from here.
        nmwPresenter.refreshUserDetailInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All request and result codes go to the presenter unfiltered, including cancelled
        // results.
        nmwPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreateLayout(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.user_activity_user_info);
        // Binding the presenter lets expressions in the layout call it directly.
        binding.setPresenter(nmwPresenter);
    }

    @Override
    public UserActivityUserInfoBinding getDataBinding() {
        return binding;
    }
}
