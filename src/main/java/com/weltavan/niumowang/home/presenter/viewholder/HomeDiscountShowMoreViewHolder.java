package com.weltavan.niumowang.home.presenter.viewholder;

import android.view.LayoutInflater;

import com.jaltebex.android.baseapp.presenter.viewholder.IRecyclerViewHolder;
import com.weltavan.niumowang.home.R;

/**
 * The trailing "more" row of the discount show list; it binds no data.
 */
public class HomeDiscountShowMoreViewHolder extends IRecyclerViewHolder<Object> {

    public HomeDiscountShowMoreViewHolder(LayoutInflater inflater) {
        super(inflater.inflate(R.layout.home_show_item_near_more, null));
    }

    @Override
    public void onBindViewData(Object data, int position) {
    }
}
