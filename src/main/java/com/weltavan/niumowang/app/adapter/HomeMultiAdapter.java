/*
 * Shows a mixed list of BaseTypeData entries: each entry's data type serves as its view type, the
 * injected HomeMultiHolderCreate builds a holder for that type, and binding passes the entry's
 * payload to the holder. setDataList swaps in a whole new list and redraws every row.
 */
package com.weltavan.niumowang.app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.common.util.HashCodeUtil;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.widgets.multiTypeRecycleView.BaseTypeData;

import java.util.List;

public class HomeMultiAdapter extends RecyclerView.Adapter<HomeMainViewHolder> {
    private List<BaseTypeData> mDataList;
    private LayoutInflater mInflater;
    private HomeMultiHolderCreate mHomeMultiHolder;

    public HomeMultiAdapter(LayoutInflater inflater, HomeMultiHolderCreate homeMultiHolderCreate) {
        mInflater = inflater;
        mHomeMultiHolder = homeMultiHolderCreate;
    }

    public List<BaseTypeData> getData() {
        return mDataList;
    }


    @Override
    public int getItemCount() {
        // A null or empty list counts as zero rows, so nothing binds before setDataList is called.
        return ArrayUtils.isNotEmpty(mDataList) ? mDataList.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // The ID comes from the position alone, so it belongs to the slot, not to the entry placed
        // in it.
        return HashCodeUtil.hashCode(position);
    }

    @Override
    public int getItemViewType(int position) {
        if (mDataList != null && position < mDataList.size()) {
            return mDataList.get(position).getDataType();
        }
        return super.getItemViewType(position);
    }

    public void setDataList(List<BaseTypeData> floorBeanList) {
        this.mDataList = floorBeanList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(HomeMainViewHolder holder, int position) {
        holder.setPadding();
        holder.bindViewHolder((mDataList.get(position).getData()));
    }

    @Override
    public HomeMainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The factory must handle every type that getItemViewType can return.
        return mHomeMultiHolder.createViewHolder(mInflater, parent, viewType);
    }

    @Override
    public void onViewRecycled(HomeMainViewHolder holder) {
        holder.onViewRecycled(holder);
    }
}
