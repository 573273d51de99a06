/*
 * Holds the views of one order row, looked up once when the holder is made, so binding a row only
 * sets their content.
 */
package com.weltavan.niumowang.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.niumowang.R;

/**
 * One row of the old order list.
 */
public class OrderViewHolder extends RecyclerView.ViewHolder {

    /**
     * These fields are package-private so adapter code in this package can fill them directly; a
     * view missing from the row layout leaves its field null.
     */
    TextView numberView;
    TextView createTimeView;
    SimpleDraweeView posterView;
    TextView priceView;
    TextView totalView;
    TextView nameView;
    TextView timeView;
    TextView venueView;
    TextView statusView;

    /**
     * itemView must be inflated from the order row layout that holds these ids.
     */
    public OrderViewHolder(View itemView) {
        super(itemView);
        numberView = (TextView) itemView.findViewById(R.id.frg_order_number);
        createTimeView = (TextView) itemView.findViewById(R.id.frg_order_create_time);
        posterView = (SimpleDraweeView) itemView.findViewById(R.id.frg_order_poster);
        priceView = (TextView) itemView.findViewById(R.id.frg_order_price);
        totalView = (TextView) itemView.findViewById(R.id.frg_order_total);
        nameView = (TextView) itemView.findViewById(R.id.frg_order_name);
        timeView = (TextView) itemView.findViewById(R.id.frg_order_time);
        venueView = (TextView) itemView.findViewById(R.id.frg_order_venue);
        statusView = (TextView) itemView.findViewById(R.id.frg_order_status);
    }
}
