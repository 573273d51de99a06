/*
 * Lists order tips as small tag labels, each a name with an optional leading icon chosen by the
 * tip's icon type. The constructor keeps the caller's list by reference, and getItemCount and
 * onBindViewHolder read it directly. Each bind sets the text and a 3 dp gap, then clears the old
 * icon and picks a new one.
 */
package com.weltavan.niumowang.order.presenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.entity.api.OrderTipsEn;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;

public class OrderDeliveryAdapter extends RecyclerView.Adapter<OrderDeliveryAdapter.Holder> {

    private Context context;
    /**
     * Held by reference and never copied. A caller that changes this list must notify the adapter
     * itself.
     */
    private ArrayList<OrderTipsEn> orderTips;

    public OrderDeliveryAdapter(Context context, ArrayList<OrderTipsEn> orderTips){
        this.context = context;
        this.orderTips = orderTips;
    }

    public class Holder extends RecyclerView.ViewHolder{
        private TextView tagTv;
        public Holder(View itemView) {
            super(itemView);
            tagTv = (TextView) itemView.findViewById(R.id.tagTv);

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same constant, so all rows share one holder type and any
        // holder can be reused for any row.
        return 401;
    }

    @Override
    public OrderDeliveryAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only so the inflated root gets the right layout params. The
        // RecyclerView attaches the view itself, hence false.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.recycle_order_delivery_tag, parent,false));
    }

    @Override
    public int getItemCount() {
        // An empty list reports zero rows, so onBindViewHolder is never called against it.
        return ArrayUtils.isEmpty(orderTips) ? 0:orderTips.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        OrderTipsEn orderTip = orderTips.get(position);
        holder.tagTv.setText(orderTip.getName());
        // dp2px turns 3 dp into pixels for the current screen density; this is the gap between the
        // icon and the text.
        holder.tagTv.setCompoundDrawablePadding(DensityUtil.dp2px(3));
        setIconDrawable(holder, orderTip);
    }

    private void setIconDrawable(Holder holder, OrderTipsEn orderTip) {
        // All drawables are cleared first so a reused holder does not keep the previous tip's
        // icon. A null or unlisted icon type therefore ends with no icon.
        holder.tagTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        if (orderTip.getIconType() == null){
            return;
        }
        switch (orderTip.getIconType()) {
            // Several type names share one drawable: PINK_TICK and LIGHT_TICK show the same icon,
            // and so do LIGHT_CROSS and DARK_CROSS.
            case "PINK_TICK":
            case "LIGHT_TICK":
                holder.tagTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_order_payment_whithout_ticket, 0, 0, 0);
                break;
            case "RMB_ICON":
                holder.tagTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_order_payment_refund_standard, 0, 0, 0);
                break;
            case "LIGHT_CROSS":
            case "DARK_CROSS":
                holder.tagTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mtl_no_support, 0, 0, 0);
                break;
            case "DARK_TICK":
                holder.tagTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mtl_support, 0, 0, 0);
                break;
        }
    }
}
