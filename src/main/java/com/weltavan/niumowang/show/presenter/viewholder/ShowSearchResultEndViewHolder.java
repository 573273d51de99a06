/*
 * Shows the end-of-results footer row. The caller-supplied description is written into
 * tv_result_end_desc on every bind, so a recycled footer always shows the current text.
 */
package com.weltavan.niumowang.show.presenter.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltavan.niumowang.app.widgets.multiTypeRecycleView.BaseViewHolder;
import com.weltavan.niumowang.show.R;

/**
 * 搜索
 * > 搜索结束布局
 */
public class ShowSearchResultEndViewHolder extends BaseViewHolder<CharSequence> {
    TextView descView;
    public ShowSearchResultEndViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.item_show_search_result_end);
        this.descView = itemView.findViewById(R.id.tv_result_end_desc);
    }

    @Override
    protected void bindData(CharSequence desc) {
        descView.setText(desc);
    }
}
