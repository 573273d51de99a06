/*
 * Adapter that drives a RecyclerView from a list of BaseTypeData. Each item's data type becomes
 * its view type, the factory builds a HomeMainViewHolder for that type, and binding hands the
 * item's raw data to that holder's bind. A null or empty list shows zero rows, and setItems
 * replaces the whole list and rebinds every row.
 */
package com.weltavan.niumowang.home.presenter.adapter.homeMultiHelper;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.facebook.common.util.HashCodeUtil;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.widgets.multiTypeRecycleView.BaseTypeData;

import java.util.List;

public class HomeMultiAdapter extends RecyclerView.Adapter {

    private List<BaseTypeData> items;
    private LayoutInflater inflater;
    private HomeViewHolderFactory viewHolderFactory;

    public HomeMultiAdapter(LayoutInflater inflater, HomeViewHolderFactory viewHolderFactory) {
        this.inflater = inflater;
        this.viewHolderFactory = viewHolderFactory;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list need another notify call
     * before the view matches them.
     */
    public void setItems(List<BaseTypeData> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public HomeMainViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return viewHolderFactory.createViewHolder(inflater, parent, viewType);
    }

    public void bindItemViewHolder(HomeMainViewHolder holder, int position) {
        // getData is handed to bind without a type check, so the holder made for a data type must
        // accept that data's class or bind fails with a ClassCastException.
        holder.bind(items.get(position).getData());
    }

    public void recycleItemViewHolder(HomeMainViewHolder holder){
        holder.recycle(holder);
    }

    @Override
    public int getItemViewType(int position) {
        // Guards a null list or an out-of-range position, falling back to the adapter's default
        // type 0.
        if (items != null && items.size() > position) {
            return items.get(position).getDataType();
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public int getItemCount() {
        return ArrayUtils.isNotEmpty(items) ? items.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the position alone, so it follows the slot, not the item in it.
        return HashCodeUtil.hashCode(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((HomeMainViewHolder) holder, position);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleItemViewHolder((HomeMainViewHolder) holder);
    }
}
