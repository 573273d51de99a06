/*
 * Shows the account security screen. Its single row records an unregister click through
 * ContactSellerTracker and opens UnregisterStepOneActivity. The screen has no presenter and leaves
 * the base init hooks empty. All its views are built in onCreate, where the title bar is padded by
 * the status bar height and its left button acts as back.
 */
package com.weltavan.niumowang.user.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.weltavan.android.baseapp.presenter.BasePresenter;
import com.weltavan.android.libview.statusbar.MtlStatusBarUtils;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.user.R;
import com.weltavan.niumowang.user.helper.ContactSellerTracker;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AccountSecurityActivity extends NMWActivity {
    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used because the screen only tracks a click and opens the next screen.
        return null;
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.ACCOUNT_SECURITY;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void init() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        View llAccountSecurity = findViewById(R.id.llAccountSecurity);
        llAccountSecurity.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The tracking event is sent before the next screen starts, and the analytics
                // helper call at the end records the raw click.
                ContactSellerTracker.clickUserUnregister();
                startActivity(new Intent(AccountSecurityActivity.this, UnregisterStepOneActivity.class));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        TitleBar titleBar = findViewById(R.id.titleBar);
        // Padding the top of the title bar by the status bar height keeps its content below the
        // status bar.
        MtlStatusBarUtils.offsetStatusBarHeightForViewPaddingTop(this, titleBar);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                onBackPressed();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });
    }
}
