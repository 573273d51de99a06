/*
 * Shows one message row in a multi-type recycler list. The constructor inflates the no-show item
 * layout and keeps its text view, and each bind writes the given string into that view.
 */
package com.weltavan.niumowang.show.presenter.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltavan.niumowang.app.widgets.multiTypeRecycleView.BaseViewHolder;
import com.weltavan.niumowang.show.R;

public class ShowVenueNoShowViewHolder extends BaseViewHolder<String> {

    TextView notifyTextView;

    public ShowVenueNoShowViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        super(inflater, viewGroup, R.layout.show_venue_no_show_item);
        notifyTextView = itemView.findViewById(R.id.notify_tv);
    }

    @Override
    protected void bindData(String noShowMsg) {
        notifyTextView.setText(noShowMsg);
    }
}
