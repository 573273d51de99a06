package com.weltavan.niumowang.base.pullrefresh;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The data rows of a list with a header and a footer row: positions here are data positions.
 */
public interface BothEndDelegate<T extends RecyclerView.ViewHolder> {

    RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    void onBindItemViewHolder(T holder, int position);

    int getItemType(int dataPosition);

    int getDataCount();
}
