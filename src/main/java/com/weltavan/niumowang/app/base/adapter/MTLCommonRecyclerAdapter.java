/*
 * Binds a List of items to RecyclerView rows with a single view type and delegates binding to each
 * holder's bindViewData. Holders come from the ICreateRecyclerViewHolder factory when one is set
 * and it returns non-null; otherwise they come from the no-argument ICreateViewHolder. The list is
 * held by reference, so setData swaps it and clearData empties the caller's list in place, and
 * both are followed by a full rebind.
 */
package com.weltavan.niumowang.app.base.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltebex.android.baseapp.presenter.adapter.ICreateViewHolder;
import com.weltavan.android.baseapp.presenter.viewholder.IRecyclerViewHolder;
import com.weltavan.niumowang.app.base.ICreateRecyclerViewHolder;

import java.util.List;

public class MTLCommonRecyclerAdapter<E> extends RecyclerView.Adapter<IRecyclerViewHolder<E>> {
    List<E> list;
    final Resources resources;
    final ICreateViewHolder<IRecyclerViewHolder<E>> iCreateViewHolder;
    final ICreateRecyclerViewHolder<IRecyclerViewHolder<E>> iCreateRecyclerViewHolder;

    @Deprecated
    public MTLCommonRecyclerAdapter(Context context, List<E> list, ICreateViewHolder<IRecyclerViewHolder<E>> iCreateViewHolder) {
        this.list = list;
        // resources stays null when context is null.
        this.resources = context != null ? context.getResources() : null;
        this.iCreateViewHolder = iCreateViewHolder;
        this.iCreateRecyclerViewHolder = null;
    }

    public MTLCommonRecyclerAdapter(Context context, List<E> list, ICreateRecyclerViewHolder<IRecyclerViewHolder<E>> iCreateRecyclerViewHolder) {
        this.list = list;
        this.resources = context != null ? context.getResources() : null;
        this.iCreateRecyclerViewHolder = iCreateRecyclerViewHolder;
        this.iCreateViewHolder = null;
    }

    public void setData(List<E> data) {
        list = data;
        notifyDataSetChanged();
    }

    public void clearData() {
        if (list != null) {
            list.clear();
        }
        notifyDataSetChanged();
    }


    @Override
    public IRecyclerViewHolder<E> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Returns null when neither factory yields a holder.
        IRecyclerViewHolder<E> viewHolder = null;
        if (iCreateRecyclerViewHolder != null) {
            viewHolder = iCreateRecyclerViewHolder.createViewHolder(parent, viewType);
        }
        if (viewHolder != null) {
            return viewHolder;
        }
        if (iCreateViewHolder != null) {
            viewHolder = iCreateViewHolder.createViewHolder();
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(IRecyclerViewHolder<E> holder, int position) {
        holder.bindViewData(list.get(position), position);
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never asks onBindViewHolder to read from
        // it.
        return list != null ? list.size() : 0;
    }

    /**
     * A negative position returns null, and any other position goes straight to the list.
     */
    public E getItemData(int position) {
        if (position < 0) {
            return null;
        }
        return list.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
