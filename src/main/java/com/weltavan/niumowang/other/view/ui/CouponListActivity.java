/*
 * Shows coupons in a ViewPager with a SmartTabLayout and lets the user add a coupon by code. The
 * presenter builds the pager adapter and hands it back through setCouponViewPagerAdapter.
 * resetCouponEdit empties the code field and reloads the first page's fragment.
 */
package com.weltavan.niumowang.other.view.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chenenyu.router.annotation.Route;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.widgets.smarttablayout.SmartTabLayout;
import com.weltavan.niumowang.other.R;
import com.weltavan.niumowang.other.view.CouponListView;
import com.weltavan.niumowang.other.presenter.CouponListPresenter;

/**
 * Opening this route through the router first passes through the interceptor registered as
 * DetailRouteInterceptor.
 */
@Route(value = "coupon_list", interceptors = {"DetailRouteInterceptor"})
public class CouponListActivity extends NMWActivity<CouponListPresenter> implements CouponListView {

    private SmartTabLayout tabLayout;
    private EditText couponEditText;
    private TextView addCouponView;
    private ViewPager couponViewPager;

    @Override
    protected CouponListPresenter createPresenter() {
        return new CouponListPresenter(this);
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.COUPON_LIST;
    }

    @Override
    public void init() {

    }

    @Override
    public void initData() {
        nmwPresenter.initData();
    }

    @Override
    public void initView() {
        tabLayout = findViewById(R.id.tab);
        couponEditText = findViewById(R.id.coupon_edit);
        addCouponView = findViewById(R.id.add_coupon);
        couponViewPager = findViewById(R.id.viewpager);

        addCouponView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the code untrimmed; any validation is left to the presenter.
                nmwPresenter.addCoupon(couponEditText.getText().toString());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.other_activity_coupon_list);
    }

    @Override
    public void resetCouponEdit() {
        // Empties the code input, then refreshes only the first page; other pages are not reloaded
        // here.
        couponEditText.setText("");
        // Reload the first coupon page; failures (no adapter or page yet) are ignored
        try {
            ((CouponFragment) couponViewPager.getAdapter().instantiateItem(couponViewPager, 0)).initData();
        } catch (Exception e) {
        }
    }

    @Override
    public void setCouponViewPagerAdapter(PagerAdapter pagerAdapter) {
        // The adapter must be set before setViewPager, because the tab layout builds its tabs from
        // the pager's adapter.
        couponViewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(couponViewPager);
    }
}
