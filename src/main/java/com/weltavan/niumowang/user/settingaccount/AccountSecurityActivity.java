/*
 * Shows the account security screen, whose one wired row starts the account unregister flow. It
 * needs no presenter and leaves the init, initView and initData hooks empty, so all setup happens
 * in onCreate once the layout is set.
 */
package com.weltavan.niumowang.user.settingaccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bytedance.applog.tracker.Tracker;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.weltavan.android.baseapp.presenter.BasePresenter;
import com.weltavan.android.libview.statusbar.MtlStatusBarUtils;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.user.R;
import com.weltavan.niumowang.user.helper.UserTrackHelper;
import com.weltavan.niumowang.user.unregister.UnregisterStepOneActivity;

public class AccountSecurityActivity extends NMWActivity {
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.ACCOUNT_SECURITY;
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        findViewById(R.id.llAccountSecurity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is reported to Tracker and then as click_user_unregister before
                // UnregisterStepOneActivity is started from this activity.
                Tracker.onClick(v);
                UserTrackHelper.clickUserUnregister();//click_user_unregister
                Intent intent = new Intent(AccountSecurityActivity.this, UnregisterStepOneActivity.class);
                startActivity(intent);
            }
        });
        TitleBar titleBar = findViewById(R.id.titleBar);
        // Pads the title bar's top by the status bar height so its content sits below the status
        // bar; its left button then goes back through onBackPressed.
        MtlStatusBarUtils.offsetStatusBarHeightForViewPaddingTop(this, titleBar);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                onBackPressed();
            }
        });
    }
}
