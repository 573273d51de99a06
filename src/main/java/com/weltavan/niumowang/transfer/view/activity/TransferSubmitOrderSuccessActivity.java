/*
 * Shows the confirmation screen after a transfer order is submitted. Its text comes from the app's
 * properties, and its one button asks TransferSubmitOrderSuccessPresenter to open the transfer
 * detail, then closes this screen. The activity serves as that presenter's view through
 * ITransferSubmitOrderSuccessView.
 */
package com.weltavan.niumowang.transfer.view.activity;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.transfer.R;
import com.weltavan.niumowang.transfer.presenter.TransferSubmitOrderSuccessPresenter;
import com.weltavan.niumowang.transfer.view.ITransferSubmitOrderSuccessView;

public class TransferSubmitOrderSuccessActivity extends NMWActivity<TransferSubmitOrderSuccessPresenter> implements ITransferSubmitOrderSuccessView {

    TextView mContentTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_submit_order_success);
    }

    @Override
    protected TransferSubmitOrderSuccessPresenter createPresenter() {
        return new TransferSubmitOrderSuccessPresenter(this);
    }

    @Override
    public void initView() {
        mContentTv = findViewById(R.id.transfer_submit_success_content);
        // The message is read from the app-wide properties held by NMWAppManager, not from the
        // layout.
        String transferOrderStatusSuccess = NMWAppManager.get().getProperties().getTransferOrderStatusSuccess();

        mContentTv.setText(transferOrderStatusSuccess);
        // Lets any clickable spans in the content text react to taps.
        mContentTv.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.transfer_detail_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                nmwPresenter.toViewTransferDetail();
                // Finishing after the navigation request takes this screen off the back stack, so
                // going back does not return to the confirmation.
                finish();
            }
        });
    }

    @Override
    public void init() {

    }

    @Override
    public void initData() {

    }

}
