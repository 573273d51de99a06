/*
 * Shows a paged list of orders between the base adapter's header and footer rows. The base class
 * calls onCreateItemViewHolder and onBindItemViewHolder only for data rows, with positions already
 * shifted to indexes into orders, and getDataCount tells it how many such rows exist. Each bind
 * fills in the order number, poster, totals, show details and status, and shows the two action
 * views only for unpaid orders.
 */
package com.weltavan.niumowang.model.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weltavan.niumowang.R;
import com.weltavan.niumowang.base.pullrefresh.BaseBothEndRecyclerViewAdapter;
import com.weltavan.niumowang.entity.OrderEn;
import com.weltavan.niumowang.entity.base.TypeEnum;

import java.util.List;

public class OrderRecyclerAdapter extends BaseBothEndRecyclerViewAdapter {
    List<OrderEn> orders;
    LayoutInflater inflater;
    Resources resources;

    OrderListener listener;

    int cancelledColor;
    int defaultColor;

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return createOrderViewHolder(parent,viewType);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position here is a data index: with the header on, adapter position 1 arrives as 0.
        bindViewHolder((OrderViewHolder)holder, position);
    }

    public OrderRecyclerAdapter(Context context,List<OrderEn> orders) {
        super(context);
        this.orders = orders;
        inflater = LayoutInflater.from(context);
        resources = context.getResources();

        cancelledColor = context.getResources().getColor(R.color.divider_bg);
        defaultColor = context.getResources().getColor(R.color.divider_bg);

    }

    public void bindViewHolder(OrderViewHolder viewHolder, int position) {
        final OrderEn en = orders.get(position);
        viewHolder.orderNumberView.setText(resources.getString(R.string.order_no,en.orderNumber));
        // Uri.parse throws on null, so posterURL must be set.
        viewHolder.posterView.setImageURI(Uri.parse(en.posterURL));
        viewHolder.totalView.setText(""+en.total);
        viewHolder.showNameView.setText(en.showName);
        viewHolder.showTimeView.setText(resources.getString(R.string.time,en.showTime));
        viewHolder.qtyView.setText(resources.getString(R.string.qty_count,en.qty));
        viewHolder.originalPriceView.setText(resources.getString(R.string.original_price,en.originalPrice));
        viewHolder.statusView.setText(en.orderStatus.displayName);
        viewHolder.itemView.setTag(en);

        // The color is set in both branches because holders are recycled between orders of
        // different status.
        if(en.orderStatus.code == TypeEnum.ORDER_STATUS_CANCEL.getCode()){
            viewHolder.statusView.setTextColor(cancelledColor);
        }else{
            viewHolder.statusView.setTextColor(defaultColor);
        }

        // Only unpaid orders get the action views; every other status hides them.
        if(en.orderStatus.code == TypeEnum.ORDER_STATUS_UNPAID.getCode()){
            viewHolder.secondActionView.setVisibility(View.VISIBLE);
            viewHolder.firstActionView.setVisibility(View.VISIBLE);
        }else{
            viewHolder.secondActionView.setVisibility(View.GONE);
            viewHolder.firstActionView.setVisibility(View.GONE);
        }

    }

    public OrderViewHolder createOrderViewHolder(ViewGroup parent, int viewType) {
        final View itemView =  inflater.inflate(R.layout.order_holder,null);
        final OrderViewHolder viewHolder =  new OrderViewHolder(this,itemView);

        return viewHolder;
    }


    @Override
    public int getItemType(int dataPosition) {
        // All data rows use one type. It must differ from the header and footer codes, because
        // onCreateViewHolder checks those codes first and would build a header or footer holder
        // instead.
        return 0;
    }

    @Override
    public int getDataCount() {
        return orders != null ? orders.size() : 0;
    }

    public void setListener(OrderListener listener){
        this.listener = listener;
    }

}
