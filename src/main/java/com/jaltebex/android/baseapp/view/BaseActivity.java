/*
 * Base activity that creates a presenter and drives it through the activity lifecycle. It runs the
 * IBaseUi setup sequence when content is set. It can also close itself when a listed broadcast
 * action arrives. If getFinishActions returns a non-empty list, onCreate registers a receiver for
 * those actions under a default permission, and onDestroy unregisters it. getResources forces a
 * default Configuration, and getBundle exposes the intent extras.
 */
package com.jaltebex.android.baseapp.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.weltavan.android.utility.app.ActivityHelper;
import com.weltavan.android.utility.logger.StorageManager;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.android.utility.utils.app.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.jaltebex.android.baseapp.common.permission.AppPermision;
import com.weltavan.android.baseapp.presenter.BasePresenter;

import java.util.List;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements IBaseUi, ICommonView {
    private String TAG = "BaseActivity";
    protected P nmwPresenter;
    protected Toolbar toolbar;
    /**
     * Static, so it is shared by all activities; while false, printLog does nothing.
     */
    public static boolean isDebug = false;

    private void printLog(String logContent) {
        if (isDebug) {
            LogUtils.d(TAG, logContent + ":time=" + System.currentTimeMillis());
        }
    }

    protected abstract P createPresenter();

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * The default null means no close receiver is registered.
     */
    protected List<String> getFinishActions() {
        return null;
    }

    @Override
    public Context getContext() {
        return this;
    }

    protected BaseActivity<P>.CloseActivityReceiver closeActivityReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        printLog("onCreate");
        // The receiver is registered before the presenter is created, and only when the subclass
        // lists at least one action.
        if (ArrayUtils.isNotEmpty(getFinishActions())) {
            closeActivityReceiver = new CloseActivityReceiver();
            closeActivityReceiver.register();
        }
        // The presenter is created only if the field is null, so one assigned before
        // super.onCreate is kept; if createPresenter returns null, every presenter call below and
        // in later callbacks is skipped.
        if (nmwPresenter == null) nmwPresenter = createPresenter();
        if (nmwPresenter != null) {
            // An activity has no separate attach or view stages, so the presenter's fragment-style
            // callbacks all run here back to back, in this fixed order.
            nmwPresenter.init();
            nmwPresenter.onCreate();
            nmwPresenter.onAttach();
            nmwPresenter.onCreateView();
            nmwPresenter.onViewCreated();
            nmwPresenter.onActivityCreate();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        printLog("onSaveInstanceState");
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        printLog("onNewIntent");
    }

    @Override
    protected void onResume() {
        printLog("onResume");
        // The presenter resumes after the activity itself, while in onPause and onStop it is
        // notified before super.
        super.onResume();
        if (nmwPresenter != null) nmwPresenter.onResume();
    }

    @Override
    protected void onPause() {
        printLog("onPause");
        if (nmwPresenter != null) nmwPresenter.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        printLog("onStop");
        if (nmwPresenter != null) nmwPresenter.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        printLog("onDestory");
        // Non-null only if onCreate registered the receiver, so activities without finish actions
        // skip the unregister.
        if (closeActivityReceiver != null) closeActivityReceiver.unregister();
        if (nmwPresenter != null) nmwPresenter.onDestory();
        super.onDestroy();
    }

    @Override
    public void setContentView(int layoutResID) {
        printLog("setContentView");
        super.setContentView(layoutResID);
        // initialize runs on every setContentView call, so setting content twice repeats the whole
        // init sequence.
        initialize();
    }

    @Override
    public void setContentView(View view) {
        printLog("setContentView");
        super.setContentView(view);
        initialize();
    }


    /**
     * Order: service setup, then the toolbar and status-bar hooks, then view setup, and data
     * loading last, once views exist.
     */
    private void initialize() {
        init();
        initCommont();
        initView();
        initData();
    }

    private void initCommont() {
        toolbarReplaceActionBar();
        setStatusBar();
    }

    protected void setStatusBar() {

    }

    public void toolbarReplaceActionBar() {
    }

    @Override
    public Resources getResources() {
        // Each call applies a freshly defaulted Configuration (font scale 1.0) to the resources,
        // so text size does not follow the system font-size setting; if the update fails, the
        // error is only logged and the resources are returned unchanged.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        try {
            config.setToDefaults();
            res.updateConfiguration(config, res.getDisplayMetrics());
        } catch (Exception ex) {
            LogUtils.e(TAG, "", ex);
        }
        return res;
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isMenuOk;
        // The toolbar home button only triggers onBackPressed and returns true without reaching
        // super; both branches report the menu item to tracking.
        if (item.getItemId() == android.R.id.home) {
            //如果点击的是 返回按钮，则只执行返回，不执行其他相关内容
            onBackPressed();
            isMenuOk = true;
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return isMenuOk;
        }
        isMenuOk = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return isMenuOk;
    }

    /**
     * Inner class, so it reads the current getFinishActions of the enclosing activity and finishes
     * that activity.
     */
    class CloseActivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.d(TAG, "CloseActivityReceiver:onReceive=" + intent.getAction());
            // The list is read again on each broadcast, so the subclass's current return value
            // decides what matches.
            List<String> broadcastFinishActionList = getFinishActions();
            if (ArrayUtils.isNotEmpty(broadcastFinishActionList)) {
                for (String action : broadcastFinishActionList) {
                    if (action.equals(intent.getAction())) {
                        try {
                            // The helper check guards the finish call on the enclosing activity,
                            // and any exception is logged through StorageManager instead of
                            // escaping onReceive.
                            if (ActivityHelper.isNotFinishingActivity(BaseActivity.this)) finish();
                        } catch (Exception ex) {
                            StorageManager.get().error(ex);
                        }
                    }
                }
            }
        }

        public void register() {
            List<String> broadcastFinishActionList = getFinishActions();
            IntentFilter intentFilter = new IntentFilter();
            if (ArrayUtils.isNotEmpty(broadcastFinishActionList)) {
                for (String action : broadcastFinishActionList) {
                    intentFilter.addAction(action);
                }
            }
            String permission = AppPermision.getDefaultPermission(BaseActivity.this);
            // Only onCreate calls register, and only after checking that the list is non-empty, so
            // toString here runs on a non-null list.
            LogUtils.d(TAG, "CloseActivityReceiver register:action=" + broadcastFinishActionList.toString() + " permission=" + permission);
            // With a broadcast permission, only senders holding that permission are delivered; the
            // null handler means onReceive runs on the main thread.
            registerReceiver(this, intentFilter, permission, null);
        }

        public void unregister() {
            unregisterReceiver(this);
        }
    }

    @Override
    public FragmentManager getActivityFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public Bundle getBundle() {
        // Never returns null: without an intent or extras, a fresh empty Bundle is returned, and
        // writes to it do not reach the intent.
        Intent intent = getIntent();
        Bundle bundle = intent != null ? intent.getExtras() : null;
        return bundle != null ? bundle : new Bundle();
    }
}
