/*
 * Base activity that owns one presenter and drives it through the activity lifecycle. Setting
 * content runs a fixed chain of setup hooks. The presenter is created in onCreate, and subclasses
 * fill in init, initView, initData and setStatusBar. The class also supplies the ICommonView
 * accessors and resets the resource configuration to defaults on every lookup.
 */
package com.weltavan.android.baseapp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.jaltebex.android.baseapp.view.IBaseUi;
import com.weltavan.android.baseapp.presenter.BasePresenter;

import java.util.List;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements IBaseUi,ICommonView {
    /**
     * Shared by every subclass; while false, printLog writes nothing.
     */
    public static boolean isDebug = false;
    private String TAG = BaseActivity.class.getSimpleName();

    private void printLog(String content){
        if(isDebug)Log.d(TAG,content+":time="+ System.currentTimeMillis());
    }

    /**
     * Stays null if createPresenter returns null, which is why every call on it is guarded.
     */
    protected P nmwPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        printLog("onCreate");
        getFinishActions();
        if(nmwPresenter==null){nmwPresenter = createPresenter();}
        // All creation callbacks arrive back to back inside super.onCreate of the subclass. When a
        // subclass sets its content after that call, as is usual, the presenter cannot rely on
        // views existing yet.
        if(nmwPresenter!=null){
            nmwPresenter.init();
            nmwPresenter.onCreate();
            nmwPresenter.onAttach();
            nmwPresenter.onCreateView();
            nmwPresenter.onViewCreated();
            nmwPresenter.onActivityCreate();
        }
    }


    /**
     * 组织finish的页面
     */
    protected List<String> getFinishActions() {
        return null;
    }

    protected abstract P createPresenter();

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
        super.onResume();
        // Resume reaches the presenter after the platform call, while pause, stop and destroy
        // reach it before, so the presenter's teardown runs ahead of the activity's own.
        if(nmwPresenter!=null){nmwPresenter.onResume();}
    }

    @Override
    protected void onPause() {
        printLog("onPause");
        if(nmwPresenter!=null){nmwPresenter.onPause();}
        super.onPause();
    }

    @Override
    protected void onStop() {
        printLog("onStop");
        if(nmwPresenter!=null){nmwPresenter.onStop();}
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        printLog("onDestory");
        if(nmwPresenter!=null)nmwPresenter.onDestory();
        super.onDestroy();
    }

    @Override
    public void setContentView(int layoutResID) {
        printLog("setContentView");
        super.setContentView(layoutResID);
        // The hooks run only after super has installed the layout, so initView can look up views.
        // Only these two overloads trigger them.
        initialize();
    }

    @Override
    public void setContentView(View view) {
        printLog("setContentView");
        super.setContentView(view);
        initialize();
    }

    /**
     * init runs first, then the status bar through initCommont, then initView, and initData runs
     * last so that data is bound to views already set up.
     */
    protected void initialize() {
        init();
        initCommont();
        initView();
        initData();
    }

    protected void initCommont() {
        setStatusBar();
    }

    protected void setStatusBar() {

    }

    /**
     * 初始化view的数据
     */
    public void initData() {

    }

    /**
     * 初始化view
     */
    public void initView() {

    }

    /**
     * 初始化一些接口
     */
    public void init() {

    }

    /**
     * Every lookup resets the configuration to Configuration defaults, such as a font scale of 1,
     * so the system display settings do not reach these resources. A failed update is logged, and
     * the resources are returned anyway.
     */
    public android.content.res.Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        try {
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        } catch (Exception e) {
            Log.e(TAG, "", e);
        }
        return resources;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home (up) button acts like the back key.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default: return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public FragmentManager getActivityFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Bundle getBundle() {
        Intent intent = getIntent();
        // Never returns null. With no intent or no extras, a new empty Bundle is returned, and
        // writes to it are not kept anywhere.
        Bundle bundle = intent != null ? intent.getExtras() : null;
        return bundle == null ? new Bundle() : bundle;
    }

    /**
     * @param context 上下文对象，可以是ActivityContext或者ApplicationContext
     * @return 当前是否activity是否正在finishing，条件必须为context为Activity，否则返回值则为{@code false}
     */
    private static boolean isFinishingActivity(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing();
        }
        return false;
    }

    /**
     * @param context 上下文对象，可以是ActivityContext或者ApplicationContext
     * @return 当前是否activity未结束，条件必须为context为Activity，否则返回值则为{@code true}
     */
    private static boolean isNotFinishingActivity(Context context) {
        return !isFinishingActivity(context);
    }

}
