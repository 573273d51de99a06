/*
 * Screen reached through the router path order_express_detail that lists express tracking in a
 * RecyclerView. The presenter does the work: it is given the list view and the launch intent, and
 * is then asked to load.
 */
package com.weltavan.niumowang.order.view.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.chenenyu.router.annotation.Route;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.presenter.LookExpressPresenter;
import com.weltavan.niumowang.order.view.LookExpressView;

@Route("order_express_detail")
public class LookExpressActivity extends NMWActivity<LookExpressPresenter> implements LookExpressView {

    RecyclerView recyclerView;

    /**
     * Left empty, because this screen's setup happens in initData and initView.
     */
    @Override
    public void init() {
    }

    @Override
    protected LookExpressPresenter createPresenter() {
        return new LookExpressPresenter(this);
    }

    @Override
    public void initData() {
        this.nmwPresenter.init(getIntent());
        this.nmwPresenter.loading();
    }

    @Override
    public void initView() {
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        this.nmwPresenter.setRecyclerView(this.recyclerView);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.express_activity_look_express);
    }
}
