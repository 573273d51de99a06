/*
 * Shows a single message row for a search with no results. The bound CharSequence is written into
 * no_result_tv, so the caller decides the wording and any text spans it carries.
 */
package com.weltavan.niumowang.show.presenter.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltavan.niumowang.app.widgets.multiTypeRecycleView.BaseViewHolder;
import com.weltavan.niumowang.show.R;

public class ShowSearchNoResultViewHolder extends BaseViewHolder<CharSequence> {
    TextView noResultView;
    public ShowSearchNoResultViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.show_search_result_no_result_item);
        noResultView = itemView.findViewById(R.id.no_result_tv);
    }

    @Override
    protected void bindData(CharSequence word) {
        noResultView.setText(word);
    }
}
