/*
 * Settings screen that wires click handlers for feedback, about, the customer phone number,
 * logout, the notification switch and the account entry, and hands navigation, logout and data
 * loading to SettingPresenter. The notification row is recomputed by refreshNotificationState when
 * the view is built and again on every onResume. Login-dependent rows are shown or hidden once in
 * initView and again whenever setLoginStatus is called. A successful result from a started screen
 * reloads data and may forward the request code back to the presenter.
 */
package com.weltavan.niumowang.user.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.helper.MtlNotificationHelper;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.util.SpUtils;
import com.weltavan.niumowang.app.util.uitest.UiTest;
import com.weltavan.niumowang.app.widgets.CellphoneClickSpan;
import com.weltavan.niumowang.user.R;
import com.weltavan.niumowang.user.view.SettingView;
import com.weltavan.niumowang.user.presenter.SettingPresenter;
import com.weltavan.niumowang.user.view.dialog.CloseNotificationDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 设置项页面
 * 包括关于，反馈
 *
 */

public class SettingActivity extends NMWActivity<SettingPresenter> implements SettingView {
    /**
     * Kept as a field because setLoginStatus toggles its visibility after initView has run.
     */
    TextView logoutTv;//退出登录
    /**
     * refreshNotificationState rewrites this label's text, colour, trailing icon and click
     * listener every time it runs.
     */
    TextView notificationOpenTv;
    TextView notificationDescTv;

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.SETTING;
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    public void initData() {
        // The same load is repeated in onActivityResult after any RESULT_OK, so it must tolerate
        // being called more than once.
        nmwPresenter.loadingData();
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        logoutTv = findViewById(R.id.logout);
        // The numeric codes 258 and 257 are passed unchanged to nmwPresenter.toActivity when the
        // row is tapped.
        findViewById(R.id.feedback).setOnClickListener(new ActivityClickListener(258));
        findViewById(R.id.about_me).setOnClickListener(new ActivityClickListener(257));

        TextView telTv = findViewById(R.id.tel);
        // Without LinkMovementMethod the TextView would not route taps to the clickable span set
        // below.
        telTv.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString ss = new SpannableString(NMWAppManager.get().getPropertiesEn().getCustomerPhone());
        // The span covers the whole phone string, from 0 to its length; SPAN_EXCLUSIVE_EXCLUSIVE
        // keeps text inserted at either edge outside the span.
        ss.setSpan(new CellphoneClickSpan(this, NMWAppManager.get().getPropertiesEn().getCustomerPhone(), MTLScreenTrackEnum.SETTING.getScreenUrl()), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        telTv.setText(ss);

        logoutTv.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                nmwPresenter.logout();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        notificationOpenTv = findViewById(R.id.notification_open_tv);
        notificationDescTv = findViewById(R.id.notification_desc_tv);


        View accountEntranceLayout = findViewById(R.id.llAccount);
        View notificationLayout = findViewById(R.id.notification_layout);
        // Sets the first state before the row listener exists; onResume repeats this so the label
        // follows changes made in system settings.
        refreshNotificationState();
        notificationLayout.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // When notifications are on, a confirmation dialog is shown; otherwise the stored
                // close-notice flag is reset to false before opening the system notification page.
                if (MtlNotificationHelper.isNotificationEnabled(getContext())) {
                    CloseNotificationDialog closeNotificationDialog = new CloseNotificationDialog();
                    closeNotificationDialog.show(getActivityFragmentManager(), CloseNotificationDialog.class.getSimpleName());
                } else {
                    SpUtils.setCloseNotice(getContext(), false);
                    MtlNotificationHelper.toOpenNotification(getContext());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

        });

        // Set while the view is built; setLoginStatus refreshes it with logoutTv.
        accountEntranceLayout.setVisibility(NMWAppManager.get().isHasLogined()?View.VISIBLE:View.GONE);
        accountEntranceLayout.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                nmwPresenter.onAccountClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        UiTest.setTitleContentDescription(MTLApplication.getInstance(), toolbar, R.string.navigation_title_label);
    }

    /**
     * 刷新通知的开关状态
     */
    private void refreshNotificationState() {
        if (MtlNotificationHelper.isNotificationEnabled(this)) {
            notificationOpenTv.setText("已开启");
            notificationOpenTv.setTextColor(getResources().getColor(R.color.AppContentThridColor));
            notificationOpenTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            notificationDescTv.setText("您可通过“手机设置－通知－示例应用”关闭通知");
            // setOnClickListener marks a view clickable even when given null, so
            // setClickable(false) must follow or the label would swallow taps meant for the
            // notification row.
            notificationOpenTv.setOnClickListener(null);
            notificationOpenTv.setClickable(false);
        } else {
            notificationOpenTv.setText("去开启");
            notificationOpenTv.setTextColor(getResources().getColor(R.color.AppBlueColor));
            notificationOpenTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_enter, 0);
            notificationDescTv.setText("开启通知，掌握订单动态，随时获取最新演出");
            notificationOpenTv.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    MtlNotificationHelper.toOpenNotification(getActivity());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public void setLoginStatus(boolean hasLogined) {
        // Keeps the logout button and the account row in step, both visible only while logged in.
        logoutTv.setVisibility(hasLogined ? View.VISIBLE : View.GONE);
        findViewById(R.id.llAccount).setVisibility(hasLogined ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results do nothing; for example requestCode 258 with RESULT_OK
        // reloads data and then calls toActivity(this, 258), while 260 only reloads.
        if (resultCode == RESULT_OK) {
            nmwPresenter.loadingData();
            if (requestCode != 260) {
                nmwPresenter.toActivity(this, requestCode);
            }
        }
    }


    /**
     * Each instance carries one fixed code and forwards it to nmwPresenter.toActivity on click.
     */
    class ActivityClickListener implements View.OnClickListener {
        int position;

        public ActivityClickListener(int position) {
            this.position = position;
        }


        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            nmwPresenter.toActivity(SettingActivity.this, position);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_setting);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called here so that returning from the system notification page shows the current
        // permission state.
        refreshNotificationState();
    }
}
