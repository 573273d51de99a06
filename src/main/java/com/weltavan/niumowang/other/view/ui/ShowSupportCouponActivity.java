/*
 * Coupon list shown as a panel anchored to the bottom of the screen at 80% of its height. onCreate
 * sets the layout and sizes the window. initView attaches a loading placeholder adapter and a
 * confirm button that closes the panel. initData asks CouponPresenter to load coupons, and
 * setCouponAdapter replaces the placeholder with whatever adapter it is given.
 */
package com.weltavan.niumowang.other.view.ui;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chenenyu.router.annotation.Route;
import com.weltavan.android.utility.utils.app.MobileUtils;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.base.NMWDividerItemDecoration;
import com.weltavan.niumowang.app.base.adapter.LoadingRecyclerAdapter;
import com.weltavan.niumowang.app.base.viewholder.LoadingViewHolder;
import com.weltavan.niumowang.other.R;
import com.weltavan.niumowang.other.view.CouponView;
import com.weltavan.niumowang.other.presenter.CouponPresenter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@Route("other_coupon_show_support")
public class ShowSupportCouponActivity extends NMWActivity<CouponPresenter> implements CouponView {

    RecyclerView recyclerView;

    @Override
    protected CouponPresenter createPresenter() {
        return new CouponPresenter(this);
    }

    @Override
    public void initData() {
        nmwPresenter.loadingCoupons();
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Placeholder adapter with a loading row, shown until setCouponAdapter replaces it.
        LoadingRecyclerAdapter adapter = new LoadingRecyclerAdapter<>(new LoadingViewHolder(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void init() {
    }

    @Override
    public void finish() {
        super.finish();
        // An enter animation of 0 means none, so only the closing panel is animated, with the
        // dialog_push_up_out exit animation.
        overridePendingTransition(0, R.anim.dialog_push_up_out);
    }

    @Override
    public void setCouponAdapter(RecyclerView.Adapter adapter) {
        // Needs initView to have run first, since recyclerView is assigned there.
        recyclerView.setAdapter(adapter);
    }

    NMWDividerItemDecoration dividerDecoration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.other_activity_show_support_coupon);

        DisplayMetrics dm = MobileUtils.getScreenDisplayMetrics(this);
        final int width = ViewGroup.LayoutParams.MATCH_PARENT;
        // 80% of the screen height in pixels, truncated, so 2400 px gives 1920.
        final int height = (int) (dm.heightPixels * 0.8);
        final int gravity = Gravity.BOTTOM;
        Window window = this.getWindow();
        // Full width and anchored to the bottom edge, so the window sits as a bottom panel.
        window.setLayout(width, height);
        window.setGravity(gravity);
    }
}
