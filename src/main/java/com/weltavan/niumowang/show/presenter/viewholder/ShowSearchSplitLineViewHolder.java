/*
 * Divider row whose only bound data is a color. Each bind paints the whole item background with
 * it, so callers pass a resolved ARGB color rather than a resource id; a null Integer fails when
 * it is unboxed.
 */
package com.weltavan.niumowang.show.presenter.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;

import com.weltavan.niumowang.app.widgets.multiTypeRecycleView.BaseViewHolder;
import com.weltavan.niumowang.show.R;

public class ShowSearchSplitLineViewHolder extends BaseViewHolder<Integer> {

    public ShowSearchSplitLineViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.show_search_splite_line_item);
    }

    @Override
    protected void bindData(@ColorInt Integer backgroundColor) {
        itemView.setBackgroundColor(backgroundColor);
    }

}
