package com.weltavan.niumowang.app.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Makes the view holder of a ListView row.
 */
public interface ICreateListViewHolder<T> {
    T createViewHolder(ViewGroup parent, LayoutInflater inflater);
}
