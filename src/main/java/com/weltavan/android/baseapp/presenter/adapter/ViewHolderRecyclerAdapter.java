/*
 * Adapts a list to a RecyclerView. Holders come from the nested ICreateViewHolder factory, and
 * each bind passes the item, its position and the current click listener to the holder.
 */
package com.weltavan.android.baseapp.presenter.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltebex.android.baseapp.presenter.OnViewHolderClickListener;
import com.weltavan.android.baseapp.presenter.viewholder.IRecyclerViewHolder;

import java.util.List;

/**
 * ViewHolder的通用BaseAdapter适配器
 *
 */

public class ViewHolderRecyclerAdapter<T,VH extends IRecyclerViewHolder<T>> extends RecyclerView.Adapter<IRecyclerViewHolder<T>> {

    List<T> datas;
    final ICreateViewHolder<IRecyclerViewHolder<T>> iCreateViewHolder;
    OnViewHolderClickListener<T> onViewHolderClickListener;


    public ViewHolderRecyclerAdapter(List<T> datas, ICreateViewHolder<IRecyclerViewHolder<T>> iCreateViewHolder){
        this.datas = datas;
        this.iCreateViewHolder = iCreateViewHolder;
    }

    private int size(List list){
        if(list == null)
            return 0;
        else
            return list.size();
    }

    @Override
    public int getItemCount() {
        return size(datas);
    }

    public void setDatas(List<T> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(IRecyclerViewHolder<T> viewHolder, int position) {
        // datas is never read when it is null, because getItemCount then returns 0. The listener
        // is handed over at bind time, so a later setOnViewHolderClickListener reaches existing
        // rows only when they are rebound.
        viewHolder.bindViewData(datas.get(position),position);
        viewHolder.setOnViewHolderClickListener(onViewHolderClickListener);
    }

    public void setOnViewHolderClickListener(
            OnViewHolderClickListener<T> onViewHolderClickListener) {
        this.onViewHolderClickListener = onViewHolderClickListener;
    }

    @Override
    public IRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // RecyclerView needs a holder here, so a factory must be supplied to the constructor
        // before rows are created.
        if(iCreateViewHolder !=null){
            return iCreateViewHolder.createViewHolder();
        }

        return null;

    }

    /**
     * 创建ViewHolder
     */
    public static interface ICreateViewHolder<T>{
        /**
         * Should return a new holder on each call, because RecyclerView calls this once for every
         * row it creates.
         */
        IRecyclerViewHolder<T> createViewHolder();
    }


}
