/*
 * Shows one transfer order as a list row. The constructor looks up seven text views in the
 * inflated row layout once, and each bind fills them from a TransferOrderEn, sets per-order
 * accessibility descriptions and attaches a click handler that opens that order's detail screen.
 * The views are cached in fields, so recycling a holder repeats only the bind work and not the
 * lookups.
 */
package com.weltavan.niumowang.transfer.presenter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.weltavan.android.baseapp.presenter.viewholder.IRecyclerViewHolder;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.transfer.R;
import com.weltavan.niumowang.transfer.entity.api.TransferOrderEn;
import com.weltavan.niumowang.transfer.presenter.TransferOrderRouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TransferOrderViewHolder extends IRecyclerViewHolder<TransferOrderEn> {
    TextView orderNumberView;
    TextView statusView;
    TextView showNameView;
    TextView showTimeView;
    TextView seatPlanView;
    TextView qtyView;
    TextView totalView;

    public TransferOrderViewHolder(View itemView) {
        super(itemView);
        orderNumberView = (TextView) findViewById(R.id.orderNumber);
        statusView = (TextView) findViewById(R.id.orderStatus);
        showNameView = (TextView) findViewById(R.id.showName);
        showTimeView = (TextView) findViewById(R.id.showTime);
        seatPlanView = (TextView) findViewById(R.id.seatplan);
        qtyView = (TextView) findViewById(R.id.qty);
        totalView = (TextView) findViewById(R.id.total);
    }

    /**
     * Inflates the row with no parent, then uses the View constructor to find the child views.
     */
    public TransferOrderViewHolder(LayoutInflater inflater) {
        this(inflater.inflate(R.layout.transfer_order_item, null));
    }

    @Override
    public void onBindViewData(final TransferOrderEn transferOrderEn, int position) {
        // Each description is a string resource formatted with the transfer order OID, so the row
        // and each of its fields carry a label unique to that order. Holders are recycled, so the
        // descriptions are set again on every bind.
        itemView.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.transfer_cell), transferOrderEn.getTransferOrderOID()));
        orderNumberView.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.cell_order_number_label), transferOrderEn.getTransferOrderOID()));
        statusView.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.cell_order_status_label), transferOrderEn.getTransferOrderOID()));
        showNameView.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.cell_show_name_label), transferOrderEn.getTransferOrderOID()));
        showTimeView.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.cell_session_name_label), transferOrderEn.getTransferOrderOID()));
        seatPlanView.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.cell_seatplan_label), transferOrderEn.getTransferOrderOID()));
        qtyView.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.cell_qty_label), transferOrderEn.getTransferOrderOID()));
        totalView.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.cell_total_price_label), transferOrderEn.getTransferOrderOID()));

        orderNumberView.setText(transferOrderEn.getOrderNumber());
        statusView.setText(transferOrderEn.getOrderStatus().displayName);
        showNameView.setText(transferOrderEn.getShowName());
        showTimeView.setText(transferOrderEn.getSessionName());
        // intValue drops any fraction before the currency suffix is added, so a total of 99.9
        // shows as 99元.
        totalView.setText(transferOrderEn.getTotalPrice().intValue() + "元");
        // Appending an empty string turns the quantity into a String, so the CharSequence overload
        // of setText is used rather than the one that takes an int resource id.
        qtyView.setText(transferOrderEn.getQty() + "");

        // A dash and the comments are added only when the comments are non-empty. A plan named
        // Stalls with comments Front gives Stalls-Front, and with empty comments it gives just
        // Stalls.
        String commentsText = StringUtils.isNotEmpty(transferOrderEn.getSeatPlanComments()) ? "-" + transferOrderEn.getSeatPlanComments() : "";
        seatPlanView.setText(transferOrderEn.getSeatPlanNameWithoutUnit() + commentsText);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The OID is read from the holder's inherited data field at the moment of the
                // click, and the click is reported to the analytics helper after the router call.
                TransferOrderRouter.openOrderDetail(v.getContext(), data.getTransferOrderOID());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
