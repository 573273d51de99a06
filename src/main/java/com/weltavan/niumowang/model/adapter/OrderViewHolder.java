/*
 * Finds the order row's views once and routes three kinds of tap through one handler: the row
 * itself and its two action buttons. The order comes from the row's tag, not its position, so
 * whoever binds the row must set the tag to that row's OrderEn each time; the listener is read
 * from the adapter at click time.
 */
package com.weltavan.niumowang.model.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.niumowang.R;
import com.weltavan.niumowang.entity.OrderEn;

/**
 * One order row. The row and its two action buttons report the order on the row's tag to the
 * adapter's listener, if any.
 */
public class OrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    final OrderRecyclerAdapter adapter;
    TextView orderNumberView;
    SimpleDraweeView posterView;
    TextView totalView;
    TextView showNameView;
    TextView showTimeView;
    TextView qtyView;
    TextView originalPriceView;
    TextView statusView;
    View firstActionView;
    View secondActionView;

    public OrderViewHolder(OrderRecyclerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        orderNumberView = (TextView) itemView.findViewById(R.id.order_holder_number);
        posterView = (SimpleDraweeView) itemView.findViewById(R.id.order_holder_poster);
        totalView = (TextView) itemView.findViewById(R.id.order_holder_total);
        showNameView = (TextView) itemView.findViewById(R.id.order_holder_show_name);
        showTimeView = (TextView) itemView.findViewById(R.id.order_holder_show_time);
        qtyView = (TextView) itemView.findViewById(R.id.order_holder_qty);
        originalPriceView = (TextView) itemView.findViewById(R.id.order_holder_original_price);
        statusView = (TextView) itemView.findViewById(R.id.order_holder_status);
        firstActionView = itemView.findViewById(R.id.order_holder_first_action);
        secondActionView = itemView.findViewById(R.id.order_holder_second_action);
        itemView.setOnClickListener(this);
        // Both action views must exist in the layout: a missing id leaves them null and these
        // calls throw while the holder is built.
        firstActionView.setOnClickListener(this);
        secondActionView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        OrderEn order = (OrderEn) itemView.getTag();
        // A row whose tag is still null, or an adapter without a listener, ignores the tap.
        if (adapter.listener == null || order == null) return;
        // Compared by identity with the stored action views; any other view that reaches here, the
        // row itself, counts as an order click.
        if (view == firstActionView) {
            adapter.listener.onFirstAction(order);
        } else if (view == secondActionView) {
            adapter.listener.onSecondAction(order);
        } else {
            adapter.listener.onOrderClick(order);
        }
    }
}
