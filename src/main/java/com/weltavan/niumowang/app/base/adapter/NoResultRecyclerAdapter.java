/*
 * A RecyclerView adapter that always reports one item and returns the single holder given to its
 * constructor, so one result view fills the list area; binding is empty, so the holder must be
 * fully set up beforehand.
 */
package com.weltavan.niumowang.app.base.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.android.baseapp.presenter.viewholder.NoResultViewHolder;

/**
 * NoResultRecyclerAdapter
 * viewModel 获取网络数据结果为空时，数据区被NoResultViewHolder代替。
 */
public class NoResultRecyclerAdapter<H extends NoResultViewHolder> extends RecyclerView.Adapter<H> {
    H viewHolder;

    public NoResultRecyclerAdapter(@NonNull H viewHolder) {
        this.viewHolder = viewHolder;
    }

    @NonNull
    @Override
    public H onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The same holder instance is returned on every call; this relies on the item count being
        // fixed at one.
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
