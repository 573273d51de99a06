/*
 * Single-type item adapter built on BaseBothEndRecyclerViewAdapter. The underscore-suffixed
 * overrides supply the item holders, bindings, count and view type, while footer state is set
 * through the base class's setIsFooterViewEnabled. Holder creation tries the
 * ICreateRecyclerViewHolder factory first and falls back to ICreateViewHolder. setData enables the
 * footer only when NMWAdapterHelper.isShowFooterView accepts the new data, and clearData always
 * disables it.
 */
package com.weltavan.niumowang.app.base.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltebex.android.baseapp.presenter.adapter.ICreateViewHolder;
import com.weltavan.android.baseapp.presenter.viewholder.IRecyclerViewHolder;
import com.weltavan.niumowang.app.base.BaseBothEndRecyclerViewAdapter;
import com.weltavan.niumowang.app.base.ICreateRecyclerViewHolder;
import com.weltavan.niumowang.app.helper.NMWAdapterHelper;

import java.util.List;

public class NMWSingleTypeRecyclerAdapter<E> extends BaseBothEndRecyclerViewAdapter<IRecyclerViewHolder<E>> {
    List<E> list;
    final Resources resources;
    final ICreateViewHolder<IRecyclerViewHolder<E>> iCreateViewHolder;
    final ICreateRecyclerViewHolder<IRecyclerViewHolder<E>> iCreateRecyclerViewHolder;

    public NMWSingleTypeRecyclerAdapter(Context context, List<E> list, ICreateViewHolder<IRecyclerViewHolder<E>> iCreateViewHolder) {
        super(context);
        this.list = list;
        this.resources = context != null ? context.getResources() : null;
        this.iCreateViewHolder = iCreateViewHolder;
        this.iCreateRecyclerViewHolder = null;
    }

    public NMWSingleTypeRecyclerAdapter(Context context, List<E> list, ICreateRecyclerViewHolder<IRecyclerViewHolder<E>> iCreateRecyclerViewHolder) {
        super(context);
        this.list = list;
        this.resources = context != null ? context.getResources() : null;
        this.iCreateRecyclerViewHolder = iCreateRecyclerViewHolder;
        this.iCreateViewHolder = null;
    }

    public void setData(List<E> data) {
        list = data;
        // The footer state is updated before notifyDataSetChanged so that the rebind already
        // reflects it.
        setIsFooterViewEnabled(NMWAdapterHelper.isShowFooterView(data));
        notifyDataSetChanged();
    }

    public void clearData() {
        // Empties the caller's list in place, because only the reference is held.
        if (list != null) {
            list.clear();
        }
        setIsFooterViewEnabled(false);
        notifyDataSetChanged();
    }

    public void removePosition(int position) {
        // Positions at or beyond the list size are ignored.
        if (list == null || position >= list.size()) {
            return;
        }
        // Every later item shifts up by one. For example, removing index 2 from 5 items moves old
        // index 3 to 2, so the range refresh rebinds those holders with their new positions.
        list.remove(position);
        notifyItemRemoved(position);//删除动画
        notifyItemRangeChanged(position, getItemCount());//删除后重新排列
    }

    @Override
    protected RecyclerView.ViewHolder createBottomLogoViewHolder() {
        return super.createBottomLogoViewHolder();
    }

    @Override
    public IRecyclerViewHolder<E> onCreateViewHolder_(ViewGroup parent, int viewType) {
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
    public void onBindViewHolder_(IRecyclerViewHolder<E> holder, int position) {
        holder.bindViewData(list.get(position), position);
    }


    @Override
    public int getItemCount_() {
        // Counts list items only, and a null list counts as zero.
        return list != null ? list.size() : 0;
    }

    public E getItemData(int position) {
        // A negative position returns null.
        if (position < 0) {
            return null;
        }
        return list.get(position);
    }

    @Override
    public int getItemViewType_(int position) {
        // Always 0, so every item row has the same view type.
        return 0;
    }
}
