/*
 * Shows the user's addresses in a vertical RecyclerView whose adapter the presenter builds and
 * hands back through setAdapter. The presenter also drives pull-to-refresh, the add-address button
 * and results from screens opened here. Both the back key and onBackPressed go through
 * checkShouldSetResultOk before the activity finishes, so the presenter can set a result for the
 * caller.
 */
package com.weltavan.niumowang.other.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chenenyu.router.annotation.Route;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.other.R;
import com.weltavan.niumowang.other.view.AddressView;
import com.weltavan.niumowang.other.presenter.AddressPresenter;

@Route("address_list")
public class AddressActivity extends NMWActivity<AddressPresenter> implements AddressView {

    RecyclerView addressList;

    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter(this);
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return nmwPresenter.getScreenEnum();
    }

    @Override
    public void init() {
        // init reads the launching intent, and initData then asks the presenter to load the list.
        nmwPresenter.init(getIntent());
    }

    @Override
    public void initData() {
        nmwPresenter.loadingData();
    }

    @Override
    public void initView() {
        // In this layout, R.id.address is the RecyclerView, not a text field.
        addressList = findViewById(R.id.address);
        // The title bar's right text is reused as the add button, and the activity is passed as
        // the context for the next screen.
        TextView addAddressTv = findViewById(R.id.titleRightText);
        addAddressTv.setText("新增地址");
        addAddressTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nmwPresenter.toAddAddress(AddressActivity.this);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        addressList.setLayoutManager(layoutManager);
        SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.pullrefreshLayout);
        // The presenter owns the refresh listener, so pull-to-refresh never calls into this class.
        nmwPresenter.initSwipeRefreshLayout(swipeRefreshLayout);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        nmwPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The presenter runs first, so any result it sets is already in place when super finishes
        // the activity.
        nmwPresenter.checkShouldSetResultOk();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_activity_address);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and sent to onBackPressed, so the result check runs exactly
        // once. Returning true stops the default handling from triggering a second back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        addressList.setAdapter(adapter);
    }
}
