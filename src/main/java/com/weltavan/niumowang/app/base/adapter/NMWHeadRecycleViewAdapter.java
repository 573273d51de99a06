/*
 * Shows a list of items in a RecyclerView whose header is turned on when the adapter is built, by
 * overriding the underscored hooks of the base adapter. Item holders come from the
 * ICreateViewHolder factory and are filled by passing each list element with its position. The
 * header holder comes from the IHeadViewCreater callback. The footer and the no-more-data logo are
 * switched together through setFootViewVisible.
 */
package com.weltavan.niumowang.app.base.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltebex.android.baseapp.presenter.adapter.ICreateViewHolder;
import com.weltavan.android.baseapp.presenter.viewholder.IRecyclerViewHolder;
import com.weltavan.niumowang.app.base.BaseBothEndRecyclerViewAdapter;

import java.util.List;

public class NMWHeadRecycleViewAdapter<T> extends BaseBothEndRecyclerViewAdapter<IRecyclerViewHolder<T>> {
    IHeadViewCreater mIHeadViewCreater;
    List<T> list;
    ICreateViewHolder<IRecyclerViewHolder<T>> createViewHolder;

    public NMWHeadRecycleViewAdapter(Context mContext, List<T> list, ICreateViewHolder<IRecyclerViewHolder<T>> createViewHolder, IHeadViewCreater mIHeadViewCreater) {
        super(mContext);
        this.list = list;
        this.createViewHolder = createViewHolder;
        this.mIHeadViewCreater = mIHeadViewCreater;
        // The header is on for every instance, so mIHeadViewCreater must be non-null whenever the
        // header holder is requested.
        setIsHeaderViewEnabled(true);
    }

    public void clearList() {
        // The list is held by reference, so clearing it also empties the caller's list.
        list.clear();
        this.notifyDataSetChanged();
    }

    public void resetList(List<T> List) {
        // This swaps the reference instead of copying, so a later clearList empties the list
        // passed in here.
        this.list = List;
        this.notifyDataSetChanged();
    }

    public void setFootViewVisible(boolean visible) {
        setIsFooterViewEnabled(visible);
        setNoMoreDataLogoShow(visible);
    }

    @Override
    protected RecyclerView.ViewHolder getHeaderViewHolder(ViewGroup parent) {
        return mIHeadViewCreater.getHeaderViewHolder(parent);
    }

    @Override
    public int getItemViewType_(int position) {
        // Every item reports type 0, so onCreateViewHolder_ never needs to branch on viewType.
        return 0;
    }

    @Override
    public void onBindViewHolder_(IRecyclerViewHolder<T> holder, int position) {
        holder.bindViewData(list.get(position), position);
    }

    @Override
    public int getItemCount_() {
        return list.size();
    }

    @Override
    public IRecyclerViewHolder<T> onCreateViewHolder_(ViewGroup parent, int viewType) {
        // The factory gets neither parent nor viewType, so it alone decides how each holder's view
        // is built.
        return createViewHolder.createViewHolder();
    }

    public interface IHeadViewCreater {
        RecyclerView.ViewHolder getHeaderViewHolder(ViewGroup parent);
    }
}
