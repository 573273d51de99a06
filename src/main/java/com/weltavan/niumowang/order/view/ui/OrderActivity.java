/*
 * Hosts the order list screen, a view pager with a tab strip, both filled by the presenter. The
 * launching intent reaches the presenter in initData and any later intent in onNewIntent. Each
 * time, the presenter sets a fresh adapter through setAdapter and then asks setCurrentFragment for
 * the page the intent names. setCurrentFragment therefore relies on the pager already having an
 * adapter.
 */
package com.weltavan.niumowang.order.view.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;

import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.widgets.smarttablayout.SmartTabLayout;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.presenter.OrdersPersenter;
import com.weltavan.niumowang.order.view.OrderListView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.weltavan.android.baseapp.presenter.BasePresenter;

public class OrderActivity extends NMWActivity implements OrderListView {
    public static final String TAG = "OrderActivity";

    SmartTabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected BasePresenter createPresenter() {
        return createOrdersPresenter();
    }

    protected OrdersPersenter createOrdersPresenter() {
        return new OrdersPersenter(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity_order);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        // Zero elevation removes the action bar shadow above the tab strip.
        ab.setElevation(0);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // The base class handles the item first. The tap is then recorded with Sensors tracking
        // and the base result is returned unchanged.
        boolean resuit =  super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return resuit;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-running handleIntent rebuilds the adapter and jumps to the index carried by the new
        // intent.
        LogUtils.d(TAG, "onNewIntent");
        ((OrdersPersenter)nmwPresenter).handleIntent(intent);
    }

    @Override
    public void initView() {
        // Both views are cached here, so setAdapter and setCurrentFragment need initView to have
        // run first.
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (SmartTabLayout) findViewById(R.id.tab);
    }

    @Override
    public void initData() {
        ((OrdersPersenter)nmwPresenter).handleIntent(getIntent());
    }

    @Override
    public void setCurrentFragment(int index) {
        // Asking for the page already shown does nothing.
        if (index == viewPager.getCurrentItem()){
            return;
        }
        // Out-of-range indexes are ignored. With six tabs, -1 or 6 leaves the current page as it
        // is, while 3 moves to the fourth tab.
        if (index < 0 || index >= viewPager.getAdapter().getCount()) {
            return;
        }
        // Passing false switches pages without the smooth scroll.
        viewPager.setCurrentItem(index, false);
    }

    @Override
    public void setAdapter(FragmentPagerAdapter pagerAdapter) {
        viewPager.setAdapter(pagerAdapter);
        // The tab strip is bound after the adapter is set, so it attaches to a pager that already
        // has its pages.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void init() {

    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.ORDER_LIST;
    }
}
