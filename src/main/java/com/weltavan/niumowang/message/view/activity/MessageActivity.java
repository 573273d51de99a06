/*
 * Shows the in-app message screen: a list whose adapter comes from the presenter, a mark-all-read
 * action, and a banner that prompts the user to enable notifications. The view binding is built in
 * onCreateLayout. initView wires the title bar, the button and the list, and initData hands
 * loading to the presenter. Every method that touches binding assumes onCreateLayout has already
 * run, because binding stays null until then. Each onResume checks the notification permission
 * again, so the banner follows changes the user makes in system settings.
 */
package com.weltavan.niumowang.message.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chenenyu.router.annotation.Route;
import com.hjq.bar.OnTitleBarListener;
import com.weltavan.niumowang.app.base.MTLActivity;
import com.weltavan.niumowang.app.helper.MtlNotificationHelper;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.message.view.MessageView;
import com.weltavan.niumowang.message.databinding.MessageActivityMessageBinding;
import com.weltavan.niumowang.message.presenter.MessagePresenter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 站内消息
 */
@Route("message")
public class MessageActivity extends MTLActivity<MessagePresenter> implements MessageView {

    /**
     * Set only in onCreateLayout; initView, updateNotificationBanner and viewBinding all read it
     * without a null check.
     */
    MessageActivityMessageBinding binding;


    @Override
    protected MessagePresenter createPresenter() {
        // The presenter receives this activity as its MessageView, and its adapter is later
        // attached to the list.
        return new MessagePresenter(this);
    }

    @Override
    public void init() {

    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.MESSAGE;
    }

    /**
     * 初始化View
     */
    @Override
    public void initView() {
        binding.tvMarkRead.setOnClickListener(this::onMarkReadClick);
        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                // The left title-bar button acts as back and just closes this screen.
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
            }
        });
        setupRecyclerView();
    }

    /**
     * 创建布局
     */
    @Override
    protected void onCreateLayout(Bundle savedInstanceState) {
        // 初始化 ViewBinding
        binding = MessageActivityMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initFrameworkMethod() {
        super.initFrameworkMethod();
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        nmwPresenter.initData();
    }

    private void setupRecyclerView() {
        binding.rvMessage.setLayoutManager(new LinearLayoutManager(this));
        // The adapter belongs to the presenter, so the list shows whatever data the presenter
        // loads in initData.
        binding.rvMessage.setAdapter(nmwPresenter.getMessageAdapter());
    }

    @Override
    public MessageActivityMessageBinding viewBinding() {
        return binding;
    }

    /**
     * 全部已读
     */
    @SensorsDataInstrumented
    private void onMarkReadClick(View view) {
        // Clearing unread state is delegated to the presenter, and the analytics click is recorded
        // after it.
        nmwPresenter.clearMessagesUnreadStatus();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 引导用户开启通知权限
     */
    @SensorsDataInstrumented
    private void onOpenNotificationClick(View view) {
        MtlNotificationHelper.toOpenNotification(this);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from notification settings hides or shows the
        // banner without recreating the screen.
        updateNotificationBanner();
    }

    private void updateNotificationBanner() {
        if (MtlNotificationHelper.isNotificationEnabled(this)) {
            binding.openNotificationLayout.setVisibility(View.GONE);
        } else {
            binding.openNotificationLayout.setVisibility(View.VISIBLE);
            // The listener is attached only while the banner is visible; attaching it again on a
            // later resume just replaces it.
            binding.openNotificationBtn.setOnClickListener(this::onOpenNotificationClick);
        }
    }

}
