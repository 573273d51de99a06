/*
 * Feeds a list of transfer orders into a RecyclerView through the base adapter's
 * underscore-suffixed hooks. It counts the list, creates one order-row holder per request and
 * binds the entry at each position, using a single view type for every row.
 */
package com.weltavan.niumowang.transfer.presenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.base.BaseBothEndRecyclerViewAdapter;
import com.weltavan.niumowang.transfer.entity.api.TransferOrderEn;
import com.weltavan.niumowang.transfer.presenter.viewholder.TransferOrderViewHolder;

import java.util.List;

public class TransferOrderRecyclerAdapter extends BaseBothEndRecyclerViewAdapter<TransferOrderViewHolder> {

    /**
     * Held by reference, so later edits the caller makes to this list are what the count and bind
     * calls read.
     */
    final List<TransferOrderEn> orderList;
    final LayoutInflater inflater;

    public TransferOrderRecyclerAdapter(Context context, List<TransferOrderEn> transferOrderEnList) {
        super(context);
        this.orderList = transferOrderEnList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public TransferOrderViewHolder onCreateViewHolder_(ViewGroup parent, int viewType) {
        return new TransferOrderViewHolder(inflater);
    }

    @Override
    public void onBindViewHolder_(TransferOrderViewHolder holder, int position) {
        holder.bindViewData(orderList.get(position), position);
    }

    @Override
    public int getItemViewType_(int position) {
        // Every row uses view type 0, so any recycled holder can be reused for any position.
        return 0;
    }

    @Override
    public int getItemCount_() {
        return ArrayUtils.size(orderList);
    }
}
