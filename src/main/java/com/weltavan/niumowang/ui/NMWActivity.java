/*
 * Base activity for the app's screens. onCreate gives each instance its own Volley-backed
 * NetClient, tagged with this class's simple name. It registers a close receiver only when the
 * subclass lists actions, and onDestroy unregisters it. Both setContentView overloads run prepare,
 * initViews and setupData right after the layout is set, so subclasses must call setContentView
 * after super.onCreate, when httpClient and activity exist. The up button and the home menu item
 * finish the activity, and page tracking starts on resume and ends on pause.
 */
package com.weltavan.niumowang.ui;

import android.app.Activity;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.analytics.agent.PageTrackingHelper;
import com.weltavan.niumowang.R;
import com.weltavan.niumowang.component.CloseActivityReceiver;
import com.weltavan.android.libnet.NetClient;
import com.weltavan.android.libnet.volley.VolleyNetClient;
import com.weltavan.android.libview.utils.ArrayUtils;

import java.util.List;

/**
 * 页面生命周期，等同于Activity生命周期
 * onCreate(); 页面第一次创建的时候调用，主要是一些初始化的逻辑，例如初始化一些全局变量等
 * onResume(); 界面进入前台(进入APP)
 * onPause(); 界面进入后台(离开APP)
 * onDestroy(); 界面销毁
 */
public abstract class NMWActivity extends AppCompatActivity implements PageLifecycleCallbacks {

    /**
     * The tag is static, so every subclass's client uses this same name rather than its own.
     */
    public static final String TAG = NMWActivity.class.getSimpleName();

    protected NetClient httpClient;
    public Activity activity;
    protected CloseActivityReceiver closeReceiver;

    public Toolbar initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Replaces any navigation icon set by the layout with the back icon; the layout must
        // contain a Toolbar with this id.
        toolbar.setNavigationIcon(R.drawable.ic_back);
        return toolbar;
    }

    public NetClient getHttpClient() {
        return httpClient;
    }

    /**
     * 子类返回需要通过广播关闭的ACTION，默认返回NULL
     */
    protected List<String> getCloseActions() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        httpClient = new VolleyNetClient(this, TAG);

        List<String> actionList = getCloseActions();
        // A null or empty list registers nothing and leaves closeReceiver null, which onDestroy
        // checks.
        if (ArrayUtils.isNotEmpty(actionList)) {
            closeReceiver = new CloseActivityReceiver(this);
            closeReceiver.registerActionList(actionList);
        }
    }

    @Override
    protected void onDestroy() {
        if (closeReceiver != null) {
            closeReceiver.unregister();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageTrackingHelper.onPageEnd(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageTrackingHelper.onPageStart(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        prepare();
        initViews();
        setupData();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        prepare();
        initViews();
        setupData();
    }

}
