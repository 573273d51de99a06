package com.weltavan.niumowang.other.view.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weltavan.niumowang.app.base.NMWFragment;
import com.weltavan.niumowang.other.R;
import com.weltavan.niumowang.other.view.CouponFragmentView;
import com.weltavan.niumowang.other.presenter.CouponFragmentPresenter;

/**
 * Hosts one page of the coupon list. init passes the fragment arguments to the presenter, and
 * initData asks it to load. The presenter then wires the refresh layout and the recycler view.
 */
public class CouponFragment extends NMWFragment<CouponFragmentPresenter> implements CouponFragmentView {

    RecyclerView recyclerView;

    @Override
    protected CouponFragmentPresenter createPresenter() {
        return new CouponFragmentPresenter(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.other_fragment_coupon;
    }

    @Override
    public void init() {
        nmwPresenter.init(getArguments());
    }

    @Override
    public void initData() {
        nmwPresenter.loadingData();
    }

    @Override
    public void initView() {
        SwipeRefreshLayout pullrefreshLayout = (SwipeRefreshLayout) findViewById(R.id.pullrefreshLayout);
        nmwPresenter.initSwipeRefreshLayout(pullrefreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        // An attribute id, not a drawable, is passed, so the presenter resolves the divider from
        // the current theme.
        nmwPresenter.initRefreshView(pullrefreshLayout, recyclerView, R.attr.ListDividerEmptyDrawable);
    }
}
