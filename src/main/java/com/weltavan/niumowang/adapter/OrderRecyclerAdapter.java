/*
 * Lists orders on top of BaseBothEndRecyclerViewAdapter, keeping the header row and turning the
 * footer off, so data rows start at adapter position 1. Each row shows the order number, creation
 * time, poster, unit price over quantity, total, show name, time, venue and status. The order is
 * kept as the item view's tag, and an OrderItemClickListener built from this adapter is attached
 * on each bind. The status colours are read from resources once, in the constructor.
 */
package com.weltavan.niumowang.adapter;

import android.content.Context;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weltavan.niumowang.R;
import com.weltavan.niumowang.entity.OrderEn;
import com.weltavan.niumowang.entity.TypeEnum;

import java.util.List;

public class OrderRecyclerAdapter extends BaseBothEndRecyclerViewAdapter {
    private List<OrderEn> orders;
    LayoutInflater inflater;
    OnOrderClickListener orderClickListener;

    /**
     * Resolved once at construction rather than on every bind.
     */
    int cancelColor;
    int normalColor;

    public OrderRecyclerAdapter(Context context, List<OrderEn> orders) {
        super(context);
        this.orders = orders;
        inflater = LayoutInflater.from(context);
        cancelColor = context.getResources().getColor(R.color.green);
        normalColor = context.getResources().getColor(R.color.default_text_color);
        setHasFooter(false);
    }

    @Override
    public int getDataCount() {
        // A null list counts as empty.
        return orders != null ? orders.size() : 0;
    }

    @Override
    public int getDataViewType(int position) {
        // All orders share one view type.
        return 0;
    }

    public OrderViewHolder onCreateOrderViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.frg_order_item, null);
        return new OrderViewHolder(view);
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindOrderViewHolder((OrderViewHolder) holder, position);
    }

    public void setOnOrderClickListener(OnOrderClickListener listener) {
        this.orderClickListener = listener;
    }

    public void bindOrderViewHolder(OrderViewHolder holder, int position) {
        OrderEn order = orders.get(position);

        holder.numberView.setText(order.orderNumber);
        holder.createTimeView.setText(order.orderCreateTime);

        // The poster address is parsed into a Uri on every bind.
        holder.posterView.setImageURI(Uri.parse(order.posterURL));
        holder.priceView.setText(order.originalPrice + "/" + order.qty);
        holder.totalView.setText(order.total + "");
        holder.nameView.setText(order.showName);
        holder.timeView.setText(order.showTime);
        holder.venueView.setText(order.venueName);

        holder.statusView.setText(order.orderStatus.displayName);
        holder.itemView.setTag(order);

        // A new listener object, given this adapter, is made on each bind.
        holder.itemView.setOnClickListener(new OrderItemClickListener(this));

        // Both branches set a colour because holders are reused; otherwise a cancelled order's
        // colour would carry over to the next order bound into the same holder.
        if (order.orderStatus.code == TypeEnum.ORDER_STATUS_CANCEL.getCode()) {
            holder.statusView.setTextColor(cancelColor);
        } else {
            holder.statusView.setTextColor(normalColor);
        }

    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return onCreateOrderViewHolder(parent, viewType);
    }
}
