/*
 * Gives screens a presenter-backed base lifecycle. onCreate sets context, registers a receiver
 * when the subclass returns finish actions, creates and starts the presenter, then runs
 * onCreateLayout followed by init, initView and initData. Later lifecycle callbacks are forwarded
 * to the presenter: pause and stop reach it before the framework call, and resume reaches it
 * after. onDestroy unregisters the receiver before ending the presenter. Subclasses supply
 * createPresenter and onCreateLayout, and each presenter call is skipped while the presenter is
 * null.
 */
package com.weltavan.niumowang.app.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.weltavan.android.baseapp.common.permission.AppPermision;
import com.weltavan.android.baseapp.presenter.BasePresenter;
import com.jaltebex.android.baseapp.view.IBaseUi;
import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.android.utility.app.ActivityHelper;
import com.weltavan.android.utility.logger.StorageManager;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.android.utility.utils.app.LogUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements IBaseUi, ICommonView {
    protected Activity context;
    protected BaseActivity.CloseActivityReceiver closeActivityReceiver;
    /**
     * Static, so one switch turns on the timing logs of printLog and the receiver's logs for every
     * subclass at once.
     */
    public static boolean isDebug = false;
    private static final String TAG = "BaseActivity";

    /**
     * Filled in onCreate only while still null, so a subclass that assigns it before
     * super.onCreate keeps its own instance and createPresenter is not called.
     */
    protected P nmwPresenter;

    protected abstract void onCreateLayout(Bundle bundle);

    /**
     * IBaseUi's init, declared here so that initFrameworkMethod's call binds to it: left to the
     * interface, the JVM finds androidx FragmentActivity's private init() first and throws
     * IllegalAccessError.
     */
    public abstract void init();

    /**
     * Logs the callback name with the wall-clock millisecond time, so gaps can be read off the
     * log: onPause at time=1000 and onStop at time=1040 means 40 ms between them.
     */
    private void printLog(String methodName) {
        if (isDebug) {
            LogUtils.d(TAG, methodName + ":time=" + System.currentTimeMillis());
        }
    }

    /*
     * 收到 getFinishActions() 中的广播时关闭当前页面
     */
    class CloseActivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (isDebug) {
                LogUtils.d(TAG, "CloseActivityReceiver:onReceive=" + intent.getAction());
            }
            // The list is read again on each broadcast rather than kept from registration, so
            // matching uses whatever getFinishActions returns at that moment.
            List<String> finishActions = getFinishActions();
            if (ArrayUtils.isNotEmpty(finishActions)) {
                for (String finishAction : finishActions) {
                    if (finishAction.equals(intent.getAction())) {
                        try {
                            // Finish is skipped when the helper reports the screen as already
                            // finishing, and any exception is written to storage instead of
                            // escaping onReceive.
                            if (ActivityHelper.isNotFinishingActivity(BaseActivity.this)) {
                                BaseActivity.this.finish();
                            }
                        } catch (Exception exception) {
                            StorageManager.get().error(exception);
                        }
                    }
                }
            }
        }

        public void register() {
            List<String> actions = getFinishActions();
            IntentFilter filter = new IntentFilter();
            if (ArrayUtils.isNotEmpty(actions)) {
                for (String action : actions) {
                    filter.addAction(action);
                }
            }

            // Registering with a permission means only senders holding it can deliver these
            // broadcasts to this receiver.
            String permission = AppPermision.getDefaultPermission(context);
            if (isDebug) {
                LogUtils.d(TAG, "CloseActivityReceiver register:action=" + actions.toString() + " permission=" + permission);
            }
            // A null scheduler makes onReceive run on the main thread.
            registerReceiver(this, filter, permission, null);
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
        Intent intent = getIntent();
        Bundle bundle = intent != null ? intent.getExtras() : null;
        // Callers always get a Bundle: an empty one when there is no intent or it carries no
        // extras.
        return bundle == null ? new Bundle() : bundle;
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public Resources getResources() {
        // Runs on every resource lookup and resets the configuration to Configuration defaults,
        // font scale 1.0 among them, so text sizes ignore the system font-size setting; a failure
        // is logged and the resources are still returned.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        try {
            config.setToDefaults();
            res.updateConfiguration(config, res.getDisplayMetrics());
        } catch (Exception e) {
            LogUtils.e(TAG, "", e);
        }
        return res;
    }

    /**
     * Runs last in onCreate, after onCreateLayout, so init, initView and initData can reach the
     * views it set up.
     */
    protected void initFrameworkMethod() {
        this.init();
        this.initView();
        this.initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        printLog("onCreate");

        context = this;
        // The receiver exists only when finish actions are given; onDestroy checks for a null
        // field and then skips unregistering.
        if (ArrayUtils.isNotEmpty(getFinishActions())) {
            closeActivityReceiver = new CloseActivityReceiver();
            closeActivityReceiver.register();
        }

        // The presenter's init and onCreate run before onCreateLayout, so it is ready when the
        // layout is built.
        if (nmwPresenter == null) nmwPresenter = createPresenter();
        if (nmwPresenter != null) {
            nmwPresenter.init();
            nmwPresenter.onCreate();
        }
        this.onCreateLayout(savedInstanceState);
        initFrameworkMethod();
    }

    @Override
    protected void onDestroy() {
        printLog("onDestory");
        if (closeActivityReceiver != null) {
            closeActivityReceiver.unregister();
        }

        if (nmwPresenter != null) {
            nmwPresenter.onDestory();
        }
        super.onDestroy();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        printLog("onNewIntent");
    }

    @SensorsDataInstrumented
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button acts as back and is consumed; in both branches the item is
        // reported to the analytics tracker before returning.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }
        boolean result = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return result;
    }

    @Override
    protected void onPause() {
        printLog("onPause");
        // The presenter pauses before the framework callback, the reverse of onResume, where it
        // resumes after super.
        if (nmwPresenter != null) {
            nmwPresenter.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        printLog("onResume");
        super.onResume();
        if (nmwPresenter != null) {
            nmwPresenter.onResume();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        printLog("onSaveInstanceState");
    }

    @Override
    protected void onStop() {
        printLog("onStop");
        if (nmwPresenter != null) {
            nmwPresenter.onStop();
        }
        super.onStop();
    }

    protected abstract P createPresenter();

    /**
     * The default null means no receiver is registered; override to return the broadcast actions
     * that should close this screen.
     */
    protected List<String> getFinishActions() {
        return null;
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
