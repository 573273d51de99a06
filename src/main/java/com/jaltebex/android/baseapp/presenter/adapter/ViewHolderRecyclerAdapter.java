/*
 * RecyclerView adapter whose holders come from a factory and bind themselves to an item and its
 * position. Inside this class, ICreateViewHolder means the nested interface declared below, not
 * the package-level one. A click listener set on the adapter is handed to each holder when it is
 * bound.
 */
package com.jaltebex.android.baseapp.presenter.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.weltavan.module.utils.java.ArrayUtils;
import com.jaltebex.android.baseapp.presenter.OnViewHolderClickListener;
import com.jaltebex.android.baseapp.presenter.viewholder.IRecyclerViewHolder;

import java.util.List;

public class ViewHolderRecyclerAdapter<T, VH extends IRecyclerViewHolder<T>>
        extends RecyclerView.Adapter<IRecyclerViewHolder<T>> {

    /**
     * Its type is the nested ICreateViewHolder, which shadows the same-named top-level interface
     * in this package.
     */
    final ICreateViewHolder<IRecyclerViewHolder<T>> iCreateViewHolder;
    List<T> datas;

    OnViewHolderClickListener<T> onViewHolderClickListener;

    public ViewHolderRecyclerAdapter(List<T> datas, ICreateViewHolder<IRecyclerViewHolder<T>> iCreateViewHolder) {
        this.datas = datas;
        this.iCreateViewHolder = iCreateViewHolder;
    }

    @Override
    public IRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row comes from the same factory.
        if (iCreateViewHolder != null) {
            IRecyclerViewHolder iRecyclerViewHolder = iCreateViewHolder.createViewHolder();
            // 数据在onBindViewHolder中绑定
            return iRecyclerViewHolder;
        }
        return null;
    }

    /**
     * Replaces the list reference and redraws every row rather than issuing item-level updates.
     */
    public void setDatas(List<T> datas) {
        this.datas = datas;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(IRecyclerViewHolder holder, int position) {
        // The listener is reassigned on every bind, so a later setOnViewHolderClickListener
        // reaches visible holders only when they are next bound.
        holder.bindViewData(datas.get(position), position);
        holder.setOnViewHolderClickListener(onViewHolderClickListener);
    }

    @Override
    public int getItemCount() {
        return ArrayUtils.size(datas);
    }

    public interface ICreateViewHolder<T> {
        IRecyclerViewHolder<T> createViewHolder();
    }

    public void setOnViewHolderClickListener(OnViewHolderClickListener<T> onViewHolderClickListener) {
        this.onViewHolderClickListener = onViewHolderClickListener;
    }

}
