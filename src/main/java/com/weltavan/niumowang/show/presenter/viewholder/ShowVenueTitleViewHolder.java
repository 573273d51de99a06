/*
 * Shows one heading row in a multi-type recycler list. The constructor inflates the title item
 * layout and keeps its text view, and each bind writes the given string into that view.
 */
package com.weltavan.niumowang.show.presenter.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltavan.niumowang.app.widgets.multiTypeRecycleView.BaseViewHolder;
import com.weltavan.niumowang.show.R;

public class ShowVenueTitleViewHolder extends BaseViewHolder<String> {

    TextView titleTextView;

    public ShowVenueTitleViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        super(inflater, viewGroup, R.layout.show_venue_title_item);
        titleTextView = itemView.findViewById(R.id.title_tv);
    }

    @Override
    protected void bindData(String title) {
        titleTextView.setText(title);
    }
}
