/*
 * Shows the snap-up ticket order list, reachable through the router as "snapup_order_list". The
 * activity only finds its ViewPager; the presenter builds the pages from the launching intent and
 * hands back an adapter through setAdapter. Finishing sends the user back to the main screen.
 */
package com.weltavan.niumowang.order.view.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.view.GrapTicketOrdersView;
import com.weltavan.niumowang.order.presenter.GrapTicketOrdersPersenter;

@Route(value = "snapup_order_list")
public class GrapTicketOrderActivity extends NMWActivity<GrapTicketOrdersPersenter> implements GrapTicketOrdersView {
    public static final String TAG = "GrapTicketOrderActivity";

    @Override
    protected GrapTicketOrdersPersenter createPresenter() {
        return new GrapTicketOrdersPersenter(this);
    }

    /**
     * Assigned in initView. It must be set before setAdapter runs, or setAdapter throws a
     * NullPointerException.
     */
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity_grap_ticket_order);

    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.viewpager);
    }

    @Override
    public void init() {

    }

    @Override
    public void finish() {
        // Opens "app_main" on every finish, whatever opened this screen. CLEAR_TOP closes any
        // activities above an existing main screen in its task instead of stacking a new one.
        Router.build("app_main").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).go(getActivity());
        super.finish();
    }

    @Override
    public void initData() {
        // Hands the presenter the intent that started this screen, so the pages can depend on how
        // it was launched.
        nmwPresenter.initViewPager(getIntent());
    }

    @Override
    public void setAdapter(FragmentPagerAdapter adapter) {
        viewPager.setAdapter(adapter);
    }
}
