/*
 * Shows a list of text tips in a RecyclerView, one row per string, each with a dot drawable in
 * front. The adapter keeps the list it was given and reads from it on every bind.
 */
package com.weltavan.niumowang.order.presenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.order.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public class TicketRefundDesAdapter extends RecyclerView.Adapter<TicketRefundDesAdapter.Holder> {

    private Context context;
    private List<String> tips;
    public TicketRefundDesAdapter(Context context, List<String> tips) {
        this.context = context;
        this.tips = tips;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so onBindViewHolder never reads from it.
        return ArrayUtils.isEmpty(tips) ? 0 : tips.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String tip = tips.get(position);
        holder.tipsTextView.setText(tip);
        // The dot goes on the left edge and the other three sides get no drawable; the 10dp gap is
        // converted to pixels for the current screen density.
        holder.tipsTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.app_dot_black, 0, 0, 0);
        holder.tipsTextView.setCompoundDrawablePadding(DensityUtil.dp2px(10.0F));
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.recycle_item_ticket_refund_des, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same constant, so all rows share one pool of holders.
        return 401;
    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView tipsTextView;
        public Holder(View itemView) {
            super(itemView);
            tipsTextView = itemView.findViewById(R.id.tipsTv);
        }
    }
}
