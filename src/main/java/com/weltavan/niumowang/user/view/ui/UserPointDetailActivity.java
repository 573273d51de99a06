/*
 * Shows a list for the user's points in a pull-to-refresh RecyclerView and can be opened through
 * the router path "user_point_detail". The activity only finds views and forwards to
 * UserPointDetailPresenter, which sets up the refresh and list views and loads the data. The title
 * bar's right action calls toViewUserPointRule, and its left action closes the screen.
 */
package com.weltavan.niumowang.user.view.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chenenyu.router.annotation.Route;
import com.hjq.bar.OnTitleBarListener;
import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.niumowang.app.base.MTLActivity;
import com.weltavan.niumowang.user.R;
import com.weltavan.niumowang.user.presenter.UserPointDetailPresenter;
import com.weltavan.niumowang.user.view.UserPointDetailView;

/**
 * Registers this activity with the router under this path so other modules can open it by name.
 */
@Route("user_point_detail")
public class UserPointDetailActivity extends MTLActivity<UserPointDetailPresenter> implements UserPointDetailView {

    @Override
    protected UserPointDetailPresenter createPresenter() {
        return new UserPointDetailPresenter(this);
    }


    @Override
    protected void onCreateLayout(Bundle savedInstanceState) {
        setContentView(R.layout.user_activity_point_detail);
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        SwipeRefreshLayout refreshLayout = findViewById(R.id.refreshLayout);
        // The presenter receives both views and takes over their setup, and the activity keeps no
        // reference to them.
        nmwPresenter.initRefreshView(refreshLayout, recyclerView);

        MFTitleView titleView = findViewById(R.id.titleView);
        titleView.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Closes with finish directly rather than going through onBackPressed.
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                nmwPresenter.toViewUserPointRule();
            }
        });
    }

    @Override
    public void initData() {
        // All data loading is left to the presenter.
        nmwPresenter.initData();
    }
}
