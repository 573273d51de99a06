package com.weltavan.niumowang.order.presenter.viewholder;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.android.baseapp.presenter.viewholder.IRecyclerViewHolder;
import com.weltavan.niumowang.order.R;

public class LookExpressHeaderViewHolder extends IRecyclerViewHolder<String> {
    TextView expressName;
    TextView expressNumber;
    TextView expressStatus;

    /**
     * Texts are set here from the arguments (status, name, number). onBindViewData sets the status
     * again, so a rebind shows the adapter's current status.
     */
    public LookExpressHeaderViewHolder(LayoutInflater inflater, String statusText, String companyText, String numberText) {
        super(inflater.inflate(R.layout.express_layout_lookexpress_header, null));
        // Inflating with a null parent drops the layout's root params, so full width and
        // wrap-content height are set here.
        this.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        this.expressName = (TextView) this.itemView.findViewById(R.id.lookexpress_express_name);
        this.expressNumber = (TextView) this.itemView.findViewById(R.id.lookexpress_express_number);
        this.expressStatus = (TextView) this.itemView.findViewById(R.id.lookexpress_express_status1);
        this.expressName.setText(companyText);
        this.expressNumber.setText(numberText);
        this.expressStatus.setText(statusText);
    }

    @Override
    public void onBindViewData(String str, int i) {
        this.expressStatus.setText(str);
    }
}
