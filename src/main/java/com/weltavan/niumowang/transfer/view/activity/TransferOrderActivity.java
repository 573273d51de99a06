/*
 * Screen that lists transfer orders, reachable through the router under the name
 * transfer_order_list. It sets its layout in onCreate and hands the list, the refresh layout and
 * the first load to the TransferOrderPresenter it creates for itself. The title bar's right-hand
 * text opens the transfer search screen.
 */
package com.weltavan.niumowang.transfer.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chenenyu.router.annotation.Route;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.transfer.R;
import com.weltavan.niumowang.transfer.presenter.TransferOrderPresenter;
import com.weltavan.niumowang.transfer.view.TransferOrderView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@Route("transfer_order_list")
public class TransferOrderActivity extends NMWActivity<TransferOrderPresenter> implements TransferOrderView {
    @Override
    protected TransferOrderPresenter createPresenter() {
        return new TransferOrderPresenter(this);
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.TRANSFER_ORDER_LIST;
    }

    @Override
    public void init() {
    }

    @Override
    public void initData() {
        nmwPresenter.refreshLoadingData();
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = findViewById(R.id.recycler);
        TextView titleRightView = findViewById(R.id.titleRightText);
        titleRightView.setText("立即转票");
        titleRightView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Navigation runs first, and then the analytics helper records the click.
                nmwPresenter.toTransferSearchActivity();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.refreshLayout);
        // The recycler and refresh layout are passed to the presenter, which sets them up, and the
        // theme attribute ListDividerTransparentStyle selects the divider.
        nmwPresenter.initRecyclerView(recyclerView, R.attr.ListDividerTransparentStyle);
        nmwPresenter.initSwipeRefreshLayout(swipeRefreshLayout);
        // The visible label is a literal, while the accessibility description comes from a string
        // resource.
        titleRightView.setContentDescription(getString(R.string.transfer_btn));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transfer_activity_transfer_order);
    }

    public void wantTransferOrder(View view) {
    }
}
