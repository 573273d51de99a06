/*
 * Shows a recommendation text row. The bound CharSequence goes into the view with id no_result_tv,
 * which the recommendation layout must declare, or the lookup yields null.
 */
package com.weltavan.niumowang.show.presenter.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltavan.niumowang.app.widgets.multiTypeRecycleView.BaseViewHolder;
import com.weltavan.niumowang.show.R;

public class ShowSearchRecommendViewHolder extends BaseViewHolder<CharSequence> {
    TextView noResultView;
    public ShowSearchRecommendViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.item_show_search_recommed);
        noResultView = itemView.findViewById(R.id.no_result_tv);
    }

    @Override
    protected void bindData(CharSequence word) {
        noResultView.setText(word);
    }
}
