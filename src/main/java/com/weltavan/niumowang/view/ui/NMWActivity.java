/*
 * Base activity for the app's screens. Calling setContentView runs the subclass hooks
 * initPresenter, initViews and loadData in that order, so subclasses call it from onCreate after
 * super.onCreate, when activity is already set. A PageHelper is created and started only when
 * getFilterActions returns a non-empty list, and it is stopped in onDestroy. Resume and pause are
 * reported to the analytics agent, and the toolbar home button is handled as back.
 */
package com.weltavan.niumowang.view.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.core.app.NavUtils;
import androidx.appcompat.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import com.weltavan.android.common.util.CollectionUtils;
import com.weltavan.android.common.util.log.LogUtils;

import java.util.List;

public abstract class NMWActivity extends AppCompatActivity implements BaseView {
    public static final String TAG = NMWActivity.class.getSimpleName();
    protected PageHelper pageHelper;
    protected Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // The default getFilterActions returns null, so pageHelper stays null unless a subclass
        // supplies actions; onDestroy checks for that.
        if(CollectionUtils.isNotEmpty(getFilterActions())) {
            pageHelper = new PageHelper(this);
            pageHelper.start();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        LogUtils.debug(TAG, "onNewIntent");
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.analytics.agent.AnalyticsAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.analytics.agent.AnalyticsAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        if(pageHelper != null){
            pageHelper.stop();
        }
        super.onDestroy();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Order matters: initViews may use the presenter, and loadData may use the views.
        initPresenter();
        initViews();
        loadData();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initPresenter();
        initViews();
        loadData();
    }

    protected List<String> getFilterActions() {
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            NavUtils.getParentActivityIntent(this);
            onBackPressed();
            LogUtils.debug(TAG, "android.R.id.home onBackPressed");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public FragmentManager getFragmentManagerCompat() {
        return getSupportFragmentManager();
    }

    public Activity getActivity() {
        return this;
    }
}
