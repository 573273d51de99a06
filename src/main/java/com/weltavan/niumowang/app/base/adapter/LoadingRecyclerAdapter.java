/*
 * A RecyclerView adapter that always reports one item and hands back the same holder passed to its
 * constructor, so that holder's view replaces the whole list; binding does nothing.
 */
package com.weltavan.niumowang.app.base.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.niumowang.app.base.viewholder.LoadingViewHolder;

/**
 * LoadingRecyclerAdapter
 * viewModel 获取网络数据过程中，数据区被loadingView代替。
 */
public class LoadingRecyclerAdapter<H extends LoadingViewHolder> extends RecyclerView.Adapter<H> {
    H viewHolder;

    public LoadingRecyclerAdapter(@NonNull H viewHolder) {
        this.viewHolder = viewHolder;
    }

    @NonNull
    @Override
    public H onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The same instance is returned on every call, which is sound only because the item count
        // stays at one.
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull H holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
