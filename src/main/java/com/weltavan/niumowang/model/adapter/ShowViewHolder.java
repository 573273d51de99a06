/*
 * Finds the show row's views once and turns a tap into a show for the adapter's listener, reading
 * the listener and the show from the adapter at click time.
 */
package com.weltavan.niumowang.model.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.niumowang.R;

/**
 * One show row; a tap reports its show to the adapter's listener, if any.
 */
public class ShowViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    final ShowRecyclerAdapter adapter;
    TextView priceView;
    TextView priceUnitView;
    TextView nameView;
    TextView timeView;
    TextView venueView;
    TextView statusView;
    View noPriceView;
    TextView discountView;
    SimpleDraweeView posterView;

    public ShowViewHolder(ShowRecyclerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        priceView = (TextView) itemView.findViewById(R.id.show_holder_price);
        priceUnitView = (TextView) itemView.findViewById(R.id.show_holder_price_unit);
        nameView = (TextView) itemView.findViewById(R.id.show_holder_name);
        timeView = (TextView) itemView.findViewById(R.id.show_holder_time);
        venueView = (TextView) itemView.findViewById(R.id.show_holder_venue);
        statusView = (TextView) itemView.findViewById(R.id.show_holder_status);
        noPriceView = itemView.findViewById(R.id.show_holder_no_price);
        discountView = (TextView) itemView.findViewById(R.id.show_holder_discount);
        posterView = (SimpleDraweeView) itemView.findViewById(R.id.show_holder_poster);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int position = getAdapterPosition();
        // NO_POSITION while the row is being removed or not yet laid out; the tap is then dropped,
        // as it is when no listener is set.
        if (adapter.listener == null || position == RecyclerView.NO_POSITION) return;
        // The adapter position goes through toDataPosition before getShow, so the show is looked
        // up by the adapter's own mapping rather than by the raw row index.
        adapter.listener.onShowClick(adapter.getShow(adapter.toDataPosition(position)));
    }
}
