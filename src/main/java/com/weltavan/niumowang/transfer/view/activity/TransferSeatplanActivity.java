/*
 * Shows a seat-plan step in the transfer flow as a thin view over TransferSeatplanPresenter. The
 * base activity's init binds the views, initView wires refresh and click handling to the
 * presenter, and initData starts loading. The presenter then pushes results back through the
 * ITransferSeatplanView setters, which fill the texts and the grid.
 */
package com.weltavan.niumowang.transfer.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chenenyu.router.annotation.Route;
import com.weltavan.niumowang.view.NoScrollGridView;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.transfer.R;
import com.weltavan.niumowang.transfer.presenter.TransferSeatplanPresenter;
import com.weltavan.niumowang.transfer.ui.ITransferSeatplanView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Arrays;
import java.util.List;

/**
 * The router opens this screen under the key "transfer_seatPlan".
 */
@Route("transfer_seatPlan")
public class TransferSeatplanActivity extends NMWActivity<TransferSeatplanPresenter> implements ITransferSeatplanView {
    SwipeRefreshLayout refreshLayout;
    TextView showNameView;
    TextView sessionNameView;
    NoScrollGridView seatplanGrid;
    ImageView consumerImage;
    TextView nextButton;

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.TRANSFER_SEATPLAN;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set here, because init looks up every view field in it with
        // findViewById.
        setContentView(R.layout.transfer_activity_seatplan);
    }

    @Override
    public void init() {
        // The view fields stay null until init runs; initView and all the setX methods dereference
        // them, so those calls need init first.
        refreshLayout = findViewById(R.id.pullrefreshLayout);
        showNameView = findViewById(R.id.transfer_seatplan_show_name_tv);
        sessionNameView = findViewById(R.id.transfer_seatplan_session_name_tv);
        seatplanGrid = findViewById(R.id.transfer_seatplanGV);
        consumerImage = findViewById(R.id.transfer_seatplan_consumer_iv);
        nextButton = findViewById(R.id.transfer_seatplan_next_btn);
    }

    @Override
    public void initData() {
        // Loading is handed entirely to the presenter, which reports back through the setter
        // methods.
        nmwPresenter.loadingData();
    }

    @Override
    public void initView() {
        // The presenter configures the refresh layout itself, including whatever happens on pull.
        nmwPresenter.initSwipeRefreshLayout(refreshLayout);
        consumerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Each click runs the presenter action first, then records the click for
                // analytics.
                nmwPresenter.onConsumerClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                nmwPresenter.onNextClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected List<String> getFinishActions() {
        // Gives the base class a one-element list holding the transfer-order create-success action
        // string.
        return Arrays.asList("com.weltavan.niumowang.transferorder.createsuccess");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the superclass first, then to the presenter, which decides what to do with
        // each request code.
        nmwPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setShowName(String showName) {
        showNameView.setText(showName);
    }

    @Override
    public void setSessionName(String sessionName) {
        sessionNameView.setText(sessionName);
    }

    @Override
    public void setSeatplanAdapter(BaseAdapter adapter) {
        seatplanGrid.setAdapter(adapter);
        // The next button is enabled only once an adapter has been set, so it stays as the layout
        // defines it until data arrives.
        nextButton.setEnabled(true);
    }

    @Override
    public void setOnItemSeatplanClickListener(@Nullable AdapterView.OnItemClickListener onItemClickListener) {
        // Passing null clears any item click listener on the grid.
        seatplanGrid.setOnItemClickListener(onItemClickListener);
    }

    @Override
    protected TransferSeatplanPresenter createPresenter() {
        // The presenter is given this activity as its view, which is how its setter calls reach
        // the views.
        return new TransferSeatplanPresenter(this);
    }
}
